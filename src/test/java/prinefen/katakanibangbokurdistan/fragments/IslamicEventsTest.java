/*
 * Checks the Islamic events screen opened from the drawer. With Joda-Time's clock pinned, the list
 * must hold the year's events, each with its Gregorian and Hijri dates. The share action must fail
 * gracefully while the views have no size yet.
 */
package prinefen.katakanibangbokurdistan.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.Window;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import org.joda.time.DateTimeUtils;
import org.joda.time.LocalDateTime;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import prinefen.katakanibangbokurdistan.Launch;
import prinefen.katakanibangbokurdistan.R;
import prinefen.katakanibangbokurdistan.activities.PrayerTimesActivity;

/** S11: the year's Islamic events, opened from the drawer. */
@RunWith(RobolectricTestRunner.class)
public class IslamicEventsTest {

    @After
    public void resetClock() {
        // Without this, the pinned time would stay in force for later tests in the same JVM.
        DateTimeUtils.setCurrentMillisSystem();
    }

    @Test
    public void listHoldsTheYearsEventsWithTheirHijriDates() {
        // Midday in the default zone keeps the pinned instant well inside the intended day
        // whatever the zone offset.
        DateTimeUtils.setCurrentMillisFixed(new LocalDateTime(2025, 6, 1, 12, 0).toDateTime().getMillis());
        PrayerTimesActivity activity = Launch.main(Launch.SLEMANI).get();
        Fragment events = Launch.openDrawerItem(activity, R.id.d_islamicevents);

        ListView list = events.requireView().findViewById(R.id.events);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            // Each row is flattened to name, Gregorian and Hijri joined by " | ", so whole rows
            // can be matched below and split on that separator.
            rows.add(((TextView) row.findViewById(R.id.textView15)).getText() + " | "
                    + ((TextView) row.findViewById(R.id.melady)).getText() + " | "
                    + ((TextView) row.findViewById(R.id.hejri)).getText());
        }
        // 2025 holds 1 Rajab 1446 to 10 Rajab 1447: 15 feast days and 4 white days of 1446, and
        // 5 feast days and 6 white days of 1447.
        assertEquals(rows.toString(), 30, rows.size());
        for (String row : rows) {
            // The middle field is the Gregorian date. Every row must fall in the pinned Gregorian
            // year, so the list spans a Gregorian year and not a Hijri one.
            assertTrue(row, row.split(" \\| ")[1].endsWith(" 2025"));
        }
        // Days on which the arithmetical calendar and the Umm al-Qura calendar agree.
        assertTrue(rows.contains("Start of the three holy months | 01 January(1) 2025 | 01 Rajab (7) 1446"));
        assertTrue(rows.contains("Isra and Miraj | 27 January(1) 2025 | 27 Rajab (7) 1446"));
        assertTrue(rows.contains("Laylat al-Baraat | 14 February(2) 2025 | 15 Shaban (8) 1446"));
        assertTrue(rows.contains("Start of Ramadan | 01 March(3) 2025 | 01 Ramadan (9) 1446"));
        assertTrue(rows.contains("Laylat al-Qadr | 27 March(3) 2025 | 27 Ramadan (9) 1446"));
        assertTrue(rows.contains("Start of the three holy months | 21 December(12) 2025 | 01 Rajab (7) 1447"));
    }

    @Test
    public void sharingBeforeTheScreenIsDrawnOnlyShowsAToast() {
        // Prepares the app's launch state, because the activity below is built by hand instead of
        // through Launch.main.
        Launch.prepare(Launch.SLEMANI);
        // Started and resumed but never made visible, so no view has a size yet.
        PrayerTimesActivity activity = Robolectric.buildActivity(PrayerTimesActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER))
                .create().start().postCreate(null).resume().get();
        Launch.idle();
        Launch.openDrawerItem(activity, R.id.d_islamicevents);

        // R.id.view is delivered straight to the activity as an options-menu selection, bypassing
        // the toolbar.
        activity.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, new RoboMenuItem(R.id.view));
        Launch.idle();

        assertEquals("Failed to capture view", ShadowToast.getTextOfLatestToast());
        // When the capture fails, no activity may be started for sharing.
        assertEquals(null, org.robolectric.Shadows.shadowOf(activity).getNextStartedActivity());
    }
}
