/*
 * Checks that a time-zone broadcast sent to the running application makes Joda-Time's default zone
 * follow the JVM default. The JVM default is changed first, and the broadcast is then delivered by
 * draining the main looper. Both defaults are put back afterwards.
 */
package prinefen.katakanibangbokurdistan.broadcastreceivers;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.Intent;

import org.joda.time.DateTimeZone;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.TimeZone;

/** App registers the receiver at start; a time-zone change reaches Joda's default zone. */
@RunWith(RobolectricTestRunner.class)
public class TimeZoneChangedReceiverTest {

    /**
     * Captured when the test instance is built, before the test changes anything, so restore() can
     * reset both clocks' zones.
     */
    private final TimeZone saved = TimeZone.getDefault();

    @After
    public void restore() {
        TimeZone.setDefault(saved);
        DateTimeZone.setDefault(DateTimeZone.forTimeZone(saved));
    }

    @Test
    public void timeZoneChangeReachesJoda() {
        Context context = RuntimeEnvironment.getApplication();
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Baghdad"));
        context.sendBroadcast(new Intent(Intent.ACTION_TIMEZONE_CHANGED)
                .putExtra("time-zone", "Asia/Baghdad"));
        // Broadcast receivers run on the main looper, so without idling it the assertion would run
        // before the receiver does.
        ShadowLooper.idleMainLooper();
        assertEquals(DateTimeZone.forID("Asia/Baghdad").getOffset(0L), DateTimeZone.getDefault().getOffset(0L));
    }
}
