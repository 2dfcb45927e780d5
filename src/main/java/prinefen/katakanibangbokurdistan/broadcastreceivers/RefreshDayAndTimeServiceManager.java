package prinefen.katakanibangbokurdistan.broadcastreceivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import prinefen.katakanibangbokurdistan.models.PrayerTimeReminder;
import prinefen.katakanibangbokurdistan.models.PrayerTimeSilents;

/**
 * Any broadcast received reschedules today's adhan and silent alarms, as a day change does in
 * BootCompletedBroadcastReceiver; the intent contents are ignored.
 */
public class RefreshDayAndTimeServiceManager extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        PrayerTimeReminder.reschedulePrayerTimeReminders(context);
        PrayerTimeSilents.reschedulePrayerTimeReminders(context);
    }
}
