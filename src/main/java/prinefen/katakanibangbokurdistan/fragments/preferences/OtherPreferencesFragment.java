/*
 * Builds the reminder settings screen for morning, evening, wake-up and sleeping times, plus a
 * translation contact entry. On creation and on each resume it walks the preference tree to write
 * summaries for list and time entries. It also enables each reminder's time and sound entries from
 * that reminder's stored on/off flag. While registered on the default shared preferences, any
 * stored change reruns the enabling step and refreshes that key's summary. A click on the
 * translate entry opens an email chooser.
 */
package prinefen.katakanibangbokurdistan.fragments.preferences;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.preference.ListPreference;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceGroup;
import androidx.preference.PreferenceManager;

import timber.log.Timber;

import prinefen.katakanibangbokurdistan.R;
import prinefen.katakanibangbokurdistan.activities.preferences.OtherPreferencesActivity;
import prinefen.katakanibangbokurdistan.views.TimePreference;

public class OtherPreferencesFragment extends PreferenceFragmentCompat implements SharedPreferences.OnSharedPreferenceChangeListener, Preference.OnPreferenceClickListener {
    /**
     * The cast in onAttach requires the host to be OtherPreferencesActivity, or attaching throws a
     * ClassCastException.
     */
    private OtherPreferencesActivity otherPreferencesActivity;
    /**
     * Assigned in onCreatePreferences; enabled(), updatePrefSummary() and onDestroy() all
     * dereference it.
     */
    private SharedPreferences sharedPreferences;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        otherPreferencesActivity = (OtherPreferencesActivity) context;
    }

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        setPreferencesFromResource(R.xml.preferences_other, rootKey);
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(otherPreferencesActivity);
        // onPreferenceClick below answers the translate entry, so it is handed this listener.
        Preference translate = findPreference("key_translate");
        if (translate != null) {
            translate.setOnPreferenceClickListener(this);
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
        if (sharedPreferences != null) {
            // SharedPreferences keys its listeners by identity, so registering again on a later
            // resume adds no second callback.
            sharedPreferences.registerOnSharedPreferenceChangeListener(this);
        }
    }

    private void sumary() {
    }

    /**
     * Groups, including the screen itself and any categories, are walked depth first, and only
     * leaf entries get a summary.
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
            ListPreference listPreference = (ListPreference) p;
            // The summary is the label of the selected item, not its stored value.
            p.setSummary(listPreference.getEntry());
        }
        // Each known time key falls back to its own default when nothing is stored, and any other
        // key keeps the empty string.
        if (p instanceof TimePreference) {
            String time = "";

            if (p.getKey().equals("time_morning")) {
                time = sharedPreferences.getString(p.getKey(), "06:00");
            } else if (p.getKey().equals("time_evening")) {
                time = sharedPreferences.getString(p.getKey(), "17:00");
            }

            if (p.getKey().equals("time_wakeup")) {
                time = sharedPreferences.getString(p.getKey(), "08:00");
            }

            if (p.getKey().equals("time_sleeping")) {
                time = sharedPreferences.getString(p.getKey(), "22:00");
            }

            // Convert the stored 24-hour time to a 12-hour summary
            int hour = TimePreference.getHour(time);
            String prefix = "AM";

            // For example, "17:00" gives hour 17, which becomes PM and 5, and the summary is
            // "05:00 PM". "00:30" stays AM and hour 0 becomes 12, giving "12:30 AM". "12:00"
            // becomes PM with hour 0, which turns into 12.
            if (hour >= 12) {
                prefix = "PM";
                hour -= 12;
            }

            if (hour == 0) {
                hour = 12;
            }

            // Pads the hour to two digits, so 5 becomes "05"; appending "" makes the mixed int or
            // String result a String.
            String summary = (hour < 10 ? "0" + hour : hour) + "";
            int minutes = TimePreference.getMinute(time);

            summary += ":" + (minutes < 10 ? "0" + minutes : minutes + "") + " " + prefix;
            p.setSummary(summary);
        }
    }

    /**
     * Each on/off flag defaults to true when never stored, and it switches its reminder's time and
     * sound entries together.
     */
    private void enabled() {
        boolean morningEnabled = sharedPreferences.getBoolean("boolean_morning", true);
        boolean eveningEnabled = sharedPreferences.getBoolean("boolean_evening", true);
        boolean wakeupEnabled = sharedPreferences.getBoolean("boolean_wakeup", true);
        boolean sleepingEnabled = sharedPreferences.getBoolean("boolean_sleeping", true);

        updatePreference("time_morning", morningEnabled);
        updatePreference("sound_morning", morningEnabled);

        updatePreference("time_evening", eveningEnabled);
        updatePreference("sound_evening", eveningEnabled);

        updatePreference("time_wakeup", wakeupEnabled);
        updatePreference("sound_wakeup", wakeupEnabled);

        updatePreference("time_sleeping", sleepingEnabled);
        updatePreference("sound_sleeping", sleepingEnabled);
    }

    private void updatePreference(String key, boolean isEnabled) {
        Preference preference = findPreference(key);
        if (preference != null) {
            preference.setEnabled(isEnabled);
        } else {
            // A missing key is only logged, so the other entries are still updated.
            Timber.e("Preference '%s' not found!", key);
        }
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        sumary();
        enabled();

        // For a key that is not on this screen, findPreference returns null, and both instanceof
        // checks in updatePrefSummary are false, so nothing is changed.
        updatePrefSummary(findPreference(key));
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        if ("key_translate".equals(preference.getKey())) {
            gmail();
        }
        // Returning false leaves the click unconsumed, so the preference's default click handling
        // still runs.
        return false;
    }

    private void gmail() {
        // Builds a plain-text send intent with the subject and recipient taken from string
        // resources, then lets the user pick the app through a chooser.
        Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
        emailIntent.setType("text/plain");
        emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, getString(R.string.ti_translate));
        emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, new String[]{getString(R.string.gmailtwana)});

        startActivity(Intent.createChooser(emailIntent, getString(R.string.nardnlargay)));
    }

    @Override
    public void onDestroy() {
        // Removes the listener registered in onResume.
        sharedPreferences.unregisterOnSharedPreferenceChangeListener(this);

        super.onDestroy();
    }
}
