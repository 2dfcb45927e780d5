/*
 * Shows the prayer-time adjustment settings. On creation it writes summaries for list entries
 * across the tree. Through sumary() it also decides whether the "xshtajegir" switch is usable and
 * checked, and whether the three calculation-method entries are enabled. sumary() runs again on
 * each resume and on each stored change once the fragment is listening, so a change to the
 * static-table flag at once enables or disables those entries.
 */
package prinefen.katakanibangbokurdistan.fragments.preferences;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.preference.ListPreference;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceGroup;
import androidx.preference.PreferenceManager;
import androidx.preference.SwitchPreference;

import com.github.mehmetakiftutuncu.toolbelt.Optional;

import timber.log.Timber;

import prinefen.katakanibangbokurdistan.R;
import prinefen.katakanibangbokurdistan.activities.preferences.PrayerTimesAdjustmentsPreferencesActivity;
import prinefen.katakanibangbokurdistan.models.Place;
import prinefen.katakanibangbokurdistan.utilities.Pref;

public class PrayerTimesAdjustmentPreferencesFragment extends PreferenceFragmentCompat implements SharedPreferences.OnSharedPreferenceChangeListener {
    /**
     * The cast in onAttach requires the host to be PrayerTimesAdjustmentsPreferencesActivity.
     */
    private PrayerTimesAdjustmentsPreferencesActivity prayerTimesAdjustmentsPreferencesActivity;
    private SharedPreferences sharedPreferences;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        prayerTimesAdjustmentsPreferencesActivity = (PrayerTimesAdjustmentsPreferencesActivity) context;
    }

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        setPreferencesFromResource(R.xml.preferences_prayertimesadjustment, rootKey);
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(prayerTimesAdjustmentsPreferencesActivity);
        sumary();
        initSummary(getPreferenceScreen());
    }

    /**
     * Walks groups depth first, and only leaf entries reach updatePrefSummary.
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
            // Only list entries get a summary here, namely the label of the selected item; other
            // entry types are left as they are.
            p.setSummary(listPreference.getEntry());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        sumary();
        // Registered on every resume and removed only in onDestroy; because listeners are keyed by
        // identity, repeated registrations add no duplicate callbacks.
        sharedPreferences.registerOnSharedPreferenceChangeListener(this);
    }

    private void sumary() {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(prayerTimesAdjustmentsPreferencesActivity);
        // The first-time flag reads true until the first run below stores false.
        boolean first_time = prefs.getBoolean("first_time_xshtaJegir", true);

        boolean isStaticTablePresenet = Pref.Prayers.isStaticTablePresenet(prayerTimesAdjustmentsPreferencesActivity);
        Preference preference = findPreference("xshtajegir");
        Optional<Place> optionalPlace = Pref.Places.getCurrentPlace(prayerTimesAdjustmentsPreferencesActivity);

        // With a current place, the switch is enabled only if that place yields a database name;
        // without a place the switch is disabled and its checked state is left alone.
        if (optionalPlace.isDefined()) {
            Place place = optionalPlace.get();

            boolean isEnabled = place.getDbName(prayerTimesAdjustmentsPreferencesActivity).isDefined();

            if (preference != null) {
                preference.setEnabled(isEnabled);

                // On the first run, the checked state copies whether the place has a database and
                // the flag is cleared. Every later run takes the checked state from the stored
                // static-table flag instead. Both branches cast the entry, so "xshtajegir" must be
                // a SwitchPreference.
                if (first_time) {
                    ((SwitchPreference) preference).setChecked(isEnabled);

                    prefs.edit().putBoolean("first_time_xshtaJegir", false).apply();
                } else {
                    ((SwitchPreference) preference).setChecked(isStaticTablePresenet);
                }
            }
        } else {
            if (preference != null) {
                preference.setEnabled(false);
            }
        }

        // When the static table is present, calc_method, adjustment_method and asr_calc_method are
        // all disabled; otherwise all three are enabled.
        if (isStaticTablePresenet) {
            disablePreference("calc_method");
            disablePreference("adjustment_method");
            disablePreference("asr_calc_method");
        } else {
            enablePreference("calc_method");
            enablePreference("adjustment_method");
            enablePreference("asr_calc_method");
        }
    }

    /**
     * A missing key is logged instead of thrown, so the remaining keys are still processed.
     */
    private void enablePreference(String key) {
        Preference preference = findPreference(key);

        if (preference != null) {
            preference.setEnabled(true);
        } else {
            Timber.e("Preference '%s' not found!", key);
        }
    }

    private void disablePreference(String key) {
        Preference preference = findPreference(key);

        if (preference != null) {
            preference.setEnabled(false);
        } else {
            Timber.e("Preference '%s' not found!", key);
        }
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        // Each stored change re-evaluates the switch and the method entries before the changed
        // key's summary is refreshed; the null check skips keys not on this screen.
        sumary();

        Preference p = findPreference(key);
        if (p != null) {
            updatePrefSummary(p);
        }
    }

    @Override
    public void onDestroy() {
        // Removes the listener added in onResume.
        sharedPreferences.unregisterOnSharedPreferenceChangeListener(this);
        super.onDestroy();
    }
}
