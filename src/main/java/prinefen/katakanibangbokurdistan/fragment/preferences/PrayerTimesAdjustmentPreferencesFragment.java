/*
 * Shows the prayer-time adjustment screen from preferences_prayertimesadjustment. List entries
 * show their chosen entry as summary. Dependent entries are enabled from two stored values: the
 * "Jegir" list gates the "xshtajegir" switch, and that switch, when on, locks the three
 * calculation entries. This state is recomputed on creation, on resume and on every change while
 * the fragment is registered between onResume and onDestroy. Clicks first check storage
 * permission.
 */
package prinefen.katakanibangbokurdistan.fragment.preferences;

import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.preference.ListPreference;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceGroup;
import androidx.preference.PreferenceManager;

import prinefen.katakanibangbokurdistan.R;

public class PrayerTimesAdjustmentPreferencesFragment extends PreferenceFragmentCompat
        implements Preference.OnPreferenceClickListener, SharedPreferences.OnSharedPreferenceChangeListener {

    private SharedPreferences sharedPreferences;

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {

        setPreferencesFromResource(R.xml.preferences_prayertimesadjustment, rootKey);

        // Must be set before sumary runs, since sumary reads from it.
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getActivity());


        sumary();

        initSummary(getPreferenceScreen());
        enabled();



    }

    /**
     * Depth-first walk; only non-group leaves get summaries.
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

    }

    private void sumary() {
        // The defaults are a switch that is on and Jegir "1", so a fresh install shows the switch
        // enabled and the three method entries disabled. With Jegir "2" and the switch stored on,
        // the switch is greyed out but its stored true still disables the three method entries.
        boolean xshtajegirSwitch = sharedPreferences.getBoolean("xshtajegir", true);
        String getJegir= sharedPreferences.getString("Jegir", "1");
        if (getJegir.equals("1")){

            findPreference("xshtajegir").setEnabled(true);
        }else{
            findPreference("xshtajegir").setEnabled(false);
        }
        if (xshtajegirSwitch) {
            findPreference("calc_method").setEnabled(false);
            findPreference("adjustment_method").setEnabled(false);
            findPreference("asr_calc_method").setEnabled(false);
        } else {
            findPreference("calc_method").setEnabled(true);
            findPreference("adjustment_method").setEnabled(true);
            findPreference("asr_calc_method").setEnabled(true);
        }


    }

    @Override
    public void onResume() {
        super.onResume();
        sumary();enabled();
        getPreferenceManager().getSharedPreferences().registerOnSharedPreferenceChangeListener(this);
    }


    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        // May be null for keys that are not on this screen; updatePrefSummary then sets nothing
        // because instanceof is false.
        Preference pref = findPreference(key);
        sumary();enabled();
        updatePrefSummary(pref);
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {

        // Only with WRITE_EXTERNAL_STORAGE granted does the click reach the key dispatch.
        // Otherwise, on API 23 and above, it shows a dialog that back or an outside tap cannot
        // dismiss. Below 23 nothing happens, since permissions there are granted at install.
        if (ContextCompat.checkSelfPermission(getActivity(),
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED) {

            switch (preference.getKey()) {
            }

        }else if (Build.VERSION.SDK_INT >= 23) {
            final AlertDialog.Builder alertbox= new AlertDialog.Builder(getActivity());
            alertbox.setMessage(getString(R.string.per_message))
                    .setCancelable(false)
                    .setPositiveButton(getString(R.string.per_accept),
                            (dialog, id) -> {
                                // The request code is 0; the result arrives in this fragment's
                                // onRequestPermissionsResult.
                                requestPermissions(new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE}, 0);
                            });
            alertbox.setNegativeButton(getString(R.string.per_deny),
                    (dialog, id) -> dialog.cancel());
            AlertDialog alert11 = alertbox.create();
            alert11.show();
        }

        // False keeps the default click handling.
        return false;
    }


    @Override
    public void onDestroy() {
        // Matches the registration in onResume.
        getPreferenceManager().getSharedPreferences().unregisterOnSharedPreferenceChangeListener(this);
        super.onDestroy();
    }

    private void enabled() {

    }
}
