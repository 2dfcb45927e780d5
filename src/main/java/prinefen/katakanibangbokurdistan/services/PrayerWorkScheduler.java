/*
 * Schedules PrayerUpdateWorker to run periodically through WorkManager, or cancels it; both
 * methods use one unique work name, so they act on the same job.
 */
package prinefen.katakanibangbokurdistan.services;

import android.content.Context;

import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;

import java.util.concurrent.TimeUnit;

public class PrayerWorkScheduler {

    private static final String WORK_NAME = "prayer_update_work";

    public static void schedulePrayerUpdates(Context context) {
        // Fifteen minutes is the shortest repeat interval WorkManager allows for periodic work.
        PeriodicWorkRequest workRequest =
                new PeriodicWorkRequest.Builder(PrayerUpdateWorker.class, 15, TimeUnit.MINUTES)
                        .build();

        // KEEP leaves any job already enqueued under this name in place, so repeated calls do not
        // restart its cycle.
        WorkManager.getInstance(context)
                .enqueueUniquePeriodicWork(WORK_NAME, ExistingPeriodicWorkPolicy.KEEP, workRequest);
    }

    public static void cancelPrayerUpdates(Context context) {
        WorkManager.getInstance(context).cancelUniqueWork(WORK_NAME);
    }
}
