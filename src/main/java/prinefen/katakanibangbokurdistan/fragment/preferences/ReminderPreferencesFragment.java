/*
 * Builds the prayer reminder settings screen and keeps its entries in step with the stored values.
 * The XML screen is loaded first, then fourteen sound entries get this fragment as their click
 * listener, their summaries are filled from stored sound names, and their enabled states follow
 * the stored switches. A click on a sound entry opens Activity_Bangbezh with a bundle of key names
 * that tells it which values it works on. While registered, any stored change refreshes summaries
 * and enabled states, has Global cancel and reschedule the day's notifications, and may start or
 * stop RemainingTimeService. The listener is registered in onResume and removed in onDestroy.
 */
package prinefen.katakanibangbokurdistan.fragment.preferences;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.preference.ListPreference;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceGroup;
import androidx.preference.PreferenceManager;
import androidx.work.WorkManager;

import prinefen.katakanibangbokurdistan.Activity.Activity_Bangbezh;
import prinefen.katakanibangbokurdistan.Notification.RemainingTimeService;
import prinefen.katakanibangbokurdistan.R;
import prinefen.katakanibangbokurdistan.services.Global;

/**
 * One instance acts as both the click listener for the sound entries and the listener for stored
 * preference changes, so both paths share the same helpers and the sharedPreferences field.
 */
public class ReminderPreferencesFragment extends PreferenceFragmentCompat implements Preference.OnPreferenceClickListener, SharedPreferences.OnSharedPreferenceChangeListener {
    /**
     * Default preferences of the host activity, read by sumary and enabled; it is set in
     * onCreatePreferences, which the fragment lifecycle runs before onResume, so both helpers can
     * rely on it there.
     */
    private SharedPreferences sharedPreferences;

    public ReminderPreferencesFragment() {
    }

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {

        // Must be assigned before sumary and enabled run below, since both read from this field.
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getActivity());

        // The screen has to be inflated before the helpers run: each of them chains a setter onto
        // findPreference, which returns null for a key not yet on the screen and would throw.
        addPreferencesFromResource(R.xml.preferences_prayertimereminder);
        // The order matters only at the end: initSummary runs last, so if any sound entry were a
        // ListPreference its selected entry label would replace the summary sumary just set.
        intializeprayer();
        sumary();
        enabled();
        initSummary(getPreferenceScreen());

    }

    @Override
    public void onResume() {
        super.onResume();
        // The same refresh runs again whenever the screen returns to the front, so summaries and
        // enabled states show values written while another screen, such as the one started in
        // onPreferenceClick, was open.
        intializeprayer();
        sumary();
        enabled();
        initSummary(getPreferenceScreen());
        // From here on every stored change calls onSharedPreferenceChanged; nothing before this
        // point triggers it.
        getPreferenceManager().getSharedPreferences()
                .registerOnSharedPreferenceChangeListener(this);
    }

    /**
     * Walks the preference tree depth first: a group, including the root screen, recurses into
     * each child in order, and only leaves reach updatePrefSummary. For example, screen, then
     * category, then a ListPreference ends with the list's summary set to its entry.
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
     * Only ListPreference leaves change; every other type, and a null argument, fails the
     * instanceof check and is left as it is.
     */
    private void updatePrefSummary(Preference p) {
        if (p instanceof ListPreference) {
            ListPreference listPref = (ListPreference) p;
            // getEntry gives the human-readable label for the stored value, or null when the value
            // matches no entry, which leaves the summary blank.
            p.setSummary(listPref.getEntry());
        }
    }

    /**
     * Each of these fourteen keys, seven main sound entries and seven pre sound entries, must
     * exist in the inflated XML, or findPreference returns null and the chained call throws. Every
     * key listed here needs a matching case in onPreferenceClick.
     */
    private void intializeprayer() {
        findPreference("fajr_reminder_type").setOnPreferenceClickListener(this);
        findPreference("duhr_reminder_type").setOnPreferenceClickListener(this);
        findPreference("asr_reminder_type").setOnPreferenceClickListener(this);
        findPreference("maghrib_reminder_type").setOnPreferenceClickListener(this);
        findPreference("isha_reminder_type").setOnPreferenceClickListener(this);
        findPreference("presound_bayani").setOnPreferenceClickListener(this);
        findPreference("presound_newaro").setOnPreferenceClickListener(this);
        findPreference("presound_asr").setOnPreferenceClickListener(this);
        findPreference("presound_maghrib").setOnPreferenceClickListener(this);
        findPreference("presound_eisha").setOnPreferenceClickListener(this);
        findPreference("jwm3a_reminder_type").setOnPreferenceClickListener(this);
        findPreference("presound_jwm3a").setOnPreferenceClickListener(this);
        findPreference("xorhalatn_reminder_type").setOnPreferenceClickListener(this);
        findPreference("presound_xorhalatn").setOnPreferenceClickListener(this);
    }


    /**
     * Each wired key builds a bundle of five strings and starts Activity_Bangbezh with it. The
     * bundle carries keybangbezh, keyselect, position, Pref_extrasound and the package-qualified
     * datatype value. The keyselect value is the same key sumary later reads for that entry's
     * summary, so the two must be changed together.
     */
    @Override
    public boolean onPreferenceClick(Preference preference) {
        // Stays null for a key with no case, and then no activity is started.
        Intent intent = null;
        switch (preference.getKey()) {
            case "fajr_reminder_type":
                Bundle bundle = new Bundle();
                // Main entries follow one pattern: keybangbezh is the entry key plus "12", so
                // "fajr_reminder_type" gives "fajr_reminder_type12", while keyselect is the prayer
                // prefix plus "_reminderse", the key sumary reads at its first line.
                bundle.putString("keybangbezh", "fajr_reminder_type12");
                bundle.putString("keyselect", "fajr_reminderse");
                bundle.putString("position", "baya");
                bundle.putString("Pref_extrasound", "extrasound_bayan");
                bundle.putString("prinefen.katakanibangbokurdistan.datatype", "athanbayani");

                intent = new Intent(getActivity(), Activity_Bangbezh.class);
                intent.putExtras(bundle);
                startActivity(intent);
                break;

            case "duhr_reminder_type":
                Bundle bundle2 = new Bundle();
                bundle2.putString("keybangbezh", "duhr_reminder_type12");
                bundle2.putString("keyselect", "duhr_reminderse");
                bundle2.putString("position", "niwa");
                bundle2.putString("Pref_extrasound", "extrasound_niwaro");
                // The datatype extra uses the app's package name as prefix; the receiving activity
                // has to read it under this exact name.
                bundle2.putString("prinefen.katakanibangbokurdistan.datatype", "athanniwaro");

                intent = new Intent(getActivity(), Activity_Bangbezh.class);
                intent.putExtras(bundle2);
                startActivity(intent);
                break;

            case "asr_reminder_type":
                Bundle bundle3 = new Bundle();
                bundle3.putString("keybangbezh", "asr_reminder_type12");
                bundle3.putString("keyselect", "asr_reminderse");
                bundle3.putString("prinefen.katakanibangbokurdistan.datatype", "athanasr");
                bundle3.putString("position", "asr");
                bundle3.putString("Pref_extrasound", "extrasound_asr");
                intent = new Intent(getActivity(), Activity_Bangbezh.class);
                intent.putExtras(bundle3);
                startActivity(intent);
                break;

            case "maghrib_reminder_type":
                Bundle bundle4 = new Bundle();
                bundle4.putString("keybangbezh", "maghrib_reminder_type12");
                bundle4.putString("keyselect", "maghrib_reminderse");
                bundle4.putString("prinefen.katakanibangbokurdistan.datatype", "athanmaghrib");
                bundle4.putString("position", "mag");
                bundle4.putString("Pref_extrasound", "extrasound_maghrib");
                intent = new Intent(getActivity(), Activity_Bangbezh.class);
                intent.putExtras(bundle4);
                startActivity(intent);
                break;

            case "isha_reminder_type":
                Bundle bundle5 = new Bundle();
                bundle5.putString("keybangbezh", "isha_reminder_type12");
                bundle5.putString("keyselect", "isha_reminderse");
                bundle5.putString("prinefen.katakanibangbokurdistan.datatype", "athaneisha");
                bundle5.putString("position", "eish");
                bundle5.putString("Pref_extrasound", "extrasound_isha");
                intent = new Intent(getActivity(), Activity_Bangbezh.class);
                intent.putExtras(bundle5);
                startActivity(intent);
                break;

            case "jwm3a_reminder_type":
                Bundle bundle6 = new Bundle();
                bundle6.putString("keybangbezh", "jwm3a_reminder_type12");
                bundle6.putString("keyselect", "jwm3a_reminderse");
                bundle6.putString("position", "jwm3a");
                bundle6.putString("Pref_extrasound", "extrasound_jwm3a");
                bundle6.putString("prinefen.katakanibangbokurdistan.datatype", "athanjwm3a");
                intent = new Intent(getActivity(), Activity_Bangbezh.class);
                intent.putExtras(bundle6);
                startActivity(intent);
                break;
            // Cases need not come in the order used in intializeprayer; only the key string picks
            // the branch.
            case "xorhalatn_reminder_type":
                Bundle bundle7 = new Bundle();
                bundle7.putString("keybangbezh", "xorhalatn_reminder_type12");
                bundle7.putString("keyselect", "xorhalatn_reminderse");
                bundle7.putString("prinefen.katakanibangbokurdistan.datatype", "athanxorhalatn");
                bundle7.putString("position", "xorhalatn");
                bundle7.putString("Pref_extrasound", "extrasound_xorhalatn");
                intent = new Intent(getActivity(), Activity_Bangbezh.class);
                intent.putExtras(bundle7);
                startActivity(intent);
                break;
            // Pre entries follow another pattern: keybangbezh adds one extra final letter to the
            // entry key and keyselect adds two, so "presound_bayani" gives "presound_bayanii" and
            // "presound_bayaniii", the latter read by sumary.
            case "presound_bayani":
                Bundle bundle8 = new Bundle();
                bundle8.putString("keybangbezh", "presound_bayanii");
                bundle8.putString("keyselect", "presound_bayaniii");
                bundle8.putString("position", "prebaya");
                bundle8.putString("prinefen.katakanibangbokurdistan.datatype", "athanprebayani");
                bundle8.putString("Pref_extrasound","extrasoundpre_bayani");
                intent = new Intent(getActivity(), Activity_Bangbezh.class);
                intent.putExtras(bundle8);
                startActivity(intent);
                break;
            case "presound_newaro":
                Bundle bundle9 = new Bundle();
                bundle9.putString("keybangbezh", "presound_newaroo");
                bundle9.putString("keyselect", "presound_newarooo");
                bundle9.putString("position", "preniwa");
                bundle9.putString("Pref_extrasound","extrasoundpre_niwaro");
                bundle9.putString("prinefen.katakanibangbokurdistan.datatype", "athanpreniwaro");
                intent = new Intent(getActivity(), Activity_Bangbezh.class);
                intent.putExtras(bundle9);
                startActivity(intent);
                break;
            case "presound_asr":
                Bundle bundle10 = new Bundle();
                bundle10.putString("keybangbezh", "presound_asrr");
                bundle10.putString("keyselect", "presound_asrrr");
                bundle10.putString("prinefen.katakanibangbokurdistan.datatype", "athanpreasr");
                bundle10.putString("position", "preasr");
                bundle10.putString("Pref_extrasound","extrasoundpre_asr");
                intent = new Intent(getActivity(), Activity_Bangbezh.class);
                intent.putExtras(bundle10);
                startActivity(intent);
                break;
            case "presound_maghrib":
                Bundle bundle11 = new Bundle();
                bundle11.putString("keybangbezh", "presound_maghribb");
                bundle11.putString("keyselect", "presound_maghribbb");
                bundle11.putString("prinefen.katakanibangbokurdistan.datatype", "athanpremaghrib");
                bundle11.putString("position", "premag");
                bundle11.putString("Pref_extrasound","extrasoundpre_maghrib");
                intent = new Intent(getActivity(), Activity_Bangbezh.class);
                intent.putExtras(bundle11);
                startActivity(intent);
                break;
            case "presound_eisha":
                Bundle bundle12 = new Bundle();
                bundle12.putString("keybangbezh", "presound_eishaa");
                bundle12.putString("keyselect", "presound_eishaaa");
                bundle12.putString("prinefen.katakanibangbokurdistan.datatype", "athanpreeisha");
                bundle12.putString("position", "preeish");
                bundle12.putString("Pref_extrasound","extrasoundpre_isha");
                intent = new Intent(getActivity(), Activity_Bangbezh.class);
                intent.putExtras(bundle12);
                startActivity(intent);
                break;
            case "presound_jwm3a":
                Bundle bundle13 = new Bundle();
                bundle13.putString("keybangbezh", "presound_jwm3aa");
                bundle13.putString("keyselect", "presound_jwm3aaa");
                bundle13.putString("position", "prejwm3a");
                bundle13.putString("Pref_extrasound","extrasoundpre_jwm3a");
                bundle13.putString("prinefen.katakanibangbokurdistan.datatype","athanprejwm3a");
                intent = new Intent(getActivity(), Activity_Bangbezh.class);
                intent.putExtras(bundle13);
                startActivity(intent);
                break;
            // sumary and enabled look this entry up through the string resource
            // R.string.presound_xorhalatn, while intializeprayer uses this literal key, so both
            // have to name the same preference.
            case "presound_xorhalatn":
                Bundle bundle14 = new Bundle();
                bundle14.putString("keybangbezh","presound_xorhalatnn");
                bundle14.putString("keyselect","presound_xorhalatnnn");
                bundle14.putString("prinefen.katakanibangbokurdistan.datatype","athanprexorhalatn");
                bundle14.putString("position","prexorhalatn");
                bundle14.putString("Pref_extrasound","extrasoundpre_xorhalatn");
                intent = new Intent(getActivity(), Activity_Bangbezh.class);
                intent.putExtras(bundle14);
                startActivity(intent);
                break;
        }


        // Returning false leaves the click unmarked as handled, so any default click behaviour the
        // preference has still runs after the activity starts.
        return false;
    }

    /**
     * Reads the stored sound name for each of the fourteen entries under its keyselect key and
     * shows it as that entry's summary. getActivity is used throughout, so it has to run while the
     * fragment is attached to an activity.
     */
    private void sumary() {
        // When nothing was ever stored under "fajr_reminderse", the fallback is the text of
        // R.string.defaultsound, so the fajr entry then shows that default label.
        String fajrathana = sharedPreferences.getString("fajr_reminderse", getActivity().getString(R.string.defaultsound));
        String xorhalatn = sharedPreferences.getString("xorhalatn_reminderse", getActivity().getString(R.string.defaultsound));
        String duhrathana = sharedPreferences.getString("duhr_reminderse", getActivity().getString(R.string.defaultsound));
        String asrathana = sharedPreferences.getString("asr_reminderse", getActivity().getString(R.string.defaultsound));
        String maytherathana = sharedPreferences.getString("maghrib_reminderse", getActivity().getString(R.string.defaultsound));
        String eishaathana = sharedPreferences.getString("isha_reminderse", getActivity().getString(R.string.defaultsound));
        String jwm3athana = sharedPreferences.getString("jwm3a_reminderse", getActivity().getString(R.string.defaultsound));
        String prebayani = sharedPreferences.getString("presound_bayaniii", getActivity().getString(R.string.defaultsound));
        String preniwaro = sharedPreferences.getString("presound_newarooo", getActivity().getString(R.string.defaultsound));
        String preasr = sharedPreferences.getString("presound_asrrr", getActivity().getString(R.string.defaultsound));
        String premaytherb = sharedPreferences.getString("presound_maghribbb", getActivity().getString(R.string.defaultsound));
        String preeisha = sharedPreferences.getString("presound_eishaaa", getActivity().getString(R.string.defaultsound));
        String prejwm3a = sharedPreferences.getString("presound_jwm3aaa", getActivity().getString(R.string.defaultsound));
        // The only value written into the xorhalatn pre entry's summary; a wrong key here would
        // leave the default label in place.
        String prexorhalatn=sharedPreferences.getString("presound_xorhalatnnn",getActivity().getString(R.string.defaultsound));
        findPreference("fajr_reminder_type").setSummary(fajrathana);
        findPreference("xorhalatn_reminder_type").setSummary(xorhalatn);
        findPreference("duhr_reminder_type").setSummary(duhrathana);
        findPreference("asr_reminder_type").setSummary(asrathana);
        findPreference("maghrib_reminder_type").setSummary(maytherathana);
        findPreference("isha_reminder_type").setSummary(eishaathana);
        findPreference("jwm3a_reminder_type").setSummary(jwm3athana);
        findPreference("presound_bayani").setSummary(prebayani);
        findPreference("presound_newaro").setSummary(preniwaro);
        findPreference("presound_asr").setSummary(preasr);
        findPreference("presound_maghrib").setSummary(premaytherb);
        findPreference("presound_eisha").setSummary(preeisha);
        findPreference("presound_jwm3a").setSummary(prejwm3a);
        findPreference(getActivity().getString(R.string.presound_xorhalatn)).setSummary(prexorhalatn);
    }




    /**
     * Reads fourteen stored switches and enables or disables the entries that depend on each, so a
     * switched-off reminder greys out its settings. Each main switch drives two entries, the sound
     * entry and its type entry, giving 14 calls. Each pre switch drives three, its rem_, presound_
     * and key_pre…Type entries, giving 21 calls, 35 setEnabled calls in all.
     */
    private void enabled() {
        // Every switch falls back to true, so on first run, before anything is stored, all
        // dependent entries start enabled.
        Boolean bayani = sharedPreferences.getBoolean(getActivity().getString(R.string.key_bayani), true);
        Boolean niwa = sharedPreferences.getBoolean(getActivity().getString(R.string.key_niwaro), true);
        Boolean asr = sharedPreferences.getBoolean(getActivity().getString(R.string.key_asr), true);
        Boolean maghrib = sharedPreferences.getBoolean(getActivity().getString(R.string.key_maghrib), true);
        Boolean eisha = sharedPreferences.getBoolean(getActivity().getString(R.string.key_eisha), true);
        Boolean jwm3a = sharedPreferences.getBoolean(getActivity().getString(R.string.key_jwm3a), true);
        Boolean xorhalatn = sharedPreferences.getBoolean(getActivity().getString(R.string.key_xorhalatn), true);
        Boolean prebayani = sharedPreferences.getBoolean(getActivity().getString(R.string.Pre_switch_bayani), true);
        Boolean preniwaro = sharedPreferences.getBoolean(getActivity().getString(R.string.Pre_switch_newaro), true);
        Boolean preasr = sharedPreferences.getBoolean(getActivity().getString(R.string.Pre_switch_asr), true);
        Boolean premaytherb = sharedPreferences.getBoolean(getActivity().getString(R.string.Pre_switch_maghrib), true);
        Boolean preeisha = sharedPreferences.getBoolean(getActivity().getString(R.string.Pre_switch_eisha), true);
        Boolean prejwm3a = sharedPreferences.getBoolean(getActivity().getString(R.string.Pre_switch_jwm3a), true);
        Boolean prexorhalatn = sharedPreferences.getBoolean(getActivity().getString(R.string.Pre_switch_xorhalatn), true);
        // The fajr pair is governed by the switch under R.string.key_bayani, just as the duhr pair
        // below follows R.string.key_niwaro.
        findPreference("fajr_reminder_type").setEnabled(bayani);
        findPreference(getActivity().getString(R.string.key_bayaniُType)).setEnabled(bayani);
        findPreference("xorhalatn_reminder_type").setEnabled(xorhalatn);
        findPreference(getActivity().getString(R.string.key_xorhalatnType)).setEnabled(xorhalatn);
        findPreference("duhr_reminder_type").setEnabled(niwa);
        findPreference(getActivity().getString(R.string.key_niwaroType)).setEnabled(niwa);
        findPreference("asr_reminder_type").setEnabled(asr);
        findPreference(getActivity().getString(R.string.key_asrType)).setEnabled(asr);
        findPreference("maghrib_reminder_type").setEnabled(maghrib);
        findPreference(getActivity().getString(R.string.key_maghribType)).setEnabled(maghrib);
        findPreference("isha_reminder_type").setEnabled(eisha);
        findPreference(getActivity().getString(R.string.key_eishaType)).setEnabled(eisha);
        findPreference("jwm3a_reminder_type").setEnabled(jwm3a);
        findPreference(getActivity().getString(R.string.key_jwm3aType)).setEnabled(jwm3a);
        // From here each pre switch covers three entries; all three must exist on the screen, or
        // findPreference returns null and the call throws.
        findPreference(getActivity().getString(R.string.rem_bayani)).setEnabled(prebayani);
        findPreference(getActivity().getString(R.string.presound_bayani)).setEnabled(prebayani);
        findPreference(getActivity().getString(R.string.key_prebayaniType)).setEnabled(prebayani);
        findPreference(getActivity().getString(R.string.rem_xorhalatn)).setEnabled(prexorhalatn);
        findPreference(getActivity().getString(R.string.presound_xorhalatn)).setEnabled(prexorhalatn);
        findPreference(getActivity().getString(R.string.key_prexorhalatnType)).setEnabled(prexorhalatn);
        findPreference(getActivity().getString(R.string.rem_newaro)).setEnabled(preniwaro);
        findPreference(getActivity().getString(R.string.presound_newaro)).setEnabled(preniwaro);
        findPreference(getActivity().getString(R.string.key_prenewaroType)).setEnabled(preniwaro);
        findPreference(getActivity().getString(R.string.rem_asr)).setEnabled(preasr);
        findPreference(getActivity().getString(R.string.presound_asr)).setEnabled(preasr);
        findPreference(getActivity().getString(R.string.key_preasrType)).setEnabled(preasr);
        findPreference(getActivity().getString(R.string.rem_maghrib)).setEnabled(premaytherb);
        findPreference(getActivity().getString(R.string.presound_maghrib)).setEnabled(premaytherb);
        findPreference(getActivity().getString(R.string.key_premaghribType)).setEnabled(premaytherb);
        findPreference(getActivity().getString(R.string.rem_eisha)).setEnabled(preeisha);
        findPreference(getActivity().getString(R.string.presound_eisha)).setEnabled(preeisha);
        findPreference(getActivity().getString(R.string.key_preeishaType)).setEnabled(preeisha);
        findPreference(getActivity().getString(R.string.rem_jwm3a)).setEnabled(prejwm3a);
        findPreference(getActivity().getString(R.string.presound_jwm3a)).setEnabled(prejwm3a);
        findPreference(getActivity().getString(R.string.key_prejwm3aType)).setEnabled(prejwm3a);

    }

    /**
     * Runs for every stored change on this preferences file, including keys that are not on this
     * screen. The summaries and enabled states are refreshed first, so a flipped switch or a newly
     * chosen sound shows at once.
     */
    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        sumary();
        enabled();
        // Cancelling comes before scheduling, so the schedule rebuilt from the current values is
        // not removed by the cancel call; swapping the two lines would leave this day's
        // notifications cancelled.
        Global.cancelAllScheduledNotificationsOfThisDay(getActivity().getBaseContext());
        // Runs on every change, whatever the key, so even a change that does not touch reminder
        // timing rebuilds this day's schedule.
        Global.scheduleNotificationsOfAllPrayerTimesForThisDay(getActivity().getBaseContext());
        WorkManager.getInstance(getActivity());
        // Only the foreground timer switch reaches this branch; the key is compared without regard
        // to case.
        if (key.equalsIgnoreCase("foreground_athan_timer")) {
            // A missing value counts as false, so the service is stopped unless the switch is
            // stored as on.
            if (sharedPreferences.getBoolean("foreground_athan_timer", false) == true) {
                getActivity().startService(new Intent(getContext(), RemainingTimeService.class));
            } else {
                getActivity().stopService(new Intent(getContext(), RemainingTimeService.class));
            }
        }
        // findPreference returns null for a changed key that is not on this screen;
        // updatePrefSummary's instanceof check is false for null, so such keys change nothing
        // here.
        Preference pref = findPreference(key);
        // Updates only the changed preference, unlike the full tree walk done on create and
        // resume.
        updatePrefSummary(pref);
    }

    /**
     * Removes the listener that onResume registered, so once the fragment is destroyed stored
     * changes no longer call onSharedPreferenceChanged.
     */
    @Override
    public void onDestroy() {
        getPreferenceManager().getSharedPreferences()
                .unregisterOnSharedPreferenceChangeListener(this);
        super.onDestroy();
    }
}
