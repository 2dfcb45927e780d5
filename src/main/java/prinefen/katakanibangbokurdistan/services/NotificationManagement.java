/*
 * Shows prayer and dua alerts in the language saved under "Language_key", which defaults to "ku".
 * publishNotification either opens a full-screen ring activity and starts the scheduling service,
 * or plays the athan through the player singleton and posts a high-priority notification. Swiping
 * that notification away sends a stop broadcast to the alarm receiver. notifyWithErrorDetails
 * posts a dua notification that opens the dua detail screen. Both methods reset the locale before
 * building any text, and both mark their notifications as publicly visible through
 * setVisibilityPublic.
 */
package prinefen.katakanibangbokurdistan.services;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;

import androidx.core.app.NotificationCompat;

import java.io.IOException;
import java.util.Locale;

import prinefen.katakanibangbokurdistan.activities.PrayerTimesActivity;
import prinefen.katakanibangbokurdistan.activities.DuaDetailActivity;
import prinefen.katakanibangbokurdistan.activities.RingAlarmActivity;
import prinefen.katakanibangbokurdistan.Notification.BangAlarmReceiver;
import prinefen.katakanibangbokurdistan.models.PrayerNotficationPlayer;
import prinefen.katakanibangbokurdistan.Notification.SalaatSchedulingService;
import prinefen.katakanibangbokurdistan.R;
import prinefen.katakanibangbokurdistan.view.LocaleManager;

public class NotificationManagement {


    /**
     * A type of exactly "LockScreen" takes the activity path, and any other value takes the
     * notification path. A null type throws at equals. The time argument is only used as the
     * notification's timestamp.
     */
    public static void publishNotification(final Context context, int requestCode, String prayerName, String athanpath, String type, boolean ex_sound,long time)
            throws PendingIntent.CanceledException {

        // The stored value is used directly as a language tag, so "ku" gives new Locale("ku").
        String cur_reciterid = PreferenceManager.getDefaultSharedPreferences(context).getString("Language_key", "ku");
        Resources resources = context.getResources();
        Locale locale = new Locale(cur_reciterid);
        // setDefault changes the default locale for the whole process, not only for this call.
        Locale.setDefault(locale);
        DisplayMetrics displayMetrics = resources.getDisplayMetrics();
        Configuration configuration = resources.getConfiguration();
        // setLocale exists from API 17 on. Older devices get the locale through the public field
        // instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            configuration.setLocale(locale);
        } else {
            configuration.locale = locale;
        }
        // Updating the shared Resources makes every later string lookup in this process use the
        // chosen language.
        resources.updateConfiguration(configuration, displayMetrics);
        LocaleManager.changeLocale(context.getResources(), cur_reciterid);

        /////////////////////////////////////////ACTIVITY//////////////////////////////////////////
        if (type.equals("LockScreen")) {
            Intent dialogIntent = new Intent(context, RingAlarmActivity.class);
            dialogIntent.putExtra("prayer_name", prayerName);
            // The athan path travels under the key "bbc", and the activity reads it back under
            // that key.
            dialogIntent.putExtra("bbc", athanpath);
            dialogIntent.putExtra("extrasound", ex_sound);
            // NEW_TASK is required to start an activity from a non-activity context. CLEAR_TASK
            // drops whatever was already in that task.
            dialogIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            context.startActivity(dialogIntent);

            Intent startServiceIntent=new Intent(context, SalaatSchedulingService.class);
            startServiceIntent.putExtra("prayer_name", prayerName);
            // The service gets only the prayer name and none of the sound settings.
            context.startService(startServiceIntent);

        }
        else {
            /////////////////////////////////////////NOTIFICATION///////////////////////////////////////
            try {

                // Playback starts before the notification is posted. If it throws an IOException,
                // the trace is printed and the notification is still shown.
                PrayerNotficationPlayer.getInstance(context).playAthan(athanpath, ex_sound);
            } catch (IOException e) {
                e.printStackTrace();
            }
            NotificationManager mNotification = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            NotificationCompat.Builder builder;
            builder = new NotificationCompat.Builder(context, "AthanNotificationTypewithplayer");
            builder.setContentTitle(prayerName)
                    .setContentText(prayerName)
                    .setSmallIcon(R.drawable.prayertimes)
                    .setPriority(Notification.PRIORITY_HIGH)
                    .setAutoCancel(false);
            setVisibilityPublic(builder);
            //Intent notfication
            Intent notificationIntent = new Intent(context, PrayerTimesActivity.class);
            notificationIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // The request code 9854 is fixed, so every call reuses one PendingIntent, and
            // FLAG_UPDATE_CURRENT refreshes it.
            PendingIntent pi = PendingIntent.getActivity(context, 9854,notificationIntent,PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
            //Intent stop
            Intent stopIntent = new Intent(context, BangAlarmReceiver.class);
            stopIntent.putExtra("prayertime_service", "stop");
            // Swiping the notification away fires this broadcast with "prayertime_service" set to
            // "stop".
            PendingIntent di = PendingIntent.getBroadcast(context, 23, stopIntent,PendingIntent.FLAG_IMMUTABLE |PendingIntent.FLAG_UPDATE_CURRENT );

            builder.setWhen(time);
            builder.setShowWhen(true);
            builder.setContentIntent(pi);
            builder.setDeleteIntent(di);
            // Channels exist only from API 26 on. Creating a channel whose id already exists does
            // not change its importance or sound.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                String notificationChannelId = "AthanNotificationTypewithplayer";
                NotificationChannel channel = new NotificationChannel(
                        notificationChannelId,
                        "PrayerTimeNotfication",
                        NotificationManager.IMPORTANCE_HIGH
                );
                channel.setLightColor(Color.BLUE);
                channel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
                NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                notificationManager.createNotificationChannel(channel);
                builder.setChannelId(notificationChannelId);
            }
            // The id 187 is fixed, so each new prayer notification replaces the previous one.
            mNotification.notify(187, builder.build());
        }
    }


    /**
     * useCustomSound chooses both the sound and the channel id. The dua title becomes the text,
     * the channel name and part of the channel id.
     */
    public static void notifyWithErrorDetails(final Context context,boolean useCustomSound, String dua_title,int dua_id,long time) {
        String cur_reciterid = PreferenceManager.getDefaultSharedPreferences(context).getString("Language_key", "ku");
        Resources resources = context.getResources();
        Locale locale = new Locale(cur_reciterid);
        Locale.setDefault(locale);
        DisplayMetrics displayMetrics = resources.getDisplayMetrics();
        Configuration configuration = resources.getConfiguration();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            configuration.setLocale(locale);
        } else {
            configuration.locale = locale;
        }
        resources.updateConfiguration(configuration, displayMetrics);
        LocaleManager.changeLocale(context.getResources(), cur_reciterid);
        NotificationManager mNotification =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        Uri alarmSound;
        String channelId;
        if(useCustomSound){
            // The sound is a raw resource of this package, addressed by its numeric resource id.
            alarmSound = Uri.parse("android.resource://" + context.getPackageName() + "/2131820547");
            channelId = dua_title;
        }else{
            alarmSound = Uri.parse("");
            // The "S" prefix keeps the channel without custom sound apart from the one with it,
            // because a channel's sound is fixed once the channel is created. For example, a title
            // "X" yields channel "X" with the custom sound and "SX" without it. Each distinct
            // title also gets channels of its own.
            channelId = "S"+dua_title;
        }

        NotificationCompat.Builder builder;

            builder = new NotificationCompat.Builder(context, channelId);

        builder.setContentTitle(dua_title)
                .setContentText(dua_title)
                .setSmallIcon(R.drawable.prayertimes)
                .setAutoCancel(true);


            builder.setWhen(time);
            builder.setShowWhen(true);
            setVisibilityPublic(builder);
            // The builder's sound applies only below API 26. From API 26 on, the channel's sound
            // set below is used instead.
            builder.setSound(alarmSound,AudioManager.STREAM_NOTIFICATION);



        Intent notificationIntent = new Intent(context, DuaDetailActivity.class);
        notificationIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        notificationIntent.putExtra("dua_id", dua_id);
        notificationIntent.putExtra("dua_title", dua_title);
        // The request code 1458 is fixed and FLAG_UPDATE_CURRENT is set, so the newest dua's id
        // and title replace the extras of any earlier pending intent.
        PendingIntent pi = PendingIntent.getActivity(context, 1458,
                notificationIntent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        builder.setContentIntent(pi);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

                NotificationChannel channel = new NotificationChannel(
                        channelId,
                        dua_title,
                        NotificationManager.IMPORTANCE_DEFAULT
                );

                // The alarm usage makes the sound play on the alarm stream on API 26 and above.
                channel.setSound(alarmSound,
                        new AudioAttributes.Builder()
                                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                                .setUsage(AudioAttributes.USAGE_ALARM)
                                .build());
            channel.enableLights(true);
            channel.setLightColor(Color.BLUE);
            channel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            notificationManager.createNotificationChannel(channel);
            builder.setChannelId(channelId);
        }
        // The id 88 differs from the prayer notification's 187, so a dua alert and a prayer alert
        // can be shown together. A newer dua alert replaces the older one.
        mNotification.notify(88, builder.build());
    }

    private static void setVisibilityPublic(NotificationCompat.Builder builder){
        // setVisibility is called only from Lollipop on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            builder.setVisibility(Notification.VISIBILITY_PUBLIC);
        }
    }
}
