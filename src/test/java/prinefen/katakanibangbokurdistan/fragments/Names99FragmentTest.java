/*
 * Checks that the 99-names screen, opened from the main screen's drawer, shows one row for each
 * row of the names99 table in _id order. The expected names and meanings are read from the table
 * with SQL. The test then compares row 1's bound texts with them and checks the picture's
 * visibility on rows 0 and 1.
 */
package prinefen.katakanibangbokurdistan.fragments;

import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import prinefen.katakanibangbokurdistan.Launch;
import prinefen.katakanibangbokurdistan.R;
import prinefen.katakanibangbokurdistan.activities.PrayerTimesActivity;

/** The 99 names reached from the main screen's drawer, read from the names99 table. */
@RunWith(RobolectricTestRunner.class)
public class Names99FragmentTest {

    @Test
    public void drawerItemListsTheNamesOfTheTable() {
        PrayerTimesActivity activity = Launch.main(Launch.SLEMANI).get();
        Names99_Fragment fragment = (Names99_Fragment) Launch.openDrawerItem(activity, R.id.d_99names);
        RecyclerView list = fragment.requireView().findViewById(R.id.duaListView);

        // Both queries use the same ORDER BY _id, so index i of each list refers to the same table
        // row as adapter position i.
        List<String> names = AzkarTitleFragmentTest.column("SELECT namebase FROM names99 ORDER BY _id");
        List<String> meanings = AzkarTitleFragmentTest.column("SELECT en_name FROM names99 ORDER BY _id");
        assertEquals(99, names.size());
        assertEquals(names.size(), list.getAdapter().getItemCount());
        // Row 1 is used for the text checks because row 0 is the special row that carries the
        // picture.
        View second = AzkarTitleFragmentTest.row(list, 1);
        assertEquals(names.get(1), AzkarTitleFragmentTest.text(second, R.id.arabicTxt));
        assertEquals(meanings.get(1), AzkarTitleFragmentTest.text(second, R.id.meaning));
        // Only the first row, the name Allah, carries the picture.
        assertEquals(View.VISIBLE, AzkarTitleFragmentTest.row(list, 0).findViewById(R.id.arabicImg).getVisibility());
        assertEquals(View.GONE, second.findViewById(R.id.arabicImg).getVisibility());
    }
}
