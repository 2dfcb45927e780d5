/*
 * Runs on every broadcast it receives. If the "foreground_athan_timer" preference is set, it
 * starts RemainingTimeService, then asks AlarmsManager to refresh the alarms. It writes
 * "niwaronotjwm3a" as "jwm3a" or "niwaro" depending on whether today is Joda day 5. For time-set,
 * tick and date-change actions it repeats that day check and the alarm refresh. For time-zone
 * changes it records in "changeseason" whether the new default zone is in daylight time.
 */
package prinefen.katakanibangbokurdistan.Notification;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.preference.PreferenceManager;

import java.util.Date;
import java.util.TimeZone;

import org.joda.time.LocalDate;

import prinefen.katakanibangbokurdistan.services.RemainingTimeService;

public class BangBootReceiver extends BroadcastReceiver {

    Intent mIntent;
    private AlarmsManager manager;
    private SharedPreferences.Editor editor;
    private boolean isTimer;
    private Context context;
    SharedPreferences mPrefs;




    @Override
    public void onReceive(Context context, Intent intent) {

        String action = intent.getAction();
        this.context=context;
        mIntent = new Intent(context,RemainingTimeService.class);

        manager = new AlarmsManager(context);
        mPrefs = PreferenceManager.getDefaultSharedPreferences(context);
        isTimer=mPrefs.getBoolean("foreground_athan_timer",false);
        if (isTimer) {
            // On API 26 and later, a broadcast receiver cannot start a plain background service,
            // so the foreground variant is used there.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                Intent serviceIntent = new Intent(this.context, RemainingTimeService.class);
                this.context.startForegroundService(serviceIntent);
            } else {
                this.context.startService(mIntent);
            }

        }
        manager.UpdateAllApplicableAlarms();

        LocalDate current = LocalDate.now();
        // Joda uses ISO numbering with Monday as 1, so 5 means Friday.
        if(current.getDayOfWeek()==5){

            editor = mPrefs.edit();
            editor.putString("niwaronotjwm3a", "jwm3a");
            editor.apply();
        }
        else{
            editor = mPrefs.edit();
            editor.putString("niwaronotjwm3a", "niwaro");
            editor.apply();
        }

        // Actions can be null for explicitly targeted intents, so the action-specific branches are
        // skipped then.
        if(action!=null)
        {
            // These branches reuse the `current` date read above, so the value written matches the
            // earlier write.
            if(action.equals(Intent.ACTION_TIME_CHANGED)|| action.equals(Intent.ACTION_TIME_TICK) || action.equals("android.intent.action.DATE_CHANGED"))
            {
                if(current.getDayOfWeek()==5){

                    editor = mPrefs.edit();
                    editor.putString("niwaronotjwm3a", "jwm3a");
                    editor.apply();
                }
                else{
                    editor = mPrefs.edit();
                    editor.putString("niwaronotjwm3a", "niwaro");
                    editor.apply();
                }
                manager.UpdateAllApplicableAlarms();
            }
            // store whether daylight saving time is currently in effect
            if(action.equals(Intent.ACTION_TIMEZONE_CHANGED)) {
                // The check uses the new default zone at the current moment: "hawin" when daylight
                // time is in effect, otherwise "zstan".
                if (TimeZone.getDefault().inDaylightTime(new Date())) {
                    editor = mPrefs.edit();
                    editor.putString("changeseason", "hawin");
                    editor.apply();
                }
                else{
                    editor = mPrefs.edit();
                    editor.putString("changeseason", "zstan");
                    editor.apply();
                }

            }
        }


    }
}
