/*
 * Runs as a WorkManager worker that turns its input Data into an intent for ForegroundService.
 * ACTION_STOP becomes "removeNeedy". Any other action, or none at all, becomes "addNeedy" and
 * carries the notification id, title and text. On Android 8 and later the service is started with
 * startForegroundService. The worker reports success as soon as the intent is sent and does not
 * wait for the service. getForegroundInfo supplies notification 115 on the "foreground" channel
 * for the times when WorkManager runs the worker in the foreground.
 */
package prinefen.katakanibangbokurdistan.services;

import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ServiceInfo;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.work.CoroutineWorker;
import androidx.work.Data;
import androidx.work.ForegroundInfo;
import androidx.work.WorkerParameters;

import kotlin.coroutines.Continuation;

import prinefen.katakanibangbokurdistan.R;

public class Foregroundworker extends CoroutineWorker {

    // These strings will be our "instructions"
    public static final String ACTION_KEY = "WORKER_ACTION";
    public static final String ACTION_START = "START";
    public static final String ACTION_STOP = "STOP";
    public static final String INPUT_NOT_ID = "INPUT_NOT_ID";
    public static final String INPUT_NOT_TEXT = "INPUT_NOT_TEXT";
    public static final String INPUT_NOT_TITLE = "INPUT_NOT_TITLE";
    public Foregroundworker(Context context, WorkerParameters params) {
        super(context, params);
    }

    @Override
    public Object doWork(Continuation<? super Result> continuation) {
        Data inputData = getInputData();
        String action = inputData.getString(ACTION_KEY);
        Intent serviceIntent = new Intent(getApplicationContext(), ForegroundService.class);
        // Falls back to id 114 when the caller supplies no notification id.
        int notId = inputData.getInt(INPUT_NOT_ID, 114);
        String inputNotTitle = inputData.getString(INPUT_NOT_TITLE);
        String inputNotText = inputData.getString(INPUT_NOT_TEXT);
        // Any action other than ACTION_STOP, including a missing one, takes the start path.
        if (ACTION_STOP.equals(action)) {
            serviceIntent.setAction("removeNeedy");
            // Both branches send the same "worker_needy" tag, so a start request and a stop
            // request refer to the same entry.
            serviceIntent.putExtra("needy", "worker_needy");
        } else {
            serviceIntent.setAction("addNeedy");
            serviceIntent.putExtra("needy", "worker_needy");
            serviceIntent.putExtra(INPUT_NOT_ID, notId);
            serviceIntent.putExtra(INPUT_NOT_TITLE, inputNotTitle);
            serviceIntent.putExtra(INPUT_NOT_TEXT, inputNotText);
        }

        // Use Build.VERSION.SDK_INT to handle service start command for different versions
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // From Android 8, a service started this way must call startForeground shortly
            // afterwards, or the system stops the app.
            getApplicationContext().startForegroundService(serviceIntent);
        } else {
            getApplicationContext().startService(serviceIntent);
        }

        // Success only means the intent was handed off, not that the service did its work.
        return Result.success();
    }

    public ForegroundInfo getForegroundInfo() {
        Notification notification = new NotificationCompat.Builder(getApplicationContext(), "foreground")
                .setContentTitle("Updating Prayer Times...")
                .setContentText("Please wait...")
                .setSmallIcon(R.mipmap.prayertimes_trans)
                .setPriority(NotificationCompat.PRIORITY_LOW)
                .build();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // From Q, the foreground info must declare a service type. Data sync is used here.
            // Older versions use the constructor without a type.
            return new ForegroundInfo(115, notification,
                    ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC);
        } else {
            return new ForegroundInfo(115, notification);
        }
    }

    /**
     * The suspending variant returns the result of the plain builder directly, so it completes
     * without suspending.
     */
    @Override
    public Object getForegroundInfo(Continuation<? super ForegroundInfo> continuation) {
        return getForegroundInfo();
    }
}
