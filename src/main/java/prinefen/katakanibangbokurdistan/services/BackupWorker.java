/*
 * Keeps a status notification up through WorkManager. Static helpers enqueue one-time requests
 * that add or remove a named needy entry, and each request runs doWork on a fresh worker. State
 * shared between runs lives in static fields: the set of needy entries, plus the notification last
 * built for an add request together with its id and owner. On Android O and later, every run first
 * reposts that stored notification, or the generic one from createNotification when none is
 * stored, and then applies its action. Removing the owner of the stored notification clears it
 * and, while other entries remain, posts the generic notification again.
 */
package prinefen.katakanibangbokurdistan.services;

import android.Manifest;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;

import androidx.annotation.NonNull;
import androidx.collection.ArraySet;
import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.work.Data;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import java.util.Set;

import prinefen.katakanibangbokurdistan.R;

public class BackupWorker extends Worker {

    private static final String TAG = "BackupWorker";

    private static final String EXTRA_NEEDY  = "needy";
    private static final String EXTRA_NOTIFICATION_ID = "notificationId";
    private static final String EXTRA_NOTIFICATION = "notification";
    /**
     * Used as the key for the action value in both add and remove requests; only the stored value
     * tells ACTION_ADD_NEEDY and ACTION_REMOVE_NEEDY apart.
     */
    private static final String ACTION_ADD_NEEDY = "addNeedy";
    private static final String ACTION_REMOVE_NEEDY = "removeNeedy";

    @NonNull private final Context mContext;
    /**
     * WorkManager builds a fresh worker for every request, so what a request leaves for the next
     * one (the needy entries and the shown notification) is kept per process, not per worker.
     */
    @NonNull private static final Set<String> mForegroundNeedy = new ArraySet<>();
    /**
     * These three fields form one record for the notification owned by a needy entry. They are set
     * together on add and reset together when that owner is removed.
     */
    private static Notification mNotification;
    private static String mNotificationNeedy;
    private static int mNotificationId;

    public BackupWorker(@NonNull Context context, @NonNull WorkerParameters params) {
        super(context, params);
        mContext = context;
    }

    /**
     * Each call enqueues its own request and returns without waiting. Nothing here chains
     * requests, so the order of add and remove runs is not tied to the order of the calls.
     */
    public static void addNeedy(Context context, String needy, NotificationCompat.Builder builder, int notificationId) {
        String notif = serializeBuilder(builder);
        Data data = new Data.Builder()
                .putString("notificationBuilder", notif)
                .putString(EXTRA_NEEDY, needy)
                .putString(ACTION_ADD_NEEDY, ACTION_ADD_NEEDY)
                .putInt(EXTRA_NOTIFICATION_ID, notificationId)
                .build();
        OneTimeWorkRequest backupWorker = new OneTimeWorkRequest.Builder(BackupWorker.class)
                .setInputData(data)
                .build();
        WorkManager.getInstance(context.getApplicationContext())
                .enqueue(backupWorker);
    }

    private static String serializeBuilder(NotificationCompat.Builder b) {
        return b.toString();
    }

    /**
     * Below Android O nothing is enqueued, so a needy entry added there is never removed from the
     * set.
     */
    public static void removeNeedy(Context context, String needy) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Data data = new Data.Builder()
                    .putString(EXTRA_NEEDY, needy)
                    .putString(ACTION_ADD_NEEDY, ACTION_REMOVE_NEEDY)
                    .build();
            OneTimeWorkRequest backupWorker = new OneTimeWorkRequest.Builder(BackupWorker.class)
                    .setInputData(data)
                    .build();
            WorkManager.getInstance(context.getApplicationContext())
                    .enqueue(backupWorker);
        }
    }

    @NonNull
    @Override
    public Result doWork() {
        String needy = getInputData().getString(EXTRA_NEEDY);
        // Add requests yield ACTION_ADD_NEEDY here and remove requests yield ACTION_REMOVE_NEEDY.
        // With no value, the switch below is skipped.
        String action = getInputData().getString(ACTION_ADD_NEEDY);
        // Remove requests carry no id, so they read the default 0.
        int notificationId = getInputData().getInt(EXTRA_NOTIFICATION_ID, 0);
        // Raises the priority of the stored notification before it is reposted in the branch
        // below.
        if (mNotification != null) {
            mNotification.priority = Notification.PRIORITY_MAX;
        }
        String notif = getInputData().getString("notificationBuilder");
        Notification.Builder builder = deserializeBuilder(notif);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Notification.BigTextStyle bigTextStyle = new Notification.BigTextStyle();
            builder.setStyle(bigTextStyle);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            builder.setVisibility(Notification.VISIBILITY_PUBLIC);
        }

        // Runs before the action. It reposts the stored notification under its own id if there is
        // one, otherwise the generic notification under getNotificationId; both paths need the
        // POST_NOTIFICATIONS permission to be granted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (mNotification != null) {
                NotificationManagerCompat notificationManagerCompat = NotificationManagerCompat.from(getApplicationContext());
                if (ActivityCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED) {
                    notificationManagerCompat.notify(mNotificationId, mNotification);
                }
            } else {
                NotificationManagerCompat notificationManagerCompat = NotificationManagerCompat.from(getApplicationContext());
                if (ActivityCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED) {
                    notificationManagerCompat.notify(getNotificationId(), createNotification(mContext));
                }
            }
        }
        if (action != null) {
            switch (action) {
                case ACTION_ADD_NEEDY:
                    // The set ignores a duplicate name, but the stored notification, id and owner
                    // are still replaced by this request's values.
                    mForegroundNeedy.add(needy);
                    String str = getInputData().getString("notificationBuilder");
                    // addNeedy always puts this string, so an add request it built passes this
                    // check.
                    if (str != null) {
                        mNotification = builder.build();
                        mNotificationId = notificationId;
                        mNotificationNeedy = needy;

                        if (mNotification != null) {
                            NotificationManagerCompat notificationManagerCompat = NotificationManagerCompat.from(getApplicationContext());
                            if (ActivityCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED) {
                                notificationManagerCompat.notify(mNotificationId, mNotification);
                            }
                        }
                    }

                    break;
                case ACTION_REMOVE_NEEDY:
                    mForegroundNeedy.remove(needy);
                    // Only removing the current owner clears the stored notification; removing any
                    // other name only shrinks the set.
                    if (needy.equals(mNotificationNeedy)) {
                        mNotification = null;
                        mNotificationNeedy = null;
                        mNotificationId = 0;
                        // the shown needy was removed; fall back to the generic notification while others remain
                        if (!mForegroundNeedy.isEmpty()) {
                            NotificationManagerCompat notificationManagerCompat = NotificationManagerCompat.from(getApplicationContext());
                            if (ActivityCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED) {
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                    notificationManagerCompat.notify(getNotificationId(), createNotification(getApplicationContext()));
                                }
                            }
                        }
                    }
                    break;
            }
        }
        return Result.success();
    }

    /**
     * Returns a new Notification.Builder on the application context; the notification stored for
     * an add request is built from it.
     */
    private Notification.Builder deserializeBuilder(String notif) {
        return new Notification.Builder(getApplicationContext());
    }

    /**
     * Uses getSystemService(Class) and NotificationChannel, both from Android O, and the calls in
     * doWork sit behind O checks. The channel is created once with minimal importance and reused
     * after that; the notification opens that channel's settings screen.
     */
    public static Notification createNotification(Context context) {
        Notification result;
        NotificationManager notificationManager =
                context.getSystemService(NotificationManager.class);
        String notificationChannel = "foreground";
        if (notificationManager
                .getNotificationChannel(notificationChannel) == null) {
            notificationManager.createNotificationChannel(new NotificationChannel(
                    notificationChannel,
                    context.getString(R.string.app_name),
                    NotificationManager.IMPORTANCE_MIN));
        }

        // Tapping on this notification opens the system settings of this channel.
        Intent settingsIntent = new Intent(Settings.ACTION_CHANNEL_NOTIFICATION_SETTINGS)
                .putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName())
                .putExtra(Settings.EXTRA_CHANNEL_ID, notificationChannel);
        // Android 12 and later require a mutability flag. With request code 0 and
        // FLAG_UPDATE_CURRENT, each call updates the extras of the same PendingIntent instead of
        // adding a new one.
        PendingIntent settingsPendingIntent = PendingIntent.getActivity(
                context,
                0,
                settingsIntent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        NotificationCompat.Builder builder =
                new NotificationCompat.Builder(context, notificationChannel);
        builder.setContentIntent(settingsPendingIntent);
        builder.setSmallIcon(R.drawable.prayertimes);
        builder.setContentText(context.getString(R.string.kanwnydwam));
        builder.setPriority(Notification.PRIORITY_MIN);
        builder.setWhen(0);
        setVisibilityPublic(builder);
        result = builder.build();
        return result;
    }

    /**
     * On Lollipop and later, the full content is shown on the lock screen; older versions leave
     * visibility unchanged.
     */
    static void setVisibilityPublic(NotificationCompat.Builder builder) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            builder.setVisibility(Notification.VISIBILITY_PUBLIC);
        }
    }

    /**
     * Fixed id of the generic notification. If a caller passes 571 to addNeedy, the two
     * notifications replace each other.
     */
    public int getNotificationId() {
        return 571;
    }
}
