package prinefen.katakanibangbokurdistan.broadcastreceivers;

import prinefen.katakanibangbokurdistan.utilities.MyAlarmManager;

/**
 * Sets today's adhan, pre-adhan and silent-mode alarms again at the app's start and whenever a
 * setting they read changes, so a switch, a number of minutes or the place takes effect at once
 * instead of at the next date change.
 */
public class PrayerAlarmsRescheduler extends InternalBroadcastReceiver
        implements InternalBroadcastReceiver.OnStartListener, InternalBroadcastReceiver.OnPrefsChangedListener {

    /** Key prefixes of the settings that PrayerTimeReminder and PrayerTimeSilents read. */
    private static final String[] ALARM_KEY_PREFIXES = {
            "reminders_", "beforereminders_", "useAlarm", "places_current_",
            "pref_silent_switch_", "pref_Silent_", "pref_Ringer_", "pref_BeforeSilent_"
    };

    @Override
    public void onStart() {
        MyAlarmManager.cancelPrayerAlarm(getContext());
    }

    @Override
    public void onPrefsChanged(String key) {
        for (String prefix : ALARM_KEY_PREFIXES) {
            if (key.startsWith(prefix)) {
                // Cancelling first removes the alarm of a prayer whose switch was turned off.
                MyAlarmManager.cancelPrayerAlarm(getContext());
                return;
            }
        }
    }
}
