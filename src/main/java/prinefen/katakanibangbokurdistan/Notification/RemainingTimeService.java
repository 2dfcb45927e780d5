/*
 * Keeps an ongoing notification that shows the time left until the next prayer and that prayer's
 * name, for as long as the "foreground_athan_timer" preference is on. onStartCommand first applies
 * the saved language. It then registers a receiver for screen on, screen off and minute ticks, and
 * also posts this Runnable every 60 seconds. Each of these paths calls createNotification and
 * reposts under the same ID, so the one notification is replaced in place. createNotification
 * first runs scheduleRemainingTimeCounter, which writes the text into the aztan field that the
 * builder then reads. onDestroy cancels the notification and removes the handler posts and the
 * receiver.
 */
package prinefen.katakanibangbokurdistan.Notification;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.util.DisplayMetrics;

import androidx.core.app.NotificationCompat;
import androidx.preference.PreferenceManager;

import java.util.Locale;

import prinefen.katakanibangbokurdistan.Activity.Activity_Saraky;
import prinefen.katakanibangbokurdistan.R;
import prinefen.katakanibangbokurdistan.models.KatakaniBangRozh;
import prinefen.katakanibangbokurdistan.widget.RemainingTime;

public class RemainingTimeService extends Service implements Runnable {

    /**
     * Shared by every notify call and by the cancel in onDestroy; reusing it makes each refresh
     * replace the existing notification instead of adding a new one.
     */
    private static final int NOTIFICATION_ID = 78;

    /**
     * Created on the thread that builds the service, so run() executes there; onDestroy needs this
     * same instance to remove pending posts.
     */
    private final Handler handler = new Handler();

    /**
     * Held so a repeated start can unregister the previous receiver and onDestroy can unregister
     * the last one.
     */
    private BroadcastReceiver mReceiver;
    private SharedPreferences sharedPrefs;
    private Context mContext;
    /**
     * Notification body text, rewritten by scheduleRemainingTimeCounter just before each build.
     */
    private String aztan;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        mContext = this;

        sharedPrefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        final NotificationManager notificationManager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);

        // change the language
        String lang = sharedPrefs.getString("Language_key", "ku");
        // The locale from "Language_key" (default "ku") becomes the default and is pushed into
        // this service's resource configuration, so the getString calls in createNotification
        // return text in that language.
        Resources res = mContext.getResources();
        Locale locale = new Locale(lang);
        Locale.setDefault(locale);
        DisplayMetrics dm = res.getDisplayMetrics();
        Configuration conf = res.getConfiguration();
        // setLocale exists from API 17; older versions take the public locale field.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            conf.setLocale(locale);
        } else {
            conf.locale = locale;
        }
        res.updateConfiguration(conf, dm);

        if (sharedPrefs.getBoolean("foreground_athan_timer", false)) {

            // onStartCommand can run many times on one instance; without this, each start would
            // leave another receiver registered and add extra refreshes.
            if (mReceiver != null) {
                mContext.unregisterReceiver(mReceiver);
            }
            // All three actions lead to the same repost; screen on and screen off give an update
            // at once instead of waiting for the next tick.
            mReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    if (Intent.ACTION_SCREEN_ON.equals(intent.getAction())) { // update screen turned on
                        notificationManager.notify(NOTIFICATION_ID, createNotification());
                    }

                    if (Intent.ACTION_SCREEN_OFF.equals(intent.getAction())) { // update screen turned off
                        notificationManager.notify(NOTIFICATION_ID, createNotification());
                    }

                    if (Intent.ACTION_TIME_TICK.equals(intent.getAction())) {
                        notificationManager.notify(NOTIFICATION_ID, createNotification());
                    }

                }
            };

            IntentFilter filter = new IntentFilter();
            filter.addAction(Intent.ACTION_SCREEN_ON);
            // ACTION_TIME_TICK is sent once a minute and is only delivered to receivers registered
            // in code, like this one.
            filter.addAction(Intent.ACTION_TIME_TICK);
            filter.addAction(Intent.ACTION_SCREEN_OFF);
            mContext.registerReceiver(mReceiver, filter);

            // run() reposts itself, so this one post keeps a 60-second refresh cycle going until
            // removeCallbacks in onDestroy.
            handler.postDelayed(this, 60 * 1000);

            // Shows the notification now rather than after the first tick or handler run.
            notificationManager.notify(NOTIFICATION_ID, createNotification());
        } else {
            // With the preference off, nothing is registered and the service stops itself.
            stopSelf();
        }
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        NotificationManager notificationManager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);

        // Cancelling removes the ongoing notification, which the user cannot swipe away.
        if (notificationManager != null) {
            notificationManager.cancel(NOTIFICATION_ID);
        }

        handler.removeCallbacks(this);
        if (mReceiver != null) {
            mContext.unregisterReceiver(mReceiver);
        }

        super.onDestroy();
    }

    @Override
    public void run() {
        // Runs on the handler's thread every 60 seconds: it reposts the notification, then
        // schedules the next run.
        NotificationManager notificationManager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.notify(NOTIFICATION_ID, createNotification());
        handler.postDelayed(RemainingTimeService.this, 60 * 1000);
    }

    /**
     * Builds a fresh notification on each call; the text must be computed first because
     * setContentText reads aztan.
     */
    private Notification createNotification() {

        scheduleRemainingTimeCounter();

        NotificationCompat.Builder relativeMinutesNotificationBuilder = new NotificationCompat.Builder(mContext, "78")
                .setSmallIcon(R.drawable.prayertimes)
                .setContentTitle(mContext.getString(R.string.app_name))
                .setContentText(aztan)
                .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                .setSound(null)
                .setOngoing(true);

        // Tapping the notification opens Activity_Saraky.
        Intent dashboard = new Intent(mContext, Activity_Saraky.class);
        PendingIntent resultPendingIntent = PendingIntent.getActivity(
                mContext, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE, dashboard,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        relativeMinutesNotificationBuilder.setContentIntent(resultPendingIntent);

        // From API 26 a notification needs a channel. Channel "78" is created on every build, and
        // creating an existing channel again keeps the settings the user sees. It has no sound, so
        // the refreshes each minute stay silent.
        if (Build.VERSION.SDK_INT >= 26) {
            String chanelID = "78";
            CharSequence name = "RemainingTimetoNextPrayer";
            int importance = NotificationManager.IMPORTANCE_DEFAULT;
            NotificationChannel mChannel = new NotificationChannel(chanelID, name, importance);
            mChannel.setSound(null, null);
            mChannel.setLightColor(Color.BLUE);
            mChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
            NotificationManager mNotificationManager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
            mNotificationManager.createNotificationChannel(mChannel);
            relativeMinutesNotificationBuilder.setChannelId(chanelID);
        }

        return relativeMinutesNotificationBuilder.build();
    }

    /**
     * Reads the city from the preference named by R.string.key_shwen (default "Chamchamal"), loads
     * that city's prayer times for today, and formats the time until the next prayer without
     * seconds.
     */
    private void scheduleRemainingTimeCounter() {

        //get the city
        String shwen = sharedPrefs.getString(getApplicationContext().getResources().getString(R.string.key_shwen), "Chamchamal");

        KatakaniBangRozh todayPrayerTimes = KatakaniBangRozh.getPrayerTimesForToday(mContext, shwen).get();

        final String countDown = RemainingTime.to(todayPrayerTimes.nextPrayerTime()).toString(RemainingTime.FORMATTER_WITHOUT_SECONDS);
        final String nextPrayerName = KatakaniBangRozh.prayerTimeLocalizedName(mContext, todayPrayerTimes.nextPrayerTimeType());

        // The result is the countdown, a space, then the R.string.mawabobangy text with the next
        // prayer's localized name filled in.
        aztan = countDown + " " + mContext.getString(R.string.mawabobangy, nextPrayerName);
    }

    /**
     * Returning null means the service can only be started, not bound.
     */
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
