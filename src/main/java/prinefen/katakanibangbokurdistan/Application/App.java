/*
 * Sets up process-wide state once at start: it configures OneSignal push delivery, creates a
 * notification channel, cancels OneSignal's pending scheduler jobs, installs a crash handler,
 * points Joda-Time at the platform time zones and starts the internal broadcasts and tick
 * receiver. It also listens to the default shared preferences, forwarding each changed key to
 * InternalBroadcastReceiver and reloading the language for the language key. Pushes arriving in
 * the foreground are rebuilt as a local notification whose title and body are picked from
 * per-language fields by the saved language setting. A static reference set in the constructor
 * lets other code reach the instance.
 */
package prinefen.katakanibangbokurdistan.Application;

import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.job.JobScheduler;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.media.RingtoneManager;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;
import androidx.multidex.MultiDex;
import androidx.preference.PreferenceManager;
import androidx.work.Configuration;

import cat.ereza.customactivityoncrash.config.CaocConfig;

import com.onesignal.OSMutableNotification;
import com.onesignal.OSNotification;
import com.onesignal.OSNotificationOpenedResult;
import com.onesignal.OSNotificationReceivedEvent;
import com.onesignal.OneSignal;

import org.joda.time.DateTimeZone;
import org.json.JSONObject;

import timber.log.Timber;

import prinefen.katakanibangbokurdistan.R;
import prinefen.katakanibangbokurdistan.activities.ErrorActivity;
import prinefen.katakanibangbokurdistan.activities.PrayerTimesActivity;
import prinefen.katakanibangbokurdistan.broadcastreceivers.AndroidTimeZoneProvider;
import prinefen.katakanibangbokurdistan.broadcastreceivers.InternalBroadcastReceiver;
import prinefen.katakanibangbokurdistan.broadcastreceivers.TimeTickReceiver;
import prinefen.katakanibangbokurdistan.broadcastreceivers.TimeZoneChangedReceiver;
import prinefen.katakanibangbokurdistan.utilities.LanguageHelper;
import prinefen.katakanibangbokurdistan.utilities.Pref;
import prinefen.katakanibangbokurdistan.utilities.Preferences;

public class App extends Application implements
        SharedPreferences.OnSharedPreferenceChangeListener, Configuration.Provider {

    /**
     * Holds whatever handler was installed before onCreate replaced it; every crash not matched by
     * mCaughtExceptionHandler is passed on to it.
     */
    private Thread.UncaughtExceptionHandler mDefaultUEH;
    /**
     * Set in the constructor, so get() returns the instance from the moment the platform creates
     * it, before onCreate runs; setApp can replace it.
     */
    private static App sApp;

    public App() {
        sApp = this;
    }

    public static App get() {
        return sApp;
    }

    public static void setApp(App app) {
        sApp = app;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before initWithContext, so the setting is already in place when the SDK starts.
        OneSignal.setLocationShared(false);
        OneSignal.initWithContext(this);
        OneSignal.setAppId("YOUR_ONESIGNAL_APP_ID");
        // Removes any OneSignal notifications still shown from earlier, on every process start.
        OneSignal.clearOneSignalNotifications();
        createNotificationChannel();

        OneSignal.setNotificationWillShowInForegroundHandler(this::handleForegroundNotification);
        OneSignal.setNotificationOpenedHandler(this::handleNotificationOpened);

        // Cancel any pending jobs scheduled by OneSignal
        JobScheduler scheduler = (JobScheduler) getSystemService(JOB_SCHEDULER_SERVICE);
        // This matches by substring of the service class name, so it cancels any pending job
        // whose service class contains "onesignal".
        scheduler.getAllPendingJobs().forEach(job -> {
            // The test is case-sensitive, so it relies on the lowercase package segment; a class
            // named com.onesignal.Example matches, while the same name in another case would not.
            if(job.getService().getClassName().contains("onesignal")) {
                scheduler.cancel(job.getId());
            }
        });

        // The previous handler must be read before installing the new one; in the reverse order
        // mDefaultUEH would point at mCaughtExceptionHandler itself and forwarding a crash would
        // recurse until the stack overflows. The field is already set here because instance field
        // initializers run during construction.
        mDefaultUEH = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(mCaughtExceptionHandler);

        // Joda-Time looks up zones through this provider only for DateTimeZone requests made after
        // this call.
        DateTimeZone.setProvider(new AndroidTimeZoneProvider());
        registerReceiver(new TimeZoneChangedReceiver(),
                new IntentFilter(Intent.ACTION_TIMEZONE_CHANGED));

        // SharedPreferences keeps listeners only weakly referenced; registering the App itself,
        // which lives as long as the process, keeps the listener reachable.
        PreferenceManager.getDefaultSharedPreferences(this).registerOnSharedPreferenceChangeListener(this);

        LanguageHelper.init(getBaseContext());

        InternalBroadcastReceiver.loadAll();
        InternalBroadcastReceiver.sender(this).sendOnStart();
        TimeTickReceiver.start(this);

        CaocConfig.Builder
                .create()
                .errorActivity(ErrorActivity.class)
                .apply();
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(this);
    }



    // Turns off the ongoing number notification instead of crashing when its icon can't be updated
    private final Thread.UncaughtExceptionHandler mCaughtExceptionHandler = new Thread.UncaughtExceptionHandler() {
        @Override
        public void uncaughtException(Thread t, Throwable e) {
            // Both tests are substring matches, so the name test also catches
            // android.app.RemoteServiceException and similarly named classes, and the message must
            // be non-null and contain that exact text. On a match the preference is switched off
            // and the method returns without calling the default handler, so that crash is not
            // passed on.
            if (e.getClass().getName().contains("RemoteServiceException")) {
                if (e.getMessage() != null && e.getMessage().contains("Couldn't update icon")) {
                    Preferences.SHOW_ONGOING_NUMBER.set(false);
                    return;
                }
            }

            mDefaultUEH.uncaughtException(t, e);
        }
    };

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        // A null key reaches listeners when the preferences are cleared on newer platform
        // versions; there is then no single key to forward, so nothing is sent.
        if (key == null) return;

        // Every key, not only the language one, is broadcast internally before the switch below.
        InternalBroadcastReceiver.sender(this).sendOnPrefsChanged(key);

        switch (key) {
            case "Language_key":
                LanguageHelper.init(this);
                break;
        }
    }
    @NonNull
    @Override
    public Configuration getWorkManagerConfiguration() {
        // WorkManager asks the Configuration.Provider for its settings when it initializes on
        // demand; this returns the library defaults.
        return new Configuration.Builder().build();
    }

    /**
     * CHANNEL_ID is used by sendNotification both to create the channel and to build the
     * notification; the two must stay equal, or from Android 8 on the notification has no channel
     * and is not shown.
     */
    private static final String CHANNEL_ID = "ramazan_channel";
    private static final String CHANNEL_NAME = "Prayertimesfirebase";
    private static final String TAG = "FCMService";

    private void createNotificationChannel() {
        // Inside the O-and-later block below the N check is also true, so the channel always gets
        // IMPORTANCE_DEFAULT; on API 26, for example, 26 >= 24 gives DEFAULT. IMPORTANCE_NONE is
        // only picked where no channel is created.
        int importance = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                ? NotificationManager.IMPORTANCE_DEFAULT
                : NotificationManager.IMPORTANCE_NONE;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Uses the id default_channel, separate from the CHANNEL_ID channel that
            // sendNotification posts to.
            NotificationChannel channel = ApiHelper.createNotificationChannel(
                    "default_channel",
                    "Default Notifications",
                    importance
            );
            channel.setDescription("This is the default notification channel for OneSignal notifications.");

            NotificationManager notificationManager = (NotificationManager) ApiHelper.getSystemService(this,
                    NotificationManager.class);

            if (notificationManager != null) {
                notificationManager.createNotificationChannel(channel);
            }
        }

    }

    private void handleForegroundNotification(OSNotificationReceivedEvent event) {

        OSNotification notification = event.getNotification();
        // With no additional data an empty object is used, so each optString below returns an
        // empty string instead of throwing; a push lacking ckb_title, for example, yields an empty
        // title.
        JSONObject json = event.getNotification().getAdditionalData();
        if (json == null) json = new JSONObject();

        final NotificationManager notificationManager = (NotificationManager) getBaseContext()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        // Removes any system notification already posted under OneSignal's Android id, so only the
        // one built by sendNotification remains.
        notificationManager.cancel(event.getNotification().getAndroidNotificationId());

        OSMutableNotification mutableNotification = notification.mutableCopy();

        String titleEn = json.optString("en_title");
        String bodyEn = json.optString("en_body");

        String titleCkb = json.optString("ckb_title");
        String bodyCkb = json.optString("ckb_body");

        String titleAr = json.optString("ar_title");
        String bodyAr = json.optString("ar_body");

        String titleFa = json.optString("fa_title");
        String bodyFa = json.optString("fa_body");

        String titleKu = json.optString("ku_title");
        String bodyKu = json.optString("ku_body");

        // The comparison ignores case, so a stored value of AR selects the Arabic fields; any
        // value other than en, ckb, ar or fa, including ku itself, falls to the ku_ fields.
        if (Pref.General.Language(getBaseContext()).equalsIgnoreCase("en")) {
            sendNotification(getBaseContext(), titleEn, bodyEn);
        } else if (Pref.General.Language(getBaseContext()).equalsIgnoreCase("ckb")) {
            sendNotification(getBaseContext(), titleCkb, bodyCkb);
        } else if (Pref.General.Language(getBaseContext()).equalsIgnoreCase("ar")) {
            sendNotification(getBaseContext(), titleAr, bodyAr);
        } else if (Pref.General.Language(getBaseContext()).equalsIgnoreCase("fa")) {
            sendNotification(getBaseContext(), titleFa, bodyFa);
        } else {
            sendNotification(getBaseContext(), titleKu, bodyKu);
        }

        // null tells OneSignal to show nothing of its own: the localized notification above is
        // the one the user gets, not a second copy in the server's text.
        event.complete(null);

    }

    private void handleNotificationOpened(OSNotificationOpenedResult result) {
        final JSONObject data = result.getNotification().getAdditionalData();

        // Only logs the additional data, or No data when there is none.
        Timber.tag(TAG).d("Notification opened: %s", data != null ? data.toString() : "No data");}

    /**
     * titleEn and bodyEn carry whichever language's text the caller picked, not only English.
     */
    private void sendNotification(Context context, String titleEn, String bodyEn) {
        Intent intent = new Intent(context, PrayerTimesActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // FLAG_IMMUTABLE is required for PendingIntents on Android 12 and later; FLAG_ONE_SHOT
        // lets the intent fire once, and CLEAR_TOP removes activities stacked above an existing
        // PrayerTimesActivity when it opens.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);

        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creating a channel that already exists only updates its name and description, so the
            // HIGH importance applies only when the channel is first created.
            NotificationChannel channel = ApiHelper.createNotificationChannel(CHANNEL_ID, CHANNEL_NAME, NotificationManager.IMPORTANCE_HIGH);
            channel.setDescription("Default notification channel");
            notificationManager.createNotificationChannel(channel);
        }

        NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle();
        bigTextStyle.bigText(bodyEn); // Set the body text to be displayed

        // From Android 8 on the channel's sound and importance govern; setSound takes effect only
        // on earlier versions.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.mipmap.prayertimes_trans)  // Notification icon
                .setContentTitle(titleEn)
                .setContentText(bodyEn)
                .setAutoCancel(true)
                .setStyle(bigTextStyle)
                .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
                .setContentIntent(pendingIntent);

        // The fixed id 1 makes each new push replace the previous one; two pushes in a row leave
        // only the second visible.
        notificationManager.notify(1, builder.build());


    }

}
