/*
 * Posts a one-off reminder notification for a prayer named in the starting intent. IntentService
 * runs onHandleIntent on its worker thread. That method builds a title from the current clock time
 * and the prayer name, then hands it to sendNotification along with a body from
 * R.string.notification_body. Every reminder uses the same ID, so a new one replaces the one
 * before it.
 */
package prinefen.katakanibangbokurdistan.Notification;

import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.Color;
import android.media.AudioManager;
import android.media.RingtoneManager;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import java.util.Calendar;
import java.util.TimeZone;

import prinefen.katakanibangbokurdistan.activities.PrayerTimesActivity;
import prinefen.katakanibangbokurdistan.utilities.Constants;
import prinefen.katakanibangbokurdistan.R;

public class SalaatSchedulingService extends IntentService implements Constants {

    public SalaatSchedulingService() {
        // The name passed to super names the worker thread.
        super("SchedulingService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // Will be called asynchronously by Android
        String prayerName = intent.getStringExtra("prayer_name");
        Calendar c = Calendar.getInstance(TimeZone.getDefault());
        c.setTimeInMillis(System.currentTimeMillis());
        // Argument 2 is the calendar (hour 1 to 12, minutes, am/pm marker) and argument 1 is the
        // prayer name; at 5:07 PM for "Asr" this gives "5:07 pm Asr" in an English locale.
        String currentTimeString = String.format("%2$tl:%2$tM %2$tp %1$s", prayerName, c);
        sendNotification(currentTimeString, getString(R.string.notification_body, prayerName));
    }

    private void sendNotification(String title, String text) {
        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);

        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, "BeforeAndNowPrayertimesNotification");
        // Auto-cancel removes the reminder when it is tapped.
        notificationBuilder.setContentTitle(title).setContentText(text).setSmallIcon(R.drawable.prayertimes).setAutoCancel(true);
        setVisibilityPublic(notificationBuilder);

        // The builder's sound applies below API 26; from 26 the channel's settings decide, and
        // this channel is created with no sound.
        notificationBuilder.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION), AudioManager.STREAM_NOTIFICATION);

        Intent resultIntent = new Intent(this, PrayerTimesActivity.class);
        // CLEAR_TOP clears the activities above an existing PrayerTimesActivity in the task.
        resultIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // A fixed request code with FLAG_UPDATE_CURRENT means each reminder reuses and updates one
        // PendingIntent.
        PendingIntent resultPendingIntent =
                PendingIntent.getActivity(
                        this,
                        9854,
                        resultIntent,
                        PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE
                );
        notificationBuilder.setContentIntent(resultPendingIntent);


        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String chanelID = "BeforeAndNowPrayertimesNotification";
            CharSequence name = getResources().getString(R.string.remember_notification);
            int importance = NotificationManager.IMPORTANCE_DEFAULT;
            NotificationChannel mChannel = new NotificationChannel(chanelID, name, importance);
            mChannel.setSound(null, null);
            mChannel.setLightColor(Color.BLUE);
            mChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
            NotificationManager mNotificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            mNotificationManager.createNotificationChannel(mChannel);
            notificationBuilder.setChannelId(chanelID);
        }

        // Fixed ID 2010, so a later reminder replaces an earlier one that is still showing.
        notificationManager.notify(2010, notificationBuilder.build());
    }

    /**
     * Lock-screen visibility exists from API 21; below that the builder is left unchanged.
     */
    private void setVisibilityPublic(NotificationCompat.Builder notificationBuilder) {
        if (Build.VERSION.SDK_INT >= 21) {
            notificationBuilder.setVisibility(NotificationCompat.VISIBILITY_PUBLIC);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
