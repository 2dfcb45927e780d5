/*
 * Feeds the app's OneSignal handlers a push built by reflection, since no server is reachable, and
 * checks the single notification they post. Each test picks a language preference and builds a
 * payload whose custom.a data carry a title and body per language. The payload goes either to the
 * remote-received handler held in OneSignal's static field or to OneSignal.fireForegroundHandlers.
 * Both paths run through onWorkerThread, and onlyNotification then expects exactly one posted
 * notification, whose tap opens PrayerTimesActivity.
 */
package prinefen.katakanibangbokurdistan.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import androidx.preference.PreferenceManager;

import com.onesignal.OSNotification;
import com.onesignal.OSNotificationController;
import com.onesignal.OSNotificationReceivedEvent;
import com.onesignal.OneSignal;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowNotificationManager;
import org.robolectric.shadows.ShadowPendingIntent;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import prinefen.katakanibangbokurdistan.Launch;
import prinefen.katakanibangbokurdistan.activities.PrayerTimesActivity;

/**
 * OneSignal pushes. The server cannot be reached here, so each test hands the app's handlers a
 * received push the way the served 4.8.12 library does: its NotificationWorker builds the
 * OSNotification and the OSNotificationReceivedEvent from the FCM payload and calls the
 * remote-received handler (the extension named in the manifest), and with the app in front
 * NotificationBundleProcessor calls OneSignal.fireForegroundHandlers (App's handler).
 */
@RunWith(RobolectricTestRunner.class)
public class PushNotificationTest {

    /**
     * Passed as the int id argument of every OSNotification built here.
     */
    private static final int ANDROID_ID = 4711;

    private final Context context = Launch.context();
    /**
     * Shadow of the system notification manager, from which onlyNotification reads what the
     * handlers posted.
     */
    private final ShadowNotificationManager notifications = Shadows.shadowOf(
            (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE));

    @Test
    public void backgroundPushPostsTheChosenLanguageAndOpensTheMainScreen() throws Exception {
        language("ckb");
        // With ckb chosen, the ckb_title and ckb_body fields must win over the payload's own title
        // and alert.
        receiveInBackground(payload());

        Notification posted = onlyNotification();
        assertEquals("Sorani title", posted.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("Sorani body", posted.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        ShadowPendingIntent tap = Shadows.shadowOf(posted.contentIntent);
        // The tap must start an activity rather than a service or broadcast, and that activity is
        // the main screen.
        assertTrue(tap.isActivityIntent());
        Intent opened = tap.getSavedIntent();
        assertEquals(PrayerTimesActivity.class.getName(), opened.getComponent().getClassName());
    }

    @Test
    public void foregroundPushWithAnotherLanguageUsesTheKuFields() throws Exception {
        language("ku");
        // ku selects the ku_ fields, here through the foreground path rather than the extension
        // handler.
        receiveInForeground(payload());

        Notification posted = onlyNotification();
        assertEquals("Kurmanji title", posted.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("Kurmanji body", posted.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals(PrayerTimesActivity.class.getName(),
                Shadows.shadowOf(posted.contentIntent).getSavedIntent().getComponent().getClassName());
    }

    private void language(String code) {
        // The handlers are expected to read this key to choose which language fields to show.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString("Language_key", code).commit();
    }

    /** An FCM data payload as OneSignal sends it: the additional data sit in custom.a. */
    private static JSONObject payload() throws Exception {
        JSONObject data = new JSONObject()
                .put("en_title", "English title").put("en_body", "English body")
                .put("ckb_title", "Sorani title").put("ckb_body", "Sorani body")
                .put("ar_title", "Arabic title").put("ar_body", "Arabic body")
                .put("ku_title", "Kurmanji title").put("ku_body", "Kurmanji body");
        // custom goes in as its toString() text, not a nested object, so whatever reads it must
        // parse it to reach a.
        JSONObject custom = new JSONObject().put("i", "0d7e5f3a-8e4b-4c52-9a51-3b1c2e6f7a90").put("a", data);
        return new JSONObject()
                .put("alert", "Server text")
                .put("title", "Server title")
                .put("custom", custom.toString());
    }

    /** The library's NotificationWorker.processNotificationData, on a worker thread as there. */
    private void receiveInBackground(JSONObject payload) throws Exception {
        // The handler is read from a static field by reflection. It is null when the manifest
        // names no extension, which the next assert reports.
        OneSignal.OSRemoteNotificationReceivedHandler handler =
                ReflectionHelpers.getStaticField(OneSignal.class, "remoteNotificationReceivedHandler");
        assertNotNull("the manifest names no notification service extension", handler);
        onWorkerThread(() -> {
            OSNotification notification = notification(payload);
            // true marks the controller as coming from the background, while the foreground path
            // passes false.
            OSNotificationController controller = controller(notification, payload, true);
            // The event is built by reflection from the controller and the notification, in that
            // parameter order.
            OSNotificationReceivedEvent event = ReflectionHelpers.callConstructor(OSNotificationReceivedEvent.class,
                    ClassParameter.from(OSNotificationController.class, controller),
                    ClassParameter.from(OSNotification.class, notification));
            handler.remoteNotificationReceived(context, event);
        });
    }

    /** The library's foreground branch of NotificationBundleProcessor.processJobForDisplay. */
    private void receiveInForeground(JSONObject payload) throws Exception {
        onWorkerThread(() -> {
            OSNotification notification = notification(payload);
            OSNotificationController controller = controller(notification, payload, false);
            // fireForegroundHandlers is a static OneSignal method, reached by reflection with the
            // controller as its only argument.
            ReflectionHelpers.callStaticMethod(OneSignal.class, "fireForegroundHandlers",
                    ClassParameter.from(OSNotificationController.class, controller));
        });
    }

    private static OSNotification notification(JSONObject payload) {
        // The null first argument fills the List parameter, and the payload and ANDROID_ID
        // complete the constructor.
        return ReflectionHelpers.callConstructor(OSNotification.class,
                ClassParameter.from(List.class, null),
                ClassParameter.from(JSONObject.class, payload),
                ClassParameter.from(int.class, ANDROID_ID));
    }

    private OSNotificationController controller(OSNotification notification, JSONObject payload, boolean fromBackground) {
        // Builds the controller from the test context, the notification and payload, the
        // fromBackground flag and the current time in milliseconds.
        return ReflectionHelpers.callConstructor(OSNotificationController.class,
                ClassParameter.from(Context.class, context),
                ClassParameter.from(OSNotification.class, notification),
                ClassParameter.from(JSONObject.class, payload),
                ClassParameter.from(boolean.class, false),
                ClassParameter.from(boolean.class, fromBackground),
                ClassParameter.from(Long.class, System.currentTimeMillis()));
    }

    private static void onWorkerThread(Runnable work) throws Exception {
        AtomicReference<Throwable> failure = new AtomicReference<>();
        // Any Throwable on the worker is stored, because an exception there would end only that
        // thread and the test would still pass.
        Thread thread = new Thread(() -> {
            try {
                work.run();
            } catch (Throwable t) {
                failure.set(t);
            }
        });
        thread.start();
        // join waits for the handler to finish, so its posted notification and any stored failure
        // are visible afterwards.
        thread.join();
        // The worker's failure is rethrown on the test thread, wrapped in an AssertionError.
        if (failure.get() != null) throw new AssertionError(failure.get());
        Launch.idle();
    }

    private Notification onlyNotification() {
        List<Notification> all = notifications.getAllNotifications();
        StringBuilder titles = new StringBuilder();
        // The titles of everything posted go into the message, so a count other than one shows
        // what was posted.
        for (Notification n : all) titles.append(n.extras.getCharSequence(Notification.EXTRA_TITLE)).append("; ");
        assertEquals("notifications posted: " + titles, 1, all.size());
        return all.get(0);
    }
}
