/*
 * Tests the about screen reached from the main screen's drawer, where each link is a button with
 * an icon beside it and both must start the same intent. Every test first opens the screen from a
 * launched main screen. It then clicks button and icon pairs and checks the intent each pair
 * started. The second test also installs packages in Robolectric's package manager, so the screen
 * treats those apps as present and switches to their own URI forms.
 */
package prinefen.katakanibangbokurdistan.activities;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;

import prinefen.katakanibangbokurdistan.Launch;
import prinefen.katakanibangbokurdistan.R;

/** The about screen, opened from the drawer: its links and the item that opens the other apps. */
@RunWith(RobolectricTestRunner.class)
public class AboutActivityTest {

    /**
     * Launches the main screen with a place set, clicks the drawer's about item and builds the
     * about activity from the intent that click started, so the screen gets the same extras it
     * would on a device.
     */
    private AboutActivity openFromDrawer() {
        PrayerTimesActivity main = Launch.main(Launch.SLEMANI).get();
        ShadowActivity shadow = Shadows.shadowOf(main);
        // Robolectric queues started intents, and each poll removes one. The empty loop drains
        // everything the launch queued, so the next poll returns only the intent from the drawer
        // click.
        while (shadow.getNextStartedActivity() != null) {
            // drops whatever the start itself opened
        }
        main.findViewById(R.id.d_darbara).performClick();
        Intent started = shadow.getNextStartedActivity();
        assertEquals(AboutActivity.class.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(AboutActivity.class, started).setup().get();
    }

    /** Clicks the button and its icon; both must start the same intent, which is returned. */
    private static Intent click(AboutActivity activity, int buttonId, int imageId) {
        activity.findViewById(buttonId).performClick();
        Intent fromButton = Shadows.shadowOf(activity).getNextStartedActivity();
        activity.findViewById(imageId).performClick();
        Intent fromImage = Shadows.shadowOf(activity).getNextStartedActivity();
        // filterEquals compares action, data, type, component and categories but not extras. A
        // null from the button means the icon must start nothing either, as when the messenger app
        // is absent.
        assertTrue(fromButton == null ? fromImage == null : fromButton.filterEquals(fromImage));
        return fromButton;
    }

    /**
     * Registers a package with this name and versionCode in the shadow package manager. From then
     * on, within the same test, the about screen sees that app as installed.
     */
    private static void install(String packageName, int versionCode) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.versionCode = versionCode;
        Shadows.shadowOf(Launch.context().getPackageManager()).installPackage(info);
    }

    /** Without the Facebook and Telegram apps: web links, the store page, mail, other apps. */
    @Test
    public void buttonsFireTheirIntents() {
        AboutActivity activity = openFromDrawer();

        assertEquals(Uri.parse("https://www.facebook.com/examplepage"),
                click(activity, R.id.pagegashpedar, R.id.imagegashapedar).getData());
        assertEquals(Uri.parse("https://www.facebook.com/exampleprofile"),
                click(activity, R.id.buttontwana, R.id.imagetwana).getData());

        Intent store = click(activity, R.id.Buttonplaystore, R.id.Imageplaystore);
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals(Uri.parse("market://details?id=" + activity.getPackageName()), store.getData());

        Intent chooser = click(activity, R.id.Buttongmail, R.id.Imagegmail);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertArrayEquals(new String[]{activity.getString(R.string.gmailtwana)}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
        assertEquals(activity.getString(R.string.app_name), mail.getStringExtra(Intent.EXTRA_SUBJECT));

        assertEquals(MyApps_Activity.class.getName(),
                click(activity, R.id.Buttonbarnamaytr, R.id.Imagebarnamaytr).getComponent().getClassName());

        // Telegram is not installed: only a toast, nothing is started.
        assertNull(click(activity, R.id.Buttontelegram, R.id.Imagetelegram));
    }

    /** With the apps installed the links go to them; the Facebook link depends on the app's version. */
    @Test
    public void installedAppsGetTheirOwnLinks() {
        AboutActivity activity = openFromDrawer();

        install("com.facebook.katana", 3002850);
        assertEquals(Uri.parse("fb://facewebmodal/f?href=https://www.facebook.com/examplepage"),
                click(activity, R.id.pagegashpedar, R.id.imagegashapedar).getData());
        install("com.facebook.katana", 3002849);
        assertEquals(Uri.parse("fb://exampleprofile"),
                click(activity, R.id.buttontwana, R.id.imagetwana).getData());

        // Once the messenger package is present, the button that only showed a toast now opens the
        // http link.
        install("org.telegram.messenger", 1);
        assertEquals(Uri.parse("http://telegram.me/exampledeveloper"),
                click(activity, R.id.Buttontelegram, R.id.Imagetelegram).getData());
    }
}
