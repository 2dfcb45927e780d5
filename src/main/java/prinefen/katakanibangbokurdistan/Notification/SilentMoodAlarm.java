/*
 * Takes a partial wake lock when its broadcast arrives, so the CPU keeps running after onReceive
 * returns.
 */
package prinefen.katakanibangbokurdistan.Notification;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.PowerManager;

public class SilentMoodAlarm extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {

        PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        // The acquire timeout releases the lock by itself after 10 * 60 * 1000 ms, ten minutes.
        PowerManager.WakeLock wl = pm.newWakeLock(
                PowerManager.PARTIAL_WAKE_LOCK |
                        PowerManager.ACQUIRE_CAUSES_WAKEUP, "MyApps:Callakan");
        //Acquire the lock
        wl.acquire(10 * 60 * 1000L /*10 minutes*/);
    }
}
