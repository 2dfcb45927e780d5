/*
 * Schedules the app's alarms from saved preferences and starts a Play Store update check shown as
 * a notification. UpdateAllApplicableAlarms is the entry point: it sets a repeating maintenance
 * alarm for BangBootReceiver, then, if daytime reminders are on, replaces the reminder alarm for
 * ZikrAlarmReceiver with one set the chosen number of minutes ahead. The system AlarmManager is
 * fetched there and stored in a field, so scheduleAlarm depends on that method having run first.
 */
package prinefen.katakanibangbokurdistan.Notification;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.preference.PreferenceManager;

import com.github.javiersantos.appupdater.AppUpdater;
import com.github.javiersantos.appupdater.enums.Display;
import com.github.javiersantos.appupdater.enums.UpdateFrom;

import java.util.Calendar;
import java.util.Date;

import prinefen.katakanibangbokurdistan.R;
import prinefen.katakanibangbokurdistan.services.BangBootReceiver;

public class AlarmsManager {
    private static final int requestCodeRandomAlarm = 1;
    private AlarmManager alarmMgr;
    private final Context context;

    public AlarmsManager(Context context2) {
        this.context = context2;
    }

    /**
     * Preference defaults apply when unset: a 60 minute interval and reminders enabled.
     */
    public void UpdateAllApplicableAlarms() {
        SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(this.context);
        this.alarmMgr = (AlarmManager) this.context.getSystemService(Context.ALARM_SERVICE);
        String string = defaultSharedPreferences.getString("RemindMeEvery", "60");
        boolean z = defaultSharedPreferences.getBoolean("RemindmeThroughTheDay", true);
        Intent intent = new Intent(this.context, ZikrAlarmReceiver.class);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.setAction("kurd");
        intent.putExtra("prayertime_service", "general");
        // Runs on every call, whether or not reminders are enabled.
        setPeriodicAlarmManagerUpdates(this.alarmMgr);

        AppUpdater updater = new AppUpdater(this.context);
        updater.setUpdateFrom(UpdateFrom.GOOGLE_PLAY);
        updater.setDisplay(Display.NOTIFICATION);
        updater.setTitleOnUpdateAvailable(this.context.getString(R.string.Update_title));
        updater.setContentOnUpdateAvailable(this.context.getString(R.string.updatecontent));
        updater.setButtonUpdate(this.context.getString(R.string.posupdate));
        // Opens the app's own Play Store page, built from the package name.
        updater.setButtonUpdateClickListener((dialog, which) -> {
            Intent marketIntent = new Intent(Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/details?id=" + this.context.getPackageName()));
            this.context.startActivity(marketIntent);
        });
        updater.setIcon(R.drawable.prayertimes);

        updater.setCancelable(false);
        updater.start();

        Date date = new Date();
        Calendar instance2 = Calendar.getInstance();
        instance2.setTime(date);
        // Same request code and same intent target, action and category each time, so this
        // PendingIntent matches the one from an earlier call and cancel below removes that pending
        // reminder before a new one is set.
        PendingIntent broadcast = PendingIntent.getBroadcast(this.context, 1, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        if (z) {
            this.alarmMgr.cancel(broadcast);
            Calendar instance3 = Calendar.getInstance();
            instance3.setTime(date);
            // The interval preference is stored as a string; for example, at 10:00 with "60" the
            // reminder is set for 11:00, and non-numeric text makes parseInt throw
            // NumberFormatException.
            instance3.add(Calendar.MINUTE, Integer.parseInt(string));
            scheduleAlarm(instance3, broadcast);
        }

    }

    /**
     * Chooses the most exact scheduling call the running SDK offers; type 0 is RTC_WAKEUP, so
     * times are wall-clock milliseconds and the device is woken.
     */
    private void scheduleAlarm(Calendar calendar, PendingIntent pendingIntent) {
        Long futureTimeIfTimeInPast = getFutureTimeIfTimeInPast(Long.valueOf(calendar.getTimeInMillis()));
        int i = Build.VERSION.SDK_INT;
        if (i >= Build.VERSION_CODES.M) {
            this.alarmMgr.setExactAndAllowWhileIdle(0, futureTimeIfTimeInPast.longValue(), pendingIntent);
        } else if (i >= Build.VERSION_CODES.KITKAT) {
            this.alarmMgr.setExact(0, futureTimeIfTimeInPast.longValue(), pendingIntent);
        } else {
            this.alarmMgr.set(0, futureTimeIfTimeInPast.longValue(), pendingIntent);
        }
    }

    /**
     * Targets 01:15:00 today, keeping the current milliseconds; if that has passed, it starts
     * tomorrow, and then repeats every twelve hours, so it fires around 01:15 and 13:15. For
     * example, called at 08:00 the first run is 01:15 the next day.
     */
    private void setPeriodicAlarmManagerUpdates(AlarmManager alarmManager) {
        Intent intent = new Intent(this.context, BangBootReceiver.class);
        Date date = new Date();
        Calendar instance2 = Calendar.getInstance();
        instance2.setTime(date);
        PendingIntent broadcast = PendingIntent.getBroadcast(this.context, 100, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        Calendar instance3 = Calendar.getInstance();
        instance3.set(Calendar.HOUR_OF_DAY, 1);
        instance3.set(Calendar.MINUTE, 15);
        instance3.set(Calendar.SECOND, 0);
        if (instance3.after(instance2)) {
            alarmManager.setRepeating(0, instance3.getTimeInMillis(), AlarmManager.INTERVAL_HALF_DAY, broadcast);
        } else {
            instance3.add(Calendar.HOUR, 24);
            alarmManager.setRepeating(0, instance3.getTimeInMillis(), AlarmManager.INTERVAL_HALF_DAY, broadcast);
        }
    }

    /**
     * Adds exactly one day (86400000 ms) to a past time, with no further checks, so a time more
     * than a day old stays in the past.
     */
    private Long getFutureTimeIfTimeInPast(Long l) {
        return l < System.currentTimeMillis() ? l + 86400000 : l;
    }
}
