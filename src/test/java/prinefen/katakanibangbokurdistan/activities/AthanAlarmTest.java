/*
 * Tests the athan alarms end to end. Setup fixes Joda's clock just after sunrise and sends the
 * boot broadcast, so the app schedules the day's remaining reminders in Robolectric's alarm
 * manager. Each test picks a noon alarm, fires it at its own time and follows what it starts: the
 * alarm screen for the athan, or the notification player service for the reminder before it. Every
 * MediaPlayer created is collected, so the test can check its source and its state once stopped.
 */
package prinefen.katakanibangbokurdistan.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.widget.TextView;

import androidx.preference.PreferenceManager;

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
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.MediaInfo;
import org.robolectric.shadows.ShadowMediaPlayer.State;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import prinefen.katakanibangbokurdistan.Launch;
import prinefen.katakanibangbokurdistan.R;
import prinefen.katakanibangbokurdistan.models.PrayerTimeReminder;
import prinefen.katakanibangbokurdistan.models.PrayerTimeType;
import prinefen.katakanibangbokurdistan.models.PrayerTimesOfDay;
import prinefen.katakanibangbokurdistan.services.PrayerNotificationPlayerService;

/**
 * An athan alarm set at boot, fired by the alarm manager: the alarm screen or the notification
 * player plays the prayer's chosen sound until it is stopped.
 */
@RunWith(RobolectricTestRunner.class)
public class AthanAlarmTest {

    private static final String SOUND = "content://media/external/audio/media/42";

    private final Context context = RuntimeEnvironment.getApplication();
    private final AlarmManager alarmManager = context.getSystemService(AlarmManager.class);
    private final LocalDate today = new LocalDate();
    /**
     * The create listener fills this with every MediaPlayer the shadow makes, in creation order,
     * so the last entry is the one just started.
     */
    private final List<MediaPlayer> players = new ArrayList<>();
    private PrayerTimesOfDay times;
    /** The noon prayer of today; PrayerTimesOfDay.isFriday reads the JVM clock. */
    private PrayerTimeType noon;

    @Before
    public void bootWithAPlace() {
        // Gives every data source a 60-second clip that prepares with no delay, so the shadow
        // player accepts the chosen content URI rather than treating it as unknown.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new MediaInfo(60_000, 0));
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
        // Picks the same noon type the app will use today, Jwm3a on a Friday and Dhuhr otherwise,
        // because every preference key below is built from its name.
        noon = Calendar.getInstance().get(Calendar.DAY_OF_WEEK) == Calendar.FRIDAY ? PrayerTimeType.Jwm3a : PrayerTimeType.Dhuhr;
        Launch.prepare(Launch.SLEMANI);
        times = PrayerTimesOfDay.getPrayerTimesForToday(context, Launch.SLEMANI).get();
        // Both the athan and the reminder before it get the chosen sound. The reminder is switched
        // on, set ten minutes ahead and given the Notification type, which makes it play in the
        // player service instead of the alarm screen, as the third test checks.
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putString("reminders_soundname_" + noon.name, SOUND)
                .putBoolean("extrasound_" + noon.name, true)
                .putString("beforereminders_soundname_" + noon.name, SOUND)
                .putBoolean("beforeextrasound_" + noon.name, true)
                .putBoolean("reminders_remindBeforePrayerTime_" + noon.name, true)
                .putString("reminders_timeToRemind_" + noon.name, "10")
                .putString("key_typeprerecitation_" + noon.name, "Notification")
                .commit();
        // At sunrise plus one minute, both the noon athan and its reminder ten minutes earlier are
        // still ahead, so the boot receivers schedule them. Idling then runs the work the
        // broadcast posted.
        DateTimeUtils.setCurrentMillisFixed(today.toLocalDateTime(times.shuruq.plusMinutes(1)).toDate().getTime());
        context.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        Launch.idle();
    }

    @After
    public void resetClock() {
        // Joda's clock is static, so a fixed time would otherwise leak into later tests in the
        // same JVM.
        DateTimeUtils.setCurrentMillisSystem();
    }

    /** The noon athan (onTime) or the reminder before it, as the alarm manager holds it. */
    private ScheduledAlarm noonAlarm(boolean onTime) {
        // Matches on the reminder action, the noon name and the isOnPrayerTime extra, which counts
        // as true when absent. Returns null when no alarm matches, which the first test relies on
        // once the athan has fired.
        for (ScheduledAlarm alarm : shadowOf(alarmManager).getScheduledAlarms()) {
            Intent intent = shadowOf(alarm.operation).getSavedIntent();
            if (PrayerTimeReminder.ACTION_REMINDER.equals(intent.getAction())
                    && noon.name.equals(intent.getStringExtra("prayerTimeType"))
                    && onTime == intent.getBooleanExtra("isOnPrayerTime", true)) {
                return alarm;
            }
        }
        return null;
    }

    /** The alarm manager at the alarm's time, with Joda's clock there too. */
    private void fire(ScheduledAlarm alarm) {
        // Fixing Joda's clock at the trigger time means the app, when it reschedules, sees noon as
        // already reached.
        DateTimeUtils.setCurrentMillisFixed(alarm.triggerAtTime);
        shadowOf(alarmManager).fireAlarm(alarm);
        Launch.idle();
    }

    private String name() {
        return PrayerTimesOfDay.prayerTimeLocalizedName(context, noon);
    }

    @Test
    public void athanRingsTheChosenSoundOnTheAlarmScreenUntilStoppedAndTheNextAthanIsSet() {
        fire(noonAlarm(true));

        // The athan starts its screen through the application context, so the intent is read from
        // the application's shadow rather than from an activity's.
        Intent ring = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(RingAlarmActivity.class.getName(), ring.getComponent().getClassName());
        assertEquals(name(), ring.getStringExtra("prayer_name"));
        RingAlarmActivity screen = Robolectric.buildActivity(RingAlarmActivity.class, ring).setup().get();
        Launch.idle();
        assertEquals(name(), ((TextView) screen.findViewById(R.id.prayer_name)).getText().toString());
        ShadowMediaPlayer player = shadowOf(players.get(players.size() - 1));
        assertEquals(Uri.parse(SOUND), player.getSourceUri());
        assertEquals(State.STARTED, player.getState());

        // The off button must release the player, which the shadow reports as END, and must finish
        // the screen.
        screen.findViewById(R.id.alarm_off).performClick();
        assertEquals(State.END, player.getState());
        assertTrue(screen.isFinishing());

        // The alarm set the remaining ones of the day again: the noon athan is over, asr is next.
        assertNull(noonAlarm(true));
        boolean asr = false;
        for (ScheduledAlarm alarm : shadowOf(alarmManager).getScheduledAlarms()) {
            asr |= "asr".equals(shadowOf(alarm.operation).getSavedIntent().getStringExtra("prayerTimeType"));
        }
        assertTrue(asr);
    }

    @Test
    public void anAthanWhoseSoundFileIsMissingClosesItsScreenWithoutACrash() {
        fire(noonAlarm(true));
        // The listener is swapped only after the alarm has fired, so only players the screen
        // creates get ASSERT behaviour, under which a call in a wrong state throws. Setup must
        // still return a finishing screen.
        Intent ring = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()
                .putExtra("bbc", "missing").putExtra("extrasound", false);
        // A player that was never given a sound refuses stop(), as on a device.
        ShadowMediaPlayer.setCreateListener((player, shadow) ->
                shadow.setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.ASSERT));

        RingAlarmActivity screen = Robolectric.buildActivity(RingAlarmActivity.class, ring).setup().get();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void reminderBeforeTheAthanPlaysInANotificationUntilItsStopButton() {
        ScheduledAlarm before = noonAlarm(false);
        // The reminder triggers at today's dhuhr time minus the ten minutes set above, in epoch
        // millis. The same dhuhr time is expected on a Friday as well.
        assertEquals(today.toLocalDateTime(times.dhuhr.minusMinutes(10)).toDate().getTime(), before.triggerAtTime);
        fire(before);

        // With the Notification type nothing opens a screen; only the player service is started.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        Intent play = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(PrayerNotificationPlayerService.class.getName(), play.getComponent().getClassName());
        ServiceController<PrayerNotificationPlayerService> controller =
                Robolectric.buildService(PrayerNotificationPlayerService.class, play).create().startCommand(0, 1);
        Launch.idle();
        PrayerNotificationPlayerService service = controller.get();
        Notification notification = shadowOf(service).getLastForegroundNotification();
        assertEquals(name(), notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("10 " + context.getString(R.string.Remainprayer, name()),
                notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        ShadowMediaPlayer player = shadowOf(players.get(players.size() - 1));
        assertEquals(Uri.parse(SOUND), player.getSourceUri());
        assertEquals(State.STARTED, player.getState());

        // The notification's first action is the stop button. Its pending intent queues a service
        // intent, which is then delivered to the same service as start id 2.
        send(notification.actions[0].actionIntent);
        controller.withIntent(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()).startCommand(0, 2);
        assertEquals(State.END, player.getState());
        assertTrue(shadowOf(service).isStoppedBySelf());
    }

    /**
     * Turns the checked CanceledException into a test failure, so callers need no throws clause.
     */
    private static void send(PendingIntent pendingIntent) {
        assertNotNull(pendingIntent);
        try {
            pendingIntent.send();
        } catch (PendingIntent.CanceledException e) {
            throw new AssertionError(e);
        }
    }
}
