/*
 * Drives the screen listing other apps under Robolectric and checks the intent each row starts.
 * The screen is reached from the main screen's drawer and each click returns the next started
 * activity. The first test runs through a table of rows, each made of a button id, an image id and
 * the string holding that app's package. With no handlers and activity checking off, every tap is
 * recorded as a market link. The second test installs a launcher activity for one package and
 * turns activity checking on with only a browser present, so an unresolvable market link forces
 * the screen onto the web page.
 */
package prinefen.katakanibangbokurdistan.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ComponentName;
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
import org.robolectric.shadows.ShadowPackageManager;

import prinefen.katakanibangbokurdistan.Launch;
import prinefen.katakanibangbokurdistan.R;

/** The developer's other apps, opened from the drawer: each row opens the app or its store page. */
@RunWith(RobolectricTestRunner.class)
public class MyApps_ActivityTest {

    private MyApps_Activity openFromDrawer() {
        PrayerTimesActivity main = Launch.main(Launch.SLEMANI).get();
        ShadowActivity shadow = Shadows.shadowOf(main);
        // Empties the started-activity queue so that the intent read next belongs to the drawer
        // tap.
        while (shadow.getNextStartedActivity() != null) {
            // drops whatever the start itself opened
        }
        main.findViewById(R.id.d_barnamaytr).performClick();
        Intent started = shadow.getNextStartedActivity();
        assertEquals(MyApps_Activity.class.getName(), started.getComponent().getClassName());
        // Built from the drawer's own intent so the screen gets whatever the main screen put on
        // it.
        return Robolectric.buildActivity(MyApps_Activity.class, started).setup().get();
    }

    private static Intent click(MyApps_Activity activity, int id) {
        activity.findViewById(id).performClick();
        // Unlike the other screens' click helpers, this one does not idle; it reads the started
        // intent right after the click.
        return Shadows.shadowOf(activity).getNextStartedActivity();
    }

    private static ShadowPackageManager packages() {
        return Shadows.shadowOf(Launch.context().getPackageManager());
    }

    /** Every row's button and icon open the store page of that row's app. */
    @Test
    public void eachRowOpensItsStorePage() {
        MyApps_Activity activity = openFromDrawer();
        // Each entry holds the button id, the image id and the string resource with that row's
        // package name.
        int[][] rows = {
                {R.id.Buttongoal, R.id.Imagegoal, R.string.myapps_package_goal},
                {R.id.Buttonguide, R.id.Imageguide, R.string.myapps_package_guide},
                {R.id.Buttonhardi, R.id.Imagehardi, R.string.myapps_package_hardi},
                {R.id.Buttonhatwan, R.id.Imagehatwan, R.string.myapps_package_hatwan},
                {R.id.Buttonkeyboardtfm, R.id.Imagekeyboardtfm, R.string.myapps_package_keyboardtfm},
                {R.id.Buttonqalla, R.id.Imageqalla, R.string.myapps_package_qalla},
                {R.id.Buttonyoung, R.id.Imageyoung, R.string.myapps_package_young},
                {R.id.Bwtaynawdaran, R.id.Iwtaynawdaran, R.string.myapps_package_wtaynawdaran},
                {R.id.bestqurankurdish, R.id.bestqurankurdishh, R.string.myapps_package_qurankurdish},
        };
        for (int[] row : rows) {
            Uri page = Uri.parse("market://details?id=" + activity.getString(row[2]));
            // Both the button and the icon of a row must open the same market link.
            for (int view : new int[]{row[0], row[1]}) {
                Intent intent = click(activity, view);
                assertEquals(Intent.ACTION_VIEW, intent.getAction());
                // Activity checking is off here, so the market intent is recorded even though no
                // store app is registered.
                assertEquals(page, intent.getData());
            }
        }
    }

    /** An installed app is launched; without a store app the store's web page opens instead. */
    @Test
    public void installedAppIsLaunchedAndWebPageStandsInForTheStore() throws Exception {
        MyApps_Activity activity = openFromDrawer();
        String goal = activity.getString(R.string.myapps_package_goal);
        String hardi = activity.getString(R.string.myapps_package_hardi);

        // The MAIN/LAUNCHER filter gives the goal package a launch intent, so its button starts
        // that activity and not a store link.
        ComponentName goalMain = new ComponentName(goal, goal + ".Main");
        packages().addActivityIfNotPresent(goalMain);
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        packages().addIntentFilterForActivity(goalMain, launcher);
        assertEquals(goalMain, click(activity, R.id.Buttongoal).getComponent());

        // Only a browser: the market link cannot be started, the web page can.
        Uri web = Uri.parse("https://play.google.com/store/apps/details?id=" + hardi);
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "com.example.browser";
        browser.activityInfo.name = "com.example.browser.Main";
        // Only the web link has a resolver, a browser.
        packages().addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, web), browser);
        // With activity checking on, starting an intent that nothing resolves throws, which is
        // what makes the market link fail.
        Shadows.shadowOf(activity.getApplication()).checkActivities(true);
        Intent opened = click(activity, R.id.Buttonhardi);
        // The intent that did start is the web page, an ACTION_VIEW of the store's https address.
        assertEquals(web, opened.getData());
        assertTrue(Intent.ACTION_VIEW.equals(opened.getAction()));
    }
}
