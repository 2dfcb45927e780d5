/*
 * Holds stateless static pass-through helpers. Each takes a receiver object as its first parameter
 * and calls one same-named instance method on it with the remaining arguments in their given
 * order. No helper adds checks or steps of its own, so a null receiver or a failing call reaches
 * the caller unchanged.
 */
package androidx.work;

import android.app.Application;
import android.app.Notification;
import android.app.job.JobParameters;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.viewpager2.widget.ViewPager2;
import androidx.work.impl.background.systemjob.SystemJobService;
import androidx.work.impl.foreground.SystemForegroundService;

import com.afollestad.materialdialogs.internal.MDButton;
import com.evernote.android.job.v21.PlatformJobService;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;

public final class Constraints$Builder$$ExternalSyntheticApiModelOutline0 {
    /**
     * Returns whatever the service's own getApplication yields; nothing is cached here.
     */
    public static /* synthetic */ Application getApplication(SystemJobService systemJobService) {
        return systemJobService.getApplication();
    }

    public static /* synthetic */ Context getApplicationContext(SystemJobService systemJobService) {
        return systemJobService.getApplicationContext();
    }

    /**
     * Overload of the helper above, picked at compile time by the receiver's declared type.
     */
    public static /* synthetic */ Context getApplicationContext(JobInfoSchedulerService jobInfoSchedulerService) {
        return jobInfoSchedulerService.getApplicationContext();
    }

    /**
     * Forwards all six arguments in order, so i and i2 reach the view as its last two arguments.
     */
    public static /* synthetic */ void saveAttributeDataForStyleable(ViewPager2 viewPager2, Context context, int[] iArr, AttributeSet attributeSet, TypedArray typedArray, int i, int i2) {
        viewPager2.saveAttributeDataForStyleable(context, iArr, attributeSet, typedArray, i, i2);
    }

    /**
     * z is handed on unchanged as the second argument of the service's jobFinished.
     */
    public static /* synthetic */ void jobFinished(SystemJobService systemJobService, JobParameters jobParameters, boolean z) {
        systemJobService.jobFinished(jobParameters, z);
    }

    /**
     * i goes first and i2 third, matching the receiver's startForeground(int, Notification, int)
     * parameter order.
     */
    public static /* synthetic */ void startForeground(SystemForegroundService systemForegroundService, int i, Notification notification, int i2) {
        systemForegroundService.startForeground(i, notification, i2);
    }

    public static /* synthetic */ void setTextAlignment(MDButton mDButton, int i) {
        mDButton.setTextAlignment(i);
    }

    /**
     * Same forwarding as the SystemJobService overload, resolved by receiver type.
     */
    public static /* synthetic */ void jobFinished(PlatformJobService platformJobService, JobParameters jobParameters, boolean z) {
        platformJobService.jobFinished(jobParameters, z);
    }

    public static /* synthetic */ void jobFinished(JobInfoSchedulerService jobInfoSchedulerService, JobParameters jobParameters, boolean z) {
        jobInfoSchedulerService.jobFinished(jobParameters, z);
    }
}
