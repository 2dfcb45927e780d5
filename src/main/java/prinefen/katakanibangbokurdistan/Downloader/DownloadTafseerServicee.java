/*
 * Downloads files from URLs sent in start intents and reports progress, success or failure as
 * local broadcasts with the action "DownloadStatusReciver". onStartCommand checks the extras and
 * queues each download on a single-thread executor, so downloads run one at a time in arrival
 * order. pendingTasks counts queued and running downloads, and stopSelfIfIdle stops the service
 * when that count reaches zero. onDestroy sets isCancelled and disconnects the open connection;
 * downloadFile checks the flag between steps and reports an interrupted download as failed.
 */
package prinefen.katakanibangbokurdistan.Downloader;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.github.mehmetakiftutuncu.toolbelt.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public class DownloadTafseerServicee extends Service {
    /**
     * Volatile because the executor thread assigns it while onDestroy on the main thread reads and
     * disconnects it.
     */
    private volatile HttpURLConnection activeConnection;
    private ExecutorService executorService;
    private Handler mainHandler;
    /**
     * Only onDestroy sets this, and nothing resets it, so every later command and every
     * still-running task reports failure.
     */
    private final AtomicBoolean isCancelled = new AtomicBoolean(false);
    /**
     * Incremented on the main thread before submit and decremented in the task's finally, so it
     * covers a task from queueing until it ends.
     */
    private final AtomicInteger pendingTasks = new AtomicInteger(0);

    @Override
    public void onCreate() {
        super.onCreate();

        executorService = Executors.newSingleThreadExecutor();
        mainHandler = new Handler(Looper.getMainLooper());
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent == null) return START_NOT_STICKY;

        String fileUrl = intent.getStringExtra("download_url");
        String destinationDir = intent.getStringExtra("download_location");
        // The default of -1 makes a missing type fail the check below, which accepts only type 1.
        int downloadType = intent.getIntExtra("download_type", -1);

        Log.debug(DownloadTafseerServicee.class, "Service started with URL: %s", fileUrl);

        if (fileUrl == null || destinationDir == null || downloadType != 1) {
            sendFailedBroadcast(fileUrl);
            stopSelfIfIdle();
            return START_NOT_STICKY;
        }

        if (isCancelled.get() || executorService.isShutdown()) {
            Log.debug(DownloadTafseerServicee.class, "Service cancelled or shutdown, rejecting task for URL: %s", fileUrl);
            sendFailedBroadcast(fileUrl);
            stopSelfIfIdle();
            return START_NOT_STICKY;
        }

        pendingTasks.incrementAndGet();
        executorService.submit(() -> {
            try {
                File outFile = new File(destinationDir, new File(fileUrl).getName());
                downloadFile(fileUrl, outFile);
            } catch (Exception e) {
                Log.error(DownloadTafseerServicee.class, e, "Download failed for URL: %s", fileUrl);
                sendFailedBroadcast(fileUrl);
            } finally {
                pendingTasks.decrementAndGet();
                // Posted to the main looper so stopSelf runs on the main thread, after the counter
                // already excludes this task.
                mainHandler.post(this::stopSelfIfIdle);
            }
        });

        return START_NOT_STICKY;
    }

    /**
     * Each cancellation check sends its own failed broadcast and returns normally, so the caller's
     * catch does not send a second one.
     */
    private void downloadFile(String fileUrl, File outputFile) throws Exception {
        if (isCancelled.get()) {
            Log.debug(DownloadTafseerServicee.class, "Download cancelled before starting for URL: %s", fileUrl);
            sendFailedBroadcast(fileUrl);
            return;
        }

        URL url = new URL(fileUrl);
        activeConnection = (HttpURLConnection) url.openConnection();

        try {
            activeConnection.connect();
            if (isCancelled.get()) {
                Log.debug(DownloadTafseerServicee.class, "Download cancelled after connect for URL: %s", fileUrl);
                sendFailedBroadcast(fileUrl);
                return;
            }

            // The exception thrown here reaches the catch in onStartCommand, which sends the
            // failed broadcast for this URL.
            if (activeConnection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new Exception("Server returned HTTP " + activeConnection.getResponseCode());
            }

            // This is -1 when the server gives no length, and the value is passed on unchanged as
            // "max".
            long total = activeConnection.getContentLength();
            try (InputStream input = activeConnection.getInputStream();
                 FileOutputStream output = new FileOutputStream(outputFile)) {
                byte[] buffer = new byte[1024];
                long downloaded = 0;
                int bytesRead;

                while ((bytesRead = input.read(buffer)) != -1) {
                    if (isCancelled.get()) {
                        Log.debug(DownloadTafseerServicee.class, "Download cancelled during read for URL: %s", fileUrl);
                        sendFailedBroadcast(fileUrl);
                        return;
                    }

                    output.write(buffer, 0, bytesRead);
                    downloaded += bytesRead;

                    // Sends one broadcast per read, and a read returns at most 1024 bytes, so a 1
                    // MB file produces at least 1024 progress broadcasts.
                    sendProgressBroadcast(fileUrl, downloaded, total);
                }

                sendSuccessBroadcast(fileUrl, total);
            }
        } catch (IOException e) {
            // An I/O error caused by onDestroy disconnecting is reported as a cancellation
            if (!isCancelled.get()) {
                throw e;
            }
            Log.debug(DownloadTafseerServicee.class, "Download interrupted due to cancellation for URL: %s", fileUrl);
            sendFailedBroadcast(fileUrl);
        } finally {
            // Clearing the field keeps onDestroy from disconnecting a connection this download has
            // already finished with.
            if (activeConnection != null) {
                activeConnection.disconnect();
                activeConnection = null;
            }
        }
    }

    /**
     * "Number" holds the bytes written so far and "max" the expected total, both as long extras.
     */
    private void sendProgressBroadcast(String fileUrl, long downloaded, long total) {
        Intent intent = new Intent("DownloadStatusReciver");
        intent.putExtra("download", "in download");
        intent.putExtra("Number", downloaded);
        intent.putExtra("max", total);
        intent.putExtra("download_url", fileUrl);
        intent.putExtra("download_type", 1);
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
        Log.debug(DownloadTafseerServicee.class, "Sent progress: URL=%s, Downloaded=%d, Total=%d", fileUrl, downloaded, total);
    }

    /**
     * "max" is the file's total, as in the progress broadcasts; the receiver counts it as done.
     */
    private void sendSuccessBroadcast(String fileUrl, long total) {
        Intent intent = new Intent("DownloadStatusReciver");
        intent.putExtra("download", "success");
        intent.putExtra("max", total);
        intent.putExtra("download_url", fileUrl);
        intent.putExtra("download_type", 1);
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
        Log.debug(DownloadTafseerServicee.class, "Sent success: URL=%s", fileUrl);
    }

    /**
     * Carries no byte counts, so a receiver can tell a failure only from the "download" value.
     */
    private void sendFailedBroadcast(String fileUrl) {
        Intent intent = new Intent("DownloadStatusReciver");
        intent.putExtra("download", "failed");
        intent.putExtra("download_url", fileUrl);
        intent.putExtra("download_type", 1);
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
        Log.debug(DownloadTafseerServicee.class, "Sent failed: URL=%s", fileUrl);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The flag is set before disconnecting so that downloadFile's catch treats the IOException
        // caused by the disconnect as a cancellation.
        isCancelled.set(true);

        if (activeConnection != null) {
            activeConnection.disconnect();
            activeConnection = null;
            Log.debug(DownloadTafseerServicee.class, "Active connection closed");
        }
        if (executorService != null && !executorService.isShutdown()) {
            // shutdownNow interrupts the running task and discards queued ones, which then never
            // run.
            executorService.shutdownNow();
            Log.debug(DownloadTafseerServicee.class, "Service destroyed and tasks interrupted");
        }
    }

    private void stopSelfIfIdle() {
        // Stops once no submitted task is still queued or running.
        if (pendingTasks.get() == 0) {
            stopSelf();
        }
    }
}
