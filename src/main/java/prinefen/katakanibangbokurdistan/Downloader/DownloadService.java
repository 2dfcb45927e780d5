/*
 * Starts a background download from the start intent's extras: source URL, destination path,
 * download_type count and an optional link list go to a new DownloadManager task on the shared
 * AsyncTask thread pool. onDestroy sets that task's stopDownload flag and clears the
 * AppPreference.Downloading flag that was set at start.
 */
package prinefen.katakanibangbokurdistan.Downloader;

import android.app.Service;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.IBinder;

import java.util.ArrayList;

public class DownloadService extends Service {

    private DownloadManager downloadManager;

    public DownloadService() {
    }

    @Override
    public IBinder onBind(Intent arg0) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        AppPreference.Downloading(true);
        Bundle bundle = intent.getExtras();
        String downloadFileLoc = bundle.getString("download_url");
        String destinationFilePath = bundle.getString("download_location");
        int count = bundle.getInt("download_type", -1);
        ArrayList<String> downloadLinks = bundle.getStringArrayList("download_links");

        // Without a link list, the single URL is the task's first argument; with one, the list
        // goes to the constructor and an empty string fills that slot.
        if (downloadLinks == null) {
            downloadManager = new DownloadManager(DownloadService.this, true, count);

            downloadManager.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR,
                    new String[]{downloadFileLoc, destinationFilePath});
        } else {
            downloadManager = new DownloadManager(DownloadService.this, true, downloadLinks, count);
            downloadManager.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR,
                    new String[]{"", destinationFilePath});
        }
        return Service.START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // downloadManager is still null if the service is destroyed before any start command has
        // run.
        if (downloadManager != null)
            downloadManager.stopDownload = true;
        AppPreference.Downloading(false);
    }

}
