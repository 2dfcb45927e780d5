/*
 * Refreshes everything time-driven in one pass. Each start updates the alarms through
 * AlarmsManager. pushWidgetUpdate then starts the remaining-time service when it is enabled,
 * reschedules today's prayer notifications and silent-mode alarms, and redraws the widgets.
 * onTimeTick reruns the same start path, so each listener call repeats the whole refresh.
 */
package prinefen.katakanibangbokurdistan.Notification;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

import androidx.preference.PreferenceManager;

import prinefen.katakanibangbokurdistan.services.Global;
import prinefen.katakanibangbokurdistan.broadcastreceivers.InternalBroadcastReceiver;
import prinefen.katakanibangbokurdistan.services.RemainingTimeService;
import prinefen.katakanibangbokurdistan.widgetproviders.WidgetUtils;

public class UpdateAllService extends Service implements InternalBroadcastReceiver.OnTimeTickListener {
    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent arg0) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        super.onStartCommand(intent, flags, startId);

            new AlarmsManager(this).UpdateAllApplicableAlarms();
            pushWidgetUpdate(this);
        return START_STICKY;
    }

    /**
     * Four independent steps, each in its own try, so a failure is logged and the later steps
     * still run.
     */
    public void pushWidgetUpdate(Context context) {
        try {
            if (PreferenceManager.getDefaultSharedPreferences(context)
                    .getBoolean("foreground_athan_timer", false)) {
                // Starts RemainingTimeService from the services package, and only when
                // "foreground_athan_timer" is on.
                Intent serv = new Intent(context, RemainingTimeService.class);
                context.startService(serv);
            }
        } catch (Exception e) {
            Log.e("UpdateAllService", "Starting remaining-time service failed", e);
        }

        try {
            // Today's notifications are cleared before being scheduled again; silent mode below
            // follows the same order.
            Global.cancelAllScheduledNotificationsOfThisDay(context);
            Global.scheduleNotificationsOfAllPrayerTimesForThisDay(context);
        } catch (Exception e) {
            Log.e("UpdateAllService", "Scheduling notifications failed", e);
        }

        try {
            Global.cancelSilent(context);
            Global.setToSilentMode(context);
        } catch (Exception e) {
            Log.e("UpdateAllService", "Scheduling silent mode failed", e);
        }

        try {
            WidgetUtils.updateWidgets(context);
        } catch (Exception e) {
            Log.e("UpdateAllService", "Updating widgets failed", e);
        }
    }

    @Override
    public void onTimeTick(){
        // Passes a null intent, which onStartCommand here does not read.
        onStartCommand(null,0,0);
    }
}
