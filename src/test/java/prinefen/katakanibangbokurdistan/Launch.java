package prinefen.katakanibangbokurdistan;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

import prinefen.katakanibangbokurdistan.activities.PrayerTimesActivity;
import prinefen.katakanibangbokurdistan.broadcastreceivers.InternalBroadcastReceiver;
import prinefen.katakanibangbokurdistan.models.Place;
import prinefen.katakanibangbokurdistan.utilities.Pref;

/**
 * Test helper: starts the main screen the way the launcher does, past the first-run data step
 * (dbVersion already 35, as DataActivity leaves it), with a place already chosen.
 */
public final class Launch {

    public static final Place SLEMANI = new Place("IQ", "87707");

    private Launch() {
    }

    public static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    /** Marks the data step done and sets the current place (null for none). */
    public static void prepare(Place place) {
        freshLocalBroadcasts();
        Context context = context();
        context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE)
                .edit().putInt("dbVersion", 35).commit();
        if (place != null) {
            Pref.Places.setCurrentPlace(context, place);
        }
    }

    public static ActivityController<PrayerTimesActivity> main(Place place) {
        prepare(place);
        ActivityController<PrayerTimesActivity> controller = Robolectric.buildActivity(
                PrayerTimesActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup();
        idle();
        return controller;
    }

    /** Clicks a drawer item of the main screen and returns what the container then shows. */
    public static Fragment openDrawerItem(PrayerTimesActivity activity, int itemId) {
        activity.findViewById(itemId).performClick();
        idle();
        return shown(activity);
    }

    public static Fragment shown(PrayerTimesActivity activity) {
        activity.getSupportFragmentManager().executePendingTransactions();
        return activity.getSupportFragmentManager().findFragmentById(R.id.frameLayout_prayerTimesContainer);
    }

    /**
     * LocalBroadcastManager and the in-app listeners are kept once per process, which Robolectric
     * does not reset between tests: a screen an earlier test left open would still receive this
     * test's broadcasts, and this test's application sent its start to them. They start afresh
     * and get the start, as in a new process.
     */
    private static void freshLocalBroadcasts() {
        LocalBroadcastManager stale = ReflectionHelpers.getStaticField(LocalBroadcastManager.class, "mInstance");
        if (stale != null) {
            ReflectionHelpers.<List<?>>getField(stale, "mPendingBroadcasts").clear();
        }
        ReflectionHelpers.setStaticField(LocalBroadcastManager.class, "mInstance", null);
        ReflectionHelpers.<List<?>>getStaticField(InternalBroadcastReceiver.class, "sReceivers").clear();
        InternalBroadcastReceiver.loadAll();
        InternalBroadcastReceiver.sender(context()).sendOnStart();
    }

    public static void idle() {
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }
}
