/*
 * Loads the general settings screen from an XML resource and keeps the style entry's summary
 * matched to the stored style flag, setting it on creation and again on every resume. A change to
 * that entry is passed on to the host activity only when the activity implements the nested
 * callback interface, and the change is accepted either way.
 */
package prinefen.katakanibangbokurdistan.fragments.preferences;

import android.content.Context;
import android.os.Bundle;

import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;

import prinefen.katakanibangbokurdistan.R;
import prinefen.katakanibangbokurdistan.utilities.Pref;

public class GeneralPreferencesFragment extends PreferenceFragmentCompat implements Preference.OnPreferenceChangeListener {
    public static final String KEY_STYLE = "mystyle";

    /**
     * Set in onAttach and read by enabled(), which runs from onCreatePreferences and onResume, so
     * the context is already attached when it is used.
     */
    private Context mcontext;

    /**
     * Host activities implement this to be told which key changed; this fragment only reports the
     * style key through it.
     */
    public interface OnPreferenceChangedListener {
        void onPreferenceChanged(String key);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mcontext = context;
    }

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        addPreferencesFromResource(R.xml.preferences_general);
        enabled();
    }

    @Override
    public void onResume() {
        super.onResume();
        enabled();
    }

    /**
     * The listener is set again on each call, which replaces the earlier one rather than adding
     * another.
     */
    private void enabled() {
        Preference myPref = findPreference(KEY_STYLE);
        if (myPref != null) {
            myPref.setOnPreferenceChangeListener(this);
            // A true stored flag shows the blue-mode text and false shows the green one.
            if (Pref.General.Style(mcontext)) {
                myPref.setSummary(mcontext.getString(R.string.Blue_mode));
            } else {
                myPref.setSummary(mcontext.getString(R.string.Green_mode));
            }
        }
    }

    @Override
    public boolean onPreferenceChange(Preference preference, Object newValue) {
        if (preference.getKey().equals(KEY_STYLE)) {
            if (getActivity() instanceof OnPreferenceChangedListener) {
                OnPreferenceChangedListener listener = (OnPreferenceChangedListener) getActivity();
                listener.onPreferenceChanged(preference.getKey());
            }
        }
        // Returning true lets the new value be saved, whether or not the activity was notified.
        return true;
    }
}
