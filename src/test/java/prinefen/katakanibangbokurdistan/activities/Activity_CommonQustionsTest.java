/*
 * Tests the common questions screen, opened from the main screen's drawer. Its question and answer
 * texts must not be empty, each guide link must open the URL held in its string resource, and the
 * battery button must ask for the exclusion for this package.
 */
package prinefen.katakanibangbokurdistan.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;

import prinefen.katakanibangbokurdistan.Launch;
import prinefen.katakanibangbokurdistan.R;

/** The common questions, opened from the drawer: the questions, their answers and guide links. */
@RunWith(RobolectricTestRunner.class)
public class Activity_CommonQustionsTest {

    /**
     * Follows the same path as a user: launch with a place, drop the intents the launch queued,
     * click the drawer item, then build the screen from the intent that click started.
     */
    private Activity_CommonQustions openFromDrawer() {
        PrayerTimesActivity main = Launch.main(Launch.SLEMANI).get();
        ShadowActivity shadow = Shadows.shadowOf(main);
        while (shadow.getNextStartedActivity() != null) {
            // drops whatever the start itself opened
        }
        main.findViewById(R.id.d_common).performClick();
        Intent started = shadow.getNextStartedActivity();
        assertEquals(Activity_CommonQustions.class.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(Activity_CommonQustions.class, started).setup().get();
    }

    /**
     * Returns the intent the click queued, or null when it started nothing. Polling removes the
     * intent, so each click is read only once.
     */
    private static Intent click(Activity_CommonQustions activity, int id) {
        activity.findViewById(id).performClick();
        return Shadows.shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void showsTheQuestionsWithTheirAnswersAndGuides() {
        Activity_CommonQustions activity = openFromDrawer();

        for (int text : new int[]{R.id.prsiar1, R.id.walam1, R.id.walam2}) {
            assertTrue(((TextView) activity.findViewById(text)).getText().length() > 0);
        }

        // Each row pairs a link view with the string resource holding the URL that view must open;
        // the loop below checks every row the same way.
        int[][] guides = {
                {R.id.huaweivideo, R.string.faq_url_huawei_video},
                {R.id.huaweiwena, R.string.faq_url_huawei_picture},
                {R.id.samsongvideo7, R.string.faq_url_samsung_video_android7},
                {R.id.samsongvideo81, R.string.faq_url_samsung_video_android81},
                {R.id.samsongwena, R.string.faq_url_samsung_picture},
                {R.id.xiaomiwena, R.string.faq_url_xiaomi_picture},
                {R.id.infnixwena, R.string.faq_url_infinix_picture},
        };
        for (int[] guide : guides) {
            assertTrue(((TextView) activity.findViewById(guide[0])).getText().length() > 0);
            Intent intent = click(activity, guide[0]);
            assertEquals(Intent.ACTION_VIEW, intent.getAction());
            assertEquals(Uri.parse(activity.getString(guide[1])), intent.getData());
        }

        // The app is still battery-optimised, so the button asks for the exclusion.
        Intent battery = click(activity, R.id.chalakkrdn);
        // This settings action takes the package as a package: URI, built here from the activity's
        // own package name.
        assertEquals(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS, battery.getAction());
        assertEquals(Uri.parse("package:" + activity.getPackageName()), battery.getData());
    }
}
