package prinefen.katakanibangbokurdistan.services;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.os.Build;

public class MyAlarmManager  {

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
}
