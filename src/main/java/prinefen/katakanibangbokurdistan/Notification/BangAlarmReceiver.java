/*
 * Receives an alarm broadcast and starts PrayerTimesService, passing along only the incoming
 * prayertime_service extra.
 */
package prinefen.katakanibangbokurdistan.Notification;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class BangAlarmReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        intent.putExtra("isUserAction", false);
        Bundle extras = intent.getExtras();
        // getExtras is non-null here because an extra was just added to the intent.
        context.startService(new Intent(context, PrayerTimesService.class).putExtra("prayertime_service", extras.getString("prayertime_service")));
    }
}
