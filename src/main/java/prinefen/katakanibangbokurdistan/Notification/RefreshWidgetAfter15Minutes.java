/*
 * On any broadcast, takes a partial wake lock for 10000 ms and starts UpdateAllService. The timed
 * acquire releases the lock by itself, so onReceive never releases it.
 */
package prinefen.katakanibangbokurdistan.Notification;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.PowerManager;

public class RefreshWidgetAfter15Minutes extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        PowerManager.WakeLock wl = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "MyApp::MyWakelockTag1");
        wl.acquire(10000L);

        Intent service1 = new Intent(context, UpdateAllService.class);
        context.startService(service1);
    }
}
