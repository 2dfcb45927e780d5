// Stand-in for the app-updater library's AppUpdater (com.github.javiersantos.appupdater), which no
// registry here serves. Written from this project's callers; only the members they call.
package com.github.javiersantos.appupdater;

import android.content.Context;
import android.content.DialogInterface;
import android.util.Log;

import com.github.javiersantos.appupdater.enums.Display;
import com.github.javiersantos.appupdater.enums.UpdateFrom;

/**
 * Holds the settings of an update check. This build reaches no store, so start() never finds a
 * newer version and announces nothing; it only logs that the check was made.
 */
public class AppUpdater {
    private static final String TAG = "AppUpdater";

    private final Context context;
    private UpdateFrom updateFrom = UpdateFrom.GOOGLE_PLAY;
    private Display display = Display.NOTIFICATION;
    private String titleOnUpdateAvailable;
    private String contentOnUpdateAvailable;
    private String buttonUpdate;
    private DialogInterface.OnClickListener buttonUpdateClickListener;
    private int icon;
    private boolean cancelable = true;

    public AppUpdater(Context context) {
        this.context = context;
    }

    public AppUpdater setUpdateFrom(UpdateFrom updateFrom) {
        this.updateFrom = updateFrom;
        return this;
    }

    public AppUpdater setDisplay(Display display) {
        this.display = display;
        return this;
    }

    public AppUpdater setTitleOnUpdateAvailable(String title) {
        this.titleOnUpdateAvailable = title;
        return this;
    }

    public AppUpdater setContentOnUpdateAvailable(String content) {
        this.contentOnUpdateAvailable = content;
        return this;
    }

    public AppUpdater setButtonUpdate(String text) {
        this.buttonUpdate = text;
        return this;
    }

    public AppUpdater setButtonUpdateClickListener(DialogInterface.OnClickListener listener) {
        this.buttonUpdateClickListener = listener;
        return this;
    }

    public AppUpdater setIcon(int iconRes) {
        this.icon = iconRes;
        return this;
    }

    public AppUpdater setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        return this;
    }

    /** Runs the check: with no store to ask, no update is found and nothing is shown. */
    public void start() {
        Log.d(TAG, "Update check for " + context.getPackageName() + " via " + updateFrom
                + " (" + display + "): no store reachable, no update available");
    }
}
