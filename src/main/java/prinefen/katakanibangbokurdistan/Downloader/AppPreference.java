package prinefen.katakanibangbokurdistan.Downloader;

import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;

import prinefen.katakanibangbokurdistan.Application.App;

/**
 * State of the current download, kept in the default shared preferences so that it outlives the
 * screen that started it. The callers have no Context at hand, so the application is used.
 */
public class AppPreference {
    private static final String KEY_DOWNLOAD_TYPE = "download_type";
    private static final String KEY_DOWNLOAD_ID = "download_id";
    private static final String KEY_DOWNLOADING = "downloading";

    private AppPreference() {
    }

    private static SharedPreferences preferences() {
        return PreferenceManager.getDefaultSharedPreferences(App.get());
    }

    /**
     * The kind of file being fetched; 1 is an audio file, the value the download screens filter
     * their broadcasts on.
     */
    public static void setDownloadType(int downloadType) {
        preferences().edit().putInt(KEY_DOWNLOAD_TYPE, downloadType).apply();
    }

    /**
     * The list position or dua id of the item being fetched.
     */
    public static void setDownloadID(int downloadId) {
        preferences().edit().putInt(KEY_DOWNLOAD_ID, downloadId).apply();
    }

    /**
     * Set by the download services while they run and cleared when they are destroyed.
     */
    public static void Downloading(boolean downloading) {
        preferences().edit().putBoolean(KEY_DOWNLOADING, downloading).apply();
    }
}
