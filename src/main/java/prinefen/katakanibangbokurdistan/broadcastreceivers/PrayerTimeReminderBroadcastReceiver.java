package prinefen.katakanibangbokurdistan.broadcastreceivers;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.ContextCompat;
import androidx.preference.PreferenceManager;

import timber.log.Timber;

import prinefen.katakanibangbokurdistan.R;
import prinefen.katakanibangbokurdistan.activities.RingAlarmActivity;
import prinefen.katakanibangbokurdistan.models.PrayerTimeReminder;
import prinefen.katakanibangbokurdistan.models.PrayerTimeSilents;
import prinefen.katakanibangbokurdistan.models.PrayerTimesOfDay;
import prinefen.katakanibangbokurdistan.services.PrayerNotificationPlayerService;
import prinefen.katakanibangbokurdistan.services.PrayerTimeReminderService;
import prinefen.katakanibangbokurdistan.services.PrayerTimesUpdaterService;
import prinefen.katakanibangbokurdistan.utilities.LanguageHelper;
import prinefen.katakanibangbokurdistan.utilities.Pref;

/**
 * Target of every prayer alarm, and a runtime receiver of PrayerTimesActivity for clock changes.
 * <ul>
 * <li>SILENT / RINGER (from PrayerTimeSilents): switch the ringer as
 * TurnToSilentModeBroadcastReceiver does, to vibrate or silent and back to normal.</li>
 * <li>REMINDER (from PrayerTimeReminder): the athan, or the reminder before it, on the alarm screen
 * (RingAlarmActivity) or as a notification with sound (PrayerNotificationPlayerService), as the
 * prayer's recitation type says; then the next athan alarm is set.</li>
 * <li>The daily scheduler and updater alarms and a change of time, time zone or date: set the
 * day's alarms again.</li>
 * </ul>
 */
public class PrayerTimeReminderBroadcastReceiver extends BroadcastReceiver {
    public static final String ACTION_SILENT = "prinefen.katakanibangbokurdistan.PrayerTimeReminderService.SILENT";
    public static final String ACTION_RINGER = "prinefen.katakanibangbokurdistan.PrayerTimeReminderService.RINGER";

    /**
     * Value of "key_typerecitation_&lt;p&gt;" / "key_typeprerecitation_&lt;p&gt;" that rings on the alarm
     * screen, and the default; any other value gives a notification that plays the sound.
     */
    static final String TYPE_LOCK_SCREEN = "LockScreen";

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (action == null) {
            return;
        }
        Timber.tag("PrayerTimeReminder").d("Received %s", action);

        switch (action) {
            case ACTION_SILENT:
                switchRinger(context, true);
                break;
            case ACTION_RINGER:
                switchRinger(context, false);
                break;
            case PrayerTimeReminder.ACTION_REMINDER:
                remind(context, intent);
                // Nothing else sets the athan alarm after this one today.
                PrayerTimeReminder.reschedulePrayerTimeReminders(context);
                break;
            case PrayerTimeReminderService.ACTION_SCHEDULER:
            case PrayerTimesUpdaterService.ACTION_UPDATE:
            case Intent.ACTION_TIME_CHANGED:
            case Intent.ACTION_TIMEZONE_CHANGED:
            case Intent.ACTION_DATE_CHANGED:
            case Intent.ACTION_BOOT_COMPLETED:
            case Intent.ACTION_MY_PACKAGE_REPLACED:
                reschedule(context);
                break;
            default:
                // TIME_TICK and the screen events also reach this runtime receiver; the alarms do
                // not depend on them.
                break;
        }
    }

    private static void reschedule(Context context) {
        PrayerTimeReminder.reschedulePrayerTimeReminders(context);
        PrayerTimeSilents.reschedulePrayerTimeReminders(context);
    }

    /**
     * Silent goes to vibrate unless the silent-mode vibration preference is off (unset counts as
     * on); ringer always goes back to normal ringing. From Android 6 the ringer is only changed
     * with Do Not Disturb access, which the silent-mode settings ask for: without it the phone
     * would refuse a switch into or out of silent.
     */
    private static void switchRinger(Context context, boolean toSilent) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            if (notificationManager == null || !notificationManager.isNotificationPolicyAccessGranted()) {
                Timber.tag("PrayerTimeReminder").w("No Do Not Disturb access, ringer left unchanged");
                return;
            }
        }

        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        if (audioManager == null) {
            return;
        }
        int ringerMode;
        if (toSilent) {
            SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
            boolean toVibration = sharedPreferences.getBoolean(context.getString(R.string.pref_silent_switch_vibration), true);
            ringerMode = toVibration ? AudioManager.RINGER_MODE_VIBRATE : AudioManager.RINGER_MODE_SILENT;
        } else {
            ringerMode = AudioManager.RINGER_MODE_NORMAL;
        }
        try {
            audioManager.setRingerMode(ringerMode);
        } catch (SecurityException e) {
            Timber.tag("PrayerTimeReminder").e(e, "Ringer mode change refused");
        }
    }

    /**
     * The settings are read when the alarm fires, so a switch turned off or a sound changed since
     * the alarm was set is honoured.
     */
    private static void remind(Context context, Intent intent) {
        PrayerTimeReminder reminder = PrayerTimeReminder.fromBundle(intent.getExtras());
        if (reminder == null) {
            return;
        }
        if (!PrayerTimeReminder.isEnabled(context, reminder.prayerTimeType)
                || (!reminder.isOnPrayerTime && !PrayerTimeReminder.isBeforeEnabled(context, reminder.prayerTimeType))) {
            Timber.tag("PrayerTimeReminder").d("Reminder switched off since it was set: %s", reminder);
            return;
        }
        // Sister's mode tells the user that prayer notifications are paused while it is on.
        if (context.getSharedPreferences("AppPrefs", Context.MODE_PRIVATE).getBoolean("is_taharah_paused", false)) {
            Timber.tag("PrayerTimeReminder").d("Paused by sister's mode: %s", reminder);
            return;
        }

        // The alarm may wake a process whose locale has not been set yet.
        LanguageHelper.init(context);
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        String prayer = reminder.prayerTimeType.name;
        String prayerName = PrayerTimesOfDay.prayerTimeLocalizedName(context, reminder.prayerTimeType);

        // The sound picker stores the chosen sound's link under "…soundname_<p>" and whether that
        // link is a content URI (true) or the base name of a downloaded mp3 (false) under
        // "…extrasound_<p>". Without a choice the device's alarm sound is played.
        String prefix = reminder.isOnPrayerTime ? "" : "before";
        String sound = preferences.getString(prefix + "reminders_soundname_" + prayer, null);
        boolean isUri = preferences.getBoolean(prefix + "extrasound_" + prayer, false);
        if (sound == null || sound.isEmpty()) {
            Uri alarmSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM);
            sound = alarmSound != null ? alarmSound.toString() : null;
            isUri = true;
        }

        String message = reminder.isOnPrayerTime
                ? context.getString(R.string.Nowprayer, prayerName)
                : Pref.PreReminders.timeToRemind(context, reminder.prayerTimeType) + " " + context.getString(R.string.Remainprayer, prayerName);

        String type = preferences.getString((reminder.isOnPrayerTime ? "key_typerecitation_" : "key_typeprerecitation_") + prayer, TYPE_LOCK_SCREEN);
        if (TYPE_LOCK_SCREEN.equals(type)) {
            Intent ringIntent = new Intent(context, RingAlarmActivity.class);
            // The alarm screen shows the prayer name for the athan and the whole reminder text
            // before it.
            ringIntent.putExtra("prayer_name", reminder.isOnPrayerTime ? prayerName : message);
            ringIntent.putExtra("bbc", sound);
            ringIntent.putExtra("extrasound", isUri);
            ringIntent.putExtra("isvibration", preferences.getBoolean(context.getString(R.string.key_vibrationathan), true));
            // NEW_TASK is required to start an activity from a receiver; CLEAR_TASK drops an
            // earlier ring screen.
            ringIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            context.startActivity(ringIntent);
        } else if (sound != null) {
            Intent playerIntent = new Intent(context, PrayerNotificationPlayerService.class);
            playerIntent.putExtra("ACTION", PrayerNotificationPlayerService.MEDIA_PLAYER_PLAY);
            playerIntent.putExtra("FILE", sound);
            playerIntent.putExtra("extrasoundswitch", isUri);
            playerIntent.putExtra("notificationtitle", prayerName);
            playerIntent.putExtra("notificationbody", message);
            // The service goes to the foreground on every start; an exact alarm lets the app start
            // it from the background.
            ContextCompat.startForegroundService(context, playerIntent);
        }
    }
}
