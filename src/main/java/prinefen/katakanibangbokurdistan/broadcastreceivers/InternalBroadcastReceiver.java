package prinefen.katakanibangbokurdistan.broadcastreceivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.annotation.NonNull;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.util.ArrayList;
import java.util.List;

import prinefen.katakanibangbokurdistan.Application.App;
import prinefen.katakanibangbokurdistan.widgetproviders.WidgetUtils;

/**
 * Base class of the in-app listeners for app start, preference changes and the minute tick. A
 * subclass implements the listener interfaces it wants and is registered by loadAll; the events
 * are sent through Sender over LocalBroadcastManager, so they never leave the process.
 */
public abstract class InternalBroadcastReceiver extends BroadcastReceiver {

    private static final String ACTION_ON_START = "prinefen.katakanibangbokurdistan.InternalBroadcastReceiver.ON_START";
    private static final String ACTION_ON_PREFS_CHANGED = "prinefen.katakanibangbokurdistan.InternalBroadcastReceiver.ON_PREFS_CHANGED";
    private static final String ACTION_ON_TIME_TICK = "prinefen.katakanibangbokurdistan.InternalBroadcastReceiver.ON_TIME_TICK";
    private static final String EXTRA_KEY = "key";

    /** Listeners registered by loadAll; they live as long as the process. */
    private static final List<InternalBroadcastReceiver> sReceivers = new ArrayList<>();

    private Context context;

    /**
     * Registers every listener subclass. App calls this once from onCreate, before it sends
     * onStart; a further call does nothing, so no listener is registered twice.
     */
    public static synchronized void loadAll() {
        if (!sReceivers.isEmpty()) return;

        register(new WidgetUtils());
        register(new PrayerAlarmsRescheduler());
    }

    /**
     * Subscribes the receiver to the events of the listener interfaces it implements.
     */
    private static void register(InternalBroadcastReceiver receiver) {
        IntentFilter filter = new IntentFilter();
        if (receiver instanceof OnStartListener) filter.addAction(ACTION_ON_START);
        if (receiver instanceof OnPrefsChangedListener) filter.addAction(ACTION_ON_PREFS_CHANGED);
        if (receiver instanceof OnTimeTickListener) filter.addAction(ACTION_ON_TIME_TICK);

        LocalBroadcastManager.getInstance(App.get()).registerReceiver(receiver, filter);
        sReceivers.add(receiver);
    }

    @NonNull
    public static Sender sender(@NonNull Context context) {
        return new Sender(context);
    }

    /**
     * LocalBroadcastManager delivers on the main thread with the application context.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        this.context = context;
        String action = intent.getAction();
        if (ACTION_ON_START.equals(action)) {
            ((OnStartListener) this).onStart();
        } else if (ACTION_ON_PREFS_CHANGED.equals(action)) {
            ((OnPrefsChangedListener) this).onPrefsChanged(intent.getStringExtra(EXTRA_KEY));
        } else if (ACTION_ON_TIME_TICK.equals(action)) {
            ((OnTimeTickListener) this).onTimeTick();
        }
    }

    /**
     * The context of the last delivery, which is the application context; before the first one
     * it is the application itself.
     */
    protected Context getContext() {
        return context != null ? context : App.get();
    }

    /**
     * Sends the events to the registered listeners. Sending returns at once; the listeners run
     * later on the main thread.
     */
    public static class Sender {
        private final LocalBroadcastManager localBroadcastManager;

        private Sender(Context context) {
            localBroadcastManager = LocalBroadcastManager.getInstance(context);
        }

        public void sendOnStart() {
            localBroadcastManager.sendBroadcast(new Intent(ACTION_ON_START));
        }

        public void sendOnPrefsChanged(String key) {
            localBroadcastManager.sendBroadcast(new Intent(ACTION_ON_PREFS_CHANGED).putExtra(EXTRA_KEY, key));
        }

        public void sendTimeTick() {
            localBroadcastManager.sendBroadcast(new Intent(ACTION_ON_TIME_TICK));
        }
    }

    public interface OnStartListener {
        void onStart();
    }

    public interface OnPrefsChangedListener {
        /** key is the preference that changed. */
        void onPrefsChanged(String key);
    }

    public interface OnTimeTickListener {
        /** Called once a minute, on the system's minute tick. */
        void onTimeTick();
    }
}
