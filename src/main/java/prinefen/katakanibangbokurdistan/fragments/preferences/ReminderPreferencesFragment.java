/*
 * Provides the settings screen for per-prayer reminders. onCreate inflates the XML and wires up
 * seven prayer types by building preference keys from each type's name; sound entries open
 * Activity_Bangbezh, and list entries rewrite their own summaries. From the first onResume until
 * onDestroy, the fragment listens on the default SharedPreferences. There it keeps the "volume"
 * preference opposite to "gradual_volume", starts or stops RemainingTimeService for
 * "foreground_athan_timer", and cancels the prayer alarm on some switch changes. onAttach must run
 * first, because the host activity stored there is the context for every later lookup.
 */
package prinefen.katakanibangbokurdistan.fragments.preferences;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.preference.ListPreference;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceManager;

import java.util.Arrays;

import timber.log.Timber;

import prinefen.katakanibangbokurdistan.R;
import prinefen.katakanibangbokurdistan.activities.Activity_Bangbezh;
import prinefen.katakanibangbokurdistan.activities.preferences.ReminderPreferencesActivity;
import prinefen.katakanibangbokurdistan.models.PrayerTimeType;
import prinefen.katakanibangbokurdistan.services.RemainingTimeService;
import prinefen.katakanibangbokurdistan.utilities.MyAlarmManager;
import prinefen.katakanibangbokurdistan.utilities.Pref;

public class ReminderPreferencesFragment
        extends PreferenceFragmentCompat
        implements Preference.OnPreferenceClickListener,
        SharedPreferences.OnSharedPreferenceChangeListener
{
    /**
     * Set by a hard cast in onAttach, so attaching this fragment to any other host throws
     * ClassCastException.
     */
    private ReminderPreferencesActivity reminderPreferencesActivity;
    private SharedPreferences sharedPreferences;

    public void onAttach(@NonNull Context context)
    {
        super.onAttach(context);
        reminderPreferencesActivity = (ReminderPreferencesActivity) context;
    }

    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // Inflation happens here rather than in onCreatePreferences, which stays empty, so every
        // findPreference call below depends on this line running first.
        addPreferencesFromResource(R.xml.preferences_prayertimereminder);

        // Must be assigned before enabled() below, which reads "gradual_volume" from it.
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(reminderPreferencesActivity);

        // Runs once per prayer type so that summaries are filled before the first resume.
        initializeForPrayerTime(PrayerTimeType.Fajr);
        initializeForPrayerTime(PrayerTimeType.Shuruq);
        initializeForPrayerTime(PrayerTimeType.Dhuhr);
        initializeForPrayerTime(PrayerTimeType.Asr);
        initializeForPrayerTime(PrayerTimeType.Maghrib);
        initializeForPrayerTime(PrayerTimeType.Isha);
        initializeForPrayerTime(PrayerTimeType.Jwm3a);

        enabled();

    }

    @Override
    public void onCreatePreferences(Bundle bundle, String s){}

    @Override
    public void onResume()
    {
        super.onResume();

        // Repeats the setup so that summaries re-read stored values when the screen returns to the
        // foreground, for example after the activity started in onPreferenceClick closes.
        initializeForPrayerTime(PrayerTimeType.Fajr);
        initializeForPrayerTime(PrayerTimeType.Shuruq);
        initializeForPrayerTime(PrayerTimeType.Dhuhr);
        initializeForPrayerTime(PrayerTimeType.Asr);
        initializeForPrayerTime(PrayerTimeType.Maghrib);
        initializeForPrayerTime(PrayerTimeType.Isha);
        initializeForPrayerTime(PrayerTimeType.Jwm3a);

        // Stays registered until onDestroy, not onPause, so changes made while another activity
        // covers this one still reach onSharedPreferenceChanged.
        sharedPreferences.registerOnSharedPreferenceChangeListener(this);

        enabled();
    }

    /**
     * Each key is a fixed prefix plus prayerTimeType.name. Every lookup is null-checked, so a
     * prayer type whose preference is absent from the XML is simply skipped.
     */
    private void initializeForPrayerTime(@NonNull final PrayerTimeType prayerTimeType)
    {

        Preference preferenceBeforePrayer =
                findPreference("beforereminders_sound_" + prayerTimeType.name);
        if (preferenceBeforePrayer != null)
        {
            preferenceBeforePrayer.setOnPreferenceClickListener(this);

            // The summary comes from Pref.PreReminders.sound, not from the preference's own value.
            preferenceBeforePrayer.setSummary(Pref.PreReminders.sound(reminderPreferencesActivity, prayerTimeType));
        }

        Preference preferenceAtTimeofPrayer =
                findPreference("reminders_sound_" + prayerTimeType.name);
        if (preferenceAtTimeofPrayer != null)
        {
            preferenceAtTimeofPrayer.setOnPreferenceClickListener(this);
            preferenceAtTimeofPrayer.setSummary(Pref.Reminders.sound(reminderPreferencesActivity, prayerTimeType));
        }


        final ListPreference listTypeRecitation =
                (ListPreference) findPreference("key_typerecitation_"+ prayerTimeType.name);
        if (listTypeRecitation != null)
        {
            // Maps the new stored value back to its display text by index. For example, with
            // entryValues {"0","1"} and newValue "1", the summary becomes entries[1]. The bounds
            // check covers an entries array shorter than entryValues, and returning true lets the
            // value be saved.
            listTypeRecitation.setOnPreferenceChangeListener((preference, newValue) ->
            {
                CharSequence[] entryValues = listTypeRecitation.getEntryValues();
                CharSequence[] entries = listTypeRecitation.getEntries();

                int idx = Arrays.asList(entryValues).indexOf(newValue.toString());
                if ((idx != -1) && (idx < entries.length))
                {
                    preference.setSummary(entries[idx]);
                }

                return true;
            });

            // ListPreference.getEntry returns null when the stored value matches no entry, which
            // leaves the summary blank.
            listTypeRecitation.setSummary(listTypeRecitation.getEntry());
        }

        // Same mapping as above, for the recitation played before the prayer.
        final ListPreference listTypePreRecitation =
                (ListPreference) findPreference("key_typeprerecitation_"+ prayerTimeType.name);
        if (listTypePreRecitation != null)
        {
            listTypePreRecitation.setOnPreferenceChangeListener((preference, newValue) ->
            {
                CharSequence[] entryValues = listTypePreRecitation.getEntryValues();
                CharSequence[] entries = listTypePreRecitation.getEntries();

                int idx = Arrays.asList(entryValues).indexOf(newValue.toString());
                if ((idx != -1) && (idx < entries.length))
                {
                    preference.setSummary(entries[idx]);
                }

                return true;
            });

            listTypePreRecitation.setSummary(listTypePreRecitation.getEntry());
        }

         ListPreference timeToRemind =
                (ListPreference) findPreference("reminders_timeToRemind_" +
                        prayerTimeType.name);
        if (timeToRemind != null)
        {
            // The new value is parsed as an integer string, so a non-numeric entry value would
            // throw NumberFormatException here.
            timeToRemind.setOnPreferenceChangeListener((preference, newValue) ->
            {
                preference.setSummary(
                        getString(R.string.preferences_reminders_timeToRemindSummary,
                                Integer.parseInt((String) newValue)));

                return true;
            });

            // The initial minutes come from Pref.PreReminders.timeToRemind rather than the list's
            // entry. For example, 10 is formatted into preferences_reminders_timeToRemindSummary.
            int timeToRemindMinutes = Pref.PreReminders.timeToRemind(getActivity(), prayerTimeType);
            timeToRemind.setSummary(getString(R.string.preferences_reminders_timeToRemindSummary, timeToRemindMinutes));
        }
    }

    @Override
    public boolean onPreferenceClick(Preference preference)
    {
        // This check must come before the "reminders_sound_" branch, because
        // "beforereminders_sound_N" also contains "reminders_sound_". For that key, keybangbezh
        // becomes "beforereminders_soundname_N", position becomes
        // "position-beforereminders_sound_N", and Pref_extrasound becomes "beforeextrasound_N".
        if (preference.getKey().contains("beforereminders_sound_")) {
            Bundle bundle = new Bundle();
            bundle.putString("keybangbezh", "beforereminders_soundname_" +
                    preference.getKey().replace("beforereminders_sound_", ""));
            bundle.putString("keyselect", preference.getKey());
            bundle.putString("position", "position" + "-" + preference.getKey());
            bundle.putString("Pref_extrasound",
                    "beforeextrasound_" + preference.getKey().replace("beforereminders_sound_", ""));
            bundle.putString("prinefen.katakanibangbokurdistan.datatype", "athanbayani");
            Intent intent = new Intent(getActivity(), Activity_Bangbezh.class);
            intent.putExtras(bundle);
            startActivity(intent);

        } else if (preference.getKey().contains("reminders_sound_")) {
            Bundle bundle = new Bundle();
            bundle.putString("keybangbezh", "reminders_soundname_" +
                    preference.getKey().replace("reminders_sound_", ""));
            bundle.putString("keyselect", preference.getKey());
            bundle.putString("position", "position" + "-" + preference.getKey());
            bundle.putString("Pref_extrasound", "extrasound_"
                    + preference.getKey().replace("reminders_sound_", ""));
            bundle.putString("prinefen.katakanibangbokurdistan.datatype", "athanbayani");
            Intent intent = new Intent(getActivity(), Activity_Bangbezh.class);
            intent.putExtras(bundle);
            startActivity(intent);
        }
        // Returns false even after launching the activity, so the click is not reported as
        // handled.
        return false;
    }

    private void enabled()
    {
        // A missing key defaults to true, so "volume" starts disabled until gradual volume is
        // switched off.
        boolean gradual_volume = sharedPreferences.getBoolean("gradual_volume", true);

        Preference pre_vol = findPreference("volume");
        if (pre_vol != null)
        {
            pre_vol.setEnabled(!gradual_volume);

        }
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        enabled();
        // Each key test is null-checked, because the listener can be called with a null key when
        // the preferences are cleared.
        if (key!=null && key.equalsIgnoreCase("foreground_athan_timer")) {
            if (Pref.General.isForeground_AthanEnabled(getContext()))
                {
                    // From Android O on, background starts must go through startForegroundService.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
                        // Do something for oreo and above versions
                        reminderPreferencesActivity.startForegroundService((new Intent(reminderPreferencesActivity, RemainingTimeService.class)));
                    else
                        // do something for phones running an SDK before oreo
                        reminderPreferencesActivity.startService((new Intent(reminderPreferencesActivity, RemainingTimeService.class)));
                }
                else
                {
                    reminderPreferencesActivity.stopService((new Intent(reminderPreferencesActivity, RemainingTimeService.class)));
                }
            }

        if (key!=null && key.equalsIgnoreCase("useAlarm")) {
            // Any change to "useAlarm", on or off, cancels the pending prayer alarm.
            MyAlarmManager.cancelPrayerAlarm(reminderPreferencesActivity);
        }

        // These are lowercase names matched case-insensitively, giving keys such as
        // "reminders_enabled_fajr" and "reminders_remindBeforePrayerTime_fajr".
        final java.lang.String[] prayerKeys = {"fajr", "shuruq", "dhuhr", "asr", "maghrib", "isha", "jwm3a"};

        for (String prayerKey : prayerKeys) {
            final String enabledPlaceHolder = "reminders_enabled_%s";

            String enabledKey = enabledPlaceHolder.replace("%s", prayerKey);

            final String remindBeforePrayerTimePlaceHolder = "reminders_remindBeforePrayerTime_%s";
            String remindBeforePrayerTimeKey = remindBeforePrayerTimePlaceHolder.replace("%s", prayerKey);

            // The first matching key ends the method. Turning a switch off cancels the prayer
            // alarm, while turning it on only logs and reschedules nothing here.
            if (key!=null && key.equalsIgnoreCase(enabledKey)) {
                final SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(reminderPreferencesActivity);
                final boolean reminderEnabled = sharedPref.getBoolean(enabledKey, false);

                if (!reminderEnabled) {
                    MyAlarmManager.cancelPrayerAlarm(reminderPreferencesActivity);
                    Timber.tag("PrayerAlarm").d("Canceled alarm for %s", prayerKey);
                } else {
                    Timber.tag("PrayerAlarm").d("Reminder enabled for %s", prayerKey);
                }
                return;
            } else if (key!=null && key.equalsIgnoreCase(remindBeforePrayerTimeKey)) {
                final SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(reminderPreferencesActivity);
                final boolean remindBeforePrayerTimeEnabled = sharedPref.getBoolean(remindBeforePrayerTimeKey, false);

                if (!remindBeforePrayerTimeEnabled) {
                    MyAlarmManager.cancelPrayerAlarm(reminderPreferencesActivity);
                    Timber.tag("PrayerAlarm").d("Canceled alarm for %s", prayerKey);
                } else {
                    Timber.tag("PrayerAlarm").d("Reminder enabled for %s", prayerKey);
                }
                return;
            }
        }

    }

    @Override
    public void onDestroy()
    {
        // Pairs with the registration in onResume, so the stored preferences no longer call into a
        // destroyed fragment.
        sharedPreferences.unregisterOnSharedPreferenceChangeListener(this);

        super.onDestroy();
    }
}
