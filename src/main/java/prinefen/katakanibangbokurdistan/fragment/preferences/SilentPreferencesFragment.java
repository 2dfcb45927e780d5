/*
 * A preference screen for per-prayer silent-mode settings. It loads its layout from an XML
 * resource and sets each list preference's summary to its chosen entry. It also enables or
 * disables each prayer's dependent settings to match that prayer's switch, and asks for Do Not
 * Disturb access on API 23 and above. The same refresh runs on create, on every resume, and after
 * any preference change. A change also rebuilds alarms and reapplies silent mode through Global.
 * The attached context, the preferences store and the last shown dialog are shared by these
 * methods.
 */
package prinefen.katakanibangbokurdistan.fragment.preferences;

import android.app.AlertDialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;

import androidx.preference.ListPreference;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceGroup;
import androidx.preference.PreferenceManager;

import prinefen.katakanibangbokurdistan.Notification.AlarmsManager;
import prinefen.katakanibangbokurdistan.R;
import prinefen.katakanibangbokurdistan.services.Global;
import prinefen.katakanibangbokurdistan.view.LocationUtils;

public class SilentPreferencesFragment extends PreferenceFragmentCompat implements SharedPreferences.OnSharedPreferenceChangeListener {
    public static final String KEY_GENERAL_REMINDERS = "general_reminders";

    private Preference myPref;
    private Context context;
    private SharedPreferences sPreferences;
    private SharedPreferences.Editor editor;
    private Bundle data;
    private SharedPreferences sharedPreferences;
    private Intent intent;
    /**
     * Kept between calls so that a refresh arriving while the prompt is still on screen returns
     * early instead of opening a second dialog.
     */
    private AlertDialog silentDialog;

    @Override
    public void onAttach(Context context) {
        super.onAttach(this.context);
        // Every later method reads preferences and resources through this field, so it has to be
        // assigned here, before onCreatePreferences runs.
        this.context = context;
    }


    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        setPreferencesFromResource(R.xml.preferences_silenttimereminder, rootKey);
        // This is the store from which sumary and enabled read the switch values.
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        sPreferences = PreferenceManager.getDefaultSharedPreferences(context);

        // The permission prompt runs first, then the list summaries are filled, then the dependent
        // preferences are enabled or disabled.
        sumary();

        initSummary(getPreferenceScreen());
        enabled();
    }

    /**
     * Walks the preference tree depth-first: groups recurse into each child, and only leaves reach
     * updatePrefSummary. For example, a category holding a ListPreference recurses once, and the
     * list's summary becomes its current entry.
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
    /**
     * Only list preferences change; other types and null pass through, because instanceof is false
     * for them. A value that matches no entry gives a null summary.
     */
    private void updatePrefSummary(Preference p) {
        if (p instanceof ListPreference) {
            ListPreference listPref = (ListPreference) p;
            p.setSummary(listPref.getEntry());
        }
    }
    @Override
    public void onResume() {
        // Re-running the prompt here means that after the user returns from the system settings
        // screen, access is checked again and the dialog reappears if it is still denied.
        super.onResume();
        initializePreferences();
        sumary();
        enabled();
        // Registered on each resume but removed only in onDestroy, so changes made while the
        // fragment is paused still reach the listener.
        getPreferenceManager().getSharedPreferences()
                .registerOnSharedPreferenceChangeListener(this);
    }

    private void initializePreferences() {
    }

    // Asks for Do Not Disturb access when any prayer has silent mode switched on
    private void sumary() {

        int idcity = sharedPreferences.getInt("idss", 87707);
        LocationUtils.CityName(context, idcity);
        // Each switch defaults to true, so before the user has saved anything every prayer counts
        // as on and the prompt can appear.
        boolean switchfaj = sharedPreferences.getBoolean(context.getString( R.string.pref_silent_switch_fajr), true);
        boolean switchdhu = sharedPreferences.getBoolean(context.getString( R.string.pref_silent_switch_dhur), true);
        boolean switchasr = sharedPreferences.getBoolean( context.getString( R.string.pref_silent_switch_asr), true);
        boolean switchmag = sharedPreferences.getBoolean( context.getString( R.string.pref_silent_switch_maghrib), true);
        boolean switchish = sharedPreferences.getBoolean( context.getString( R.string.pref_silent_switch_isha), true);


        // The pref_silent_switch_jwm3a switch is not read here, so turning on that switch alone
        // never triggers the prompt.
        if (switchfaj || switchdhu || switchasr ||
                switchmag || switchish) {
            {
                NotificationManager n = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                if (n != null) {
                    // isNotificationPolicyAccessGranted exists only from API 23, so older devices
                    // skip the check and never see the dialog.
                    if (Build.VERSION.SDK_INT >= 23) {
                        if (!n.isNotificationPolicyAccessGranted()) {
                            // sumary runs on every preference change and every resume, so this
                            // check stops dialogs from stacking.
                            if (silentDialog != null && silentDialog.isShowing()) {
                                return;
                            }
                            AlertDialog.Builder builder = new AlertDialog.Builder(context);
                            silentDialog = builder.setTitle(getResources().getString(R.string.app_name))
                                    .setMessage(getResources().getString(R.string.dialog_Silent_title))
                                    .setPositiveButton(getResources().getString(R.string.Ok),
                                            (dialog, which) -> {
                                                Intent iii = null;
                                                try {
                                                    // Opens the system screen for Do Not Disturb access
                                                    // by its action string. If no activity handles it,
                                                    // startActivity throws, and the exception is printed
                                                    // while the dialog still closes.
                                                    iii = new Intent("android.settings.NOTIFICATION_POLICY_ACCESS_SETTINGS");
                                                    startActivity(iii);
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                } catch (Throwable e) {
                                                    throw e;
                                                }
                                            }
                                    ).setCancelable(false)
                                    .setNegativeButton(getResources().getString(R.string.no), new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                        }
                                    })
                                    .create();
                            silentDialog.show();

                        }
                    }
                }
            }
        }
    }

    /**
     * Each prayer switch sets the enabled state of that prayer's silent and ringer preferences,
     * and the jwm3a switch also sets pref_BeforeSilent_jwm3a. Disabling only greys them out; their
     * stored values stay as they are. Every looked-up key must exist in the loaded XML, or
     * findPreference returns null and setEnabled throws. Example: with the fajr switch off,
     * pref_Silent_fajr and pref_Ringer_fajr become disabled.
     */
    private void enabled() {
        boolean switchfaj = sharedPreferences.getBoolean(context.getString( R.string.pref_silent_switch_fajr), true);
        boolean switchdhu = sharedPreferences.getBoolean(context.getString( R.string.pref_silent_switch_dhur), true);
        boolean switchasr = sharedPreferences.getBoolean( context.getString( R.string.pref_silent_switch_asr), true);
        boolean switchmag = sharedPreferences.getBoolean( context.getString( R.string.pref_silent_switch_maghrib), true);
        boolean switchish = sharedPreferences.getBoolean( context.getString( R.string.pref_silent_switch_isha), true);
        boolean switchjo = sharedPreferences.getBoolean( context.getString( R.string.pref_silent_switch_jwm3a), true);

        //silent
        if (switchfaj) {
            findPreference(context.getString( R.string.pref_Silent_fajr)).setEnabled(true);
            findPreference(context.getString( R.string.pref_Ringer_fajr)).setEnabled(true);
        } else {
            findPreference(context.getString( R.string.pref_Silent_fajr)).setEnabled(false);
            findPreference(context.getString( R.string.pref_Ringer_fajr)).setEnabled(false);
        }
        if (switchdhu) {
            findPreference(context.getString( R.string.pref_Silent_dhur)).setEnabled(true);
            findPreference(context.getString( R.string.pref_Ringer_dhur)).setEnabled(true);
        } else {
            findPreference(context.getString( R.string.pref_Silent_dhur)).setEnabled(false);
            findPreference(context.getString( R.string.pref_Ringer_dhur)).setEnabled(false);
        }
        if (switchasr) {
            findPreference(context.getString( R.string.pref_Silent_asr)).setEnabled(true);
            findPreference(context.getString( R.string.pref_Ringer_asr)).setEnabled(true);
        } else {
            findPreference(context.getString( R.string.pref_Silent_asr)).setEnabled(false);
            findPreference(context.getString( R.string.pref_Ringer_asr)).setEnabled(false);
        }
        if (switchmag) {
            findPreference(context.getString( R.string.pref_Silent_maghrib)).setEnabled(true);
            findPreference(context.getString( R.string.pref_Ringer_maghrib)).setEnabled(true);
        } else {
            findPreference(context.getString( R.string.pref_Silent_maghrib)).setEnabled(false);
            findPreference(context.getString( R.string.pref_Ringer_maghrib)).setEnabled(false);
        }
        if (switchish) {
            findPreference(context.getString( R.string.pref_Silent_isha)).setEnabled(true);
            findPreference(context.getString( R.string.pref_Ringer_isha)).setEnabled(true);
        } else {
            findPreference(context.getString( R.string.pref_Silent_isha)).setEnabled(false);
            findPreference(context.getString( R.string.pref_Ringer_isha)).setEnabled(false);
        }
        if (switchjo) {
            findPreference(context.getString( R.string.pref_Silent_jwm3a)).setEnabled(true);
            findPreference(context.getString( R.string.pref_Ringer_jwm3a)).setEnabled(true);
            findPreference(context.getString( R.string.pref_BeforeSilent_jwm3a)).setEnabled(true);
        } else {
            findPreference(context.getString( R.string.pref_Silent_jwm3a)).setEnabled(false);
            findPreference(context.getString( R.string.pref_Ringer_jwm3a)).setEnabled(false);
            findPreference(context.getString( R.string.pref_BeforeSilent_jwm3a)).setEnabled(false);
        }

    }

    /**
     * This runs for any key on the default store, including keys not shown on this screen. Alarms
     * are rebuilt first, then the prompt and the enabled states are refreshed, and then silent
     * mode is cancelled and applied again.
     */
    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        Preference connectionPref = findPreference(key);

        new AlarmsManager(context.getApplicationContext()).UpdateAllApplicableAlarms();
        sumary();
        enabled();

        // These calls, like AlarmsManager, take the application context, so they hold no reference
        // to this fragment.
        Global.cancelSilent(context.getApplicationContext());
        Global.setToSilentMode(context.getApplicationContext());

        // If the key has no preference on this screen, findPreference returns null and
        // updatePrefSummary ignores it.
        updatePrefSummary(findPreference(key));
    }

    @Override
    public void onDestroy() {
        // This is the only unregistration point for the listener added in onResume.
        getPreferenceManager().getSharedPreferences().unregisterOnSharedPreferenceChangeListener(this);
        super.onDestroy();
    }
}
