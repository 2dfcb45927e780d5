/*
 * Checks the drawer's two-tab timetable screen: the next-days page and this month's page. Each
 * test fixes the Joda clock at noon on a chosen date and opens the screen. page() then waits until
 * the wanted page's list has an adapter, and row() binds single rows through the screen's own
 * adapter. resetClock puts the system clock back after each test so a fixed date can't leak into
 * other tests.
 */
package prinefen.katakanibangbokurdistan.fragments;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import org.joda.time.DateTimeUtils;
import org.joda.time.LocalDateTime;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.time.Duration;

import prinefen.katakanibangbokurdistan.Launch;
import prinefen.katakanibangbokurdistan.R;
import prinefen.katakanibangbokurdistan.activities.PrayerTimesActivity;

/** S4: the next days' and this month's timetables, opened from the drawer. */
@RunWith(RobolectricTestRunner.class)
public class NextDaysAndMonthTest {

    @After
    public void resetClock() {
        DateTimeUtils.setCurrentMillisSystem();
    }

    private static void fixClock(int year, int month, int day) {
        // Noon is twelve hours from either midnight, so the fixed instant stays on the given date
        // in the default time zone.
        DateTimeUtils.setCurrentMillisFixed(new LocalDateTime(year, month, day, 12, 0).toDateTime().getMillis());
    }

    /** Lets the pager settle and the page's list load (on a background thread) for up to 30 s. */
    private static <T extends Fragment> RecyclerView page(Fragment tabs, Class<T> type) throws InterruptedException {
        // Up to 300 passes, each sleeping 20 ms of real time and advancing the main looper by 100
        // ms. The pages are found by scanning the tab host's child fragments, because the pager
        // creates them itself. If no match appears, it throws AssertionError.
        for (int i = 0; i < 300; i++) {
            Thread.sleep(20);
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            for (Fragment f : tabs.getChildFragmentManager().getFragments()) {
                // A page fragment can exist before its view does, so a fragment whose view is null
                // is skipped.
                if (type.isInstance(f) && f.getView() != null) {
                    RecyclerView list = f.getView().findViewById(R.id.recyclerView_countrySelection);
                    if (list.getAdapter() != null) return list;
                }
            }
        }
        throw new AssertionError("no " + type.getSimpleName() + " list in the tabs");
    }

    /** The heading above a page's list. */
    private static TextView heading(RecyclerView list) {
        // The heading is not inside the list; it is found through the list's parent view.
        return ((View) list.getParent()).findViewById(R.id.Place_nextdays);
    }

    /** The texts of one row as the screen's own adapter binds it: date, weekday, six times. */
    private static String[] row(RecyclerView list, int position) {
        @SuppressWarnings("unchecked")
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = list.getAdapter();
        // Creating and binding a fresh holder works for any position, such as 30, without
        // measuring or laying out the list.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, 0);
        adapter.bindViewHolder(holder, position);
        // The ids are in the order of the expected arrays: date, weekday, then the six times.
        int[] ids = {R.id.barwar, R.id.rozh, R.id.bayani, R.id.xorhalatn, R.id.niwaro, R.id.asr, R.id.maghrib, R.id.eisha};
        String[] texts = new String[ids.length];
        for (int i = 0; i < ids.length; i++) {
            texts[i] = ((TextView) holder.itemView.findViewById(ids[i])).getText().toString();
        }
        return texts;
    }

    @Test
    public void nextDaysShowTheTimetableOfThoseDates() throws Exception {
        fixClock(2026, 6, 20);
        PrayerTimesActivity activity = Launch.main(Launch.SLEMANI).get();
        Fragment tabs = Launch.openDrawerItem(activity, R.id.d_rozhanidwatr);
        RecyclerView list = page(tabs, NextPrayers_Fragment.class);
        // A header, then one row a day from tomorrow: 31 entries counted from today.
        assertEquals(31, list.getAdapter().getItemCount());
        // 03_timetable.sql, Slemani 6/21 and 6/22; the default time format is 12-hour without a marker.
        assertArrayEquals(new String[]{"2026-6-21", "Sunday", "02:55", "04:43", "12:00", "03:49", "07:17", "08:58"},
                row(list, 1));
        assertArrayEquals(new String[]{"2026-6-22", "Monday", "02:55", "04:43", "12:00", "03:49", "07:17", "08:59"},
                row(list, 2));
        // Row n is n days after the fixed date 2026-6-20; June has 30 days, so row 30 falls on
        // 2026-7-20.
        assertEquals("2026-7-20", row(list, 30)[0]);
        assertEquals("Next days in Sulaymaniyah", heading(list).getText().toString());
    }

    @Test
    public void monthTableHasOneRowPerDayOfTheMonth() throws Exception {
        fixClock(2026, 2, 10);
        PrayerTimesActivity activity = Launch.main(Launch.SLEMANI).get();
        Fragment tabs = Launch.openDrawerItem(activity, R.id.d_rozhanidwatr);
        TabLayout tabLayout = tabs.requireView().findViewById(R.id.tabs);
        // The second tab's label carries the fixed clock's month number, 2 here.
        assertEquals("Month 2", tabLayout.getTabAt(1).getText().toString());
        // Selecting the tab switches the pager to the month page that page() then waits for.
        tabLayout.getTabAt(1).select();
        RecyclerView list = page(tabs, ThisMonthPrayers_Fragment.class);
        // February 2026 has 28 days: the header and 28 rows.
        assertEquals(29, list.getAdapter().getItemCount());
        assertArrayEquals(new String[]{"2026-2-1", "Sunday", "05:31", "06:59", "12:12", "03:04", "05:25", "06:48"},
                row(list, 1));
        // Row 1 is the 1st, so the row index equals the day of the month and row 28 is February's
        // last day.
        assertArrayEquals(new String[]{"2026-2-28", "Saturday", "05:06", "06:30", "12:11", "03:24", "05:52", "07:12"},
                row(list, 28));
    }

    @Test
    public void withNoPlaceChosenTheNextDaysListIsEmpty() throws Exception {
        // Launch.main(null) starts with no place chosen; the list still gets an adapter, but with
        // no rows and an empty heading.
        PrayerTimesActivity activity = Launch.main(null).get();
        Fragment tabs = Launch.openDrawerItem(activity, R.id.d_rozhanidwatr);
        RecyclerView list = page(tabs, NextPrayers_Fragment.class);
        assertEquals(0, list.getAdapter().getItemCount());
        assertTrue(heading(list).getText().toString().isEmpty());
    }
}
