/*
 * Shows the reminder settings screen from preferences_other. List entries get their chosen entry
 * as summary, and time pickers get a 12-hour clock summary. Each reminder's time and sound entries
 * are enabled only while that reminder's switch is on. Any stored change refreshes these states,
 * updates all widgets and re-applies silent mode through Global. The fragment listens for changes
 * from onResume until onDestroy, and the "key_translate" entry opens a mail chooser.
 */
package prinefen.katakanibangbokurdistan.fragment.preferences;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;

import androidx.preference.ListPreference;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceGroup;

import prinefen.katakanibangbokurdistan.R;
import prinefen.katakanibangbokurdistan.models.TimePreference;
import prinefen.katakanibangbokurdistan.services.Global;
import prinefen.katakanibangbokurdistan.widget.PrayerTimesWidgetBase;

public class OtherPreferencesFragment extends PreferenceFragmentCompat
        implements SharedPreferences.OnSharedPreferenceChangeListener,Preference.OnPreferenceClickListener{

    private SharedPreferences sharedPreferences;

    private Context mcontext;

    @Override
    public void onAttach(Context mcontext) {
        super.onAttach(mcontext);
        // Kept for the Global silent-mode calls in onSharedPreferenceChanged.
        this.mcontext =  mcontext;
    }


    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        setPreferencesFromResource(R.xml.preferences_other, rootKey);


        // Assigned before initSummary and enabled run, since both read switch and time values from
        // it.
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getActivity());




        Preference gmail =  findPreference("key_translate");
        if (gmail != null) {
            gmail.setOnPreferenceClickListener(this);
        }


        sumary();

        initSummary(getPreferenceScreen());
        enabled();
    }

    @Override
    public void onResume() {
        super.onResume();
        sumary();
        enabled();
        initSummary(getPreferenceScreen());
        getPreferenceManager().getSharedPreferences().registerOnSharedPreferenceChangeListener(this);
    }

    /**
     * Walks the preference tree depth-first: groups only recurse, and only leaf preferences get a
     * summary.
     */
    private void initSummary(Preference p) {
        if (p instanceof PreferenceGroup) {
            PreferenceGroup pGrp = (PreferenceGroup) p;
            for (int i = 0; i < pGrp.getPreferenceCount(); i++) {
                initSummary(pGrp.getPreference(i));
            }
        } else {
            updatePrefSummary(p);
        }
    }


    private void updatePrefSummary(Preference p) {
        if (p instanceof ListPreference) {
            p.setSummary(((ListPreference) p).getEntry());
        }
        if (p instanceof TimePreference) {
            // Every time-picker visit also re-syncs the morning time entry with the morning
            // switch, which is on when unset.
            findPreference("daytReminderTime").setEnabled(sharedPreferences.getBoolean("remindMeMorningThikr", true));
            // Each of the four reminder keys has its own default time when nothing is stored yet.
            String time = "";
            if (p.getKey().equals("daytReminderTime")) {
                time = sharedPreferences.getString(p.getKey(), "06:00");
            } else if (p.getKey().equals("nightReminderTime")) {
                time = sharedPreferences.getString(p.getKey(), "17:00");
            }
            if(p.getKey().equals("wakeupReminderTime")){
                time = sharedPreferences.getString(p.getKey(), "08:00");
            }
            if(p.getKey().equals("sleepReminderTime")){
                time = sharedPreferences.getString(p.getKey(), "22:00");
            }
            int hour = TimePreference.getHour(time);
            String hourMinute = "";
            String hourStr;
            String minuteStr;
            String am_pm = "AM";
            // Converts 24-hour to 12-hour form. For example, hour 17 minute 0 becomes PM, hour 5,
            // giving "05:00 PM". Hour 0 stays AM and becomes 12, giving "12:30 AM" for minute 30.
            // Hour 12 becomes PM and then 12 again.
            if (hour >= 12) {
                am_pm = "PM";
                hour = hour - 12;
            }
            if (hour == 0) {
                hour = 12;
            }
            // Here the hour is in 1 to 12, so only 1 to 9 get a leading zero.
            if (hour < 10) {
                hourStr = "0" + hour;
            } else {
                hourStr = "" + hour;
            }
            hourMinute += hourStr;

            int minute = TimePreference.getMinute(time);
            if (minute < 10) {
                minuteStr = "0" + minute;
            } else {
                minuteStr = "" + minute;
            }
            hourMinute += ":" + minuteStr + " " + am_pm;
            p.setSummary(hourMinute);
        }

    }


    private void sumary() {

    }
    private void enabled() {


        // All four switches count as on when unset, so every time and sound entry starts enabled.
        boolean morning = sharedPreferences.getBoolean("remindMeMorningThikr", true);
        boolean night = sharedPreferences.getBoolean("remindMeNightThikr", true);
        boolean wakeup = sharedPreferences.getBoolean("remindMewakeupThikr", true);
        boolean sleep = sharedPreferences.getBoolean("remindMepresleepThikr", true);

        if (morning) {
            findPreference("daytReminderTime").setEnabled(true);
            findPreference("SoundMorningThikr").setEnabled(true);
        } else {
            findPreference("daytReminderTime").setEnabled(false);
            findPreference("SoundMorningThikr").setEnabled(false);
        }

        if (night) {
            findPreference("nightReminderTime").setEnabled(true);
            findPreference("SoundEveninigThikr").setEnabled(true);
        } else {
            findPreference("nightReminderTime").setEnabled(false);
            findPreference("SoundEveninigThikr").setEnabled(false);
        }

        if (wakeup) {
            findPreference("wakeupReminderTime").setEnabled(true);
            findPreference("SoundWakeUpThikr").setEnabled(true);
        } else {
            findPreference("wakeupReminderTime").setEnabled(false);
            findPreference("SoundWakeUpThikr").setEnabled(false);
        }

        if (sleep) {
            findPreference("sleepReminderTime").setEnabled(true);
            findPreference("SoundSleepThikr").setEnabled(true);
        } else {
            findPreference("sleepReminderTime").setEnabled(false);
            findPreference("SoundSleepThikr").setEnabled(false);
        }

    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        // Runs for whichever key changed. Enabled states and all widgets are refreshed, and
        // cancelSilent always runs before setToSilentMode.
        sumary();enabled();
        PrayerTimesWidgetBase.updateAllWidgets(getActivity());
        // Keys that are not on this screen give null here. updatePrefSummary's instanceof checks
        // are false for null, so nothing is set.
        Preference pref = findPreference(key);
        updatePrefSummary(pref);
        Global.cancelSilent(mcontext);
        Global.setToSilentMode(mcontext);
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        if("key_translate".equals(preference.getKey())){
            gmail();
        }
        // Returning false leaves the preference's default click handling in place.
        return false;
    }
    private void gmail(){
        // Plain-text send intent with subject and recipient from string resources; the chooser
        // lets the user pick the app.
        final Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
        emailIntent.setType("text/plain");
        emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT,
                getString(R.string.ti_translate));
        emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL,
                new String[]{getString(R.string.gmailtwana)});
        startActivity(Intent.createChooser(emailIntent, getString(R.string.nardnlargay)));
    }

    @Override
    public void onDestroy() {
        // Pairs with the registration in onResume so the destroyed fragment no longer receives
        // changes.
        getPreferenceManager().getSharedPreferences().unregisterOnSharedPreferenceChangeListener(this);
        super.onDestroy();
    }

}
