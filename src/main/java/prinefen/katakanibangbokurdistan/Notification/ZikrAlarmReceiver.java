package prinefen.katakanibangbokurdistan.Notification;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Target of the through-the-day reminder alarm that AlarmsManager sets ("RemindMeEvery" minutes):
 * passes its "prayertime_service" command ("general") on to PrayerTimesService, which shows a
 * random thikr, as BangAlarmReceiver does for the prayer alarms.
 */
public class ZikrAlarmReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        context.startService(new Intent(context, PrayerTimesService.class)
                .putExtra("prayertime_service", intent.getStringExtra("prayertime_service")));
    }
}
