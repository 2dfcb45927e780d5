package prinefen.katakanibangbokurdistan.Notification;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.IBinder;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import prinefen.katakanibangbokurdistan.R;

/**
 * Shows the thikr of the "thikr" extra in a small bubble over the other apps. PrayerTimesService
 * starts it only when the app may draw overlays. A tap on the bubble takes it away and stops the
 * service.
 */
public class ChatHeadService extends Service {
    private static final String CHANNEL_ID = "ChatHeadService";
    // PrayerTimesService's own notification is 50.
    private static final int NOTIFICATION_ID = 51;

    private WindowManager windowManager;
    private TextView chatHead;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        String thikr = intent != null ? intent.getStringExtra("thikr") : null;
        // From API 26 the service is started with startForegroundService and must go foreground.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            startForeground(NOTIFICATION_ID, buildNotification(thikr));
        }
        if (thikr == null) {
            stopSelf();
            return START_NOT_STICKY;
        }
        showChatHead(thikr);
        return START_NOT_STICKY;
    }

    private void showChatHead(String thikr) {
        if (chatHead == null) {
            windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
            chatHead = new TextView(this);
            int padding = (int) (12 * getResources().getDisplayMetrics().density);
            chatHead.setPadding(padding, padding, padding, padding);
            chatHead.setTextColor(ContextCompat.getColor(this, R.color.white));
            chatHead.setBackgroundColor(ContextCompat.getColor(this, R.color.colorPrimaryDark));
            chatHead.setOnClickListener(v -> stopSelf());

            int type = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                    ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                    : WindowManager.LayoutParams.TYPE_PHONE;
            WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                    WindowManager.LayoutParams.WRAP_CONTENT,
                    WindowManager.LayoutParams.WRAP_CONTENT,
                    type,
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                    PixelFormat.TRANSLUCENT);
            params.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
            windowManager.addView(chatHead, params);
        }
        // A second reminder while the bubble is still up replaces its text.
        chatHead.setText(thikr);
    }

    private android.app.Notification buildNotification(String thikr) {
        NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID, CHANNEL_ID, NotificationManager.IMPORTANCE_LOW);
            channel.setSound(null, null);
            manager.createNotificationChannel(channel);
        }
        return new NotificationCompat.Builder(this, CHANNEL_ID)
                .setContentTitle(getString(R.string.app_name))
                .setContentText(thikr)
                .setSmallIcon(R.drawable.prayertimes)
                .build();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (chatHead != null) {
            windowManager.removeView(chatHead);
            chatHead = null;
        }
    }
}
