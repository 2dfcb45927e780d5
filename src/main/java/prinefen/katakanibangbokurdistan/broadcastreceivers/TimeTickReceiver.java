package prinefen.katakanibangbokurdistan.broadcastreceivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

/**
 * Passes the system's minute tick on to the InternalBroadcastReceiver listeners.
 */
public class TimeTickReceiver extends BroadcastReceiver {

    /**
     * ACTION_TIME_TICK reaches only receivers registered at run time, not ones declared in the
     * manifest, so App registers this one from onCreate with its own context; it then stays
     * registered for the life of the process.
     */
    public static void start(Context context) {
        context.registerReceiver(new TimeTickReceiver(), new IntentFilter(Intent.ACTION_TIME_TICK));
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (Intent.ACTION_TIME_TICK.equals(intent.getAction())) {
            InternalBroadcastReceiver.sender(context).sendTimeTick();
        }
    }
}
