/*
 * Drives the nearby-mosques screen against a local PlacesServer that is started for each test and
 * closed after it. The server's base URL is written to the "places_base_url" default preference
 * before the activity starts, so the screen's search goes to it. openMosques waits until an
 * adapter or a toast appears, then forces a layout so rows() has child views to read. The tests
 * cover a sorted list, an empty result and a closed server.
 */
package prinefen.katakanibangbokurdistan.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import placesserver.PlacesServer;
import prinefen.katakanibangbokurdistan.Launch;
import prinefen.katakanibangbokurdistan.R;
import prinefen.katakanibangbokurdistan.activities.PrayerTimesActivity;
import prinefen.katakanibangbokurdistan.models.Place;

/** S5: the nearby mosques from the drawer, searched on the stand-in Places server. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class NearbyPlacesMapFragmentTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private PlacesServer server;

    @Before
    public void startServer() throws IOException {
        // Port 0 lets the system choose a free port, and baseUrl() then carries the real one.
        server = PlacesServer.start(new File(PlacesServer.DEFAULT_DATA_FILE), 0);
        // commit() writes synchronously, so the URL is stored before Launch.main starts the
        // activity that reads it.
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putString("places_base_url", server.baseUrl()).commit();
    }

    @After
    public void stopServer() {
        server.close();
    }

    /** Opens the mosques from the drawer and waits for the search to be answered. */
    private RecyclerView openMosques(Place place) throws InterruptedException {
        PrayerTimesActivity activity = Launch.main(place).get();
        assertTrue(Launch.openDrawerItem(activity, R.id.d_mosque) instanceof NearbyPlacesMapFragment);
        RecyclerView list = activity.findViewById(R.id.rvNearPlaces);
        // Polls for up to 200 passes, each sleeping 25 ms and calling Launch.idle(). It stops
        // early once the adapter is set, meaning an answer arrived, or once a toast appears,
        // meaning the request failed.
        for (int i = 0; i < 200 && list.getAdapter() == null && ShadowToast.getLatestToast() == null; i++) {
            Thread.sleep(25);
            Launch.idle();
        }
        // Without an explicit measure and layout the RecyclerView has no child views, and rows()
        // would read nothing. The fixed 720 by 4000 px size gives these short lists room for all
        // their rows.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 4000);
        return list;
    }

    /**
     * Reads only laid-out children, in screen order, so the result is what the list shows rather
     * than the adapter's raw items.
     */
    private static List<String> rows(RecyclerView list, int textId) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            texts.add(((TextView) list.getChildAt(i).findViewById(textId)).getText().toString());
        }
        return texts;
    }

    @Test
    public void listsTheMosquesNearThePlaceNearestFirst() throws InterruptedException {
        RecyclerView list = openMosques(Launch.SLEMANI);
        // The school among them is of another type, and Halabja's mosque is too far away.
        assertEquals(Arrays.asList("Grand Mosque", "Mosque of the Old Bazaar", "Mosque of Salim Street",
                "Mosque of Bakhtiari"), rows(list, R.id.textViewPlaceName));
        assertEquals("Mawlawi Street, Sulaymaniyah", rows(list, R.id.textViewAddress).get(0));
        // The first row's distance is shown with two decimals and a " km" unit.
        assertEquals("0.20 km", rows(list, R.id.distance).get(0));
    }

    @Test
    public void placeWithNoMosqueNearShowsAnEmptyList() throws InterruptedException {
        // This Place, built from the two codes, has no mosque of the searched type within range in
        // the server's data, so the answer is an empty list with no error toast.
        RecyclerView list = openMosques(new Place("MA", "88201"));
        assertEquals(0, list.getAdapter().getItemCount());
        assertNull(ShadowToast.getLatestToast());
    }

    @Test
    public void unreachableServerShowsTheNoInternetMessage() throws InterruptedException {
        // The server is closed before the screen opens, so the request fails. openMosques then
        // ends its wait on the toast, and the adapter stays null.
        server.close();
        RecyclerView list = openMosques(Launch.SLEMANI);
        assertNull(list.getAdapter());
        assertEquals(context.getString(R.string.no_internet_alert), ShadowToast.getTextOfLatestToast());
    }
}
