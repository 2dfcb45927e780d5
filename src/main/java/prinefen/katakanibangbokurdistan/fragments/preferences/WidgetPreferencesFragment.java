/*
 * Provides the settings screen for widgets and the ongoing notification. onCreatePreferences
 * inflates the XML, registers this fragment as click listener on the number-icon and "ongoingIcon"
 * preferences, disables the number icon below API 23, and fills in list summaries. From onResume
 * until onDestroy, the fragment listens on the default SharedPreferences. Toggling
 * "ongoingnotification" starts or stops ForegroundService, and every change refreshes the changed
 * list preference's summary.
 */
package prinefen.katakanibangbokurdistan.fragments.preferences;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.preference.ListPreference;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceGroup;
import androidx.preference.PreferenceManager;

import prinefen.katakanibangbokurdistan.R;
import prinefen.katakanibangbokurdistan.activities.preferences.WidgetPreferencesActivity;
import prinefen.katakanibangbokurdistan.services.ForegroundService;
import prinefen.katakanibangbokurdistan.utilities.Pref;
import prinefen.katakanibangbokurdistan.utilities.Preferences;

public class WidgetPreferencesFragment
        extends PreferenceFragmentCompat
        implements PreferenceManager.OnPreferenceTreeClickListener, SharedPreferences.OnSharedPreferenceChangeListener, Preference.OnPreferenceClickListener
{
    // Activity context to this preferenceFragment
    private WidgetPreferencesActivity widgetPreferencesActivity;
    // Preferences object
    private SharedPreferences sharedPreferences;
    // Context this fragment is attached to
    private Context mcontext;

    public void onAttach(@NonNull Context context)
    {
        Context context1
                = context;
        super.onAttach(context1);
        mcontext = context;
        // A hard cast, so any host other than WidgetPreferencesActivity throws ClassCastException
        // here.
        widgetPreferencesActivity = (WidgetPreferencesActivity) context;
    }

    public void onCreatePreferences(Bundle bundle, String key)
    {


        setPreferencesFromResource(R.xml.preferences_widget, key);

        // Needs mcontext from onAttach, and the listener registration in onResume depends on this
        // field being set.
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this.mcontext);

        Preference preference = findPreference(mcontext.getString(R.string.key_numbericon));

        if (preference!=null)
        {
            preference.setOnPreferenceClickListener(this);
            // API 23 is Android M. Below it, the number-icon option is shown but cannot be
            // changed.
            if (Build.VERSION.SDK_INT<23)
            {
                preference.setEnabled(false);
            }
        }

        Preference preferencebackground = findPreference("ongoingIcon");

        if (preferencebackground!=null)
        {
            preferencebackground.setOnPreferenceClickListener(this);
        }


        this.sumary();

        initSummary(getPreferenceScreen());

        this.enabled();
    }

    /**
     * Walks groups recursively and sets each ListPreference leaf's summary to its current entry
     * text.
     */
    private void initSummary(Preference p)
    {
        if (p instanceof PreferenceGroup)
        {
            PreferenceGroup preferenceGroup = (PreferenceGroup) p;
            for (int index = 0; index < preferenceGroup.getPreferenceCount(); ++index) {
                initSummary(preferenceGroup.getPreference(index));
            }
        }
        else
        {
            this.updatePrefSummary(p);
        }
    }

    private void updatePrefSummary(Preference p)
    {
        if (p instanceof ListPreference) {
            p.setSummary((((ListPreference) p).getEntry()));
        }
    }

    public void onResume()
    {
        super.onResume();

        sumary();

        enabled();

        sharedPreferences.registerOnSharedPreferenceChangeListener(this);
    }

    private void sumary()
    {
    }

    private void enabled()
    {
    }

    @Override
    public boolean onPreferenceClick(Preference preference)
    {
        // Returns false, so a click on either wired preference is left to default handling.
        return false;
    }

    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key)
    {

        // The null check matters because a clear of the preferences can report a null key.
        if (key!=null && key.equalsIgnoreCase("ongoingnotification")) {

            Pref.General.isForeground_AthanEnabled(getContext());

            // The decision comes from Preferences.OngoingNotification rather than from the
            // listener's sharedPreferences argument. From Android O on, the start must go through
            // startForegroundService.
            if (Preferences.OngoingNotification.get()) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    // Do something for oreo and above versions
                    widgetPreferencesActivity.startForegroundService((new Intent(widgetPreferencesActivity, ForegroundService.class)));
                } else {
                    // do something for phones running an SDK before oreo
                    widgetPreferencesActivity.startService((new Intent(widgetPreferencesActivity, ForegroundService.class)));
                }
            } else {

                // Turning the option off stops the service and also cancels notification ID 114
                // through the system NotificationManager.
                widgetPreferencesActivity.stopService((new Intent(widgetPreferencesActivity, ForegroundService.class)));
                NotificationManager notificationManager = (NotificationManager) this.widgetPreferencesActivity.getSystemService(Context.NOTIFICATION_SERVICE);
                notificationManager.cancel(114);

            }

        }


        this.sumary();

        this.enabled();

        // A null key, or a key not on this screen, gives null, which updatePrefSummary ignores.
        Preference pref = key != null ? findPreference(key) : null;

        updatePrefSummary(pref);

    }

    @Override
    public void onDestroy()
    {
        // Pairs with the registration in onResume.
        sharedPreferences.unregisterOnSharedPreferenceChangeListener(this);
        super.onDestroy();
    }
}
