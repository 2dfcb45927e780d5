package prinefen.katakanibangbokurdistan.Downloader;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import timber.log.Timber;

/**
 * Downloads one file, or a list of files, into a directory for the download services. It is run
 * with executeOnExecutor and the parameters {url, destinationDirectory}; with a list of links the
 * url slot is "" and the links given to the constructor are fetched instead.
 * <p>
 * Progress and outcome go out as local "DownloadStatusReciver" broadcasts, the ones the download
 * screens listen to: "download" = "in download" (with "Number" = bytes written and "max" = content
 * length, both longs), "success" or "failed", each with "download_url" and "download_type". A
 * downloaded .zip is handed to UnZipping, which reports "in extract" and "unzipped" itself.
 */
public class DownloadManager extends AsyncTask<String, Long, Boolean> {

    private static final String STATUS_ACTION = "DownloadStatusReciver";

    /**
     * Set by the service's onDestroy; the transfer stops at the next read and the partial file is
     * removed.
     */
    public volatile boolean stopDownload = false;

    private final Context context;
    private final boolean stopServiceWhenDone;
    private final List<String> downloadLinks;
    private final int downloadType;

    /**
     * The url currently being fetched, sent with every broadcast.
     */
    private String currentUrl;
    private String destinationDirectory;
    private File lastFile;

    /**
     * One file, taken from the first executeOnExecutor parameter.
     *
     * @param context             the service that runs the download
     * @param stopServiceWhenDone stop that service once the download ends (unless a zip is still
     *                            being extracted, which stops it itself)
     * @param downloadType        echoed as "download_type" in every broadcast
     */
    public DownloadManager(Context context, boolean stopServiceWhenDone, int downloadType) {
        this(context, stopServiceWhenDone, null, downloadType);
    }

    /**
     * Every link of downloadLinks, one after the other, into the same directory.
     */
    public DownloadManager(Context context, boolean stopServiceWhenDone, List<String> downloadLinks, int downloadType) {
        this.context = context;
        this.stopServiceWhenDone = stopServiceWhenDone;
        this.downloadLinks = downloadLinks;
        this.downloadType = downloadType;
    }

    @Override
    protected Boolean doInBackground(String... params) {
        destinationDirectory = params[1];
        List<String> urls = downloadLinks != null ? new ArrayList<>(downloadLinks) : Collections.singletonList(params[0]);

        File directory = new File(destinationDirectory);
        if (!directory.exists() && !directory.mkdirs()) {
            Timber.tag("DownloadManager").e("Could not create %s", destinationDirectory);
        }

        for (String url : urls) {
            currentUrl = url;
            if (stopDownload || !download(url, directory)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Saves url under its last path segment, e.g. ".../Bangbezh/12.mp3" as 12.mp3, the name the
     * screens look for. A failed or stopped transfer deletes what was written, so a half file is
     * never taken for a downloaded one.
     */
    private boolean download(String url, File directory) {
        File outputFile = new File(directory, new File(url).getName());
        HttpURLConnection connection = null;
        boolean complete = false;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.connect();
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                Timber.tag("DownloadManager").e("Server returned HTTP %d for %s", connection.getResponseCode(), url);
                return false;
            }

            // -1 when the server sends no Content-Length; it is passed on as "max" unchanged.
            long total = connection.getContentLength();
            try (InputStream input = connection.getInputStream();
                 OutputStream output = new FileOutputStream(outputFile)) {
                byte[] buffer = new byte[8192];
                long downloaded = 0;
                int lastPercent = -1;
                int read;
                while ((read = input.read(buffer)) != -1) {
                    if (stopDownload) {
                        Timber.tag("DownloadManager").d("Download stopped: %s", url);
                        return false;
                    }
                    output.write(buffer, 0, read);
                    downloaded += read;

                    // One broadcast per whole percent, so a large file does not flood the
                    // receivers; with no known length every read is reported.
                    int percent = total > 0 ? (int) (downloaded * 100 / total) : -1;
                    if (percent != lastPercent || total <= 0) {
                        lastPercent = percent;
                        publishProgress(downloaded, total);
                    }
                }
            }
            lastFile = outputFile;
            complete = true;
            return true;
        } catch (IOException e) {
            Timber.tag("DownloadManager").e(e, "Download failed: %s", url);
            return false;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
            if (!complete && outputFile.exists() && !outputFile.delete()) {
                Timber.tag("DownloadManager").e("Could not delete partial file %s", outputFile);
            }
        }
    }

    @Override
    protected void onProgressUpdate(Long... values) {
        Intent intent = statusIntent("in download");
        intent.putExtra("Number", (long) values[0]);
        intent.putExtra("max", (long) values[1]);
        send(intent);
    }

    @Override
    protected void onPostExecute(Boolean success) {
        if (success && lastFile != null && lastFile.getName().toLowerCase().endsWith(".zip")) {
            // UnZipping reports "in extract"/"unzipped" and stops the download service when done.
            new UnZipping(context, downloadType).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR,
                    destinationDirectory, lastFile.getName());
            return;
        }

        send(statusIntent(success ? "success" : "failed"));
        if (stopServiceWhenDone && context instanceof Service) {
            ((Service) context).stopSelf();
        }
    }

    private Intent statusIntent(String status) {
        Intent intent = new Intent(STATUS_ACTION);
        intent.putExtra("download", status);
        intent.putExtra("download_url", currentUrl);
        intent.putExtra("download_type", downloadType);
        return intent;
    }

    private void send(Intent intent) {
        LocalBroadcastManager.getInstance(context.getApplicationContext()).sendBroadcast(intent);
    }
}
