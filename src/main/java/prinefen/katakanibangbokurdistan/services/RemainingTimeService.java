/*
 * Keeps a silent foreground notification that shows the next prayer time for the saved current
 * place, refreshed once a minute. onStartCommand reads the foreground_athan_timer preference
 * (default true). When it is on, the method builds a base notification, puts the service in the
 * foreground, and starts a Timer whose task calls updateNotification, which takes its text from
 * getNextPrayer. The builder, context and last text are shared between the main thread and the
 * timer thread, so building and updating are synchronized on the service. onDestroy stops the
 * timer and removes the notification.
 */
package prinefen.katakanibangbokurdistan.services;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;
import androidx.preference.PreferenceManager;

import com.github.mehmetakiftutuncu.toolbelt.Optional;

import java.util.Timer;
import java.util.TimerTask;

import timber.log.Timber;

import prinefen.katakanibangbokurdistan.R;
import prinefen.katakanibangbokurdistan.activities.PrayerTimesActivity;
import prinefen.katakanibangbokurdistan.models.Place;
import prinefen.katakanibangbokurdistan.models.PrayerTimesOfDay;
import prinefen.katakanibangbokurdistan.utilities.LanguageHelper;
import prinefen.katakanibangbokurdistan.utilities.Pref;
import prinefen.katakanibangbokurdistan.utilities.RemainingTime;

public class RemainingTimeService extends Service {
    String TAG = "RemainingTimeService";
    /**
     * Guards against scheduling a second timer when the service gets another start request;
     * onDestroy resets it.
     */
    boolean isStarted = false;
    private static final int NOTIFICATION_ID = 54;
    private Context mContext;
    NotificationCompat.Builder notificationBuilder;
    SharedPreferences sharedPrefs;
    /**
     * Last text shown, kept between ticks so that a tick which finds no prayer times still shows
     * the previous value.
     */
    private String aztan;
    private Timer timer;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        LanguageHelper.init(this);
        // Context and preferences are refreshed on every start request, before the timer can use
        // them in getNextPrayer.
        mContext = this;
        sharedPrefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());

        boolean isTimerEnabled = sharedPrefs.getBoolean("foreground_athan_timer", true);
        Timber.tag(TAG).d("istimer is %s", isTimerEnabled);

        // When the preference is off, the service stops itself without ever calling
        // startForeground.
        if (isTimerEnabled) {
            // Build the basic notification
            initBasicNotification();

            // Ensure the service is in the foreground
            Notification notification;
            // The build is synchronized because the timer thread may be changing the content text
            // of the same builder.
            synchronized (this) {
                notification = notificationBuilder.build();
            }
            // The builder is recreated on every start request, so the notification shows the
            // placeholder text until updateNotification runs.
            startForeground(NOTIFICATION_ID, notification);

            if (!isStarted) {
                Timber.tag(TAG).d("%s started", TAG);
                timer = new Timer();
                isStarted = true;
                // Delay 0 and period 60,000 ms: the first update runs at once on the Timer's
                // background thread, then once every minute.
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        updateNotification();
                    }
                }, 0, 1000 * 60);
            } else {
                // Already running, so the fresh builder from initBasicNotification gets the
                // current text now instead of waiting up to a minute for the next tick.
                updateNotification();
            }
        } else {
            // If the timer is disabled, stop the service
            stopSelf();
        }

        // Not sticky: if the system kills the process, the service comes back only with a new
        // start request.
        return Service.START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // timer stays null when the preference was off and no timer was scheduled.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        manager.cancel(NOTIFICATION_ID);
        // Reset so that a later start creates a new timer.
        isStarted = false;
    }


    private synchronized void initBasicNotification() {
        Timber.tag(TAG).d("initBasicNotification started");

        Intent appIntent = new Intent(mContext, PrayerTimesActivity.class);
        appIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Tapping the notification opens PrayerTimesActivity and clears activities above it.
        // FLAG_IMMUTABLE is required for PendingIntents on Android 12 and later.
        PendingIntent contentIntent = PendingIntent.getActivity(mContext, 0, appIntent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        String CHANNEL_ID = "78";

        notificationBuilder = new NotificationCompat.Builder(mContext, CHANNEL_ID);

        // Notification channels exist only on API 26 and later; on older versions the builder's
        // priority applies instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            CharSequence name = "RemainingTimetoNextPrayer";
            int importance = NotificationManager.IMPORTANCE_DEFAULT;
            NotificationChannel mChannel = new NotificationChannel(CHANNEL_ID, name, importance);

            // No sound, so the per-minute notify calls stay silent.
            mChannel.setSound(null, null);  // Disables sound


            mChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);

            NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            if (notificationManager != null) {
                notificationManager.createNotificationChannel(mChannel);
            }
        }

        notificationBuilder.setSmallIcon(R.mipmap.prayertimes_trans).setAutoCancel(true)
                .setContentTitle(getString(R.string.app_name)).setPriority(NotificationCompat.PRIORITY_DEFAULT)
                .setContentText("Calculating next prayer time...")
                .setContentIntent(contentIntent);

        Timber.tag(TAG).d("Basic foreground notification initialized");
    }

    /**
     * Called from the timer thread and the main thread. It returns early if it runs before
     * initBasicNotification has set the builder.
     */
    private synchronized void updateNotification() {
        Timber.tag(TAG).d("updateNotification started");

        if (notificationBuilder == null || mContext == null) {
            Timber.tag(TAG).e("Cannot update notification: builder or context is null");
            return;
        }

        // Get the next prayer and update the notification
        notificationBuilder.setContentText(getNextPrayer());

        NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        if (manager != null) {
            // Posting again with the same ID replaces the foreground notification in place.
            manager.notify(NOTIFICATION_ID, notificationBuilder.build());
            Timber.tag(TAG).d("Notification updated with: %s", aztan);
        } else {
            Timber.tag(TAG).e("NotificationManager is null");
        }
    }

    /**
     * Joins the next prayer's time, formatted without seconds, with the mawabobangy string filled
     * in with that prayer's localized name. With no current place or no times for today, it
     * returns the previous text, or "Calculating..." if there is none yet.
     */
    String getNextPrayer() {
        Optional<Place> currentPlaceOptional = Pref.Places.getCurrentPlace(mContext);

        if (currentPlaceOptional.isDefined()) {
            Optional<PrayerTimesOfDay> prayerTimesOfDayOptional = currentPlaceOptional.isDefined()
                    ? PrayerTimesOfDay.getPrayerTimesForToday(mContext, currentPlaceOptional.get())
                    : Optional.empty();

            if (prayerTimesOfDayOptional.isDefined()) {
                PrayerTimesOfDay prayerTimesOfDay = prayerTimesOfDayOptional.get();
                org.joda.time.LocalTime aztangun = RemainingTime.to(prayerTimesOfDay.nextPrayerTime());
                String prayerTime = aztangun.toString(RemainingTime.FORMATTER_WITHOUT_SECONDS);
                String localizedName = PrayerTimesOfDay.prayerTimeLocalizedName(mContext, prayerTimesOfDay.nextPrayerTimeType());
                aztan = prayerTime + " " + mContext.getString(R.string.mawabobangy, localizedName);
            }
        }

        // Return aztan if it's set, otherwise provide a default message
        return (aztan != null) ? aztan : "Calculating...";
    }
}
