/*
 * Checks the alarms the app sets through AlarmManager by reading Robolectric's record of scheduled
 * alarms. Alarms are found by the action of their PendingIntent's saved intent and by its
 * "prayerTimeType" extra. They are matched on exact trigger millis computed from today's date and
 * a time from today's timetable. Each test first fixes Joda's clock with clockAt and then sends a
 * broadcast, opens a screen or fires an alarm, followed by Launch.idle. place() stores Slemani and
 * reads its times before each test, and resetClock restores system time afterwards. Which noon
 * prayer is expected depends on the real calendar's weekday, not on the fixed clock.
 */
package prinefen.katakanibangbokurdistan.broadcastreceivers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.AudioManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.preference.ListPreference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceManager;
import androidx.preference.TwoStatePreference;

import org.joda.time.DateTimeUtils;
import org.joda.time.LocalDate;
import org.joda.time.LocalTime;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import prinefen.katakanibangbokurdistan.Launch;
import prinefen.katakanibangbokurdistan.R;
import prinefen.katakanibangbokurdistan.activities.preferences.ReminderPreferencesActivity;
import prinefen.katakanibangbokurdistan.activities.PrayerTimesActivity;
import prinefen.katakanibangbokurdistan.models.PrayerTimeReminder;
import prinefen.katakanibangbokurdistan.models.PrayerTimeType;
import prinefen.katakanibangbokurdistan.models.PrayerTimesOfDay;

/**
 * The athan and silent alarms as the system holds them: set at boot, on a date change and by the
 * daily refresh, changed by the reminder settings, and what the silent alarms do to the ringer.
 */
@RunWith(RobolectricTestRunner.class)
public class PrayerAlarmsTest {

    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Its shadow holds every alarm set or cancelled during the test.
     */
    private final AlarmManager alarmManager = context.getSystemService(AlarmManager.class);
    /** The device's date, which the code reads from java.util.Calendar. */
    private final LocalDate today = new LocalDate();
    /**
     * Today's times for the stored place, read once in place() and used for every expected trigger
     * time.
     */
    private PrayerTimesOfDay times;

    @Before
    public void place() {
        // The place must be stored before the times are read and before anything schedules alarms.
        Launch.prepare(Launch.SLEMANI);
        times = PrayerTimesOfDay.getPrayerTimesForToday(context, Launch.SLEMANI).get();
    }

    @After
    public void resetClock() {
        DateTimeUtils.setCurrentMillisSystem();
    }

    private SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    /** Joda's clock (LocalTime.now() in the scheduling code) at that time of that day. */
    private static void clockAt(LocalDate day, LocalTime time) {
        // Only Joda's clock is fixed here; java.util.Calendar and System.currentTimeMillis keep
        // the real time.
        DateTimeUtils.setCurrentMillisFixed(millis(day, time));
    }

    private static long millis(LocalDate day, LocalTime time) {
        // Converts a local date and time to epoch millis in the default time zone, the form in
        // which triggerAtTime is recorded.
        return day.toLocalDateTime(time).toDate().getTime();
    }

    /** PrayerTimesOfDay.isFriday reads the JVM clock, so the expectations follow the real weekday. */
    private static boolean friday() {
        return Calendar.getInstance().get(Calendar.DAY_OF_WEEK) == Calendar.FRIDAY;
    }

    /** The noon prayer of today: Jwm3a takes Dhuhr's place on Friday. */
    private static PrayerTimeType noon() {
        return friday() ? PrayerTimeType.Jwm3a : PrayerTimeType.Dhuhr;
    }

    /**
     * Sends the broadcast to the application's receivers, then idles so they have handled it.
     */
    private void broadcast(String action) {
        context.sendBroadcast(new Intent(action));
        Launch.idle();
    }

    /**
     * Keeps only alarms set with a PendingIntent whose saved intent has this action. Alarms
     * without a PendingIntent are skipped.
     */
    private List<ScheduledAlarm> alarms(String action) {
        List<ScheduledAlarm> found = new ArrayList<>();
        for (ScheduledAlarm alarm : shadowOf(alarmManager).getScheduledAlarms()) {
            if (alarm.operation != null && action.equals(shadowOf(alarm.operation).getSavedIntent().getAction())) {
                found.add(alarm);
            }
        }
        return found;
    }

    private static String prayer(ScheduledAlarm alarm) {
        // The prayer travels in the "prayerTimeType" extra as the type's name.
        return shadowOf(alarm.operation).getSavedIntent().getStringExtra("prayerTimeType");
    }

    /** The pending alarm of that action for that prayer at that time, or null. */
    private ScheduledAlarm alarm(String action, PrayerTimeType type, LocalTime time) {
        for (ScheduledAlarm alarm : alarms(action)) {
            // Requires an exact match: the same prayer name and a trigger equal to that time
            // today, so an alarm at the same time on another day does not count.
            if (type.name.equals(prayer(alarm)) && alarm.triggerAtTime == millis(today, time)) return alarm;
        }
        return null;
    }

    private List<String> athanPrayers() {
        List<String> prayers = new ArrayList<>();
        // Collects every pending ACTION_REMINDER alarm, early reminders included, since they share
        // the action with the athans.
        for (ScheduledAlarm alarm : alarms(PrayerTimeReminder.ACTION_REMINDER)) prayers.add(prayer(alarm));
        return prayers;
    }

    @Test
    public void bootSetsTheComingAthansAndTheReminderBeforeTheNextOne() {
        // Turns on a 10-minute early reminder for today's noon prayer. The clock is set one minute
        // after shuruq, so fajr and shuruq are already past.
        prefs().edit().putBoolean("reminders_remindBeforePrayerTime_" + noon().name, true)
                .putString("reminders_timeToRemind_" + noon().name, "10").commit();
        clockAt(today, times.shuruq.plusMinutes(1));

        broadcast(Intent.ACTION_BOOT_COMPLETED);

        String action = PrayerTimeReminder.ACTION_REMINDER;
        // The athan and its early reminder share action and prayer and differ only in trigger
        // time.
        assertNotNull(alarm(action, noon(), times.dhuhr));
        assertNotNull(alarm(action, noon(), times.dhuhr.minusMinutes(10)));
        assertNotNull(alarm(action, PrayerTimeType.Isha, times.isha));
        List<String> prayers = athanPrayers();
        // Past prayers get none, nor does the one the weekday leaves out.
        assertFalse(prayers.contains("fajr"));
        assertFalse(prayers.contains("shuruq"));
        assertFalse(prayers.contains(friday() ? "dhuhr" : "jwm3a"));
        // Four athans remain after shuruq (noon, asr, maghrib and isha), plus the one early
        // reminder, which makes 5.
        assertEquals(5, prayers.size());
    }

    @Test
    public void dateChangeAlarmSetsTheNewDaysAthans() {
        // The evening before: nothing of that day is left to ring.
        clockAt(today.minusDays(1), new LocalTime(23, 0));
        // At 23:00 on the previous day, boot finds nothing left to ring but still sets exactly one
        // date-change alarm.
        broadcast(Intent.ACTION_BOOT_COMPLETED);
        assertTrue(athanPrayers().isEmpty());
        List<ScheduledAlarm> dateChange = alarms(Intent.ACTION_DATE_CHANGED);
        assertEquals(1, dateChange.size());

        // Moves the clock to one minute past midnight before firing the alarm, the time at which
        // the system would fire it.
        clockAt(today, new LocalTime(0, 1));
        shadowOf(alarmManager).fireAlarm(dateChange.get(0));
        Launch.idle();

        for (PrayerTimeType type : PrayerTimeType.values()) {
            ScheduledAlarm athan = alarm(PrayerTimeReminder.ACTION_REMINDER, type, times.getPrayerTimeByType(type));
            // After the date change every prayer type, fajr and shuruq included, has its athan at
            // its own time today, except the noon type the weekday leaves out.
            assertEquals(type.name, type != (friday() ? PrayerTimeType.Dhuhr : PrayerTimeType.Jwm3a), athan != null);
        }
    }

    @Test
    public void prayerSwitchedOffOnTheSettingsScreenLosesItsAlarmAndAlarmClockModeMovesTheRest() {
        // Half an hour before fajr, so every prayer of the day is still ahead.
        clockAt(today, times.fajr.minusMinutes(30));
        broadcast(Intent.ACTION_BOOT_COMPLETED);
        assertTrue(athanPrayers().contains("asr"));

        // The reminder screen is built straight from its class here, not through the hub.
        ReminderPreferencesActivity screen = Robolectric.buildActivity(ReminderPreferencesActivity.class).setup().get();
        Launch.idle();
        Fragment fragment = screen.getSupportFragmentManager().findFragmentById(R.id.frameLayout_reminderPreferencesContainer);
        PreferenceFragmentCompat settings = (PreferenceFragmentCompat) fragment;
        ((TwoStatePreference) settings.findPreference("reminders_enabled_asr")).performClick();
        Launch.idle();

        assertFalse(athanPrayers().contains("asr"));
        ScheduledAlarm isha = alarm(PrayerTimeReminder.ACTION_REMINDER, PrayerTimeType.Isha, times.isha);
        assertNotNull(isha);
        // Without alarm-clock mode the athans carry no AlarmClockInfo. After useAlarm is turned
        // on, every athan must carry one, and isha keeps its trigger time.
        assertNull(isha.getAlarmClockInfo());

        ((TwoStatePreference) settings.findPreference("useAlarm")).performClick();
        Launch.idle();
        assertNotNull(alarm(PrayerTimeReminder.ACTION_REMINDER, PrayerTimeType.Isha, times.isha));
        for (ScheduledAlarm athan : alarms(PrayerTimeReminder.ACTION_REMINDER)) assertNotNull(athan.getAlarmClockInfo());

        // A later reschedule leaves it off as well.
        broadcast(Intent.ACTION_BOOT_COMPLETED);
        assertFalse(athanPrayers().contains("asr"));
    }

    @Test
    public void theStartAndEachSwitchOnTheSettingsScreensSetTheAlarmsAtOnce() {
        clockAt(today, times.fajr.minusMinutes(30));
        // Launching the main screen is enough to schedule the day's athans.
        PrayerTimesActivity home = Launch.main(Launch.SLEMANI).get();
        assertTrue(athanPrayers().contains("asr"));
        // The silent switches are off until the user turns them on.
        assertTrue(alarms(PrayerTimeReminderBroadcastReceiver.ACTION_SILENT).isEmpty());

        PreferenceFragmentCompat reminders = settings(home, "reminders");
        ((TwoStatePreference) reminders.findPreference("reminders_enabled_asr")).performClick();
        Launch.idle();
        assertFalse(athanPrayers().contains("asr"));
        ((TwoStatePreference) reminders.findPreference("reminders_enabled_asr")).performClick();
        ((TwoStatePreference) reminders.findPreference("reminders_remindBeforePrayerTime_maghrib")).performClick();
        ((ListPreference) reminders.findPreference("reminders_timeToRemind_maghrib")).setValue("15");
        Launch.idle();
        assertNotNull(alarm(PrayerTimeReminder.ACTION_REMINDER, PrayerTimeType.Asr, times.asr));
        assertNotNull(alarm(PrayerTimeReminder.ACTION_REMINDER, PrayerTimeType.Maghrib, times.maghrib.minusMinutes(15)));

        PreferenceFragmentCompat silents = settings(home, "silent");
        // Unlike the reminder keys, the silent switch key comes from a string resource.
        TwoStatePreference maghribSilent = silents.findPreference(context.getString(R.string.pref_silent_switch_maghrib));
        maghribSilent.performClick();
        Launch.idle();
        String silentAction = PrayerTimeReminderBroadcastReceiver.ACTION_SILENT;
        // With the defaults the phone is silenced one minute after maghrib, and the ringer comes
        // back five minutes later, six minutes after maghrib.
        assertNotNull(alarm(silentAction, PrayerTimeType.Maghrib, times.maghrib.plusMinutes(1)));
        assertNotNull(alarm(PrayerTimeReminderBroadcastReceiver.ACTION_RINGER, PrayerTimeType.Maghrib, times.maghrib.plusMinutes(6)));
        maghribSilent.performClick();
        Launch.idle();
        // Switching it off again must cancel the silent alarm.
        assertNull(alarm(silentAction, PrayerTimeType.Maghrib, times.maghrib.plusMinutes(1)));
    }

    /** The preferences of a settings screen, opened from the drawer's settings hub by its key there. */
    private static PreferenceFragmentCompat settings(PrayerTimesActivity home, String key) {
        // Opens the hub from the drawer, clicks the entry for key there, and returns the
        // preference fragment of the screen that starts. Both screens use the same container id.
        home.findViewById(R.id.d_rekxstn).performClick();
        AppCompatActivity hub = (AppCompatActivity) started();
        ((PreferenceFragmentCompat) hub.getSupportFragmentManager()
                .findFragmentById(R.id.frameLayout_reminderPreferencesContainer)).findPreference(key).performClick();
        return (PreferenceFragmentCompat) ((AppCompatActivity) started()).getSupportFragmentManager()
                .findFragmentById(R.id.frameLayout_reminderPreferencesContainer);
    }

    private static Activity started() {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Activity activity;
        try {
            // Builds the started activity from the class named in its intent. asSubclass fails for
            // a class that is not an Activity, and a missing class becomes a test failure.
            activity = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                    .asSubclass(Activity.class), intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
        Launch.idle();
        return activity;
    }

    @Test
    public void silentAlarmSilencesThePhoneAtNoonOnlyWithDndAccessAndTheRingerAlarmRestoresIt() {
        // Vibration is off, and the test expects the silent ringer mode below. Silence is switched
        // on for dhuhr and for the Friday prayer, with 15 minutes before the Friday prayer.
        prefs().edit().putBoolean(context.getString(R.string.pref_silent_switch_vibration), false)
                .putBoolean(context.getString(R.string.pref_silent_switch_dhur), true)
                .putBoolean(context.getString(R.string.pref_silent_switch_jwm3a), true)
                .putString(context.getString(R.string.pref_BeforeSilent_jwm3a), "15").commit();
        // One minute after shuruq, so the noon prayer is still ahead.
        clockAt(today, times.shuruq.plusMinutes(1));
        broadcast(Intent.ACTION_BOOT_COMPLETED);

        String silentAction = PrayerTimeReminderBroadcastReceiver.ACTION_SILENT;
        // Silent one minute after the noon prayer and the ringer back five minutes later (the
        // defaults); on Friday also 15 minutes before the Friday prayer.
        ScheduledAlarm silent = alarm(silentAction, noon(), times.dhuhr.plusMinutes(1));
        ScheduledAlarm ringer = alarm(PrayerTimeReminderBroadcastReceiver.ACTION_RINGER, noon(), times.dhuhr.plusMinutes(6));
        assertNotNull(silent);
        assertNotNull(ringer);
        PrayerTimeType skipped = friday() ? PrayerTimeType.Dhuhr : PrayerTimeType.Jwm3a;
        // No silent alarm may belong to the noon type the weekday leaves out.
        for (ScheduledAlarm alarm : alarms(silentAction)) assertFalse(skipped.name.equals(prayer(alarm)));
        // The silent alarm 15 minutes before the Friday prayer exists on Friday and only then.
        assertEquals(friday(), alarm(silentAction, PrayerTimeType.Jwm3a, times.dhuhr.minusMinutes(15)) != null);

        AudioManager audioManager = context.getSystemService(AudioManager.class);
        // Starts from the normal ringer so that any change is visible.
        audioManager.setRingerMode(AudioManager.RINGER_MODE_NORMAL);
        // Without Do Not Disturb access the ringer is left alone.
        fire(silent);
        assertEquals(AudioManager.RINGER_MODE_NORMAL, audioManager.getRingerMode());

        // With notification policy access granted, the same silent alarm now changes the ringer,
        // and the ringer alarm then sets it back to normal.
        shadowOf(context.getSystemService(NotificationManager.class)).setNotificationPolicyAccessGranted(true);
        fire(silent);
        assertEquals(AudioManager.RINGER_MODE_SILENT, audioManager.getRingerMode());
        fire(ringer);
        assertEquals(AudioManager.RINGER_MODE_NORMAL, audioManager.getRingerMode());
    }

    /** What the alarm manager does at the alarm's time: it sends the alarm's intent. */
    private static void fire(ScheduledAlarm alarm) {
        try {
            // PendingIntent.send delivers the saved intent; a CanceledException from a cancelled
            // PendingIntent becomes a test failure.
            alarm.operation.send();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        Launch.idle();
    }

    @Test
    public void minuteTicksOfTheMainScreenSetTheDailyRefreshOnceAndItSetsTheDaysAthans() {
        // The clock is before fajr, so fajr's athan is still ahead and shows up in athanPrayers.
        clockAt(today, times.fajr.minusMinutes(30));
        Launch.main(Launch.SLEMANI);
        // The tick handled by the main screen sets the daily refresh: exactly one repeating alarm
        // with a one-day interval.
        broadcast(Intent.ACTION_TIME_TICK);
        List<ScheduledAlarm> refresh = refreshAlarms();
        assertEquals(1, refresh.size());
        assertEquals(AlarmManager.INTERVAL_DAY, refresh.get(0).interval);

        // The start set the day's athans; the refresh alone sets them again.
        assertTrue(athanPrayers().contains("fajr"));
        // Cancels every athan so that only the refresh alarm can bring fajr back.
        for (ScheduledAlarm athan : alarms(PrayerTimeReminder.ACTION_REMINDER)) alarmManager.cancel(athan.operation);
        shadowOf(alarmManager).fireAlarm(refresh.get(0));
        Launch.idle();
        assertTrue(athanPrayers().contains("fajr"));
        // Records the refresh's trigger to show that later broadcasts leave it where it is.
        long next = refreshAlarms().get(0).triggerAtTime;

        // Later ticks leave the daily alarm where it is.
        broadcast(Intent.ACTION_TIME_TICK);
        // A further tick and a screen-on broadcast must neither add a second refresh alarm nor
        // change its trigger time.
        broadcast(Intent.ACTION_SCREEN_ON);
        assertEquals(1, refreshAlarms().size());
        assertEquals(next, refreshAlarms().get(0).triggerAtTime);
    }

    /**
     * Picks refresh alarms by target rather than by action: those whose saved intent names
     * RefreshDayAndTimeServiceManager as its component class. Intents without a component are
     * skipped.
     */
    private List<ScheduledAlarm> refreshAlarms() {
        List<ScheduledAlarm> found = new ArrayList<>();
        for (ScheduledAlarm alarm : shadowOf(alarmManager).getScheduledAlarms()) {
            Intent intent = shadowOf(alarm.operation).getSavedIntent();
            if (intent.getComponent() != null
                    && RefreshDayAndTimeServiceManager.class.getName().equals(intent.getComponent().getClassName())) {
                found.add(alarm);
            }
        }
        return found;
    }
}
