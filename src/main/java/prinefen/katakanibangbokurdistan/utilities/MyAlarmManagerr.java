/*
 * Wraps the system AlarmManager for one context and picks the scheduling call that the device's
 * API level allows for exact alarms. Instances come from with(context). When the USE_ALARM
 * preference is on, setExact registers an alarm clock whose show intent opens the TIMES screen.
 */
package prinefen.katakanibangbokurdistan.utilities;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.os.Build;

import prinefen.katakanibangbokurdistan.utilities.Preferences;

public class MyAlarmManagerr {

    private final AlarmManager alarmManager;
    private final Context context;

    private MyAlarmManagerr(Context context) {
        this.context = context;
        alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
    }

    public static MyAlarmManagerr with(Context context) {
        return new MyAlarmManagerr(context);
    }

    /**
     * Protected constructor that leaves both fields null.
     */
    protected MyAlarmManagerr() {
        alarmManager = null;
        context = null;
    }

    public void set(int alarmType, long triggerAt, PendingIntent operation) {
        alarmManager.set(alarmType, triggerAt, operation);
    }

    public void setExact(int alarmType, long triggerAt, PendingIntent operation) {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP &&
                Preferences.USE_ALARM.get()) {
            // On API 21 and above with the preference set, the alarm becomes an alarm clock and
            // alarmType is not used. The show intent is built with request code 0 and
            // FLAG_UPDATE_CURRENT.
            AlarmManager.AlarmClockInfo info = new AlarmManager.AlarmClockInfo(
                    triggerAt, PendingIntent.getActivity(context, 0,
                    Module.TIMES.buildIntent(context),
                    PendingIntent.FLAG_UPDATE_CURRENT));
            alarmManager.setAlarmClock(info, operation);
        } else {
            // setExactAndAllowWhileIdle is used only for RTC_WAKEUP on API 23 and above, so that
            // alarm can fire during Doze; other types use plain setExact.
            if (alarmType == AlarmManager.RTC_WAKEUP &&
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                alarmManager.setExactAndAllowWhileIdle(
                        alarmType, triggerAt, operation);
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                alarmManager.setExact(alarmType, triggerAt, operation);
            }
        }
    }

    public void cancel(PendingIntent operation) {
        alarmManager.cancel(operation);
    }
}
