/*
 * Runs a media browser service that accepts every client with the fixed root "root_id" and returns
 * an empty child list for every parent. Clients can connect but find nothing to browse.
 */
package prinefen.katakanibangbokurdistan.services;

import android.os.Bundle;
import android.support.v4.media.MediaBrowserCompat;

import androidx.media.MediaBrowserServiceCompat;

import java.util.ArrayList;
import java.util.List;

public class MyMediaService extends MediaBrowserServiceCompat {
    private static final String MEDIA_ROOT_ID = "root_id";

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public BrowserRoot onGetRoot(String clientPackageName, int clientUid,
                                 Bundle rootHints) {
        // A non-null root lets any client connect, whatever its package or uid. No root extras are
        // sent.
        return new BrowserRoot(MEDIA_ROOT_ID, null);
    }

    @Override
    public void onLoadChildren(String parentId,
                               Result<List<MediaBrowserCompat.MediaItem>> result) {
        // No browsable media; always return an empty list
        List<MediaBrowserCompat.MediaItem> mediaItems = new ArrayList<>();
        result.sendResult(mediaItems);
    }
}
