/*
 * Checks that the media browser service is registered under the browser service intent, and that
 * onGetRoot answers an outside caller with its root id.
 */
package prinefen.katakanibangbokurdistan.services;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.Intent;

import androidx.media.MediaBrowserServiceCompat;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import prinefen.katakanibangbokurdistan.Launch;

/** Media browser service: registered for media browsers and answering with its root. */
@RunWith(RobolectricTestRunner.class)
public class MyMediaServiceTest {

    @Test
    public void registeredServiceReturnsItsRoot() {
        Context context = Launch.context();
        // resolveService, limited to the app's package, confirms the manifest entry through which
        // media browsers find the service.
        assertEquals(MyMediaService.class.getName(), context.getPackageManager()
                .resolveService(new Intent(MediaBrowserServiceCompat.SERVICE_INTERFACE).setPackage(context.getPackageName()), 0)
                .serviceInfo.name);

        MyMediaService service = Robolectric.buildService(MyMediaService.class).create().get();
        // A made-up package and uid with null root hints must still get the root id root_id.
        MediaBrowserServiceCompat.BrowserRoot root = service.onGetRoot("some.player", 10123, null);
        assertEquals("root_id", root.getRootId());
    }
}
