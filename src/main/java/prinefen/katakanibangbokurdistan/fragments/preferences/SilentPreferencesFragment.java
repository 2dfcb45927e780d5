/*
 * Provides the settings screen for silencing the phone at prayer times. onCreatePreferences
 * inflates the XML, keeps the default SharedPreferences, may ask for Do Not Disturb access, fills
 * in ListPreference summaries, and enables or disables each prayer's silent and ringer settings
 * from its switch. The sumary and enabled pair runs again on each resume and after every
 * preference change. The change listener is registered in onResume and removed in onDestroy. The
 * context saved in onAttach resolves every key string, so onAttach must come before
 * onCreatePreferences.
 */
package prinefen.katakanibangbokurdistan.fragments.preferences;

import android.app.AlertDialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;

import androidx.preference.ListPreference;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceGroup;
import androidx.preference.PreferenceManager;

import timber.log.Timber;

import prinefen.katakanibangbokurdistan.R;

public class SilentPreferencesFragment
        extends PreferenceFragmentCompat
        implements SharedPreferences.OnSharedPreferenceChangeListener
{
    //activity context to this fragment
    private Context context;

    // Preferences object
    private SharedPreferences sharedPreferences;

    // Do Not Disturb access dialog currently shown, if any
    private AlertDialog accessDialog;

    public void onAttach(Context acontext) {
        super.onAttach(acontext);

        // Used for all getString key lookups and for the dialog, so it must be set before
        // onCreatePreferences runs.
        context = acontext;

    }

    @Override
    public void onCreatePreferences(Bundle bundle, String key)
    {
        // The key argument is the root key passed by PreferenceFragmentCompat, so a non-null value
        // shows only that sub-screen.
        setPreferencesFromResource(R.xml.preferences_silenttimereminder, key);

        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);

        // The access prompt can appear as soon as the screen is built, because switches default to
        // on.
        sumary();

            initSummary(getPreferenceScreen());

        enabled();

    }

    /**
     * Walks the preference tree depth first, recursing into groups and updating only leaves. For
     * example, a category holding two lists updates both list summaries.
     */
    private void initSummary(Preference p)
    {
        //Some times it could be just a single preference
        if (p instanceof PreferenceGroup)
        {
            PreferenceGroup pGrp = (PreferenceGroup) p;

            for (int i = 0; i < pGrp.getPreferenceCount(); i++)
            {
                initSummary(pGrp.getPreference(i));
            }

        }
        else
        {
            updatePrefSummary(p);
        }
    }

    /**
     * Does nothing for null or non-list preferences, so callers may pass the result of
     * findPreference unchecked.
     */
    private void updatePrefSummary(Preference p)
    {
        if (p instanceof ListPreference)
        {
            ListPreference listPref = (ListPreference) p;

            p.setSummary(listPref.getEntry());
        }
    }

    @Override
    public void onResume()
    {
        super.onResume();

        initializePreferences();

        sumary();

        enabled();

        sharedPreferences.registerOnSharedPreferenceChangeListener(this);
    }

    private void initializePreferences()
    {
    }

    private void sumary()
    {
        // Reads five switches but not the jwm3a one. A missing value counts as on, so a fresh
        // install already triggers the access check.
        boolean data_fajrenabled = sharedPreferences.getBoolean(this.context.getString(R.string.pref_silent_switch_fajr), true);
        boolean data_dhurenabled = sharedPreferences.getBoolean(this.context.getString(R.string.pref_silent_switch_dhur), true);
        boolean data_asrenabled = sharedPreferences.getBoolean(this.context.getString(R.string.pref_silent_switch_asr), true);
        boolean data_maghribenabled = sharedPreferences.getBoolean(this.context.getString(R.string.pref_silent_switch_maghrib), true);
        boolean data_ishaenabled = sharedPreferences.getBoolean(this.context.getString(R.string.pref_silent_switch_isha), true);

        if (data_fajrenabled || data_dhurenabled || data_asrenabled || data_maghribenabled || data_ishaenabled) {

            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

            // The notification policy access API exists only from Android M. The isShowing check
            // stops a second dialog from stacking, since this runs on every preference change.
            if (notificationManager != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !notificationManager.isNotificationPolicyAccessGranted()
                    && (accessDialog == null || !accessDialog.isShowing())) {
                // The dialog cannot be dismissed by tapping outside it. The positive button opens
                // the system Do Not Disturb access settings, and the negative button only closes
                // the dialog.
                accessDialog = new AlertDialog.Builder(context)
                        .setTitle(getResources().getString(R.string.app_name))
                        .setMessage(getResources().getString(R.string.dialog_Silent_title))
                        .setPositiveButton(getResources().getString(R.string.Ok), (dialog, which) -> {

                            // If the settings screen cannot be launched, the exception is logged
                            // instead of crashing the fragment.
                            try {
                                startActivity(new Intent(android.provider.Settings.ACTION_NOTIFICATION_POLICY_ACCESS_SETTINGS));
                            } catch (Exception e) {
                                Timber.e(e, "Error occurred in SilentPreferencesFragment");
                            }

                        })
                        .setCancelable(false)
                        .setNegativeButton(getResources().getString(R.string.no), (dialog, which) -> {

                        })

                        .create();

                accessDialog.show();
            }
        }
    }

    private void enabled()
    {
        // Each switch enables or disables its own silent and ringer preferences. The jwm3a switch
        // also controls its before-silent preference. Every key used here must exist in the
        // inflated XML, because findPreference results are used without null checks.
        boolean data_fajrenabled = sharedPreferences.getBoolean(this.context.getString(R.string.pref_silent_switch_fajr), true);
        boolean data_dhurenabled = sharedPreferences.getBoolean(this.context.getString(R.string.pref_silent_switch_dhur), true);
        boolean data_asrenabled = sharedPreferences.getBoolean(this.context.getString(R.string.pref_silent_switch_asr), true);
        boolean data_maghribenabled = sharedPreferences.getBoolean(this.context.getString(R.string.pref_silent_switch_maghrib), true);
        boolean data_ishaenabled = sharedPreferences.getBoolean(this.context.getString(R.string.pref_silent_switch_isha), true);
        boolean data_jwm3aenabled = sharedPreferences.getBoolean(this.context.getString(R.string.pref_silent_switch_jwm3a), true);

        if (data_fajrenabled)
        {
            ( findPreference(this.context.getString(R.string.pref_Silent_fajr)) ).setEnabled(true);
            this.findPreference(this.context.getString(R.string.pref_Ringer_fajr)).setEnabled(true);

        }
        else 
        {
            ( findPreference(this.context.getString(R.string.pref_Silent_fajr)) ).setEnabled(false);
            this.findPreference(this.context.getString(R.string.pref_Ringer_fajr)).setEnabled(false);
        }

        if (data_dhurenabled)
        {
            ( findPreference(this.context.getString(R.string.pref_Silent_dhur)) ).setEnabled(true);
            this.findPreference(this.context.getString(R.string.pref_Ringer_dhur)).setEnabled(true);

        }
        else
        {
            ( findPreference(this.context.getString(R.string.pref_Silent_dhur)) ).setEnabled(false);
            this.findPreference(this.context.getString(R.string.pref_Ringer_dhur)).setEnabled(false);
        }

        if (data_asrenabled)
        {
            ( findPreference(this.context.getString(R.string.pref_Silent_asr)) ).setEnabled(true);
            this.findPreference(this.context.getString(R.string.pref_Ringer_asr)).setEnabled(true);
        }
        else
        {
            ( findPreference(this.context.getString(R.string.pref_Silent_asr)) ).setEnabled(false);
            this.findPreference(this.context.getString(R.string.pref_Ringer_asr)).setEnabled(false);
        }

        if (data_maghribenabled)
        {
            ( findPreference(this.context.getString(R.string.pref_Silent_maghrib)) ).setEnabled(true);
            this.findPreference(this.context.getString(R.string.pref_Ringer_maghrib)).setEnabled(true);
        }
        else
        {
            ( findPreference(this.context.getString(R.string.pref_Silent_maghrib)) ).setEnabled(false);
            this.findPreference(this.context.getString(R.string.pref_Ringer_maghrib)).setEnabled(false);
        }

        if (data_ishaenabled)
        {
            ( findPreference(this.context.getString(R.string.pref_Silent_isha)) ).setEnabled(true);
            this.findPreference(this.context.getString(R.string.pref_Ringer_isha)).setEnabled(true);
        }
        else
        {
            ( findPreference(this.context.getString(R.string.pref_Silent_isha)) ).setEnabled(false);
            this.findPreference(this.context.getString(R.string.pref_Ringer_isha)).setEnabled(false);
        }

        if (data_jwm3aenabled)
        {
            ( findPreference(this.context.getString(R.string.pref_Silent_jwm3a)) ).setEnabled(true);
            this.findPreference(this.context.getString(R.string.pref_Ringer_jwm3a)).setEnabled(true);
            (findPreference(this.context.getString(R.string.pref_BeforeSilent_jwm3a))).setEnabled(true);
        }
        else
        {
            ( findPreference(this.context.getString(R.string.pref_Silent_jwm3a)) ).setEnabled(false);
            this.findPreference(this.context.getString(R.string.pref_Ringer_jwm3a)).setEnabled(false);
            (findPreference(this.context.getString(R.string.pref_BeforeSilent_jwm3a))).setEnabled(false);
        }

    }


    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key)
    {
        // Ask for notification policy access if any silent switch is on
        sumary();

        // Enable or disable the dependent preferences
        this.enabled();

        // Find the preference changed, update its summary
        Preference preference = findPreference(key);

        // A key that does not belong to this screen gives null, which updatePrefSummary ignores.
        updatePrefSummary(preference);

    }

    @Override
    public void onDestroy()
    {
        // Pairs with the registration in onResume.
        sharedPreferences.unregisterOnSharedPreferenceChangeListener(this);
        super.onDestroy();
    }
}
