package prinefen.katakanibangbokurdistan.services;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import prinefen.katakanibangbokurdistan.broadcastreceivers.PrayerTimeReminderBroadcastReceiver;

/**
 * Retries the rescheduling when today's prayer times could not be read (no timetable row for
 * today), so that the day's alarms are set once the times are there. Like
 * PrayerTimeReminderService it only sets an alarm; PrayerTimeReminderBroadcastReceiver does the
 * work.
 */
public final class PrayerTimesUpdaterService {
    public static final String ACTION_UPDATE = "prinefen.katakanibangbokurdistan.PrayerTimesUpdaterService.UPDATE";

    private static final int UPDATER_REQUEST_CODE = 901;

    private PrayerTimesUpdaterService() {
    }

    /**
     * One retry an hour from now. Each call replaces the pending one, so the several readers that
     * find the times missing in one pass leave a single alarm; a retry that fails again sets the
     * next one itself.
     */
    public static void setUpdater(Context context) {
        Intent intent = new Intent(context, PrayerTimeReminderBroadcastReceiver.class);
        intent.setAction(ACTION_UPDATE);
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, UPDATER_REQUEST_CODE, intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // Inexact: a retry need not be on the minute.
        alarmManager.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + AlarmManager.INTERVAL_HOUR, pendingIntent);
    }
}
