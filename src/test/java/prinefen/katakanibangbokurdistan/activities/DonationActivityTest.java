/*
 * Drives the donation screen under Robolectric and checks what each button starts. Each test
 * reaches the screen through the main screen's drawer item and taps buttons. It then reads the
 * next started activity that the shadow recorded, where null means the tap started nothing. The
 * FIB test adds handlers to the shadow package manager one at a time: first a browser, then a
 * store app, then a launcher activity for the FIB package. After each addition a tap shows which
 * of the screen's fallbacks now wins.
 */
package prinefen.katakanibangbokurdistan.activities;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowPackageManager;

import prinefen.katakanibangbokurdistan.Launch;
import prinefen.katakanibangbokurdistan.R;

/** The donation screen, opened from the drawer: copy the number, the FIB app or its store page, e-mail. */
@RunWith(RobolectricTestRunner.class)
public class DonationActivityTest {

    /**
     * Package name used to build both store links and the component of the installed app's
     * launcher activity.
     */
    private static final String FIB = "com.firstiraqibank.personal";

    private DonationActivity openFromDrawer() {
        PrayerTimesActivity main = Launch.main(Launch.SLEMANI).get();
        ShadowActivity shadow = Shadows.shadowOf(main);
        // Empties the queue of started activities, so the next intent read after the drawer tap is
        // the one that tap started.
        while (shadow.getNextStartedActivity() != null) {
            // drops whatever the start itself opened
        }
        main.findViewById(R.id.d_donation).performClick();
        Intent started = shadow.getNextStartedActivity();
        assertEquals(DonationActivity.class.getName(), started.getComponent().getClassName());
        // The icon's pulse and the quote's float repeat for ever; with frames running on their own,
        // Robolectric's idle would draw them without end.
        ShadowChoreographer.setPaused(true);
        // The activity is built from the very intent the drawer sent, so any extras the main
        // screen put on it reach the screen.
        return Robolectric.buildActivity(DonationActivity.class, started).setup().get();
    }

    private static Intent click(DonationActivity activity, int id) {
        activity.findViewById(id).performClick();
        // Idling first lets work the click posted run before the queue is read; a null result
        // means the tap started no activity.
        Launch.idle();
        return Shadows.shadowOf(activity).getNextStartedActivity();
    }

    private static ShadowPackageManager packages() {
        return Shadows.shadowOf(Launch.context().getPackageManager());
    }

    /** Lets an app named after its package answer the given intent. */
    private static void handledBy(Intent intent, String packageName) {
        // The shadow package manager only answers a query with a ResolveInfo whose activityInfo
        // carries a package and class name; the ".Main" class name is arbitrary.
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = packageName;
        info.activityInfo.name = packageName + ".Main";
        packages().addResolveInfoForIntent(intent, info);
    }

    @Test
    public void copiesTheNumberAndMailsTheDonationContact() {
        DonationActivity activity = openFromDrawer();

        // Copying starts no activity; the number ends up as the first item of the primary clip.
        assertNull(click(activity, R.id.copynumber));
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("07700000000", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        // The mail button wraps its send intent in a chooser, so the e-mail itself is read from
        // the chooser's EXTRA_INTENT; the message/rfc822 type limits the choice to mail apps.
        Intent chooser = click(activity, R.id.visa_card_button);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent email = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
        assertEquals(Intent.ACTION_SEND, email.getAction());
        assertEquals("message/rfc822", email.getType());
        assertArrayEquals(new String[]{DonationActivity.FEEDBACK_CONTACT}, email.getStringArrayExtra(Intent.EXTRA_EMAIL));
        assertEquals(activity.getString(R.string.titledonate), email.getStringExtra(Intent.EXTRA_SUBJECT));
    }

    /** The FIB button tries the installed app, then the store app, then the web page, then gives up. */
    @Test
    public void fibButtonFallsBackFromAppToStoreToBrowser() throws Exception {
        DonationActivity activity = openFromDrawer();
        Uri web = Uri.parse("https://play.google.com/store/apps/details?id=" + FIB);
        Uri market = Uri.parse("market://details?id=" + FIB);

        // With no handler registered for any of the three targets, the screen starts nothing at
        // all.
        assertNull(click(activity, R.id.fib_send_button));

        // Once a browser answers the web link, that link is what opens.
        handledBy(new Intent(Intent.ACTION_VIEW, web), "com.example.browser");
        assertEquals(web, click(activity, R.id.fib_send_button).getData());

        // Adding a store app makes the market link win over the web page; masking the flags checks
        // only that NEW_TASK is set, whatever other flags come with it.
        handledBy(new Intent(Intent.ACTION_VIEW, market), "com.example.store");
        Intent store = click(activity, R.id.fib_send_button);
        assertEquals(market, store.getData());
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, store.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK);

        // An activity with a MAIN/LAUNCHER filter gives the FIB package a launch intent, which
        // beats both links: the started intent names that activity.
        ComponentName fibMain = new ComponentName(FIB, FIB + ".Main");
        packages().addActivityIfNotPresent(fibMain);
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        packages().addIntentFilterForActivity(fibMain, launcher);
        assertEquals(fibMain, click(activity, R.id.fib_send_button).getComponent());
    }
}
