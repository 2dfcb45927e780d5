/*
 * Wakes the device, reads notification details from the broadcast's intent extras and passes them
 * to NotificationManagement.publishNotification.
 */
package prinefen.katakanibangbokurdistan.services;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.PowerManager;

public class NotificationPublisher extends BroadcastReceiver
{
    @Override
    public void onReceive(Context context, Intent intent)
    {

        PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        PowerManager.WakeLock wakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK |
                PowerManager.ACQUIRE_CAUSES_WAKEUP, "MyApp:Called");
        // The timeout bounds how long the lock is held, here 60 × 1000 = 60,000 ms.
        wakeLock.acquire(60 * 1000L /*1 minute*/);
        // Missing extras default to 0 for index and setWhen and false for EXSOUND, while the
        // string extras come back null.
        int i = intent.getIntExtra("index",0);
        long setWhen = intent.getLongExtra("setWhen",0);
        String MSG = intent.getStringExtra("MSG");
        String REMEN = intent.getStringExtra("REMEN");
        String ATHANTYPE = intent.getStringExtra("ATHANTYPE");
        boolean EXSOUND = intent.getBooleanExtra("EXSOUND",false);
        try {
            NotificationManagement.publishNotification(context, i, MSG, REMEN, ATHANTYPE, EXSOUND,setWhen);
        } catch (PendingIntent.CanceledException e) {
            // A cancelled PendingIntent is rethrown unchecked, ending onReceive with an exception.
            throw new RuntimeException(e);
        }



    }
}
