/*
 * Checks the settings hub and the screens it opens by following the path a user takes. The main
 * screen's drawer, menu or shortcut starts the hub, an entry in the hub starts a settings screen,
 * and a change made there is then looked for on a newly launched main screen. The helpers chain in
 * that order: hub clicks the drawer item, open clicks a hub entry, start builds whatever was
 * started, preference finds a key in a screen's fragment, and seekTo drives a seek-bar dialog.
 * Each recorded start is consumed when nextStarted reads it. The iqama test fixes Joda's clock, so
 * resetClock restores it after every test.
 */
package prinefen.katakanibangbokurdistan.activities.preferences;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.content.res.Configuration;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.preference.ListPreference;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceManager;
import androidx.preference.TwoStatePreference;

import org.joda.time.DateTimeUtils;
import org.joda.time.LocalDate;
import org.joda.time.LocalTime;
import org.joda.time.format.DateTimeFormat;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

import prinefen.katakanibangbokurdistan.Launch;
import prinefen.katakanibangbokurdistan.R;
import prinefen.katakanibangbokurdistan.activities.PrayerTimesActivity;
import prinefen.katakanibangbokurdistan.models.Place;
import prinefen.katakanibangbokurdistan.services.RemainingTimeService;
import prinefen.katakanibangbokurdistan.utilities.LocaleUtils;
import prinefen.katakanibangbokurdistan.utilities.RemainingTime;

/** The settings hub, reached from the main screen, and what its screens change in the app. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class SettingsTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void twentyFourHourClock() {
        // Times on the home screen then read "HH:mm", which parses back without the AM/PM texts.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString("timeformat", "0").commit();
    }

    @After
    public void resetClock() {
        // Puts Joda's clock back on system time after every test.
        DateTimeUtils.setCurrentMillisSystem();
    }

    /**
     * Returns and consumes the next activity start recorded on the application, or null when none
     * is left.
     */
    private static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static <T extends Activity> T start(Class<T> screen, Intent intent) {
        // The null check gives a readable message naming the expected screen before getComponent
        // could throw.
        assertNotNull("nothing started, expected " + screen.getSimpleName(), intent);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // setup takes the screen from create through visible, and Launch.idle follows, as after
        // every click in these tests.
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        Launch.idle();
        return activity;
    }

    private static PreferenceFragmentCompat screen(AppCompatActivity activity) {
        // Every settings screen here, the hub included, hosts its PreferenceFragmentCompat in this
        // same container id, and this lookup relies on that.
        Fragment fragment = activity.getSupportFragmentManager().findFragmentById(R.id.frameLayout_reminderPreferencesContainer);
        return (PreferenceFragmentCompat) fragment;
    }

    private static Preference preference(AppCompatActivity activity, String key) {
        Preference preference = screen(activity).findPreference(key);
        // The key doubles as the failure message.
        assertNotNull(key, preference);
        return preference;
    }

    /** Opens the hub through the drawer of the main screen. */
    private static PreferencesActivity hub(PrayerTimesActivity home) {
        home.findViewById(R.id.d_rekxstn).performClick();
        return start(PreferencesActivity.class, nextStarted());
    }

    /**
     * Clicks the hub entry for key and expects exactly the given screen class to start.
     */
    private static <T extends AppCompatActivity> T open(PreferencesActivity hub, String key, Class<T> screen) {
        preference(hub, key).performClick();
        return start(screen, nextStarted());
    }

    /** Moves a seek-bar setting to value through its dialog and confirms it. */
    private static void seekTo(AppCompatActivity activity, String key, int value, int minimum) {
        // Clicking the preference opens its dialog, and the newest dialog is taken to be that one.
        preference(activity, key).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((SeekBar) dialog.findViewById(R.id.seekbar)).setProgress(value - minimum);
        ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Launch.idle();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static LocalTime shownTime(Activity home, int id) {
        // The "HH:mm" pattern parses only because twentyFourHourClock set the 24-hour format.
        return LocalTime.parse(text(home, id), DateTimeFormat.forPattern("HH:mm"));
    }

    @Test
    public void aLanguageChosenInGeneralSettingsShowsTheMainScreenTheDrawerAndTheSettingsInIt() {
        // Every round goes through the hub again and then pauses and resumes the same main screen.
        // The language must therefore reach a screen that is already running, not only screens
        // created later.
        ActivityController<PrayerTimesActivity> home = Launch.main(Launch.SLEMANI);
        for (String language : new String[]{"ckb", "ku", "ar", "fa"}) {
            GeneralPreferencesActivity general = open(hub(home.get()), "general", GeneralPreferencesActivity.class);
            ((ListPreference) preference(general, "Language_key")).setValue(language);
            Launch.idle();
            home.pause().resume();
            Launch.idle();

            Context translated = in(language);
            String fajr = translated.getString(R.string.prayerTime_fajr);
            // Guards against a language that falls back to English, which would let the next check
            // pass without any translation.
            assertNotEquals(in("en").getString(R.string.prayerTime_fajr), fajr);
            // The language code is the failure message.
            assertEquals(language, fajr, text(home.get(), R.id.FajrText));
            assertEquals(translated.getString(R.string.dkatamro), text(home.get(), R.id.tkatamro));
            // All four languages are expected to switch the layout to right-to-left.
            assertEquals(View.LAYOUT_DIRECTION_RTL, home.get().getResources().getConfiguration().getLayoutDirection());
            // A newly opened general screen must show its own title in the new language too.
            GeneralPreferencesActivity again = open(hub(home.get()), "general", GeneralPreferencesActivity.class);
            assertEquals(translated.getString(R.string.lbl_language), preference(again, "Language_key").getTitle().toString());
        }
    }

    /** The app's resources in that language, whatever language the app is set to. */
    private Context in(String language) {
        // A new Configuration with only the locale set, applied to the application context, so the
        // resources do not depend on the language the app has stored.
        Configuration configuration = new Configuration();
        configuration.setLocale(new Locale(language));
        return context.createConfigurationContext(configuration);
    }

    @Test
    public void hubOpensFromDrawerMenuAndShortcutAndOpensEachScreen() {
        PrayerTimesActivity home = Launch.main(Launch.SLEMANI).get();
        PreferencesActivity hub = hub(home);

        // The options menu item must also start the hub. The dynamic shortcut with id "id2" must
        // point at the hub as well, and findFirst().get() fails when no such shortcut was
        // published.
        shadowOf(home).clickMenuItem(R.id.menu_preferences);
        assertEquals(PreferencesActivity.class.getName(), nextStarted().getComponent().getClassName());
        ShortcutManager shortcuts = context.getSystemService(ShortcutManager.class);
        ShortcutInfo settings = shortcuts.getDynamicShortcuts().stream()
                .filter(s -> s.getId().equals("id2")).findFirst().get();
        assertEquals(PreferencesActivity.class.getName(), settings.getIntent().getComponent().getClassName());

        // LinkedHashMap keeps the screens in this order. All of them are opened from the one hub
        // instance, and each must show at least one preference.
        Map<String, Class<? extends AppCompatActivity>> screens = new LinkedHashMap<>();
        screens.put("general", GeneralPreferencesActivity.class);
        screens.put("reminders", ReminderPreferencesActivity.class);
        screens.put("silent", SilentPreferencesActivity.class);
        screens.put("adjustments", PrayerTimesAdjustmentsPreferencesActivity.class);
        screens.put("iqama", IqamaPreferencesActivity.class);
        screens.put("other", OtherPreferencesActivity.class);
        screens.put("widget", WidgetPreferencesActivity.class);
        for (Map.Entry<String, Class<? extends AppCompatActivity>> entry : screens.entrySet()) {
            AppCompatActivity opened = open(hub, entry.getKey(), entry.getValue());
            assertTrue(entry.getKey(), screen(opened).getPreferenceScreen().getPreferenceCount() > 0);
        }
    }

    @Test
    public void styleChangeRestartsTheScreenWithTheOtherTheme() {
        PreferencesActivity hub = hub(Launch.main(Launch.SLEMANI).get());
        GeneralPreferencesActivity general = open(hub, "general", GeneralPreferencesActivity.class);
        // getThemeResId is read by reflection as the theme the activity applied; the screen starts
        // in the Green style.
        assertEquals(R.style.Green_style, (int) ReflectionHelpers.<Integer>callInstanceMethod(general, "getThemeResId"));

        // Clicking the style entry is expected to start the same screen again rather than restyle
        // it in place.
        preference(general, "mystyle").performClick();

        GeneralPreferencesActivity restarted = start(GeneralPreferencesActivity.class, nextStarted());
        assertEquals(R.style.Darkmode, (int) ReflectionHelpers.<Integer>callInstanceMethod(restarted, "getThemeResId"));
        // The old-styled screen gives way to the new one instead of staying under it.
        assertTrue(general.isFinishing());
    }

    @Test
    public void adjustingFajrByMinutesMovesFajrOnTheHomeScreenBySoMany() {
        PrayerTimesActivity home = Launch.main(Launch.SLEMANI).get();
        // Read before any change, with the fajr adjustment at its default.
        LocalTime before = shownTime(home, R.id.textView_prayerTimes_fajrTime);

        PrayerTimesAdjustmentsPreferencesActivity adjustments =
                open(hub(home), "adjustments", PrayerTimesAdjustmentsPreferencesActivity.class);
        // The key comes from a string resource, and seekTo(…, 7, -30) moves the bar to 37.
        seekTo(adjustments, context.getString(R.string.pref_adujust_fajr), 7, -30);

        // A new main screen is checked, not the old one, so the stored adjustment must be applied
        // when a screen is built. For example, 04:50 before becomes 04:57.
        PrayerTimesActivity back = Launch.main(Launch.SLEMANI).get();
        assertEquals(before.plusMinutes(7), shownTime(back, R.id.textView_prayerTimes_fajrTime));
    }

    @Test
    public void calculationMethodChosenOnTheScreenReachesTheComputedTimes() {
        Place duhok = new Place("IQ", "87710");   // no timetable: its times are computed
        PrayerTimesActivity home = Launch.main(duhok).get();
        // These are the times under the method in use before the change; the names record the
        // angles the test assumes for that method.
        LocalTime fajr18 = shownTime(home, R.id.textView_prayerTimes_fajrTime);
        LocalTime isha17 = shownTime(home, R.id.textView_prayerTimes_ishaTime);

        PrayerTimesAdjustmentsPreferencesActivity adjustments =
                open(hub(home), "adjustments", PrayerTimesAdjustmentsPreferencesActivity.class);
        ListPreference method = (ListPreference) preference(adjustments, "calc_method");
        assertTrue(method.isEnabled());
        // Islamic Society of North America: fajr and isha at 15 degrees instead of 18 and 17.
        method.callChangeListener("1");
        method.setValue("1");

        PrayerTimesActivity back = Launch.main(duhok).get();
        // A smaller angle puts fajr later and isha earlier, so only the direction of the change is
        // checked, not an exact time.
        assertTrue(shownTime(back, R.id.textView_prayerTimes_fajrTime).isAfter(fajr18));
        assertTrue(shownTime(back, R.id.textView_prayerTimes_ishaTime).isBefore(isha17));
    }

    @Test
    public void iqamaSettingChangesTheIqamaCountdownShown() {
        PrayerTimesActivity first = Launch.main(Launch.SLEMANI).get();
        LocalTime asr = shownTime(first, R.id.textView_prayerTimes_asrTime);
        // Fixes Joda's clock at three minutes after asr, before launching the screen that reads
        // it.
        DateTimeUtils.setCurrentMillisFixed(LocalDate.now().toDateTime(asr.plusMinutes(3)).getMillis());

        PrayerTimesActivity home = Launch.main(Launch.SLEMANI).get();
        // 7 minutes left at 3 minutes past asr means the default asr iqama offset is 10 minutes.
        // After it is set to 20, the same clock gives 20 − 3 = 17.
        assertEquals(iqamaText(new LocalTime(0, 7)), text(home, R.id.QamatAsr));

        IqamaPreferencesActivity iqama = open(hub(home), "iqama", IqamaPreferencesActivity.class);
        seekTo(iqama, context.getString(R.string.pref_Qamat_asr), 20, 0);

        PrayerTimesActivity back = Launch.main(Launch.SLEMANI).get();
        assertEquals(iqamaText(new LocalTime(0, 17)), text(back, R.id.QamatAsr));
    }

    /**
     * Builds the expected label: the time left is formatted without seconds, its digits go through
     * LocaleUtils.formatNumbertime, and the result is placed into the RemainingtoIqamat string.
     */
    private String iqamaText(LocalTime left) {
        return context.getString(R.string.RemainingtoIqamat,
                LocaleUtils.formatNumbertime(left.toString(RemainingTime.FORMATTER_WITHOUT_SECONDS)));
    }

    @Test
    public void countdownSwitchStartsAndStopsTheRemainingTimeService() {
        ReminderPreferencesActivity reminders =
                open(hub(Launch.main(Launch.SLEMANI).get()), "reminders", ReminderPreferencesActivity.class);
        TwoStatePreference countdown = (TwoStatePreference) preference(reminders, "foreground_athan_timer");
        // The main screen starts or stops its own ongoing-notification service on creation.
        shadowOf(RuntimeEnvironment.getApplication()).clearStartedServices();
        // Stopped services are drained as well, so the reads below see only what the switch does.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStoppedService() != null) {
            // drained
        }

        // The switch is expected to start off, so the first click turns the countdown on and
        // starts the service.
        countdown.performClick();
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(RemainingTimeService.class.getName(), started.getComponent().getClassName());
        // Robolectric does not run started services by itself, so the service is built from the
        // recorded intent and given one start command. It must then be in the foreground with a
        // notification.
        RemainingTimeService service = Robolectric.buildService(RemainingTimeService.class, started).create().startCommand(0, 1).get();
        assertNotNull(shadowOf(service).getLastForegroundNotification());

        // The second click turns the countdown off and must stop the same service.
        countdown.performClick();
        Intent stopped = shadowOf(RuntimeEnvironment.getApplication()).getNextStoppedService();
        assertEquals(RemainingTimeService.class.getName(), stopped.getComponent().getClassName());
    }

    @Test
    public void translateEntryOpensAnEmailChooser() {
        OtherPreferencesActivity other = open(hub(Launch.main(Launch.SLEMANI).get()), "other", OtherPreferencesActivity.class);

        preference(other, "key_translate").performClick();

        Intent chooser = nextStarted();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // The first address of the mail intent inside the chooser must equal the gmailtwana
        // string.
        assertEquals(context.getString(R.string.gmailtwana), mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
    }
}
