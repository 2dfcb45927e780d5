package prinefen.katakanibangbokurdistan.Notification;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Any broadcast received starts UpdateAllService; the intent contents are ignored.
 */
public class RefreshDayAndTimeServiceManager extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Intent service = new Intent(context, UpdateAllService.class);
        context.startService(service);
    }
}
