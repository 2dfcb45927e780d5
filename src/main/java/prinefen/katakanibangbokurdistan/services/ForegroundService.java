package prinefen.katakanibangbokurdistan.services;

import android.app.Notification;
import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;

import java.util.HashSet;
import java.util.Set;

import prinefen.katakanibangbokurdistan.R;
import prinefen.katakanibangbokurdistan.utilities.LocaleUtils;

/**
 * Keeps the app in the foreground for whoever needs it, showing the ongoing prayer-times
 * notification (id 114) that PrayerUpdateWorker builds.
 * <p>
 * A plain start (PrayerTimesActivity and WidgetPreferencesFragment when
 * Preferences.OngoingNotification is on) adds the "ongoing" needy; Foregroundworker adds and
 * removes its own needy with the actions "addNeedy"/"removeNeedy" and the extra "needy". The
 * service stops when no needy is left or when it is stopped with stopService.
 */
public class ForegroundService extends Service {
    public static final String ACTION_ADD_NEEDY = "addNeedy";
    public static final String ACTION_REMOVE_NEEDY = "removeNeedy";
    public static final String EXTRA_NEEDY = "needy";
    /**
     * The needy of a plain start: the ongoing prayer-times notification.
     */
    public static final String ONGOING_NEEDY = "ongoing";

    private static final int NOTIFICATION_ID = 114;

    private final Set<String> needies = new HashSet<>();
    /**
     * The last addNeedy intent that brought a title or text, shown while the prayer times cannot
     * be (no place, or no times for today).
     */
    private Intent lastNeedyIntent;

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        String action = intent != null ? intent.getAction() : null;
        String needy = intent != null && intent.getStringExtra(EXTRA_NEEDY) != null
                ? intent.getStringExtra(EXTRA_NEEDY) : ONGOING_NEEDY;

        if (ACTION_REMOVE_NEEDY.equals(action)) {
            needies.remove(needy);
        } else {
            needies.add(needy);
            if (intent != null && intent.hasExtra(Foregroundworker.INPUT_NOT_TITLE)) {
                lastNeedyIntent = intent;
            }
        }

        // Every startForegroundService must be answered with startForeground, a removal included,
        // or the system stops the app.
        int notificationId = NOTIFICATION_ID;
        if (!needies.contains(ONGOING_NEEDY) && lastNeedyIntent != null) {
            notificationId = lastNeedyIntent.getIntExtra(Foregroundworker.INPUT_NOT_ID, NOTIFICATION_ID);
        }
        startForeground(notificationId, buildNotification());

        if (needies.isEmpty()) {
            stopForeground(true);
            stopSelf();
            return START_NOT_STICKY;
        }

        // The worker rebuilds notification 114 every 15 minutes, which keeps the highlighted next
        // prayer and the countdown of this foreground notification current.
        if (needies.contains(ONGOING_NEEDY)) {
            PrayerWorkScheduler.schedulePrayerUpdates(this);
        }
        return START_STICKY;
    }

    /**
     * The prayer-times notification when it can be built; otherwise the needy's own title and
     * text, or the app name, on the same ongoing channel.
     */
    private Notification buildNotification() {
        if (needies.contains(ONGOING_NEEDY)) {
            Notification prayerTimes = PrayerUpdateWorker.buildNotification(this);
            if (prayerTimes != null) {
                return prayerTimes;
            }
        }

        String title = lastNeedyIntent != null ? lastNeedyIntent.getStringExtra(Foregroundworker.INPUT_NOT_TITLE) : null;
        String text = lastNeedyIntent != null ? lastNeedyIntent.getStringExtra(Foregroundworker.INPUT_NOT_TEXT) : null;
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, LocaleUtils.getOngoingChannel(this))
                .setSmallIcon(R.mipmap.prayertimes_trans)
                .setContentTitle(title != null ? title : getString(R.string.app_name))
                .setOngoing(true)
                .setSound(null);
        if (text != null) {
            builder.setContentText(text);
        }
        return builder.build();
    }

    @Override
    public void onDestroy() {
        // Without the service nothing should keep posting the ongoing notification.
        PrayerWorkScheduler.cancelPrayerUpdates(this);
        super.onDestroy();
    }
}
