package prinefen.katakanibangbokurdistan.services;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import java.util.Calendar;

import prinefen.katakanibangbokurdistan.broadcastreceivers.PrayerTimeReminderBroadcastReceiver;
import prinefen.katakanibangbokurdistan.utilities.MyAlarmManager;

/**
 * The daily run that sets each day's athan, silent and ringer alarms. It names the actions the
 * alarm receiver handles ("…PrayerTimeReminderService.SILENT", ".RINGER", ".REMINDER" and the
 * daily ".SCHEDULER"); the work itself happens in PrayerTimeReminderBroadcastReceiver, because a
 * service may not be started from the background by an alarm on Android 8 and later.
 */
public final class PrayerTimeReminderService {
    public static final String ACTION_SCHEDULER = "prinefen.katakanibangbokurdistan.PrayerTimeReminderService.SCHEDULER";

    /**
     * Apart from the per-prayer codes (500–616, 700–816) and the next-day alarm (-50).
     */
    private static final int SCHEDULER_REQUEST_CODE = 900;

    private PrayerTimeReminderService() {
    }

    /**
     * Sets the alarm for one minute past the coming midnight, when the receiver reschedules the
     * reminders and silents of the new day. Each call replaces the previous alarm, so the
     * reminders and the silents may both call it.
     */
    public static void setSchedulerAlarm(Context context) {
        Calendar nextRun = Calendar.getInstance();
        nextRun.add(Calendar.DATE, 1);
        nextRun.set(Calendar.HOUR_OF_DAY, 0);
        nextRun.set(Calendar.MINUTE, 1);
        nextRun.set(Calendar.SECOND, 0);
        nextRun.set(Calendar.MILLISECOND, 0);

        Intent intent = new Intent(context, PrayerTimeReminderBroadcastReceiver.class);
        intent.setAction(ACTION_SCHEDULER);
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, SCHEDULER_REQUEST_CODE, intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        // Exact and allowed while idle, so a fajr shortly after midnight is still set in time.
        MyAlarmManager.set(context, AlarmManager.RTC_WAKEUP, nextRun.getTimeInMillis(), pendingIntent);
    }
}
