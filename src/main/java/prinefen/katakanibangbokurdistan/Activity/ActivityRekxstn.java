/*
 * Hosts the app's settings screen. The activity applies the saved language and theme before it
 * inflates its layout, then places a PreferenceFragment that loads R.xml.settings. The fragment
 * keeps preference summaries and enabled states in step with the default SharedPreferences through
 * sumary() and enabled(). These run at creation, on every resume and after every preference
 * change. A change also reschedules alarms through AlarmsManager, starts or stops
 * RemainingTimeService, and for the theme, language or location keys restarts PrayerTimesActivity
 * in a fresh task. Clicks on sound, location and translation entries open other screens, but only
 * while WRITE_EXTERNAL_STORAGE is granted; otherwise a dialog asks for that permission.
 */
package prinefen.katakanibangbokurdistan.Activity;

import android.Manifest;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.PreferenceFragment;
import android.preference.PreferenceGroup;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import java.util.Locale;

import prinefen.katakanibangbokurdistan.Notification.AlarmsManager;
import prinefen.katakanibangbokurdistan.services.RemainingTimeService;
import prinefen.katakanibangbokurdistan.R;
import prinefen.katakanibangbokurdistan.activities.Activity_Bangbezh;
import prinefen.katakanibangbokurdistan.activities.PrayerTimesActivity;
import prinefen.katakanibangbokurdistan.utilities.gorinyfontygshty;
import prinefen.katakanibangbokurdistan.view.LocationUtils;
import prinefen.katakanibangbokurdistan.widget.PrayerTimesBigWidget;
import prinefen.katakanibangbokurdistan.widgetproviders.WidgetProviderClock2;
import prinefen.katakanibangbokurdistan.widgetproviders.WidgetVertical;

/**
 * Activity shell that prepares locale, font and theme, sets up the toolbar and hosts
 * SettingsPreferenceFragment in R.id.main_container.
 */
public class ActivityRekxstn extends AppCompatActivity {
    static final int DIALOG_ID = 10;
    private static AlertDialog dialog;
    private static Preference mytime;
    private static SharedPreferences sharedPrefs;
    private static long summary;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Runs before setContentView, so the font setting for "MONOSPACE", taken from the bundled
        // asset path, is in place before any view of this screen is created.
        gorinyfontygshty.setDefaultFont(this, "MONOSPACE", "fonty_1/Rabar_043.ttf");

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        // Falls back to "ku" when no language has been saved yet. The fragment's Language_key
        // handler reads the same key with "en" as its fallback, but by then the key has just been
        // written.
        String language = prefs.getString("Language_key", "ku");
        Resources res = getResources();
        Locale mylocale = new Locale(language);
        Locale.setDefault(mylocale);
        DisplayMetrics dm = res.getDisplayMetrics();
        Configuration conf = res.getConfiguration();
        // Configuration.setLocale exists from API 17; older devices need the public locale field
        // written directly, so both branches give the same result.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            conf.setLocale(mylocale);
        } else {
            conf.locale = mylocale;
        }
        // Pushes the chosen locale into this activity's Resources, so later getString calls and
        // the layout inflation below resolve strings in that language.
        res.updateConfiguration(conf, dm);


        // The theme must be chosen before setContentView; a theme set after inflation would not
        // restyle views that already exist. "mystyle" true selects Main_style, false or unset
        // selects Green_style.
        if (prefs.getBoolean("mystyle", false)) {
            setTheme(R.style.Main_style);
        } else {
            setTheme(R.style.Green_style);
        }

        setContentView(R.layout.activity_rekxstn);


        // The layout is expected to hold a Toolbar with id R.id.toolbar; it becomes the support
        // action bar, and that is why getSupportActionBar() below is not null.
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Read after the locale update above, so the title appears in the chosen language.
        getSupportActionBar().setTitle(getBaseContext().getString(R.string.settings));

        // On recreation (for example after rotation) the FragmentManager restores the existing
        // fragment itself; adding another here would stack a second copy in the container.
        if (savedInstanceState == null) {
            getFragmentManager().beginTransaction()
                    .replace(R.id.main_container, new SettingsPreferenceFragment())
                    .commit();
        }

    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the toolbar's up arrow (android.R.id.home) has an action: it closes this screen and
        // returns to whatever started it.
        int id = item.getItemId();
        if (id == android.R.id.home) {
            finish();
        }


        // Every item is reported as handled, so no item reaches default handling.
        return true;
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returns true without inflating any menu resource, so the options menu is allowed but
        // holds no items.
        return true;
    }


    /**
     * Preference screen logic. It is a static nested class so the framework can recreate it with
     * its no-argument constructor. It acts as the shared-preference listener (while resumed) and
     * as the click listener for the sound, location and translation entries registered in
     * onCreate.
     */
    public static class SettingsPreferenceFragment extends PreferenceFragment
            implements SharedPreferences.OnSharedPreferenceChangeListener,
            Preference.OnPreferenceClickListener {

        /**
         * Both sPreferences and sharedPreferences are set to the same default SharedPreferences;
         * sPreferences is only read when the language changes.
         */
        private SharedPreferences sPreferences;
        private SharedPreferences.Editor editor;
        /**
         * Reused by every click case in onPreferenceClick; each case replaces it before starting
         * the next screen.
         */
        private Intent intent;
        private SharedPreferences sharedPreferences;
        private Preference myPref;
        /**
         * Saved sound names for the prayer reminders, filled by sumary() and shown as summaries;
         * each falls back to R.string.defaultsound.
         */
        private String sum_xorhalatn, sum_eisha, sum_niwaro, sum_jwm3a, sum_asr, sum_magrib, sum_bayani;
        /**
         * Saved sound names for the pre-reminders (the presound_* entries), filled and shown the
         * same way as the fields above.
         */
        private String sum_presoundasr, sum_presoundniwaro, sum_presoundbayani, sum_presoundejwm3a, sum_presoundeisha, sum_presoundmagrib, sum_presoundexorhalatn;
        /**
         * Extras handed to Activity_Bangbezh; a fresh Bundle is built on each click so values from
         * a former click never leak into the next.
         */
        private Bundle dataBundle;
        /**
         * Kept so sumary() can tell whether the notification-policy dialog is already on screen
         * and avoid stacking a second one on each refresh.
         */
        private android.app.AlertDialog policyDialog;


        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // Must run before any findPreference call; until the XML is loaded every lookup
            // returns null and the calls below would throw a NullPointerException. Each key
            // registered below must exist in R.xml.settings for the same reason.
            addPreferencesFromResource(R.xml.settings);
            sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getActivity());
            sPreferences = PreferenceManager.getDefaultSharedPreferences(getActivity());
            // The reminder entries and their pre-reminder entries all route to onPreferenceClick,
            // which opens the sound picker with extras chosen by key. "shwen" opens the location
            // screen and "key_translate" opens the send chooser.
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
            findPreference("shwen").setOnPreferenceClickListener(this);
            findPreference("key_translate").setOnPreferenceClickListener(this);

            // Order matters: sumary() writes summaries for the sound and location entries first,
            // then initSummary() gives every ListPreference its selected entry, so for a key
            // handled by both, the list entry wins. enabled() comes last and sets which entries
            // can be tapped.
            sumary();
            initSummary(getPreferenceScreen());
            enabled();

        }

        // Walks the preference tree and shows each list preference's selected entry as its summary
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
         * Only ListPreference is touched, and a null argument fails the instanceof test, so it is
         * a no-op for keys with no matching preference. If the stored value matches no entry,
         * getEntry() gives null and the summary is cleared.
         */
        private void updatePrefSummary(Preference p) {
            if (p instanceof ListPreference) {
                ListPreference listPref = (ListPreference) p;
                p.setSummary(listPref.getEntry());
            }
        }


        @Override
        public void onResume() {
            super.onResume();
            // Listening only between onResume and onPause means changes made while another screen
            // is on top are not reported, so sumary() and enabled() run here to catch values
            // written while this fragment was paused, such as a newly chosen sound.
            getPreferenceManager().getSharedPreferences().registerOnSharedPreferenceChangeListener(this);
            sumary();
            enabled();
        }

        @Override
        public void onPause() {
            // Unregistered before super.onPause so no callback arrives for a fragment that is
            // leaving the foreground; it pairs with the registration in onResume.
            getPreferenceManager().getSharedPreferences().unregisterOnSharedPreferenceChangeListener(this);
            super.onPause();
        }

        @Override
        public void onDestroy() {
            super.onDestroy();
        }

        @Override
        public void onSharedPreferenceChanged(final SharedPreferences sharedPreferences, String key) {
            Preference pref = findPreference(key);
            // Summaries and enabled states are rebuilt in full for any key, because one switch can
            // gate several other entries.
            sumary();
            enabled();
            // Any preference change, even a purely visual one, reschedules all alarms so they
            // follow the new sound, switch or time settings.
            AlarmsManager alarmManager = new AlarmsManager(getActivity().getApplicationContext());
            alarmManager.UpdateAllApplicableAlarms();


            // The foreground countdown switch is matched exactly (ignoring case); off by default
            // when the value is missing.
            if (key.equalsIgnoreCase("foreground_athan_timer")) {
                boolean bol = sharedPreferences.getBoolean("foreground_athan_timer", false);
                Intent intent = new Intent(getActivity().getBaseContext(), RemainingTimeService.class);
                if (bol) {
                    // From Android O, a service started while the app may be in the background
                    // must be started with startForegroundService; the older path uses a plain
                    // startService with the same target class.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        getActivity().startForegroundService(new Intent(getActivity(), RemainingTimeService.class));
                    } else {

                        getActivity().getBaseContext().startService(intent);
                    }
                } else {
                    // Turning the switch off stops the countdown service.
                    getActivity().getBaseContext().stopService(intent);
                }
            }


            // Refreshes the summary of the changed entry if it is a ListPreference; keys with no
            // matching preference on this screen give null, which updatePrefSummary ignores.
            updatePrefSummary(findPreference(key));

            // Matched with contains, so any key containing "mystyle" triggers this. The theme is
            // only applied in onCreate, so PrayerTimesActivity is started with NEW_TASK |
            // CLEAR_TASK; that clears the back stack, including this screen, and rebuilds the app
            // under the new theme.
            if (key.contains("mystyle")) {

                Intent mIntent = new Intent();
                mIntent.setClass(getActivity(), PrayerTimesActivity.class);
                mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                // PrayerTimesActivity gets an extra that marks it as opened from this settings
                // screen.
                mIntent.putExtra("FromPreferenceActivity", true);
                startActivity(mIntent);


            }

            if (key.contains("hijri_fix")) {


            }


            // The new language is applied at once to this fragment's Resources. The default locale
            // and a bare Configuration carry only the chosen Locale, and then the task restart
            // rebuilds every screen under it.
            if (key.contains("Language_key")) {

                String language = sPreferences.getString("Language_key", "en");
                //which language
                Locale mylocale = new Locale(language);
                Locale.setDefault(mylocale);


                Configuration config = new Configuration();
                config.locale = mylocale;
                getResources().updateConfiguration(config, getResources().getDisplayMetrics());


                //To update this activity too
                Intent refresh = new Intent(getActivity(), PrayerTimesActivity.class);
                // CLEAR_TASK closes this settings screen along with the rest of the back stack, so
                // the user lands on a fresh PrayerTimesActivity.
                refresh.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(refresh);

                // Runs after the restart is requested, so the home-screen widgets are also redrawn
                // in the new language.
                Updatewidget();


            }


            // A changed location ("shwen") rebuilds the main screen for the new place and asks the
            // widgets to refresh, the same way as a theme change plus the widget update.
            if (key.contains("shwen")) {

                Intent mIntent = new Intent();
                mIntent.setClass(getActivity(), PrayerTimesActivity.class);
                mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                mIntent.putExtra("FromPreferenceActivity", true);
                startActivity(mIntent);
                Updatewidget();

            }


        }

        /**
         * Sends one explicit broadcast to each of the three widget provider classes. The three
         * PendingIntents share request code 0 but target different components, so they stay
         * distinct, and FLAG_UPDATE_CURRENT reuses any existing one for the same target. Each send
         * has its own try block, so a cancelled intent for one widget is logged and the other two
         * are still sent.
         */
        private void Updatewidget() {

            // بۆ  widgetی  گەورە
            Intent intentworddayika = new Intent(getActivity(), PrayerTimesBigWidget.class);
            PendingIntent pendingIntent2 = PendingIntent.getBroadcast(getActivity(), 0, intentworddayika, PendingIntent.FLAG_UPDATE_CURRENT);
            try {
                pendingIntent2.send();
            } catch (PendingIntent.CanceledException e) {
                e.printStackTrace();
            }


            // بۆ  widgetی ئاسۆیی
            Intent inte = new Intent(getActivity(), WidgetProviderClock2.class);
            PendingIntent pendi = PendingIntent.getBroadcast(getActivity(), 0, inte, PendingIntent.FLAG_UPDATE_CURRENT);
            try {
                pendi.send();
            } catch (PendingIntent.CanceledException e) {
                e.printStackTrace();
            }

            // بۆ  widgetی ستوونی
            Intent intent = new Intent(getActivity(), WidgetVertical.class);
            PendingIntent pendingIntent = PendingIntent.getBroadcast(getActivity(), 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            try {
                pendingIntent.send();
            } catch (PendingIntent.CanceledException e) {
                e.printStackTrace();
            }


        }

        /**
         * Rebuilds the summaries of the sound, location and theme entries from storage, sets which
         * calculation entries are enabled, and may ask for Do Not Disturb access. It runs from
         * onCreate, onResume and every preference change, so it must be cheap and repeat-safe.
         */
        private void sumary() {

            // Each "*_reminderse" key is the same value passed to Activity_Bangbezh as "keyselect"
            // for that prayer in onPreferenceClick, so the summary shows the sound stored under
            // that key, or R.string.defaultsound when nothing is stored.
            sum_bayani = sharedPreferences.getString("fajr_reminderse", getActivity().getString(R.string.defaultsound));
            sum_xorhalatn = sharedPreferences.getString("xorhalatn_reminderse", getActivity().getString(R.string.defaultsound));
            sum_niwaro = sharedPreferences.getString("duhr_reminderse", getActivity().getString(R.string.defaultsound));
            sum_asr = sharedPreferences.getString("asr_reminderse", getActivity().getString(R.string.defaultsound));
            sum_magrib = sharedPreferences.getString("maghrib_reminderse", getActivity().getString(R.string.defaultsound));
            sum_eisha = sharedPreferences.getString("isha_reminderse", getActivity().getString(R.string.defaultsound));
            sum_jwm3a = sharedPreferences.getString("jwm3a_reminderse", getActivity().getString(R.string.defaultsound));

            //وەرگرتن ناوەکەی

            int id = sharedPreferences.getInt("idss", 87707);
            // The stored id, or 87707 when none is saved, is resolved through
            // LocationUtils.CityName; its first element later becomes the summary of the location
            // entry.
            String[] cityName = LocationUtils.CityName(getActivity(), id);


            // The pre-reminder keys with tripled last letters match the "keyselect" values sent
            // for the presound_* cases in onPreferenceClick.
            sum_presoundbayani = sharedPreferences.getString("presound_bayaniii", getActivity().getString(R.string.defaultsound));
            sum_presoundniwaro = sharedPreferences.getString("presound_newarooo", getActivity().getString(R.string.defaultsound));
            sum_presoundasr = sharedPreferences.getString("presound_asrrr", getActivity().getString(R.string.defaultsound));
            sum_presoundmagrib = sharedPreferences.getString("presound_maghribbb", getActivity().getString(R.string.defaultsound));
            sum_presoundeisha = sharedPreferences.getString("presound_eishaaa", getActivity().getString(R.string.defaultsound));
            sum_presoundejwm3a = sharedPreferences.getString("presound_jwm3aaa", getActivity().getString(R.string.defaultsound));
            sum_presoundexorhalatn = sharedPreferences.getString("presound_xorhalatnnn", getActivity().getString(R.string.defaultsound));

            // Five silent-mode switches, each on when missing, decide below whether Do Not Disturb
            // access is needed. The jwm3a silent switch is read only in enabled(), not here.
            boolean dly = sharedPreferences.getBoolean(getActivity().getString(R.string.pref_silent_switch_fajr), true);
            boolean jwm = sharedPreferences.getBoolean(getActivity().getString(R.string.pref_silent_switch_dhur), true);
            boolean asr = sharedPreferences.getBoolean(getActivity().getString(R.string.pref_silent_switch_asr), true);
            boolean shwm = sharedPreferences.getBoolean(getActivity().getString(R.string.pref_silent_switch_maghrib), true);
            boolean mang = sharedPreferences.getBoolean(getActivity().getString(R.string.pref_silent_switch_isha), true);

            boolean mystyle = sharedPreferences.getBoolean("mystyle", false);

            // set value for sound

            findPreference("fajr_reminder_type").setSummary(sum_bayani);
            findPreference("xorhalatn_reminder_type").setSummary(sum_xorhalatn);
            findPreference("duhr_reminder_type").setSummary(sum_niwaro);
            findPreference("asr_reminder_type").setSummary(sum_asr);
            findPreference("maghrib_reminder_type").setSummary(sum_magrib);
            findPreference("isha_reminder_type").setSummary(sum_eisha);
            findPreference("jwm3a_reminder_type").setSummary(sum_jwm3a);
            findPreference("presound_bayani").setSummary(sum_presoundbayani);
            findPreference("presound_newaro").setSummary(sum_presoundniwaro);
            findPreference("presound_asr").setSummary(sum_presoundasr);
            findPreference("presound_maghrib").setSummary(sum_presoundmagrib);
            findPreference("presound_eisha").setSummary(sum_presoundeisha);
            findPreference("presound_jwm3a").setSummary(sum_presoundejwm3a);
            // This entry's key comes from a string resource instead of a literal, unlike its
            // siblings above, so that resource must equal the key used in the XML.
            findPreference(getActivity().getString(R.string.presound_xorhalatn)).setSummary(sum_presoundexorhalatn);

            // Shows the first element of the CityName result as the location summary.
            findPreference(getActivity().getString(R.string.key_shwen)).setSummary(cityName[0]);


            // Both values default to on: "Jegir" missing counts as "1" and "xshtajegir" missing
            // counts as true.
            boolean Jegir_Xshtaa = sharedPreferences.getBoolean("xshtajegir", true);
            String Jegir = sharedPreferences.getString("Jegir", "1");
            // Only "Jegir" equal to "1" lets the user toggle "xshtajegir"; for example with "2"
            // the switch is greyed out but keeps its stored value, which still drives the three
            // calculation entries below.
            if (Jegir.equals("1")) {
                findPreference("xshtajegir").setEnabled(true);
            } else {
                findPreference("xshtajegir").setEnabled(false);
            }

            // The theme entry's summary names the theme that onCreate of the activity will apply:
            // Blue_mode when "mystyle" is true, otherwise Green_mode.
            if (mystyle) {
                findPreference("mystyle").setSummary(getActivity().getString(R.string.Blue_mode));
            } else {
                findPreference("mystyle").setSummary(getActivity().getString(R.string.Green_mode));
            }

            // When "xshtajegir" is on, the calculation method, adjustment method and asr method
            // entries are locked. Turning it off unlocks all three together.
            if (Jegir_Xshtaa) {
                // Disable preference
                findPreference("calc_method").setEnabled(false);
                findPreference("adjustment_method").setEnabled(false);
                findPreference("asr_calc_method").setEnabled(false);

            } else {


                findPreference("calc_method").setEnabled(true);
                findPreference("adjustment_method").setEnabled(true);
                findPreference("asr_calc_method").setEnabled(true);
            }


            // Do Not Disturb access matters only if at least one of the five silent switches is
            // on; with all five off, no dialog is shown.
            if (dly || jwm || asr || shwm || mang) {


                // detemined that use have already permission to use policy
                NotificationManager mNotificationManager =
                        (NotificationManager) getActivity().getSystemService(Context.NOTIFICATION_SERVICE);
                // A null NotificationManager skips the permission check and dialog entirely.
                if (mNotificationManager != null) {
                    // Notification policy access exists only from Android M; below that, or once
                    // access is granted, sumary() ends here with nothing more to do, since this
                    // block is its last step.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || mNotificationManager.isNotificationPolicyAccessGranted()) {
                        return;
                    } else {
                        // Show dialog
                        if (policyDialog != null && policyDialog.isShowing()) {
                            return;
                        }

                        // setCancelable(false) makes the user choose a button; back or an outside
                        // tap does not dismiss it.
                        policyDialog = new android.app.AlertDialog.Builder(getActivity())

                                .setTitle(getResources().getString(R.string.app_name))
                                .setMessage(getResources().getString(R.string.dialog_Silent_title))
                                .setPositiveButton(getResources().getString(R.string.Ok), new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i) {
                                        try {
                                            // Opens the system screen where the user can grant
                                            // notification policy access; if no activity can
                                            // handle that action, the exception is logged and the
                                            // dialog still closes.
                                            try {
                                                // this is an android method (use it if you have permission)
                                                Intent intent = new Intent(android.provider.Settings.ACTION_NOTIFICATION_POLICY_ACCESS_SETTINGS);
                                                startActivity(intent);
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        } finally {
                                        }

                                    }
                                })
                                .setCancelable(false)
                                .setNegativeButton(getResources().getString(R.string.no), new DialogInterface.OnClickListener() {
                                    // Declining only closes the dialog; since access is still
                                    // missing, the next call to sumary() (next resume or
                                    // preference change) shows it again.
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i) {

                                    }
                                })
                                .create();
                        // The dialog reference stays in policyDialog so the isShowing() guard
                        // above can see it on later calls.
                        policyDialog.show();
                    }
                }
            }


        }


        /**
         * Greys out entries whose master switch is off and enables them when it is on. A disabled
         * entry keeps its stored value; only taps are blocked. Every switch read here is on when
         * missing, so on a fresh install all gated entries start enabled.
         */
        private void enabled() {

            // Master switches for each prayer's reminder sound, read through key resources; each
            // gates one "*_reminder_type" entry below.
            boolean bs_Bay = sharedPreferences.getBoolean(getActivity().getString(R.string.key_bayani), true);
            boolean bs_Niwa = sharedPreferences.getBoolean(getActivity().getString(R.string.key_niwaro), true);
            boolean bs_Asr = sharedPreferences.getBoolean(getActivity().getString(R.string.key_asr), true);
            boolean bs_Magrib = sharedPreferences.getBoolean(getActivity().getString(R.string.key_maghrib), true);
            boolean bs_Eisha = sharedPreferences.getBoolean(getActivity().getString(R.string.key_eisha), true);
            boolean bs_Jwm3a = sharedPreferences.getBoolean(getActivity().getString(R.string.key_jwm3a), true);
            boolean bs_Xorhalatn = sharedPreferences.getBoolean(getActivity().getString(R.string.key_xorhalatn), true);
            // Pre-reminder switches; each gates two entries, the "rem_*" entry and the matching
            // "presound_*" sound entry.
            boolean bs_PresoundBay = sharedPreferences.getBoolean(getActivity().getString(R.string.Pre_switch_bayani), true);
            boolean bs_PresoundNiwa = sharedPreferences.getBoolean(getActivity().getString(R.string.Pre_switch_newaro), true);
            boolean bs_PresoundAsr = sharedPreferences.getBoolean(getActivity().getString(R.string.Pre_switch_asr), true);
            boolean bs_PresoundMag = sharedPreferences.getBoolean(getActivity().getString(R.string.Pre_switch_maghrib), true);
            boolean bs_PresoundEis = sharedPreferences.getBoolean(getActivity().getString(R.string.Pre_switch_eisha), true);
            boolean bs_PresoundJwm3a = sharedPreferences.getBoolean(getActivity().getString(R.string.Pre_switch_jwm3a), true);
            boolean bs_PresoundXorhalatn = sharedPreferences.getBoolean(getActivity().getString(R.string.Pre_switch_xorhalatn), true);
            // Silent-mode switches; each gates that prayer's silent and ringer entries.
            boolean silentBayani = sharedPreferences.getBoolean(getActivity().getString(R.string.pref_silent_switch_fajr), true);
            boolean silentNiwro = sharedPreferences.getBoolean(getActivity().getString(R.string.pref_silent_switch_dhur), true);
            boolean silentAsr = sharedPreferences.getBoolean(getActivity().getString(R.string.pref_silent_switch_asr), true);
            boolean silentMagrib = sharedPreferences.getBoolean(getActivity().getString(R.string.pref_silent_switch_maghrib), true);
            boolean silentEisha = sharedPreferences.getBoolean(getActivity().getString(R.string.pref_silent_switch_isha), true);
            boolean silentJwm3a = sharedPreferences.getBoolean(getActivity().getString(R.string.pref_silent_switch_jwm3a), true);

            // Example: with the bayani switch off, "fajr_reminder_type" is greyed out and
            // onPreferenceClick is no longer reached for it until the switch is turned back on.
            if (bs_Bay) {
                // Enable preference
                findPreference("fajr_reminder_type").setEnabled(true);

            } else {
                // Disable preference
                findPreference("fajr_reminder_type").setEnabled(false);
            }
            if (bs_Xorhalatn) {
                // Enable preference
                findPreference("xorhalatn_reminder_type").setEnabled(true);

            } else {
                // Disable preference
                findPreference("xorhalatn_reminder_type").setEnabled(false);
            }

            if (bs_Niwa) {
                // Enable preference
                findPreference("duhr_reminder_type").setEnabled(true);

            } else {
                // Disable preference
                findPreference("duhr_reminder_type").setEnabled(false);
            }

            if (bs_Asr) {
                // Enable preference
                findPreference("asr_reminder_type").setEnabled(true);

            } else {
                // Disable preference
                findPreference("asr_reminder_type").setEnabled(false);
            }

            if (bs_Magrib) {
                // Enable preference
                findPreference("maghrib_reminder_type").setEnabled(true);

            } else {
                // Disable preference
                findPreference("maghrib_reminder_type").setEnabled(false);
            }

            if (bs_Eisha) {
                // Enable preference
                findPreference("isha_reminder_type").setEnabled(true);

            } else {
                // Disable preference
                findPreference("isha_reminder_type").setEnabled(false);
            }

            if (bs_Jwm3a) {
                // Enable preference
                findPreference("jwm3a_reminder_type").setEnabled(true);

            } else {
                // Disable preference
                findPreference("jwm3a_reminder_type").setEnabled(false);
            }


            // Both entries for a pre-reminder switch together, so the lead-time entry and its
            // sound entry are never in different states.
            if (bs_PresoundBay) {
                // Enable preference
                findPreference(getActivity().getString(R.string.rem_bayani)).setEnabled(true);
                findPreference(getActivity().getString(R.string.presound_bayani)).setEnabled(true);

            } else {
                // Disable preference
                findPreference(getActivity().getString(R.string.rem_bayani)).setEnabled(false);
                findPreference(getActivity().getString(R.string.presound_bayani)).setEnabled(false);
            }

            if (bs_PresoundXorhalatn) {
                // Enable preference
                findPreference(getActivity().getString(R.string.rem_xorhalatn)).setEnabled(true);
                findPreference(getActivity().getString(R.string.presound_xorhalatn)).setEnabled(true);

            } else {
                // Disable preference
                findPreference(getActivity().getString(R.string.rem_xorhalatn)).setEnabled(false);
                findPreference(getActivity().getString(R.string.presound_xorhalatn)).setEnabled(false);
            }

            if (bs_PresoundNiwa) {
                // Enable preference
                findPreference(getActivity().getString(R.string.rem_newaro)).setEnabled(true);
                findPreference(getActivity().getString(R.string.presound_newaro)).setEnabled(true);

            } else {
                // Disable preference
                findPreference(getActivity().getString(R.string.rem_newaro)).setEnabled(false);
                findPreference(getActivity().getString(R.string.presound_newaro)).setEnabled(false);
            }
            if (bs_PresoundAsr) {
                // Enable preference
                findPreference(getActivity().getString(R.string.rem_asr)).setEnabled(true);
                findPreference(getActivity().getString(R.string.presound_asr)).setEnabled(true);

            } else {
                // Disable preference
                findPreference(getActivity().getString(R.string.rem_asr)).setEnabled(false);
                findPreference(getActivity().getString(R.string.presound_asr)).setEnabled(false);
            }
            if (bs_PresoundMag) {
                // Enable preference
                findPreference(getActivity().getString(R.string.rem_maghrib)).setEnabled(true);
                findPreference(getActivity().getString(R.string.presound_maghrib)).setEnabled(true);

            } else {
                // Disable preference
                findPreference(getActivity().getString(R.string.rem_maghrib)).setEnabled(false);
                findPreference(getActivity().getString(R.string.presound_maghrib)).setEnabled(false);
            }
            if (bs_PresoundEis) {
                // Enable preference
                findPreference(getActivity().getString(R.string.rem_eisha)).setEnabled(true);
                findPreference(getActivity().getString(R.string.presound_eisha)).setEnabled(true);

            } else {
                // Disable preference
                findPreference(getActivity().getString(R.string.rem_eisha)).setEnabled(false);
                findPreference(getActivity().getString(R.string.presound_eisha)).setEnabled(false);
            }
            if (bs_PresoundJwm3a) {
                // Enable preference
                findPreference(getActivity().getString(R.string.rem_jwm3a)).setEnabled(true);
                findPreference(getActivity().getString(R.string.presound_jwm3a)).setEnabled(true);

            } else {
                // Disable preference
                findPreference(getActivity().getString(R.string.rem_jwm3a)).setEnabled(false);
                findPreference(getActivity().getString(R.string.presound_jwm3a)).setEnabled(false);
            }

            // The fajr silent switch enables or disables its silent and ringer entries as a pair;
            // the blocks below do the same for the other prayers.
            if (silentBayani) {
                // Enable preference
                findPreference(getActivity().getString(R.string.pref_Silent_fajr)).setEnabled(true);
                findPreference(getActivity().getString(R.string.pref_Ringer_fajr)).setEnabled(true);

            } else {
                // Disable preference
                findPreference(getActivity().getString(R.string.pref_Silent_fajr)).setEnabled(false);
                findPreference(getActivity().getString(R.string.pref_Ringer_fajr)).setEnabled(false);
            }

            if (silentNiwro) {
                // Enable preference
                findPreference(getActivity().getString(R.string.pref_Silent_dhur)).setEnabled(true);
                findPreference(getActivity().getString(R.string.pref_Ringer_dhur)).setEnabled(true);

            } else {
                // Disable preference
                findPreference(getActivity().getString(R.string.pref_Silent_dhur)).setEnabled(false);
                findPreference(getActivity().getString(R.string.pref_Ringer_dhur)).setEnabled(false);
            }

            if (silentAsr) {
                // Enable preference
                findPreference(getActivity().getString(R.string.pref_Silent_asr)).setEnabled(true);
                findPreference(getActivity().getString(R.string.pref_Ringer_asr)).setEnabled(true);

            } else {
                // Disable preference
                findPreference(getActivity().getString(R.string.pref_Silent_asr)).setEnabled(false);
                findPreference(getActivity().getString(R.string.pref_Ringer_asr)).setEnabled(false);
            }
            if (silentMagrib) {
                // Enable preference
                findPreference(getActivity().getString(R.string.pref_Silent_maghrib)).setEnabled(true);
                findPreference(getActivity().getString(R.string.pref_Ringer_maghrib)).setEnabled(true);

            } else {
                // Disable preference
                findPreference(getActivity().getString(R.string.pref_Silent_maghrib)).setEnabled(false);
                findPreference(getActivity().getString(R.string.pref_Ringer_maghrib)).setEnabled(false);
            }
            if (silentEisha) {
                // Enable preference
                findPreference(getActivity().getString(R.string.pref_Silent_isha)).setEnabled(true);
                findPreference(getActivity().getString(R.string.pref_Ringer_isha)).setEnabled(true);

            } else {
                // Disable preference
                findPreference(getActivity().getString(R.string.pref_Silent_isha)).setEnabled(false);
                findPreference(getActivity().getString(R.string.pref_Ringer_isha)).setEnabled(false);
            }
            // The jwm3a pair is gated here like the others, although its silent switch is not part
            // of the Do Not Disturb check in sumary().
            if (silentJwm3a) {
                // Enable preference
                findPreference(getActivity().getString(R.string.pref_Silent_jwm3a)).setEnabled(true);
                findPreference(getActivity().getString(R.string.pref_Ringer_jwm3a)).setEnabled(true);

            } else {
                // Disable preference
                findPreference(getActivity().getString(R.string.pref_Silent_jwm3a)).setEnabled(false);
                findPreference(getActivity().getString(R.string.pref_Ringer_jwm3a)).setEnabled(false);
            }

        }

        /**
         * Handles taps on the entries registered in onCreate. Every action, including the location
         * and translation entries, runs only while WRITE_EXTERNAL_STORAGE is granted; otherwise
         * the user is asked for it and must tap the entry again afterwards.
         */
        @Override
        public boolean onPreferenceClick(Preference p) {

            int permissionCheck = ContextCompat.checkSelfPermission(getActivity(),
                    Manifest.permission.WRITE_EXTERNAL_STORAGE);
            //if external storage write permission granted
            if (permissionCheck == PackageManager.PERMISSION_GRANTED) {
                // Keys not listed below fall through with no action.
                switch (p.getKey()) {
                    // Each sound case passes Activity_Bangbezh five strings: "keybangbezh",
                    // "keyselect" (the key sumary() reads back for the summary), "position",
                    // "Pref_extrasound" and the datatype key. For example, fajr sends
                    // "fajr_reminder_type12", "fajr_reminderse", "baya", "extrasound_bayan" and
                    // "athanbayani".
                    case "fajr_reminder_type":
                        dataBundle = new Bundle();
                        dataBundle.putString("keybangbezh", "fajr_reminder_type12");
                        dataBundle.putString("keyselect", "fajr_reminderse");
                        dataBundle.putString("position", "baya");
                        dataBundle.putString("Pref_extrasound", "extrasound_bayan");
                        dataBundle.putString("prinefen.katakanibangbokurdistan.datatype", "athanbayani");
                        intent = new Intent(getActivity(), Activity_Bangbezh.class);
                        intent.putExtras(dataBundle);
                        startActivity(intent);

                        break;
                    case "duhr_reminder_type":
                        dataBundle = new Bundle();
                        dataBundle.putString("keybangbezh", "duhr_reminder_type12");
                        dataBundle.putString("keyselect", "duhr_reminderse");
                        dataBundle.putString("position", "niwa");
                        dataBundle.putString("Pref_extrasound", "extrasound_niwaro");
                        dataBundle.putString("prinefen.katakanibangbokurdistan.datatype", "athanniwaro");
                        intent = new Intent(getActivity(), Activity_Bangbezh.class);
                        intent.putExtras(dataBundle);
                        startActivity(intent);
                        break;
                    case "asr_reminder_type":
                        dataBundle = new Bundle();
                        dataBundle.putString("keybangbezh", "asr_reminder_type12");
                        dataBundle.putString("keyselect", "asr_reminderse");
                        dataBundle.putString("prinefen.katakanibangbokurdistan.datatype", "athanasr");
                        dataBundle.putString("position", "asr");
                        dataBundle.putString("Pref_extrasound", "extrasound_asr");
                        intent = new Intent(getActivity(), Activity_Bangbezh.class);
                        intent.putExtras(dataBundle);
                        startActivity(intent);
                        break;
                    case "maghrib_reminder_type":
                        dataBundle = new Bundle();
                        dataBundle.putString("keybangbezh", "maghrib_reminder_type12");
                        dataBundle.putString("keyselect", "maghrib_reminderse");
                        dataBundle.putString("prinefen.katakanibangbokurdistan.datatype", "athanmaghrib");
                        dataBundle.putString("position", "mag");
                        dataBundle.putString("Pref_extrasound", "extrasound_maghrib");
                        intent = new Intent(getActivity(), Activity_Bangbezh.class);
                        intent.putExtras(dataBundle);
                        startActivity(intent);
                        break;
                    case "isha_reminder_type":
                        dataBundle = new Bundle();
                        dataBundle.putString("keybangbezh", "isha_reminder_type12");
                        dataBundle.putString("keyselect", "isha_reminderse");
                        dataBundle.putString("prinefen.katakanibangbokurdistan.datatype", "athaneisha");
                        dataBundle.putString("position", "eish");
                        dataBundle.putString("Pref_extrasound", "extrasound_isha");
                        intent = new Intent(getActivity(), Activity_Bangbezh.class);
                        intent.putExtras(dataBundle);
                        startActivity(intent);
                        break;
                    // Pre-reminder cases follow a suffix pattern: the clicked key plus one extra
                    // letter for "keybangbezh" and plus two for "keyselect", e.g.
                    // "presound_bayani" sends "presound_bayanii" and "presound_bayaniii".
                    case "presound_bayani":
                        dataBundle = new Bundle();
                        dataBundle.putString("keybangbezh", "presound_bayanii");
                        dataBundle.putString("keyselect", "presound_bayaniii");
                        dataBundle.putString("position", "prebaya");
                        dataBundle.putString("prinefen.katakanibangbokurdistan.datatype", "athanprebayani");
                        dataBundle.putString("Pref_extrasound", "extrasoundpre_bayani");
                        intent = new Intent(getActivity(), Activity_Bangbezh.class);
                        intent.putExtras(dataBundle);
                        startActivity(intent);
                        break;
                    case "presound_newaro":
                        dataBundle = new Bundle();
                        dataBundle.putString("keybangbezh", "presound_newaroo");
                        dataBundle.putString("keyselect", "presound_newarooo");
                        dataBundle.putString("position", "preniwa");
                        dataBundle.putString("Pref_extrasound", "extrasoundpre_niwaro");
                        dataBundle.putString("prinefen.katakanibangbokurdistan.datatype", "athanpreniwaro");
                        intent = new Intent(getActivity(), Activity_Bangbezh.class);
                        intent.putExtras(dataBundle);
                        startActivity(intent);
                        break;
                    case "presound_asr":
                        dataBundle = new Bundle();
                        dataBundle.putString("keybangbezh", "presound_asrr");
                        dataBundle.putString("keyselect", "presound_asrrr");
                        dataBundle.putString("prinefen.katakanibangbokurdistan.datatype", "athanpreasr");
                        dataBundle.putString("position", "preasr");
                        dataBundle.putString("Pref_extrasound", "extrasoundpre_asr");
                        intent = new Intent(getActivity(), Activity_Bangbezh.class);
                        intent.putExtras(dataBundle);
                        startActivity(intent);
                        break;
                    case "presound_maghrib":
                        dataBundle = new Bundle();
                        dataBundle.putString("keybangbezh", "presound_maghribb");
                        dataBundle.putString("keyselect", "presound_maghribbb");
                        dataBundle.putString("prinefen.katakanibangbokurdistan.datatype", "athanpremaghrib");
                        dataBundle.putString("position", "premag");
                        dataBundle.putString("Pref_extrasound", "extrasoundpre_maghrib");
                        intent = new Intent(getActivity(), Activity_Bangbezh.class);
                        intent.putExtras(dataBundle);
                        startActivity(intent);
                        break;
                    case "presound_eisha":
                        dataBundle = new Bundle();
                        dataBundle.putString("keybangbezh", "presound_eishaa");
                        dataBundle.putString("keyselect", "presound_eishaaa");
                        dataBundle.putString("prinefen.katakanibangbokurdistan.datatype", "athanpreeisha");
                        dataBundle.putString("position", "preeish");
                        dataBundle.putString("Pref_extrasound", "extrasoundpre_isha");
                        intent = new Intent(getActivity(), Activity_Bangbezh.class);
                        intent.putExtras(dataBundle);
                        startActivity(intent);
                        break;
                    // Same five extras as the other reminder cases; "jwm3a_reminderse" is what
                    // sumary() shows for this entry.
                    case "jwm3a_reminder_type":
                        dataBundle = new Bundle();
                        dataBundle.putString("keybangbezh", "jwm3a_reminder_type12");
                        dataBundle.putString("keyselect", "jwm3a_reminderse");
                        dataBundle.putString("position", "jwm3a");
                        dataBundle.putString("Pref_extrasound", "extrasound_jwm3a");
                        dataBundle.putString("prinefen.katakanibangbokurdistan.datatype", "athanjwm3a");
                        intent = new Intent(getActivity(), Activity_Bangbezh.class);
                        intent.putExtras(dataBundle);
                        startActivity(intent);
                        break;
                    case "presound_jwm3a":
                        dataBundle = new Bundle();
                        dataBundle.putString("keybangbezh", "presound_jwm3aa");
                        dataBundle.putString("keyselect", "presound_jwm3aaa");
                        dataBundle.putString("position", "prejwm3a");
                        dataBundle.putString("Pref_extrasound", "extrasoundpre_jwm3a");
                        dataBundle.putString("prinefen.katakanibangbokurdistan.datatype", "athanprejwm3a");
                        intent = new Intent(getActivity(), Activity_Bangbezh.class);
                        intent.putExtras(dataBundle);
                        startActivity(intent);
                        break;
                    case "xorhalatn_reminder_type":
                        dataBundle = new Bundle();
                        dataBundle.putString("keybangbezh", "xorhalatn_reminder_type12");
                        dataBundle.putString("keyselect", "xorhalatn_reminderse");
                        dataBundle.putString("prinefen.katakanibangbokurdistan.datatype", "athanxorhalatn");
                        dataBundle.putString("position", "xorhalatn");
                        dataBundle.putString("Pref_extrasound", "extrasound_xorhalatn");
                        intent = new Intent(getActivity(), Activity_Bangbezh.class);
                        intent.putExtras(dataBundle);
                        startActivity(intent);
                        break;
                    case "presound_xorhalatn":
                        dataBundle = new Bundle();
                        dataBundle.putString("keybangbezh", "presound_xorhalatnn");
                        dataBundle.putString("keyselect", "presound_xorhalatnnn");
                        dataBundle.putString("prinefen.katakanibangbokurdistan.datatype", "athanprexorhalatn");
                        dataBundle.putString("position", "prexorhalatn");
                        dataBundle.putString("Pref_extrasound", "extrasoundpre_xorhalatn");
                        intent = new Intent(getActivity(), Activity_Bangbezh.class);
                        intent.putExtras(dataBundle);
                        startActivity(intent);
                        break;
                    // Opens the location screen with no extras; when it changes the stored
                    // location, the "shwen" branch of onSharedPreferenceChanged restarts the main
                    // screen and refreshes widgets.
                    case "shwen":
                        intent = new Intent(getActivity(), Mainlocation.class);
                        startActivity(intent);
                        break;
                    // Opens the send chooser for translation feedback, still behind the same
                    // permission check as the other entries.
                    case "key_translate":
                        gmail();
                        break;
                }
            } else {
                //permision is not granted
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

                    final AlertDialog.Builder builder2 = new AlertDialog.Builder(getActivity());
                    builder2.setMessage(getString(R.string.per_message))
                            .setCancelable(false)
                            .setPositiveButton(getString(R.string.per_accept), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // Uses the fragment's requestPermissions with request code 0;
                                    // the system prompt appears, and once granted the user must
                                    // tap the entry again to continue.
                                    SettingsPreferenceFragment.this.requestPermissions(new String[]{
                                                    Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                            0);
                                }
                            });
                    builder2.setNegativeButton(getString(R.string.per_deny), new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            // Denying only closes this dialog; the next tap on any entry shows it
                            // again while permission is still missing.
                            dialog.cancel();
                        }
                    });
                    builder2.create().show();
                }

            }
            // Returning false leaves the click marked as unhandled, so the preference's default
            // click handling still runs after the actions above.
            return false;
        }

        /**
         * Builds an ACTION_SEND plain-text intent with a subject and a single recipient, both
         * taken from string resources. Wrapping it in a chooser lets the user pick the sending app
         * each time, with the title from R.string.nardnlargay.
         */
        private void gmail() {
            Intent sendtome = new Intent(Intent.ACTION_SEND);
            sendtome.setType("text/plain");
            sendtome.putExtra(android.content.Intent.EXTRA_SUBJECT, getString(R.string.ti_translate));
            sendtome.putExtra(android.content.Intent.EXTRA_EMAIL, new String[]{getString(R.string.gmailtwana)});
            // let the user pick a mail app
            startActivity(Intent.createChooser(sendtome, getString(R.string.nardnlargay)));
        }


    }
}
