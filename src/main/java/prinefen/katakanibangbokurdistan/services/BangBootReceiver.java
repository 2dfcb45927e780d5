/*
 * On a matching broadcast, reapplies the saved app language and then restores the prayer-time
 * schedule. It optionally starts the remaining-time service, refreshes the alarms, the day's
 * notifications and the silent-mode settings, re-arms a daily refresh alarm, and runs the
 * UpdateAllService update. The language is applied before the action check, so it runs for any
 * broadcast that reaches the receiver. Everything after that check runs only when the intent's
 * action is in Global.IntentActions.
 */
package prinefen.katakanibangbokurdistan.services;

import android.app.ActivityManager;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.util.DisplayMetrics;

import androidx.preference.PreferenceManager;

import java.util.Calendar;
import java.util.Locale;

import prinefen.katakanibangbokurdistan.Notification.AlarmsManager;
import prinefen.katakanibangbokurdistan.broadcastreceivers.RefreshDayAndTimeServiceManager;
import prinefen.katakanibangbokurdistan.services.RemainingTimeService;
import prinefen.katakanibangbokurdistan.Notification.UpdateAllService;
import prinefen.katakanibangbokurdistan.view.LocaleManager;

public class BangBootReceiver extends BroadcastReceiver {


    SharedPreferences prefs;
    Intent mIntent;

    @Override
    public void onReceive(Context context, Intent intent) {

        // Falls back to "ku" when no language has been saved.
        String language = PreferenceManager.getDefaultSharedPreferences(context)
                .getString("Language_key", "ku");
        Resources res = context.getResources();
        Locale mLocale = new Locale(language);
        Locale.setDefault(mLocale);
        DisplayMetrics dm = res.getDisplayMetrics();
        Configuration conf = res.getConfiguration();
        // API 17 and later use setLocale; older versions assign the locale field directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            conf.setLocale(mLocale);
        } else {
            conf.locale = mLocale;
        }
        res.updateConfiguration(conf, dm);

        LocaleManager.changeLocale(context.getResources(), language);

        prefs = PreferenceManager.getDefaultSharedPreferences(context);
        // Read before the action check, but only used after it.
        boolean isForeGround = prefs.getBoolean("foreground_athan_timer", false);

        if (!Global.IntentActions.contains(intent.getAction()))
            return;

        if (isForeGround) {
            mIntent = new Intent(context, RemainingTimeService.class);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // From Android O a background start must go through startForegroundService, and
                // the service must then call startForeground within the system's time limit.
                context.startForegroundService(mIntent);
            } else {
                context.startService(mIntent);
            }
        }

        AlarmsManager alarmsManager = new AlarmsManager(context);
        alarmsManager.UpdateAllApplicableAlarms();

        Global.cancelAllScheduledNotificationsOfThisDay(context);
        Global.scheduleNotificationsOfAllPrayerTimesForThisDay(context);

        Global.cancelSilent(context);
        Global.setToSilentMode(context);

        AlarmManager mgr = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

        Intent timer = new Intent(context, RefreshDayAndTimeServiceManager.class);
        // Request code 55 with an equal intent matches the PendingIntent from earlier runs, so
        // cancel removes the previous repeating alarm before it is set again.
        PendingIntent pi = PendingIntent.getBroadcast(context, 55, timer, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        mgr.cancel(pi);

        // daily refresh shortly after midnight
        Calendar alarmStartTime = Calendar.getInstance();
        // The trigger time is today at 00:01:00. For a broadcast at 08:00 that time is already
        // past, so the alarm fires soon and then repeats about once a day.
        alarmStartTime.set(Calendar.HOUR_OF_DAY, 0);
        alarmStartTime.set(Calendar.MINUTE, 1);
        alarmStartTime.set(Calendar.SECOND, 0);

        mgr.setInexactRepeating(AlarmManager.RTC_WAKEUP,
                alarmStartTime.getTimeInMillis(), AlarmManager.INTERVAL_DAY, pi);


        // Started on every matching broadcast, whatever the foreground setting is. From Android O
        // a receiver in the background may not start a plain service: the update runs here then.
        mIntent = new Intent(context, UpdateAllService.class);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            new UpdateAllService().pushWidgetUpdate(context);
        } else {
            context.startService(mIntent);
        }


    }

    /**
     * Compares class names with the running services that ActivityManager reports, returning true
     * at the first match and false when none match.
     */
    private boolean isMyServiceRunning(Class<?> serviceClass, Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (serviceClass.getName().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }
}
