/*
 * Verifies the live screens opened from the drawer. With a validated network, the web view loads
 * the Makkah page with a Referer header, and the toolbar item toggles to the Madinah fragment and
 * back, changing both the loaded page and the title. Without validation nothing loads and a toast
 * says so. network() shapes the shadow connectivity state before the activity starts.
 */
package prinefen.katakanibangbokurdistan.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowToast;

import prinefen.katakanibangbokurdistan.Launch;
import prinefen.katakanibangbokurdistan.R;
import prinefen.katakanibangbokurdistan.activities.PrayerTimesActivity;

/** S12: Makkah and Madinah live from the drawer, switched through the menu. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MakkahLive_FragmentTest {

    /** The network the fragments check before loading: connected and validated, or not. */
    private static void network(boolean validated) {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // The capabilities start empty and always get INTERNET, but VALIDATED only on request. The
        // unvalidated case therefore still claims internet access, so the fragments must require
        // validation itself.
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        if (validated) {
            shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        }
        // Attached to the currently active network, so capability queries for that network return
        // this set.
        shadowOf(manager).setNetworkCapabilities(manager.getActiveNetwork(), capabilities);
    }

    private static String loaded(PrayerTimesActivity activity) {
        WebView webView = activity.findViewById(R.id.webView);
        // Null when the web view was never asked to load a URL, which the no-network test relies
        // on.
        return shadowOf(webView).getLastLoadedUrl();
    }

    private static String title(PrayerTimesActivity activity) {
        return ((TextView) activity.findViewById(R.id.toolbar_title)).getText().toString();
    }

    @Test
    public void loadsMakkahAndTheMenuSwitchesToMadinahAndBack() {
        network(true);
        PrayerTimesActivity activity = Launch.main(Launch.SLEMANI).get();
        assertTrue(Launch.openDrawerItem(activity, R.id.d_mecca) instanceof MakkahLive_Fragment);
        assertEquals("https://makkahlive.net/makkahlive.aspx", loaded(activity));
        WebView webView = activity.findViewById(R.id.webView);
        assertEquals("https://makkahlive.net/", shadowOf(webView).getLastAdditionalHttpHeaders().get("Referer"));
        Toolbar toolbar = activity.findViewById(R.id.toolbar);

        toolbar.getMenu().performIdentifierAction(R.id.mecca, 0);
        // The fragment must already be swapped when the menu action returns. The new URL is
        // checked only after the main looper is idled.
        assertTrue(Launch.shown(activity) instanceof MadinahLive_Fragment);
        Launch.idle();
        assertEquals("https://makkahlive.net/madinalive.aspx", loaded(activity));
        // Compared with the string resource rather than literal text, so the check follows the
        // resource.
        assertEquals(activity.getString(R.string.madinah_live), title(activity));

        toolbar.getMenu().performIdentifierAction(R.id.mecca, 0);
        assertTrue(Launch.shown(activity) instanceof MakkahLive_Fragment);
        Launch.idle();
        assertEquals("https://makkahlive.net/makkahlive.aspx", loaded(activity));
        assertEquals(activity.getString(R.string.makkah_live), title(activity));
    }

    @Test
    public void withoutAValidatedNetworkNothingLoads() {
        network(false);
        PrayerTimesActivity activity = Launch.main(Launch.SLEMANI).get();
        assertTrue(Launch.openDrawerItem(activity, R.id.d_mecca) instanceof MakkahLive_Fragment);
        // A null last-loaded URL shows that loadUrl was never called.
        assertNull(loaded(activity));
        assertEquals("No internet connection", ShadowToast.getTextOfLatestToast());
    }
}
