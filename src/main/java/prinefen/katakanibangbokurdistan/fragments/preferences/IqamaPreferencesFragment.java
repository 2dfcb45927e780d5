/*
 * Loads the iqama adjustment settings from an XML resource. It adds no listeners or summary
 * handling, and its onResume only calls the superclass.
 */
package prinefen.katakanibangbokurdistan.fragments.preferences;

import android.os.Bundle;

import androidx.preference.PreferenceFragmentCompat;

import prinefen.katakanibangbokurdistan.R;

public class IqamaPreferencesFragment extends PreferenceFragmentCompat {

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        addPreferencesFromResource(R.xml.preferences_iqamaadjustment);
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
