/*
 * Copies the main database to PrayerTimesforKurdistan.db in the app's files directory, using
 * DatabaseCopy's asynchronous copy. When the copy succeeds, it sends a local broadcast
 * "coping_main_database" with finish set to 1. After either outcome the service stops itself.
 * Binding is not offered.
 */
package prinefen.katakanibangbokurdistan.services;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import prinefen.katakanibangbokurdistan.database.DatabaseCopy;

public class CopyDatabase extends Service {
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        String path =
                this.getBaseContext().getFilesDir().getAbsolutePath()
                + "/PrayerTimesforKurdistan.db";
        DatabaseCopy databaseCopy = new DatabaseCopy(getBaseContext());

        // Start the copy operation
        databaseCopy.copyDatabaseAsync(path, new DatabaseCopy.DatabaseCopyCallback() {
            @Override
            public void onCopyProgress(int progress, int total) {
            }

            @Override
            public void onCopyComplete(boolean success) {
                // On failure nothing is broadcast; the service stops either way.
                if (success) {
                    // Broadcast that the database copy has finished
                    Intent broadcastIntent = new Intent("coping_main_database");
                    broadcastIntent.putExtra("finish", 1);
                    // A LocalBroadcastManager broadcast reaches only receivers registered through
                    // LocalBroadcastManager in this process.
                    LocalBroadcastManager.getInstance(getBaseContext()).sendBroadcast(broadcastIntent);
                }

                // Stop the service
                getBaseContext().stopService(new Intent(getBaseContext(), CopyDatabase.class));
            }
        });

        // With START_STICKY the system may recreate a killed service and call onStartCommand again
        // with a null intent. The intent is unused here, so the copy simply starts over.
        return START_STICKY;
    }


    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means clients cannot bind to this service.
        return null;
    }
}
