/*
 * Copies the bundled database in the background into the app's files directory, at the same path
 * and file name that DatabaseHelper opens, then stops itself. On success it announces completion
 * on a local broadcast that listeners inside the app can receive.
 */
package prinefen.katakanibangbokurdistan.database;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

public class CopyDatabase extends Service {

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The path is filesDir/PrayerTimesforKurdistan.db, matching DatabaseHelper.DATABASE_NAME
        // in the directory that DatabaseHelper also uses.
        String destination = getBaseContext().getFilesDir().getAbsolutePath() + "/PrayerTimesforKurdistan.db";
        DatabaseCopy dbCopy = new DatabaseCopy(getBaseContext());
        dbCopy.copyDatabaseAsync(destination, new DatabaseCopy.DatabaseCopyCallback() {
            @Override
            public void onCopyProgress(int progress, int total) {

            }

            @Override
            public void onCopyComplete(boolean result) {

                // Only a successful copy sends "coping_main_database" with finish=1. The service
                // stops either way.
                if (result){
                    Intent finishi = new Intent("coping_main_database");
                    finishi.putExtra("finish", 1);
                    LocalBroadcastManager.getInstance(getBaseContext()).sendBroadcast(finishi);
                }
                getBaseContext().stopService(new Intent(getBaseContext(), CopyDatabase.class));
            }
        });

        return START_STICKY;
    }
}
