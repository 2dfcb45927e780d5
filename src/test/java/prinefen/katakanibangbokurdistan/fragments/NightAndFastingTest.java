/*
 * Checks the night-and-fasting screen opened from the drawer. The night test computes its expected
 * times itself from PrayerTimesOfDay for today and tomorrow, in minutes of the day, and formats
 * them as the screen does with shown() and span(). The sharing test builds the activity by hand
 * without making it visible, so the screen capture fails. tearDown pauses the activity and
 * restores the system clock.
 */
package prinefen.katakanibangbokurdistan.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.Window;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import org.joda.time.DateTimeUtils;
import org.joda.time.LocalDate;
import org.joda.time.LocalTime;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowToast;

import prinefen.katakanibangbokurdistan.Launch;
import prinefen.katakanibangbokurdistan.R;
import prinefen.katakanibangbokurdistan.activities.PrayerTimesActivity;
import prinefen.katakanibangbokurdistan.models.PrayerTimesOfDay;

/** S13: night thirds and fasting, opened from the drawer. */
@RunWith(RobolectricTestRunner.class)
public class NightAndFastingTest {

    private ActivityController<PrayerTimesActivity> controller;

    @After
    public void tearDown() {
        // Pausing stops the screen's one-second timer.
        if (controller != null) controller.pause();
        DateTimeUtils.setCurrentMillisSystem();
    }

    private static String text(Fragment fragment, int id) {
        return ((TextView) fragment.requireView().findViewById(id)).getText().toString();
    }

    /** The time shown in the screen's default 12-hour format, "hh:mm AM". */
    private static String shown(int minutesOfDay) {
        // The minute count can run into tomorrow, and % 24 folds the hour back: 1620 (27:00) shows
        // as "03:00 AM".
        return new LocalTime((minutesOfDay / 60) % 24, minutesOfDay % 60).toString("hh:mm a");
    }

    private static String span(int minutes) {
        // Hours are not padded and minutes are padded to two digits, so 125 gives "2:05".
        return minutes / 60 + ":" + String.format("%02d", minutes % 60);
    }

    @Test
    public void withoutAPlaceTheScreenStillOpens() {
        controller = Launch.main(null);
        assertTrue(Launch.openDrawerItem(controller.get(), R.id.d_fastingandnight) instanceof NightAndFastingFragment);
    }

    @Test
    public void middleAndLastThirdOfTheNightFromTonightsMaghribAndTomorrowsFajr() {
        // Today's times are read for the device's date, so the clock stays on today.
        LocalDate today = LocalDate.now();
        // Noon on today's date makes the screen and the test read the same day's times, and sets
        // the remaining fast to maghrib minus 12:00.
        DateTimeUtils.setCurrentMillisFixed(today.toDateTime(new LocalTime(12, 0)).getMillis());
        controller = Launch.main(Launch.SLEMANI);
        Fragment night = Launch.openDrawerItem(controller.get(), R.id.d_fastingandnight);

        LocalDate tomorrow = today.plusDays(1);
        PrayerTimesOfDay todays = PrayerTimesOfDay.getPrayerTimesForNextdays(Launch.context(), Launch.SLEMANI,
                today.getYear(), today.getMonthOfYear(), today.getDayOfMonth()).get();
        LocalTime maghribTime = todays.maghrib;
        LocalTime fajrTime = PrayerTimesOfDay.getPrayerTimesForNextdays(Launch.context(), Launch.SLEMANI,
                tomorrow.getYear(), tomorrow.getMonthOfYear(), tomorrow.getDayOfMonth()).get().fajr;
        int maghrib = maghribTime.getMillisOfDay() / 60000;
        // Adding 1440 minutes puts tomorrow's fajr after tonight's maghrib on one scale. For
        // example, maghrib 1140 (19:00) and fajr 210 (03:30) give fajr 1650 and a night of 510
        // minutes.
        int fajr = fajrTime.getMillisOfDay() / 60000 + 24 * 60;
        int night_ = fajr - maghrib;

        assertEquals(shown(maghrib), text(night, R.id.dmaghrib));
        assertEquals(shown(fajr), text(night, R.id.dtommorow));
        // Integer minutes: a 510-minute night from 1140 puts the middle at 1395 (11:15 PM) and the
        // last third at 1140 + 340 = 1480, shown as "12:40 AM".
        assertEquals(shown(maghrib + night_ / 2), text(night, R.id.dniwashaw));
        assertEquals(shown(maghrib + night_ * 2 / 3), text(night, R.id.dseyakishaw));
        // Lengths as "H:mm": the night, and the fast from today's fajr to maghrib; at noon the
        // fast has maghrib - 12:00 left.
        assertEquals(span(night_), text(night, R.id.dmawabarbangkrdn));
        assertEquals(span(maghrib - todays.fajr.getMillisOfDay() / 60000), text(night, R.id.dmawabarozhwbwn));
        // The remaining fast is shown with seconds, which are ":00" because the clock is fixed
        // exactly at noon.
        assertEquals(span(maghrib - 12 * 60) + ":00", text(night, R.id.dremainingrozhw));
    }

    @Test
    public void sharingBeforeTheScreenIsDrawnOnlyShowsAToast() {
        Launch.prepare(Launch.SLEMANI);
        // Started and resumed but never made visible, so no view has a size yet.
        controller = Robolectric.buildActivity(PrayerTimesActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER))
                .create().start().postCreate(null).resume();
        Launch.idle();
        Launch.openDrawerItem(controller.get(), R.id.d_fastingandnight);

        // Selecting the menu item with id view starts sharing. No view has a size yet, so the
        // capture fails, a toast is shown and no activity is started.
        controller.get().onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, new RoboMenuItem(R.id.view));
        Launch.idle();

        assertEquals("Failed to capture view", ShadowToast.getTextOfLatestToast());
        // A null next started activity means no share intent was sent.
        assertEquals(null, org.robolectric.Shadows.shadowOf(controller.get()).getNextStartedActivity());
    }
}
