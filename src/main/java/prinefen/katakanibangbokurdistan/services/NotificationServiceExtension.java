package prinefen.katakanibangbokurdistan.services;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.onesignal.OSMutableNotification;
import com.onesignal.OSNotification;
import com.onesignal.OSNotificationReceivedEvent;
import com.onesignal.OneSignal;

import org.json.JSONObject;

import timber.log.Timber;

import prinefen.katakanibangbokurdistan.R;
import prinefen.katakanibangbokurdistan.activities.PrayerTimesActivity;
import prinefen.katakanibangbokurdistan.utilities.Pref;

/**
 * OneSignal handler that hides the pushed notification and posts its own, using text for the
 * user's chosen language.
 */
public class NotificationServiceExtension implements OneSignal.OSRemoteNotificationReceivedHandler {

    private static final String CHANNEL_ID = "ramazan_channel";
    private static final String CHANNEL_NAME = "Prayertimesfirebase";

    @Override
    public void remoteNotificationReceived(Context context, OSNotificationReceivedEvent event) {
        OSNotification notification = event.getNotification();
        Timber.tag("OneSignalExample").i("Notification Data: %s", notification);

        // For the OneSignal default notification
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Cancel OneSignal's own display by its Android id so only the localized notification
        // below remains.
        notificationManager.cancel(event.getNotification().getAndroidNotificationId());

        // Retrieve the notification mutable copy
        OSMutableNotification mutableNotification = notification.mutableCopy();
        JSONObject data = notification.getAdditionalData();

        // Without additional data, fixed English text is posted.
        if (data == null) {
            Timber.tag("OneSignalExample").w("No additional data in notification");
            // Fallback defaults
            String defaultTitle = "Prayer Time Alert";
            String defaultMessage = "A prayer time notification has arrived.";
            sendNotification(context, defaultTitle, defaultMessage);
            // complete must be reached on every path so OneSignal finishes handling the event.
            // null: OneSignal shows nothing of its own, so only the fallback notification remains.
            event.complete(null);
            return;
        }

        // Extract titles/messages per language
        String title_en = data.optString("en_title", "Prayer Time Alert");
        String message_en = data.optString("en_body", "A prayer time notification has arrived.");

        String title_ckb = data.optString("ckb_title", "Prayer Time Alert");
        String message_ckb = data.optString("ckb_body", "A prayer time notification has arrived.");

        String title_ar = data.optString("ar_title", "Prayer Time Alert");
        String message_ar = data.optString("ar_body", "A prayer time notification has arrived.");

        String title_fa = data.optString("fa_title", "Prayer Time Alert");
        String message_fa = data.optString("fa_body", "A prayer time notification has arrived.");

        String title_ku = data.optString("ku_title", "Prayer Time Alert");
        String message_ku = data.optString("ku_body", "A prayer time notification has arrived.");

        // Determine user's language preference
        String language = Pref.General.Language(context).toLowerCase();

        // Send the notification in the appropriate language
        switch (language) {
            case "en": // English
                sendNotification(context, title_en, message_en);
                break;
            case "ckb": // Central Kurdish (Sorani)
                sendNotification(context, title_ckb, message_ckb);
                break;
            case "ar": // Arabic
                sendNotification(context, title_ar, message_ar);
                break;
            case "fa": // Persian
                sendNotification(context, title_fa, message_fa);
                break;
            case "ku": // Kurdish (Kurmancî)
            // Kurmancî and every unrecognized code share the ku_ text.
            default:
                // Fallback if invalid language or unspecified
                sendNotification(context, title_ku, message_ku);
                break;
        }

        // null: OneSignal shows nothing of its own, so only the localized notification remains.
        event.complete(null);
    }

    // Helper method to send notifications
    private void sendNotification(Context context, String title, String message) {
        // Create an explicit intent for an Activity in your app
        Intent mainintent = new Intent(context, PrayerTimesActivity.class);
        mainintent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // FLAG_IMMUTABLE is required for PendingIntents when targeting API 31+. Request code 0 is
        // shared by every notification from this method.
        PendingIntent pendingIntent = PendingIntent.getActivity(
                context, 0, mainintent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);

        // Get the NotificationManager from the context
        NotificationManager notificationManager =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        // Create the notification channel for Android Oreo and above
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Re-creating an existing channel only updates its name and description. Its
            // importance is fixed after first creation.
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID, CHANNEL_NAME, NotificationManager.IMPORTANCE_HIGH);
            channel.setDescription("Default notification channel");
            notificationManager.createNotificationChannel(channel);
        }

        // Create an expandable notification (BigTextStyle)
        NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle();
        // The long body expands via BigTextStyle. Every post uses id 1, so a newer push replaces
        // the previous one.
        bigTextStyle.bigText(message);

        // Build the notification
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.mipmap.prayertimes_trans)
                .setContentTitle(title)
                .setContentText(message)
                .setStyle(bigTextStyle)
                .setAutoCancel(true)
                .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
                .setContentIntent(pendingIntent);

        // Show the notification
        notificationManager.notify(1, builder.build());
    }


}
