package prinefen.katakanibangbokurdistan.fragments.preferences;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;

import prinefen.katakanibangbokurdistan.R;
import prinefen.katakanibangbokurdistan.activities.preferences.GeneralPreferencesActivity;
import prinefen.katakanibangbokurdistan.activities.preferences.IqamaPreferencesActivity;
import prinefen.katakanibangbokurdistan.activities.preferences.OtherPreferencesActivity;
import prinefen.katakanibangbokurdistan.activities.preferences.PrayerTimesAdjustmentsPreferencesActivity;
import prinefen.katakanibangbokurdistan.activities.preferences.ReminderPreferencesActivity;
import prinefen.katakanibangbokurdistan.activities.preferences.SilentPreferencesActivity;
import prinefen.katakanibangbokurdistan.activities.preferences.WidgetPreferencesActivity;

/**
 * The settings hub shown by PreferencesActivity. Each entry of R.xml.preferences opens its
 * sub-screen activity; the intents are attached here, so the XML only names the keys.
 */
public class PreferencesFragment extends PreferenceFragmentCompat {

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        addPreferencesFromResource(R.xml.preferences);

        linkToScreen("general", GeneralPreferencesActivity.class);
        linkToScreen("iqama", IqamaPreferencesActivity.class);
        linkToScreen("other", OtherPreferencesActivity.class);
        linkToScreen("adjustments", PrayerTimesAdjustmentsPreferencesActivity.class);
        linkToScreen("reminders", ReminderPreferencesActivity.class);
        linkToScreen("silent", SilentPreferencesActivity.class);
        linkToScreen("widget", WidgetPreferencesActivity.class);
    }

    /**
     * A preference with an intent and no click listener starts that intent when tapped. A key
     * missing from the XML is skipped.
     */
    private void linkToScreen(String key, Class<? extends Activity> screen) {
        Preference preference = findPreference(key);
        if (preference != null) {
            preference.setIntent(new Intent(requireContext(), screen));
        }
    }
}
