package prinefen.katakanibangbokurdistan.utilities;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import prinefen.katakanibangbokurdistan.broadcastreceivers.PrayerTimeReminderBroadcastReceiver;
import prinefen.katakanibangbokurdistan.models.PrayerTimeReminder;
import prinefen.katakanibangbokurdistan.models.PrayerTimeSilents;
import prinefen.katakanibangbokurdistan.models.PrayerTimeType;

public class MyAlarmManager  {

    /**
     * Actions and request-code bases of the alarms PrayerTimeSilents.reschedulePrayerTimeReminders
     * sets: silent at i+700, ringer at i+800 and pre-Friday silent at i+810, where i is the
     * PrayerTimeType position. A PendingIntent matches on action, target class and request code,
     * not on its extras, so rebuilding the intent without the bundle finds the scheduled one.
     */
    private static final String ACTION_SILENT = "prinefen.katakanibangbokurdistan.PrayerTimeReminderService.SILENT";
    private static final String ACTION_RINGER = "prinefen.katakanibangbokurdistan.PrayerTimeReminderService.RINGER";
    private static final int SILENT_REQUEST_CODE_BASE = 700;
    private static final int RINGER_REQUEST_CODE_BASE = 800;
    private static final int PRE_JUM3A_REQUEST_CODE_BASE = 810;
    /**
     * Request-code bases of the athan alarms PrayerTimeReminder.reschedulePrayerTimeReminders
     * sets with the action PrayerTimeReminder.ACTION_REMINDER: at the prayer time i+500, before
     * it i+600.
     */
    private static final int ATHAN_REQUEST_CODE_BASE = 500;
    private static final int BEFORE_ATHAN_REQUEST_CODE_BASE = 600;

    /**
     * Schedules an exact alarm with the strongest call each API level offers; only the API 23+
     * branch can still fire while the device dozes.
     */
    public static void set(Context context, int type, long when, PendingIntent pendingIntent) {
        AlarmManager manager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

        if (Build.VERSION.SDK_INT >= 23) {
            // Following code will be executed in Android 23+ (M)
            manager.setExactAndAllowWhileIdle(type, when, pendingIntent);

        } else if (Build.VERSION.SDK_INT >= 19) {

            manager.setExact(type, when, pendingIntent);

        } else {

            manager.set(type, when, pendingIntent);
        }
    }

    /**
     * Cancels every pending prayer alarm of today, the athans included, and sets them again from
     * the current settings. The reminder settings call it when an athan is switched off or
     * "useAlarm" changes, so a prayer switched off loses its alarm while the others keep theirs,
     * now set the way "useAlarm" says.
     */
    public static void cancelPrayerAlarm(Context context) {
        AlarmManager manager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        int count = PrayerTimeType.values().length;

        for (int i = 0; i < count; i++) {
            cancel(context, manager, PrayerTimeReminder.ACTION_REMINDER, ATHAN_REQUEST_CODE_BASE + i);
            cancel(context, manager, PrayerTimeReminder.ACTION_REMINDER, BEFORE_ATHAN_REQUEST_CODE_BASE + i);
            cancel(context, manager, ACTION_SILENT, SILENT_REQUEST_CODE_BASE + i);
            cancel(context, manager, ACTION_RINGER, RINGER_REQUEST_CODE_BASE + i);
            cancel(context, manager, ACTION_SILENT, PRE_JUM3A_REQUEST_CODE_BASE + i);
        }
        // Without this the other prayers would stay without alarms until the next day's run.
        PrayerTimeReminder.reschedulePrayerTimeReminders(context);
        PrayerTimeSilents.reschedulePrayerTimeReminders(context);
    }

    /**
     * FLAG_NO_CREATE returns null when no such alarm was set, so nothing new is created just to
     * be cancelled. Only the alarm is cancelled: the rescheduling sets the same PendingIntent again.
     */
    private static void cancel(Context context, AlarmManager manager, String action, int requestCode) {
        Intent intent = new Intent(context, PrayerTimeReminderBroadcastReceiver.class);
        intent.setAction(action);
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, requestCode, intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_NO_CREATE);
        if (pendingIntent != null) {
            manager.cancel(pendingIntent);
        }
    }
}
