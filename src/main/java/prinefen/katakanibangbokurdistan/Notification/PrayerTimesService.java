/*
 * Does its work each time the service is started with an intent. It applies the saved language to
 * the app resources, posts a silent notification on Android O and up, sends a broadcast, and
 * schedules an alarm refresh ten seconds later on the main thread. It also takes a wake lock and
 * may start RemainingTimeService. It then acts on the "prayertime_service" extra: "stop" stops the
 * athan player, "stopwithscreen" also opens PrayerTimesActivity, and "general" shows a random
 * thikr through ChatHeadService when overlays are allowed.
 */
package prinefen.katakanibangbokurdistan.Notification;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.PowerManager;
import android.provider.Settings;
import android.util.DisplayMetrics;

import androidx.core.app.NotificationCompat;
import androidx.preference.PreferenceManager;

import java.util.Locale;

import prinefen.katakanibangbokurdistan.activities.PrayerTimesActivity;
import prinefen.katakanibangbokurdistan.R;
import prinefen.katakanibangbokurdistan.models.PrayerNotficationPlayer;
import prinefen.katakanibangbokurdistan.models.UserThikr;
import prinefen.katakanibangbokurdistan.services.RemainingTimeService;

public class PrayerTimesService extends Service {
    /**
     * The ID is the same on every start, so each new notification replaces the earlier one instead
     * of stacking.
     */
    private static final int NOTIFICATION_ID_GENERIC_FOREGROUND = 50;
    /**
     * This field is replaced on every start, and onDestroy releases only the lock made by the most
     * recent start.
     */
    private PowerManager.WakeLock wakeLock;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
        // The language falls back to "ku" when none was saved. The locale is applied before any
        // string resource is read below, so the notification text comes out in that language.
        final String language = sharedPref.getString("Language_key", "ku");
        final Resources resources = getBaseContext().getResources();
        Locale locale = new Locale(language);
        Locale.setDefault(locale);
        DisplayMetrics displayMetrics = resources.getDisplayMetrics();
        Configuration configuration = resources.getConfiguration();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            configuration.setLocale(locale);
        } else {
            configuration.locale = locale;
        }
        resources.updateConfiguration(configuration, displayMetrics);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            showForegroundNotificationan();
        }
        Intent intent2 = new Intent("prinefen.katakanibangbokurdistan.services.BangBootReceiver.android.action.broadcast");
        getBaseContext().sendBroadcast(intent2);

        Handler handler = new Handler(Looper.getMainLooper());
        // The Runnable runs on the main thread 10000 ms, or ten seconds, after this start, and it
        // builds a new AlarmsManager each time.
        handler.postDelayed(() -> {
            new AlarmsManager(getBaseContext()).UpdateAllApplicableAlarms();
        }, 10000);

        PowerManager powerManager = ((PowerManager) getBaseContext().getSystemService(POWER_SERVICE));
        wakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK |
                PowerManager.ACQUIRE_CAUSES_WAKEUP, "MyApp:Call");
        // This timed acquire lasts 10 * 60 * 1000 = 600000 ms, which is ten minutes, and then the
        // lock frees itself even if onDestroy never runs.
        wakeLock.acquire(10 * 60 * 1000L);
        boolean showTimer = sharedPref.getBoolean("foreground_athan_timer", false);
        // Wake locks are reference-counted by default, so this adds a further 10-second hold on
        // top of the ten-minute one rather than replacing it.
        if (!powerManager.isScreenOn() || !wakeLock.isHeld()) {
            wakeLock.acquire(10000);
        }
        if (showTimer) {
            getApplicationContext().startService(new Intent(getApplicationContext(), RemainingTimeService.class));
        }
        // getExtras returns null for an intent with no extras, so every start must attach extras.
        // A missing "prayertime_service" key only skips the actions below.
        String action = intent.getExtras().getString("prayertime_service");
        if (action != null) {
            if (action.equals("stop")) {
                PrayerNotficationPlayer.getInstance(getBaseContext()).stopAthan();
            }

            if (action.equals("stopwithscreen")) {
                PrayerNotficationPlayer.getInstance(getBaseContext()).stopAthan();
                // Besides stopping, this opens PrayerTimesActivity with CLEAR_TOP.
                Intent dialogIntent = new Intent(getBaseContext(), PrayerTimesActivity.class);
                dialogIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                getBaseContext().startActivity(dialogIntent);
            }

            if (action.equals("general")) {
                MyDBHelper dbHandler = new MyDBHelper(getBaseContext());
                UserThikr thikr = dbHandler.getRandomThikr();

                // Check if the application has draw over other apps permission or not?
                //This permission is by default available for API<23. But for API >= 23
                //you have to ask for the permission in runtime.
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                    // Without overlay permission the thikr is dropped silently, and nothing here
                    // asks the user for that permission.
                    if (Settings.canDrawOverlays(getBaseContext())) {
                        Intent serviceIntent = new Intent(getBaseContext(), ChatHeadService.class);
                        serviceIntent.putExtra("thikr", thikr.getThikrText());
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            // From O on, startForegroundService is used because a plain
                            // startService from the background can be refused there.
                            getBaseContext().startForegroundService(serviceIntent);
                        } else getBaseContext().startService(serviceIntent);
                    }
                } else {
                    Intent serviceIntent = new Intent(getBaseContext(), ChatHeadService.class);
                    serviceIntent.putExtra("thikr", thikr.getThikrText());
                    getBaseContext().startService(serviceIntent);
                }
            }
        }

        // With START_NOT_STICKY the system does not recreate the service after its process is
        // killed, so onStartCommand is not called again with a null intent from such a restart.
        return START_NOT_STICKY;

    }

    /**
     * Creates the silent channel and posts the notification with notify under
     * NOTIFICATION_ID_GENERIC_FOREGROUND. The only caller checks for O first, so when called from
     * there the channel branch always runs.
     */
    private void showForegroundNotificationan() {
        String channelId = "PrayerTimesService";
        NotificationCompat.Builder builder = new NotificationCompat.Builder(getApplicationContext(), channelId);
        builder.setContentTitle(getBaseContext().getString(R.string.app_name))
                .setContentText(getBaseContext().getString(R.string.app_name))
                .setSmallIcon(R.drawable.prayertimes)
                .setAutoCancel(true);
        setVisibilityPublic(builder);
        // This silences the notification on versions without channels; from O onward the channel's
        // setSound(null, null) does the same.
        builder.setSound(null);
        Intent intent = new Intent(getBaseContext(), PrayerTimesActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Request code 45 with FLAG_UPDATE_CURRENT reuses one PendingIntent across calls, and
        // FLAG_IMMUTABLE stops the receiver from filling in the intent.
        PendingIntent pIntent = PendingIntent.getActivity(getBaseContext(), 45, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        builder.setContentIntent(pIntent);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = new NotificationChannel(channelId, channelId, NotificationManager.IMPORTANCE_DEFAULT);

            notificationChannel.setSound(null, null);
            notificationChannel.setLightColor(Color.BLUE);
            notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
            NotificationManager notificationManager = (NotificationManager) getBaseContext().getSystemService(Context.NOTIFICATION_SERVICE);
            notificationManager.createNotificationChannel(notificationChannel);
            builder.setChannelId(channelId);
        }
        NotificationManager manager = (NotificationManager) getBaseContext().getSystemService(Context.NOTIFICATION_SERVICE);
        manager.notify(NOTIFICATION_ID_GENERIC_FOREGROUND, builder.build());
    }

    /**
     * VISIBILITY_PUBLIC shows the full notification on the lock screen; the call is skipped before
     * Lollipop.
     */
    private void setVisibilityPublic(NotificationCompat.Builder mNotificationBuilder) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mNotificationBuilder.setVisibility(NotificationCompat.VISIBILITY_PUBLIC);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (wakeLock != null && wakeLock.isHeld()) {
            wakeLock.release();
        }
    }

}
