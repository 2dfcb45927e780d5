package prinefen.katakanibangbokurdistan;

import static org.junit.Assert.assertEquals;

import android.content.res.Resources;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The build pins the app's resource ids to those of the committed R.java (src/main/r-ids): the
 * compiled R and the resource table that Robolectric loads must both keep them.
 */
@RunWith(RobolectricTestRunner.class)
public class ResourceIdsTest {

    @Test
    public void resourcesKeepTheCommittedIds() {
        Resources res = RuntimeEnvironment.getApplication().getResources();
        assertEquals(2131623976, R.layout.activity_main);
        assertEquals(2131427856, R.id.frameLayout_prayerTimesContainer);
        assertEquals(2132017252, R.string.app_name);
        assertEquals(2132279302, R.xml.preferences_general);
        assertEquals("prinefen.katakanibangbokurdistan:layout/activity_main", res.getResourceName(2131623976));
        assertEquals(2132017252, res.getIdentifier("app_name", "string", "prinefen.katakanibangbokurdistan"));
    }
}
