/*
 * Collects one-line static wrappers that either call a single platform method on an app component
 * passed in, or construct a platform object such as a notification channel or a builder. The
 * wrapped calls cover foreground services, system services, receivers, lock-screen window settings
 * and the quick-settings tile. Each wrapper adds no checks and returns the platform result
 * unchanged. Several wrapped members exist only on newer API levels, so callers must guard by SDK
 * version, as App does before creating a notification channel.
 */
package prinefen.katakanibangbokurdistan.Application;

import android.app.NotificationChannel;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ShortcutInfo;
import android.media.AudioFocusRequest;
import android.os.LocaleList;
import android.service.quicksettings.Tile;

import java.util.Locale;

import prinefen.katakanibangbokurdistan.activities.Activity_Bangbezh;
import prinefen.katakanibangbokurdistan.activities.PrayerTimesActivity;
import prinefen.katakanibangbokurdistan.activities.RingAlarmActivity;
import prinefen.katakanibangbokurdistan.activities.preferences.ReminderPreferencesActivity;
import prinefen.katakanibangbokurdistan.activities.preferences.WidgetPreferencesActivity;
import prinefen.katakanibangbokurdistan.services.ControlCenter;

public final class ApiHelper {

    /**
     * Returns the component name the platform reports for the started service; the service must
     * then call startForeground within the platform's time limit or the system stops it.
     */
    public static ComponentName startForegroundService(ReminderPreferencesActivity activity, Intent intent) {
        return activity.startForegroundService(intent);
    }

    public static ComponentName startForegroundService(Activity_Bangbezh activity, Intent intent) {
        return activity.startForegroundService(intent);
    }

    public static Object getSystemService(App app, Class serviceClass) {
        return app.getSystemService(serviceClass);
    }

    public static Context getApplicationContext(ControlCenter center) {
        return center.getApplicationContext();
    }

    public static String getString(ControlCenter center, int stringId) {
        return center.getString(stringId);
    }

    /**
     * The flags value goes straight to the platform, so whether the receiver is exported is
     * decided entirely by the caller.
     */
    public static Intent registerReceiver(ControlCenter center, BroadcastReceiver broadcastReceiver, IntentFilter intentFilter, int flags) {
        return center.registerReceiver(broadcastReceiver, intentFilter, flags);
    }

    public static void unregisterReceiver(ControlCenter center, BroadcastReceiver broadcastReceiver) {
        center.unregisterReceiver(broadcastReceiver);
    }

    /**
     * Acts on the activity's own window, so it takes effect only for that activity and must be
     * called on it before the alarm screen is expected to appear over the lock screen.
     */
    public static void setShowWhenLocked(RingAlarmActivity activity, boolean showWhenLocked) {
        activity.setShowWhenLocked(showWhenLocked);
    }

    public static void setTurnScreenOn(RingAlarmActivity activity, boolean turnScreenOn) {
        activity.setTurnScreenOn(turnScreenOn);
    }

    public static Object getSystemService(PrayerTimesActivity activity, Class serviceClass) {
        return activity.getSystemService(serviceClass);
    }

    public static void startActivity(ControlCenter center, Intent intent) {
        center.startActivity(intent);
    }

    public static ComponentName startForegroundService(PrayerTimesActivity activity, Intent intent) {
        return activity.startForegroundService(intent);
    }

    public static ShortcutInfo.Builder newShortcutBuilder(Context context, String id) {
        return new ShortcutInfo.Builder(context, id);
    }

    /**
     * Only builds the channel object; nothing is registered until it is passed to a
     * NotificationManager's createNotificationChannel.
     */
    public static NotificationChannel createNotificationChannel(String id, CharSequence name, int importance) {
        return new NotificationChannel(id, name, importance);
    }

    public static AudioFocusRequest.Builder newAudioFocusRequestBuilder(int focusGain) {
        return new AudioFocusRequest.Builder(focusGain);
    }

    public static ComponentName startForegroundService(WidgetPreferencesActivity activity, Intent intent) {
        return activity.startForegroundService(intent);
    }

    public static void noOp() {}

    public static void noOp1() {}

    public static void noOp2() {}

    public static void noOp3() {}

    public static LocaleList newLocaleList(Locale[] locales) {
        return new LocaleList(locales);
    }

    /**
     * Reads the tile from the TileService side of ControlCenter; the same ControlCenter also
     * serves as the Context for the string, receiver and activity wrappers above.
     */
    public static Tile getQsTile(ControlCenter center) {
        return center.getQsTile();
    }
}
