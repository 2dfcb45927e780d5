/*
 * Hosts the app's main screen: a themed, edge-to-edge drawer layout whose container frame shows
 * one fragment at a time, chosen from the drawer or by the stored place and version state.
 * onCreate applies the saved font, language and theme, starts or stops the ongoing-notification
 * service, registers the two broadcast receivers that onDestroy unregisters, and sets up the rate
 * prompt, launcher shortcuts and Play in-app update checks. onResume rebuilds the screen when the
 * language has changed since onCreate. Otherwise it checks a stored database version, which may
 * hand off to DataActivity, and then picks between the no-place screen, prayer times for the
 * current place, the azkar list or the fragment already shown. Drawer taps all go through one
 * onClick, which either swaps the fragment in the container or starts another activity or an
 * outside app.
 */
package prinefen.katakanibangbokurdistan.activities;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.graphics.Typeface;
import android.graphics.drawable.Icon;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.activity.SystemBarStyle;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.github.mehmetakiftutuncu.toolbelt.Optional;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.appupdate.AppUpdateOptions;
import com.google.android.play.core.install.InstallException;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.InstallStatus;
import com.google.android.play.core.install.model.UpdateAvailability;

import hotchemi.android.rate.AppRate;

import java.util.Arrays;

import timber.log.Timber;

import prinefen.katakanibangbokurdistan.R;
import prinefen.katakanibangbokurdistan.activities.preferences.PreferencesActivity;
import prinefen.katakanibangbokurdistan.broadcastreceivers.BootCompletedBroadcastReceiver;
import prinefen.katakanibangbokurdistan.broadcastreceivers.PrayerTimeReminderBroadcastReceiver;
import prinefen.katakanibangbokurdistan.fragments.AzkarTitle_Fragment;
import prinefen.katakanibangbokurdistan.fragments.CompassFragment;
import prinefen.katakanibangbokurdistan.fragments.IslamicEventsFragment;
import prinefen.katakanibangbokurdistan.fragments.MakkahLive_Fragment;
import prinefen.katakanibangbokurdistan.fragments.Names99_Fragment;
import prinefen.katakanibangbokurdistan.fragments.NearbyPlacesMapFragment;
import prinefen.katakanibangbokurdistan.fragments.NightAndFastingFragment;
import prinefen.katakanibangbokurdistan.fragments.NoPlacesFoundFragment;
import prinefen.katakanibangbokurdistan.fragments.PrayerTimesFragment;
import prinefen.katakanibangbokurdistan.fragments.Ramazan_Fragment;
import prinefen.katakanibangbokurdistan.fragments.TabsNextPrayers_Fragment;
import prinefen.katakanibangbokurdistan.fragments.TasbihatFragment;
import prinefen.katakanibangbokurdistan.models.HijriDate;
import prinefen.katakanibangbokurdistan.models.Place;
import prinefen.katakanibangbokurdistan.services.ForegroundService;
import prinefen.katakanibangbokurdistan.utilities.FontScaleHelper;
import prinefen.katakanibangbokurdistan.utilities.LanguageHelper;
import prinefen.katakanibangbokurdistan.utilities.Pref;
import prinefen.katakanibangbokurdistan.utilities.Preferences;
import prinefen.katakanibangbokurdistan.utilities.gorinyfontygshty;
import prinefen.katakanibangbokurdistan.utilities.utils.Utils;

/**
 * Drawer host for every feature screen; it is its own click listener, and initids points every
 * drawer row at onClick.
 */
public class PrayerTimesActivity extends BangbezhActivity implements View.OnClickListener {
    /**
     * Tag for every Timber log line written by this class.
     */
    private final static String TAG = "MainActivity";
    /**
     * Set in onCreate and used by the title container, onClick and the fragment swaps to open and
     * close the drawer panel held in scrollDrawerView.
     */
    public DrawerLayout drawerLayout;
    /**
     * Loaded in onCreate from the font asset path stored in preferences; it must be set before
     * initids runs, since initids applies it to every drawer label.
     */
    private Typeface KurdishTypeface;
    public static final String DATA_TYPE_ATHAN = "athan";
    public static final String DATA_TYPE_ATHANEISHA = "athaneisha";
    public static final String DATA_TYPE_ATHANASR = "athanasr";
    public static final String DATA_TYPE_ATHANMAGHRIB = "athanmaghrib";
    public static final String DATA_TYPE_ATHANNIWARO = "athanniwaro";
    public static final String DATA_TYPE_ATHANBAYANI = "athanbayani";
    public static final String DATA_TYPE_QURAN = "quran";
    public static final String DATA_TYPE_GENERAL_THIKR = "general";
    public ScrollView scrollDrawerView;
    /**
     * Both receivers are created and registered in registerBroadcastReceivers and unregistered in
     * onDestroy, so each exists for this activity's whole lifetime.
     */
    private BootCompletedBroadcastReceiver myReceiver;
    private PrayerTimeReminderBroadcastReceiver PrayerTimeReminder;
    /**
     * Created in onCreate before onResume can run, so the update checks in onResume always find it
     * set.
     */
    private AppUpdateManager appUpdateManager;
    /**
     * Registered on appUpdateManager in onCreate and removed in onDestroy; it reacts to a finished
     * background download by asking Play to install it.
     */
    private InstallStateUpdatedListener installStateUpdatedListener;
    /** The language this screen was built in. */
    private String createdLanguage;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters from here: font and language are applied and the theme is set before
        // setContentView, because views inflated afterwards take their styling from the theme
        // active at inflation time.
        super.onCreate(savedInstanceState);
        // Initialize default font
        gorinyfontygshty.setDefaultFont(this, "MONOSPACE", Pref.General.getfonttypeface(getBaseContext()));
        LanguageHelper.init(this);
        // Stored so that onResume can compare it with the current preference and recreate the
        // activity if the user picked another language in settings.
        createdLanguage = Preferences.LANGUAGE.get();
        if (Pref.General.Style(this)) {
            setTheme(R.style.Darkmode);
        } else {
            setTheme(R.style.Green_style);
        }
        setContentView(R.layout.activity_main);
            // Edge-to-edge drawing is enabled with dark system bar styles, black in dark mode and
            // dark cyan otherwise, so the bar icons stay light on both.
            if (Pref.General.Style(this)) {
                EdgeToEdge.enable(this, SystemBarStyle.dark(getResources().getColor(R.color.black)),
                        SystemBarStyle.dark(getResources().getColor(R.color.black)));
            } else {
                EdgeToEdge.enable(this, SystemBarStyle.dark(getResources().getColor(R.color.DarkCyan)),
                        SystemBarStyle.dark(getResources().getColor(R.color.DarkCyan)));
            }
// The ongoing notification follows the preference on every launch: when on, the service is
// started; when off, any running instance is stopped.
if (Preferences.OngoingNotification.get()) {
    // From API 26 a service started while the app may be in the background has to be started with
    // startForegroundService, so older devices use startService instead.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        startForegroundService(new Intent(this, ForegroundService.class));
    } else {
        startService(new Intent(this, ForegroundService.class));
    }
}
else
    stopService(new Intent(PrayerTimesActivity.this, ForegroundService.class));

        HijriDate.updateHijriFixFromInternet();


        drawerLayout = findViewById(R.id.drawer_layout);
        // With edge-to-edge on, content would otherwise draw under the status bar, navigation bar
        // and display cutout.
        ViewCompat.setOnApplyWindowInsetsListener(drawerLayout, (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars() | WindowInsetsCompat.Type.displayCutout());

            // Apply the insets as margins to leave space for the status bar and notches.
            ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) v.getLayoutParams();
            // Each inset becomes a margin on the drawer layout; for example a top inset of 24 px
            // and a bottom inset of 48 px push the whole layout 24 px down from the top and 48 px
            // up from the bottom.
            mlp.setMargins(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            v.setLayoutParams(mlp);

            // The insets are returned unconsumed, so child views still receive them.
            return insets;
        });
        Toolbar mToolbar = findViewById(R.id.toolbar);

        RelativeLayout mTitleContainer = findViewById(R.id.lyt_ic_menu_container);

        scrollDrawerView = findViewById(R.id.scroll_drawer_view);



        setSupportActionBar(mToolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(true);
        }
        // Tapping the title container opens the drawer panel, in addition to the drawer's own
        // swipe gesture.
        mTitleContainer.setOnClickListener(v -> {
                drawerLayout.openDrawer(scrollDrawerView);

        });

        findViewById(R.id.lyt_status_bar_container).setBackgroundColor(ContextCompat.getColor(this, R.color.primary));
        // Registered here and paired with the unregister calls in onDestroy; registering again
        // without that pairing would leave extra receivers listening.
        registerBroadcastReceivers();

        KurdishTypeface = Typeface.createFromAsset(getBaseContext().getAssets(), Pref.General.getfonttypeface(getBaseContext()));

        // First pass at labelling and wiring the drawer; onResume repeats it, so labels are set
        // again each time the screen returns.
        initids();
        // Configures the rate prompt and the launcher shortcuts.
        Dialog();
        appUpdateManager = AppUpdateManagerFactory.create(this);



        // Define listener first
        installStateUpdatedListener = state -> {
            // Only the DOWNLOADED state is acted on; all other install states pass through with no
            // effect.
            if (state.installStatus() == InstallStatus.DOWNLOADED) {
                Timber.tag(TAG).d("Update downloaded, prompting install");
                promptUserToInstallUpdate();
            }

        };

        // The listener is registered before checkForUpdates starts a flexible flow, so a download
        // that finishes during this session triggers the install prompt.
        appUpdateManager.registerListener(installStateUpdatedListener);

        checkForUpdates();
        // Sends a broadcast with an action string defined by this app, on every creation of the
        // activity.
        Intent intent = new Intent();
        intent.setAction("prinefen.katakanibangbokurdistan.UPDATE_TILE");
        sendBroadcast(intent);
    }

    /**
     * Named Dialog but does two jobs: it sets up the rate prompt and publishes two launcher
     * shortcuts.
     */
    private void Dialog() {
        // configure the rate dialog
        AppRate.with(this)
                .setInstallDays(0)
                .setLaunchTimes(3)
                .setRemindInterval(2)
                .setShowLaterButton(true)
                .setDebug(false)
                .setTitle(getBaseContext().getString(R.string.rate_dialog_title))
                .setMessage(getBaseContext().getString(R.string.rate_dialog_message))
                .setTextRateNow(getBaseContext().getString(R.string.rate_dialog_ok))
                .setTextLater(getBaseContext().getString(R.string.rate_dialog_cancel))
                .setTextNever(getBaseContext().getString(R.string.rate_dialog_no))
                .setOnClickButtonListener(which -> Timber.d(Integer.toString(which)))
                .monitor();

        // Show a dialog if meets conditions
        AppRate.showRateDialogIfMeetsConditions(this);
        // Runs only on API 26 and above, where ShortcutManager is fetched by class.
        if (Build.VERSION.SDK_INT > 25) {
        final ShortcutManager shortcutManager =
                (ShortcutManager) getSystemService(ShortcutManager.class);
        // The shortcuts use the fixed ids "id1" and "id2"; reusing an id updates that shortcut
        // rather than adding another.
        ShortcutInfo shortcutprayertime = new ShortcutInfo.Builder(getBaseContext(), "id1")
                .setShortLabel(getBaseContext().getString(R.string.dkatamro))
                .setLongLabel(getBaseContext().getString(R.string.dkatamro))
                .setIcon(Icon.createWithResource(getBaseContext(), R.drawable.katamro))
                .setIntent(new Intent(this,
                        PrayerTimesActivity.class)
                        .setAction(Intent.ACTION_MAIN))
                .build();

        ShortcutInfo shortcutsetting = new ShortcutInfo.Builder(getBaseContext(), "id2")
                .setShortLabel(getBaseContext().getString(R.string.drekxstn))
                .setLongLabel(getBaseContext().getString(R.string.drekxstn))
                .setIcon(Icon.createWithResource(getBaseContext(), R.drawable.n_d_sett))
                .setIntent(new Intent(this, PreferencesActivity.class)
                        .setAction(Intent.ACTION_MAIN))
                .build();
            if (shortcutManager != null) {
                // setDynamicShortcuts replaces the whole set of dynamic shortcuts, so these two
                // are the only ones present after each launch.
                shortcutManager.setDynamicShortcuts(Arrays.asList(shortcutprayertime, shortcutsetting));
            }
    }
    }

    @Override
    public void onResume() {
        // Comparing with createdLanguage catches a language changed in the settings screen while
        // this activity was paused.
        super.onResume();
        // A language chosen in the settings since onCreate: the screen is built again in it.
        if (!Preferences.LANGUAGE.get().equals(createdLanguage)) {
            recreate();
            // Returning here skips the rest of onResume; the recreated instance runs onCreate and
            // onResume again in the new language.
            return;
        }
        // Drawer labels are refreshed on each resume, and every drawer row is pointed at onClick
        // again.
        initids();
        // App-private preferences named after the package; they hold only the stored database
        // version used below.
        SharedPreferences prefs = getSharedPreferences(getPackageName(), MODE_PRIVATE);

        //check update play store

        Task<AppUpdateInfo> appUpdateInfoTask = appUpdateManager.getAppUpdateInfo();
        // On resume only an update already under way is handled: an update in progress shows the
        // store dialog, and a finished download is sent straight to install. New updates are
        // looked for only in onCreate.
        appUpdateInfoTask.addOnSuccessListener(appUpdateInfo -> {
            if (appUpdateInfo.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
                showUpdateDialog();
            } else if (appUpdateInfo.installStatus() == InstallStatus.DOWNLOADED) {
                promptUserToInstallUpdate();
            }
        });

        // Read before the version check, but used only when the stored version matches.
        Optional<Place> optionalCurrentPlace = Pref.Places.getCurrentPlace(this);
        int dbVersion = prefs.getInt("dbVersion", 0);
        int DATABASE_VERSION = 35;
        // Stored version lower than 35, zero on first run included: the new version is saved
        // first, then DataActivity is opened and this activity finishes, so nothing is shown here.
        // With 34 stored, 35 > 34 leads to this branch; the next resume reads 35 and takes the
        // place branch.
        if (DATABASE_VERSION > dbVersion) {
            prefs.edit().putInt("dbVersion", DATABASE_VERSION).apply();
            startActivity(new Intent(getBaseContext(), DataActivity.class));
            finish();
        } else if (prefs.getInt("dbVersion", 0) == DATABASE_VERSION) {
            // No saved place means the no-places screen replaces whatever was in the container.
            if (optionalCurrentPlace.isEmpty()) {
                showNoPlacesFound();
            } else {
                // The extra stays on the activity's intent, so an empty container with "Azkar" opens
                // the azkar list. Prayer times are rebuilt for the current place; any other screen
                // the drawer put in the container is kept.
                Fragment current = getSupportFragmentManager().findFragmentById(R.id.frameLayout_prayerTimesContainer);
                Intent azkarchek = getIntent();
                String intentvalue = azkarchek.getStringExtra("intenttaibat");
                // An existing PrayerTimesFragment is always replaced by one built from the current
                // place, so a place changed elsewhere is shown on return.
                if (current instanceof PrayerTimesFragment) {
                    showPrayerTimes(optionalCurrentPlace.get().toBundle());
                } else if (current != null && !(current instanceof NoPlacesFoundFragment)) {
                    Timber.tag(TAG).d("Keeping the current screen");
                } else if (intentvalue != null && intentvalue.equals("Azkar")) {
                        FragmentManager fm = getSupportFragmentManager();
                        Fragment fragment = new AzkarTitle_Fragment();
                        FragmentTransaction ft = fm.beginTransaction();
                        ft.replace(R.id.frameLayout_prayerTimesContainer, fragment);
                        ft.commit();
                } else {
                    // Default for an empty container or the no-places screen when the azkar extra
                    // is absent or different.
                    showPrayerTimes(optionalCurrentPlace.get().toBundle());
                }
            }
        }
    }

    /**
     * Looks up each drawer label, sets its text and typeface, and sets this activity as the click
     * listener of every drawer row; each id must exist in activity_main or findViewById returns
     * null and the setText call throws.
     */
    private void initids() {
        TextView trozhanidwatr = findViewById(R.id.trozhanidwatr);
        TextView tkatamro = findViewById(R.id.tkatamro);
        TextView tqibla = findViewById(R.id.tqibla);
        TextView trekxstn = findViewById(R.id.trekxstn);
        TextView tdarbara = findViewById(R.id.tdarbara);
        TextView tpage = findViewById(R.id.tpage);
        TextView tcommon = findViewById(R.id.tcommon);
        TextView tbarnamaytr = findViewById(R.id.tbarnamaytr);
        TextView tplay = findViewById(R.id.tplay);
        TextView tramazan = findViewById(R.id.tramazan);
        TextView tfastingandnight = findViewById(R.id.tfastingandnight);
        TextView tmosque = findViewById(R.id.tmosque);
        TextView tazkar = findViewById(R.id.tazkar);
        TextView tislamicevents = findViewById(R.id.tislamicevents);
        TextView tinvite = findViewById(R.id.tinvite);
        TextView t99names = findViewById(R.id.t99names);
        TextView tdonation = findViewById(R.id.tdonation);
        TextView ttasbihat = findViewById(R.id.ttasbihat);
        TextView tmecca = findViewById(R.id.tmecca);

        // Texts are read through getBaseContext(), which attachBaseContext set to the font-scaled
        // context.
        trozhanidwatr.setText(getBaseContext().getString(R.string.drozhandwatr));
        tkatamro.setText(getBaseContext().getString(R.string.dkatamro));
        tqibla.setText(getBaseContext().getString(R.string.dqibla));
        tdarbara.setText(getBaseContext().getString(R.string.ddarbara));
        tpage.setText(getBaseContext().getString(R.string.dpage));
        tcommon.setText(getBaseContext().getString(R.string.dcommon));
        tbarnamaytr.setText(getBaseContext().getString(R.string.dother));
        tplay.setText(getBaseContext().getString(R.string.dplaystore));
        trekxstn.setText(getBaseContext().getString(R.string.drekxstn));
        tramazan.setText(getBaseContext().getString(R.string.dramazan));
        tfastingandnight.setText(getBaseContext().getString(R.string.dnightandfast));
        tmosque.setText(getBaseContext().getString(R.string.dmosque));
        tazkar.setText(getBaseContext().getString(R.string.dazkar));
        tislamicevents.setText(getBaseContext().getString(R.string.dislamicevent));
        tinvite.setText(getBaseContext().getString(R.string.dinvite));
        t99names.setText(getBaseContext().getString(R.string.dnamesallah));
        tdonation.setText(getBaseContext().getString(R.string.d_donate));
        ttasbihat.setText(getBaseContext().getString(R.string.dtasbihat));
        tmecca.setText(getBaseContext().getString(R.string.d_makkah_madinah_live));

        // Every label uses KurdishTypeface, so this method must not run before that field is
        // loaded in onCreate.
        trozhanidwatr.setTypeface(KurdishTypeface);
        tkatamro.setTypeface(KurdishTypeface);
        tqibla.setTypeface(KurdishTypeface);
        trekxstn.setTypeface(KurdishTypeface);
        tdarbara.setTypeface(KurdishTypeface);
        tpage.setTypeface(KurdishTypeface);
        tcommon.setTypeface(KurdishTypeface);
        tbarnamaytr.setTypeface(KurdishTypeface);
        tplay.setTypeface(KurdishTypeface);
        tramazan.setTypeface(KurdishTypeface);
        tfastingandnight.setTypeface(KurdishTypeface);
        tmosque.setTypeface(KurdishTypeface);
        tazkar.setTypeface(KurdishTypeface);
        tislamicevents.setTypeface(KurdishTypeface);
        tinvite.setTypeface(KurdishTypeface);
        t99names.setTypeface(KurdishTypeface);
        tdonation.setTypeface(KurdishTypeface);
        ttasbihat.setTypeface(KurdishTypeface);
        tmecca.setTypeface(KurdishTypeface);

        // Each row id here must have a matching branch in onClick to do anything when tapped.
        findViewById(R.id.d_katamro).setOnClickListener(this);
        findViewById(R.id.d_rozhanidwatr).setOnClickListener(this);
        findViewById(R.id.d_azkar).setOnClickListener(this);
        findViewById(R.id.d_qibla).setOnClickListener(this);
        findViewById(R.id.d_rekxstn).setOnClickListener(this);
        findViewById(R.id.d_darbara).setOnClickListener(this);
        findViewById(R.id.d_common).setOnClickListener(this);
        findViewById(R.id.d_page).setOnClickListener(this);
        findViewById(R.id.d_play).setOnClickListener(this);
        findViewById(R.id.d_barnamaytr).setOnClickListener(this);
        findViewById(R.id.d_ramazan).setOnClickListener(this);
        findViewById(R.id.d_fastingandnight).setOnClickListener(this);
        findViewById(R.id.d_mosque).setOnClickListener(this);
        findViewById(R.id.d_islamicevents).setOnClickListener(this);
        findViewById(R.id.d_invite).setOnClickListener(this);
        findViewById(R.id.d_99names).setOnClickListener(this);
        findViewById(R.id.d_donation).setOnClickListener(this);
        findViewById(R.id.d_tasbihat).setOnClickListener(this);
        findViewById(R.id.d_mecca).setOnClickListener(this);

        // Sends a broadcast with an app-defined action string on each initids call, which means on
        // every creation and every resume.
        Intent broadcastIntent = new Intent("prinefen.katakanibangbokurdistan.services.BangBootReceiver.android.action.broadcast");
        getBaseContext().sendBroadcast(broadcastIntent);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_compass, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The preferences item opens the settings screen and reports the event as handled; any
        // other item goes to the superclass.
        if (item.getItemId() == R.id.menu_preferences) {
            //launch prefs
            startActivity(new Intent(PrayerTimesActivity.this, PreferencesActivity.class));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Replaces the container contents with the no-places screen under the tag
     * "NoPlacesFoundFragment".
     */
    private void showNoPlacesFound() {
        NoPlacesFoundFragment noPlacesFoundFragment = new NoPlacesFoundFragment();
        getSupportFragmentManager().beginTransaction().replace(R.id.frameLayout_prayerTimesContainer, noPlacesFoundFragment, "NoPlacesFoundFragment").commit();
    }

    /**
     * Builds the prayer times fragment from a place bundle and replaces the container contents
     * with it under the tag "PrayerTimesFragment".
     */
    private void showPrayerTimes(Bundle placeAsBundle) {
        PrayerTimesFragment prayerTimesFragment = PrayerTimesFragment.with(placeAsBundle);
        getSupportFragmentManager().beginTransaction().replace(R.id.frameLayout_prayerTimesContainer, prayerTimesFragment, "PrayerTimesFragment").commit();
    }

    /**
     * One filter covering package replacement, boot, time zone, time, minute tick, screen on/off
     * and date change is shared by both receivers.
     */
    private void registerBroadcastReceivers() {
        myReceiver = new BootCompletedBroadcastReceiver();
        PrayerTimeReminder = new PrayerTimeReminderBroadcastReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(Intent.ACTION_MY_PACKAGE_REPLACED);
        intentFilter.addAction(Intent.ACTION_BOOT_COMPLETED);
        intentFilter.addAction(Intent.ACTION_TIMEZONE_CHANGED);
        intentFilter.addAction(Intent.ACTION_TIME_CHANGED);
        intentFilter.addAction(Intent.ACTION_TIME_TICK);
        intentFilter.addAction(Intent.ACTION_SCREEN_ON);
        intentFilter.addAction(Intent.ACTION_SCREEN_OFF);
        intentFilter.addAction(Intent.ACTION_DATE_CHANGED);

        // Adding CATEGORY_DEFAULT means only intents carrying that category, or no category, pass
        // the filter.
        intentFilter.addCategory(Intent.CATEGORY_DEFAULT);

        // Registered on the base context, so the unregister calls in onDestroy must use
        // getBaseContext() too or the receivers would not be found.
        getBaseContext().registerReceiver(PrayerTimeReminder, intentFilter);
        getBaseContext().registerReceiver(myReceiver, intentFilter);

        IntentFilter filter = new IntentFilter();
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addAction(Intent.ACTION_MY_PACKAGE_REPLACED);
        filter.addAction(Intent.ACTION_BOOT_COMPLETED);
        filter.addAction(Intent.ACTION_TIMEZONE_CHANGED);
        filter.addAction(Intent.ACTION_TIME_CHANGED);
        filter.addAction(Intent.ACTION_TIME_TICK);
        filter.addAction(Intent.ACTION_SCREEN_ON);
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        filter.addAction(Intent.ACTION_DATE_CHANGED);

    }


    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // Both receivers are unregistered before super.onDestroy(), matching the registration in
        // onCreate; a destroy without that registration would throw IllegalArgumentException.
        getBaseContext().unregisterReceiver(myReceiver);
        getBaseContext().unregisterReceiver(PrayerTimeReminder);
        // The update listener is removed so the update manager no longer calls back into this
        // destroyed activity.
        if (installStateUpdatedListener != null) {
        appUpdateManager.unregisterListener(installStateUpdatedListener);}

        super.onDestroy();
    }

    /**
     * Each if compares the tapped row's id with one drawer id, and a row has a single id, so at
     * most one branch runs per tap.
     */
    @Override
    public void onClick(View view) {
        // Builds the prayer times fragment with its no-argument constructor, so it carries no
        // place bundle; on the next onResume the container holds a PrayerTimesFragment and
        // showPrayerTimes replaces it with one built from the current place.
        if (view.getId() == R.id.d_katamro) {
            FragmentManager fm = getSupportFragmentManager();
            Fragment fragment = new PrayerTimesFragment();
            FragmentTransaction ft = fm.beginTransaction();
            ft.replace(R.id.frameLayout_prayerTimesContainer, fragment);
            // This branch and the next commit with state loss allowed, so the swap is not rejected
            // if the activity state has already been saved.
            ft.commitAllowingStateLoss();
            drawerLayout.closeDrawers();
        }
        if (view.getId() == R.id.d_rozhanidwatr) {
            FragmentManager fm = getSupportFragmentManager();
            Fragment fragment = new TabsNextPrayers_Fragment();
            FragmentTransaction ft = fm.beginTransaction();
            ft.replace(R.id.frameLayout_prayerTimesContainer, fragment);
            ft.commitAllowingStateLoss();
            drawerLayout.closeDrawers();
        }
        // The nearby-places map fragment is created with the "mosque" argument and loaded through
        // Utils.loadFragment, passing true as the last argument.
        if (view.getId() == R.id.d_mosque) {
            Fragment mosQueFragment = NearbyPlacesMapFragment.getInstance("mosque");
            Utils.loadFragment(this, R.id.frameLayout_prayerTimesContainer, mosQueFragment, true);
            drawerLayout.closeDrawers();
        }
        // This branch and the qibla branch close the drawer only when it is open and do so before
        // the transaction; most other branches close it unconditionally afterwards.
        if (view.getId() == R.id.d_azkar) {
            if (drawerLayout.isDrawerOpen(scrollDrawerView)) {
                drawerLayout.closeDrawers();
            }
            FragmentManager fm = getSupportFragmentManager();
            Fragment fragment = new AzkarTitle_Fragment();
            FragmentTransaction ft = fm.beginTransaction();
            ft.replace(R.id.frameLayout_prayerTimesContainer, fragment);
            ft.commit();
        }
        if (view.getId() == R.id.d_qibla) {
            if (drawerLayout.isDrawerOpen(scrollDrawerView)) {
                drawerLayout.closeDrawers();
            }
            FragmentManager fm = getSupportFragmentManager();
            Fragment fragment = new CompassFragment();
            FragmentTransaction ft = fm.beginTransaction();
            ft.replace(R.id.frameLayout_prayerTimesContainer, fragment);
            ft.commit();
        }
        if (view.getId() == R.id.d_ramazan) {
            FragmentManager fm = getSupportFragmentManager();
            Fragment fragment = new Ramazan_Fragment();
            FragmentTransaction ft = fm.beginTransaction();
            ft.replace(R.id.frameLayout_prayerTimesContainer, fragment);
            ft.commit();
            drawerLayout.closeDrawers();
        }
        if (view.getId() == R.id.d_99names) {
            FragmentManager fm = getSupportFragmentManager();
            Fragment fragment = new Names99_Fragment();
            FragmentTransaction ft = fm.beginTransaction();
            ft.replace(R.id.frameLayout_prayerTimesContainer, fragment);
            ft.commit();
            drawerLayout.closeDrawers();
        }
        if (view.getId() == R.id.d_islamicevents) {
            FragmentManager fm = getSupportFragmentManager();
            Fragment fragment = new IslamicEventsFragment();
            FragmentTransaction ft = fm.beginTransaction();
            ft.replace(R.id.frameLayout_prayerTimesContainer, fragment);
            ft.commit();
            drawerLayout.closeDrawers();
        }
        // Settings, donation, questions, about and other-apps rows start separate activities
        // instead of swapping the container, and close the drawer behind them.
        if (view.getId() == R.id.d_rekxstn) {
            startActivity(new Intent(getBaseContext(), PreferencesActivity.class));
            drawerLayout.closeDrawers();
        }
        if (view.getId() == R.id.d_donation) {
            startActivity(new Intent(getBaseContext(), DonationActivity.class));
            drawerLayout.closeDrawers();
        }
        if (view.getId() == R.id.d_common) {
            startActivity(new Intent(getBaseContext(), Activity_CommonQustions.class));
            drawerLayout.closeDrawers();
        }
        if (view.getId() == R.id.d_darbara) {
            startActivity(new Intent(getBaseContext(), AboutActivity.class));
            drawerLayout.closeDrawers();
        }
        // The page and store rows leave the drawer open while the outside app is launched.
        if (view.getId() == R.id.d_page) {
            openFacebookProfile();
        }
        if (view.getId() == R.id.d_mecca) {
            FragmentManager fm = getSupportFragmentManager();
            Fragment fragment = new MakkahLive_Fragment();
            FragmentTransaction ft = fm.beginTransaction();
            ft.replace(R.id.frameLayout_prayerTimesContainer, fragment);
            ft.commit();
            drawerLayout.closeDrawers();
        }
        if (view.getId() == R.id.d_fastingandnight) {

            FragmentManager fm = getSupportFragmentManager();
            Fragment fragment = new NightAndFastingFragment();
            FragmentTransaction ft = fm.beginTransaction();
            ft.replace(R.id.frameLayout_prayerTimesContainer, fragment);
            ft.commit();
            drawerLayout.closeDrawers();
        }
        if (view.getId() == R.id.d_tasbihat) {
            FragmentManager fm = getSupportFragmentManager();
            Fragment fragment = new TasbihatFragment();
            FragmentTransaction ft = fm.beginTransaction();
            ft.replace(R.id.frameLayout_prayerTimesContainer, fragment);
            ft.commit();
            drawerLayout.closeDrawers();
        }
        if (view.getId() == R.id.d_play) {
            playstore();
        }
        if (view.getId() == R.id.d_barnamaytr) {
            startActivity(new Intent(getBaseContext(), MyApps_Activity.class));
            drawerLayout.closeDrawers();
        }
        if (view.getId() == R.id.d_invite) {
            share();
            drawerLayout.closeDrawers();
        }
    }

    public void share() {
        // Sends plain text: the invite string resource goes into EXTRA_TEXT, and the system
        // chooser titled with the share menu string lets the user pick the app.
        Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
        sharingIntent.setType("text/plain");
        CharSequence shareBodylocre = getResources().getText(R.string.tinvite);
        sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareBodylocre);
        startActivity(Intent.createChooser(sharingIntent, getResources().getString(R.string.sharemenu)));
    }

    /**
     * Opens the app's page in the installed social app if there is one, and in the browser
     * otherwise.
     */
    private void openFacebookProfile() {
        try {
            Uri uri;
            // Asking the package manager for this package name is the installed check; a missing
            // package throws NameNotFoundException, which the catch turns into a web link.
            PackageInfo info = getPackageManager().getPackageInfo("com.facebook.katana", 0);
            // The app's version code decides which deep-link form is used; versions at or above
            // the threshold get the web-modal form, older ones the plain page form.
            if (info.versionCode >= 3002850) {
                uri = Uri.parse("fb://facewebmodal/f?href=https://www.facebook.com/examplepage");
            } else {
                uri = Uri.parse("fb://examplepage");
            }
            startActivity(new Intent(Intent.ACTION_VIEW, uri));
        } catch (PackageManager.NameNotFoundException e) {
            // Default to general Facebook URL if app not installed
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://www.facebook.com/examplepage")));
        }
        // The custom enter and exit animations are applied after both paths, whichever intent was
        // started.
        overridePendingTransition(R.anim.a_come, R.anim.a_out);
    }

    /**
     * Opens this app's store listing, using getPackageName() as the listing id.
     */
    private void playstore() {
        try {
            // The market scheme is tried first; with no app to handle it,
            // ActivityNotFoundException leads to the same listing over https in the browser.
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=" + getPackageName())));
        } catch (ActivityNotFoundException anfe) {
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())));
        }
        overridePendingTransition(R.anim.a_come, R.anim.a_out);
    }

    /**
     * Runs once from onCreate and asks Play whether a newer version exists, acting only when the
     * asynchronous result arrives.
     */
    private void checkForUpdates() {
        Task<AppUpdateInfo> appUpdateInfoTask = appUpdateManager.getAppUpdateInfo();
        appUpdateInfoTask.addOnSuccessListener(appUpdateInfo -> {
            // Three outcomes: an available update with flexible installs allowed shows the dialog;
            // an update already in progress shows the dialog and resumes the flexible flow;
            // anything else, including an update that allows only immediate installs, is logged
            // only.
            int updateAvailability = appUpdateInfo.updateAvailability();

            // Case 1: Update available via Google Play
            if (updateAvailability == UpdateAvailability.UPDATE_AVAILABLE &&
                    appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)) {
                Timber.tag(TAG).d("Update available via Play Store");
                showUpdateDialog();
            }
            // Case 2: Update in progress (resume flow)
            else if (updateAvailability == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
                showUpdateDialog();
                startUpdateFlow(appUpdateInfo);
            }
            // Case 3: no update
            else {
                Timber.tag(TAG).d("No update available");
            }
        });

        // Query failures are logged; for an InstallException carrying error code -10 a warning is
        // logged, and nothing else happens.
        appUpdateInfoTask.addOnFailureListener(e -> {
            Timber.tag(TAG).e("Failed to check for updates: %s", e.getMessage());

            if (e instanceof InstallException) {
                int errorCode = ((InstallException) e).getErrorCode();
                if (errorCode == -10) { // App not owned by user
                    Timber.tag(TAG).w("App not owned (sideloaded). Falling back to manual check.");
                }
            }
        });
    }

    // Start the update flow through Google Play
    private void startUpdateFlow(AppUpdateInfo appUpdateInfo) {
        // Starts Play's flexible flow, which downloads in the background; the finished download
        // then reaches installStateUpdatedListener, which calls promptUserToInstallUpdate.
        appUpdateManager.startUpdateFlow(
                        appUpdateInfo,
                        this,
                        AppUpdateOptions.defaultOptions(AppUpdateType.FLEXIBLE))
                .addOnSuccessListener(result -> {
                    Timber.tag(TAG).d("Update flow started, result: %s", result);
                })
                .addOnFailureListener(e -> {
                    Timber.tag(TAG).e("Update flow failed: %s", e.getMessage());
                    // If the flow cannot start, the store dialog is shown as the way to update.
                    showUpdateDialog(); // Fallback to manual update
                });

    }

    /**
     * Asks Play to install the already downloaded update; both outcomes are only logged.
     */
    private void promptUserToInstallUpdate() {
        appUpdateManager.completeUpdate()
                .addOnSuccessListener(aVoid -> {
                    Timber.tag(TAG).d("Update installed successfully");
                })
                .addOnFailureListener(e -> {
                    Timber.tag(TAG).e("Failed to install update: %s", e.getMessage());
                });
    }

    private void showUpdateDialog() {
        // Called from asynchronous Play callbacks that may arrive after the activity is closing;
        // showing a dialog for a finishing or destroyed activity would throw, so it returns early.
        if (isFinishing() || isDestroyed()) return;

        // Not cancellable, so back and outside taps do nothing; the later button dismisses it, and
        // the update button opens this app's store page in the browser.
        new AlertDialog.Builder(this)
                .setTitle(getString(R.string.Update_title))
                .setMessage(getString(R.string.updatecontent, "6.2"))
                .setPositiveButton(getString(R.string.posupdate), (dialog, which) -> {
                            // Open the store page
                            startActivity(new Intent(Intent.ACTION_VIEW,
                                    Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
                })
                .setNegativeButton(getString(R.string.laterupdate), (dialog, which) -> dialog.cancel())
                .setCancelable(false)
                .show();
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // The context returned by FontScaleHelper.adjustFontScale becomes this activity's base, so
        // every getBaseContext() string lookup and resource load in the class goes through it.
        super.attachBaseContext(FontScaleHelper.adjustFontScale(newBase));
    }
}
