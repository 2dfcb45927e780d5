package prinefen.katakanibangbokurdistan.broadcastreceivers;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import java.util.Calendar;
import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

import timber.log.Timber;

import prinefen.katakanibangbokurdistan.models.PrayerTimeReminder;
import prinefen.katakanibangbokurdistan.models.PrayerTimeSilents;
import prinefen.katakanibangbokurdistan.services.RemainingTimeService;
import prinefen.katakanibangbokurdistan.utilities.Pref;

public class BootCompletedBroadcastReceiver extends BroadcastReceiver {
    // BOOT_COMPLETED is left out: its own branch below reschedules too and also starts the
    // countdown, which an early return here would skip.
    public static final Collection<String> IntentActions = new HashSet<>(Set.of(Intent.ACTION_DATE_CHANGED, Intent.ACTION_TIME_CHANGED, Intent.ACTION_TIMEZONE_CHANGED));

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getAction() != null) {

            // Exact, case-sensitive match. These actions reschedule both reminder sets and return
            // early, so the daily refresh alarm below is not set for them.
            if (IntentActions.contains(intent.getAction())) {
                PrayerTimeReminder.reschedulePrayerTimeReminders(context);
                PrayerTimeSilents.reschedulePrayerTimeReminders(context);
                return;
            }

            Timber.tag("PrayertimesBootReceiver").d("intent called with action%s", intent.getAction());
            // An exact-alarm permission change reschedules the reminders and then still reaches
            // the refresh alarm setup below.
            if (intent.getAction().equalsIgnoreCase(AlarmManager.ACTION_SCHEDULE_EXACT_ALARM_PERMISSION_STATE_CHANGED)) {
                PrayerTimeReminder.reschedulePrayerTimeReminders(context);
                PrayerTimeSilents.reschedulePrayerTimeReminders(context);
            }
            if (intent.getAction().equalsIgnoreCase(Intent.ACTION_BOOT_COMPLETED)) {
                PrayerTimeReminder.reschedulePrayerTimeReminders(context);
                PrayerTimeSilents.reschedulePrayerTimeReminders(context);
                if (Pref.General.isForeground_AthanEnabled(context)) {
                    // From Android O a background start must use startForegroundService.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                            if (intent.getAction().equalsIgnoreCase(Intent.ACTION_BOOT_COMPLETED)) {
                                context.startForegroundService(new Intent(context, RemainingTimeService.class));
                            }
                        } else {
                            context.startForegroundService(new Intent(context, RemainingTimeService.class));
                        }
                    } else {
                        context.startService(new Intent(context, RemainingTimeService.class));
                    }

                }

            }
        }

        // Reached for a null action or any action not in IntentActions.
        AlarmManager manager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

        int alarmType = AlarmManager.RTC_WAKEUP;
        int requestCode = 55;
        // The minute tick and the screen events of the main screen reach here too. Once the daily
        // alarm is set it stays: setting it again on each of them would move its first trigger,
        // which lies in the past, to now, so the refresh would run every minute instead of daily.
        if (PendingIntent.getBroadcast(context, requestCode, new Intent(context, RefreshDayAndTimeServiceManager.class), PendingIntent.FLAG_NO_CREATE | PendingIntent.FLAG_IMMUTABLE) != null) {
            return;
        }
        // Request code 55 with the same target yields the same PendingIntent, so cancel removes
        // the earlier alarm and only one stays set.
        final PendingIntent alarmIntent = PendingIntent.getBroadcast(context, requestCode, new Intent(context, RefreshDayAndTimeServiceManager.class), PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        manager.cancel(alarmIntent);

        // Daily refresh at 00:01
        Calendar calendar = Calendar.getInstance();
        // Today at 00:01:00. If that time has passed, the first trigger is in the past and fires
        // soon, then about daily. Milliseconds are not cleared.
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 1);
        calendar.set(Calendar.SECOND, 00);
        long interval = AlarmManager.INTERVAL_DAY;
        manager.setInexactRepeating(alarmType, calendar.getTimeInMillis(), interval, alarmIntent);

    }
}
