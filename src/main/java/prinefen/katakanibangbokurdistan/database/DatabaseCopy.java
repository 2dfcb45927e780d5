/*
 * Copies the bundled database asset to a given file path on a background thread and reports
 * progress and the outcome through DatabaseCopyCallback. Each call builds its own one-thread
 * executor, so both callbacks run on that worker thread and not on the caller's.
 */
package prinefen.katakanibangbokurdistan.database;

import android.content.Context;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import timber.log.Timber;

public class DatabaseCopy {
    private final Context context;

    public DatabaseCopy(Context context) {
        this.context = context;
    }

    public interface DatabaseCopyCallback {
        void onCopyProgress(int totalBytes, int copiedBytes);
        void onCopyComplete(boolean success);
    }

    public void copyDatabaseAsync(String databaseOutputPath, DatabaseCopyCallback callback) {
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(() -> {
            boolean success = false;
            boolean outputOpened = false;
            try (
                InputStream databaseInput = context.getAssets().open("databases/PrayerTimesforKurdistan.db");

                OutputStream databaseOutput = new FileOutputStream(databaseOutputPath)
            ) {
                // Set only after both streams have opened, so a missing asset or a bad output path
                // never deletes a file at the target.
                outputOpened = true;


                // available() serves as the file length, so the totals are only as exact as that
                // estimate.
                int totalBytes = databaseInput.available();
                int copiedBytes = 0;

                // For a 10000-byte file with full reads, progress is reported at 3072, 6144, 9216
                // and 10000 bytes.
                byte[] buffer = new byte[3072];
                int bytesRead;
                while ((bytesRead = databaseInput.read(buffer)) > 0) {
                    copiedBytes += bytesRead;
                    databaseOutput.write(buffer, 0, bytesRead);

                    if (callback != null) {
                        callback.onCopyProgress(totalBytes, copiedBytes);
                    }
                }

                // Closing here, before success is set, makes a failure while flushing count as a
                // failed copy.
                databaseInput.close();
                databaseOutput.close();
                success = true;
            } catch (FileNotFoundException e) {
                Timber.e(e, "Error occurred in FileNotFoundException DatabaseCopy");
            } catch (IOException e) {
                Timber.e(e, "Error occurred in IOException DatabaseCopy");
            }
            if (!success && outputOpened) {
                new File(databaseOutputPath).delete();
            }
            if (callback != null) {
                callback.onCopyComplete(success);
            }
        });
        executor.shutdown();
    }
}
