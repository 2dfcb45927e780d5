/*
 * Checks the two standing notifications. A boot broadcast with the countdown preference on starts
 * RemainingTimeService, whose notification must read the hours and minutes left to the next
 * prayer. Starting the main screen with the ongoing preference on starts ForegroundService, whose
 * foreground notification lists today's six times, and one unique work must be left enqueued. With
 * that preference off, PrayerUpdateWorker builds no notification. Tests that fix Joda's clock rely
 * on the After method to restore it.
 */
package prinefen.katakanibangbokurdistan.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.preference.PreferenceManager;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import org.joda.time.DateTimeUtils;
import org.joda.time.LocalDate;
import org.joda.time.LocalTime;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import java.util.Calendar;
import java.util.List;

import prinefen.katakanibangbokurdistan.Launch;
import prinefen.katakanibangbokurdistan.R;
import prinefen.katakanibangbokurdistan.models.PrayerTimeType;
import prinefen.katakanibangbokurdistan.models.PrayerTimesOfDay;

/** The two standing notifications: the countdown to the next prayer and today's prayer times. */
@RunWith(RobolectricTestRunner.class)
public class PrayerNotificationsTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @After
    public void resetClock() {
        DateTimeUtils.setCurrentMillisSystem();
    }

    private static Intent nextStartedService() {
        // Pops the next service start recorded by the Robolectric application, or null if none is
        // left.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
    }

    @Test
    public void bootStartsTheCountdownThatShowsTheTimeLeftToTheNextPrayer() throws InterruptedException {
        Launch.prepare(Launch.SLEMANI);
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean("foreground_athan_timer", true).commit();
        PrayerTimesOfDay times = PrayerTimesOfDay.getPrayerTimesForToday(context, Launch.SLEMANI).get();
        // The clock sits 83 minutes before dhuhr, which the expected text shows as 1:23.
        DateTimeUtils.setCurrentMillisFixed(new LocalDate().toLocalDateTime(times.dhuhr.minusMinutes(83)).toDate().getTime());

        context.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        // The started service is read only after Launch.idle(), once the boot broadcast has been
        // handled.
        Launch.idle();
        Intent started = nextStartedService();
        assertEquals(RemainingTimeService.class.getName(), started.getComponent().getClassName());
        // Robolectric records the start without running it, so the service is built from that
        // intent and given a start command here.
        ServiceController<RemainingTimeService> controller =
                Robolectric.buildService(RemainingTimeService.class, started).create().startCommand(0, 1);

        // Noon is Jwm3a on Fridays by the device calendar, and its localized name is placed into
        // the mawabobangy string.
        PrayerTimeType noon = Calendar.getInstance().get(Calendar.DAY_OF_WEEK) == Calendar.FRIDAY ? PrayerTimeType.Jwm3a : PrayerTimeType.Dhuhr;
        String expected = "1:23 " + context.getString(R.string.mawabobangy, PrayerTimesOfDay.prayerTimeLocalizedName(context, noon));
        // The service's minute timer writes the text on its own thread, at once and then each minute.
        NotificationManager notificationManager = context.getSystemService(NotificationManager.class);
        String shown = null;
        // Polls up to 100 times at 50 ms, about five seconds, because the text is written off the
        // test thread. shown stays null until notification 54 exists.
        for (int i = 0; i < 100 && !expected.equals(shown); i++) {
            Thread.sleep(50);
            Notification countdown = shadowOf(notificationManager).getNotification(54);
            shown = countdown == null ? null : String.valueOf(countdown.extras.getCharSequence(Notification.EXTRA_TEXT));
        }
        assertEquals(expected, shown);
        controller.destroy();
    }

    @Test
    public void mainScreenStartsTheOngoingNotificationWithTodaysTimesAndKeepsItUp() throws Exception {
        // Turns the ongoing notification on with timeformat 0, under which the time views below
        // are expected in 24-hour HH:mm form.
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putBoolean("ongoingnotification", true).putString("timeformat", "0").commit();
        Launch.main(Launch.SLEMANI);
        PrayerTimesOfDay times = PrayerTimesOfDay.getPrayerTimesForToday(context, Launch.SLEMANI).get();

        Intent started = nextStartedService();
        assertEquals(ForegroundService.class.getName(), started.getComponent().getClassName());
        ForegroundService service = Robolectric.buildService(ForegroundService.class, started).create().startCommand(0, 1).get();

        assertEquals(114, shadowOf(service).getLastForegroundNotificationId());
        Notification notification = shadowOf(service).getLastForegroundNotification();
        // Applying the RemoteViews to a real parent turns them into views whose texts can be read.
        View shown = notification.contentView.apply(context, new FrameLayout(context));
        LocalTime[] today = {times.fajr, times.shuruq, times.dhuhr, times.asr, times.maghrib, times.isha};
        int[] views = {R.id.time0, R.id.time1, R.id.time2, R.id.time3, R.id.time4, R.id.time5};
        for (int i = 0; i < views.length; i++) {
            assertEquals(today[i].toString("HH:mm"), ((TextView) shown.findViewById(views[i])).getText().toString());
        }

        // After startup, exactly one job under this unique work name must be waiting in the
        // ENQUEUED state.
        List<WorkInfo> work = WorkManager.getInstance(context).getWorkInfosForUniqueWork("prayer_update_work").get();
        assertEquals(1, work.size());
        assertEquals(WorkInfo.State.ENQUEUED, work.get(0).getState());
    }

    @Test
    public void withTheOngoingNotificationSwitchedOffNoneIsBuilt() {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean("ongoingnotification", false).commit();
        Launch.prepare(Launch.SLEMANI);
        assertNull(PrayerUpdateWorker.buildNotification(context));
    }
}
