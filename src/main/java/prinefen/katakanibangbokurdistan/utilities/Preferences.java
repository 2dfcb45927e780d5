package prinefen.katakanibangbokurdistan.utilities;

import android.content.SharedPreferences;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.preference.PreferenceManager;

import prinefen.katakanibangbokurdistan.Application.App;
import prinefen.katakanibangbokurdistan.R;

/**
 * Settings read where no Context is at hand (locale setup, number and date formatting, widgets,
 * the ongoing notification). Each constant reads and writes one key of the default
 * SharedPreferences through the Application, so App must have been created first.
 */
public final class Preferences {
    private Preferences() {}

    /**
     * App language: "en", "ckb", "ar", "fa", "ku" or "system". App re-initialises the locale when
     * this key changes.
     */
    public static final Preference<String> LANGUAGE = new Preference<>("Language_key", "en");
    /**
     * Pattern for Hijri dates, with the tokens DD, MMM (month name), MM, YYYY and YY.
     */
    public static final Preference<String> HIJRI_DATE_FORMAT = new Preference<>("hijriDateFormat", "DD MMM YYYY");
    /**
     * Pattern for Gregorian dates, with the same tokens.
     */
    public static final Preference<String> DATE_FORMAT = new Preference<>("dateFormat", "DD MMM YYYY");
    /**
     * "default" counts down in hours and minutes, "secs" shows seconds as well.
     */
    public static final Preference<String> COUNTDOWN_TYPE = new Preference<>("countdownType", "default");
    /**
     * "normal" keeps Latin digits, "farsi" uses Persian digits, anything else Arabic-Indic ones.
     */
    public static final Preference<String> DIGITS = new Preference<>("digits", "normal");
    /**
     * Colours of the ongoing notification; 0 means none chosen, so the platform default applies.
     */
    public static final Preference<Integer> ONGOING_TEXT_COLOR = new Preference<>("ongoingTextColor", 0);
    public static final Preference<Integer> ONGOING_BG_COLOR = new Preference<>("ongoingBgColor", 0);
    /**
     * The switch that starts and stops the ongoing prayer-times notification.
     */
    public static final Preference<Boolean> OngoingNotification = new Preference<>("ongoingnotification", false);
    /**
     * Shows the app icon in the ongoing notification.
     */
    public static final Preference<Boolean> SHOW_ONGOING_ICON = new Preference<>("ongoingIcon", false);
    /**
     * Shows the remaining minutes as the status-bar icon; it needs API 23, which is why the
     * widget settings disable its entry below that.
     */
    public static final Preference<Boolean> SHOW_ONGOING_NUMBER = new Preference<>(R.string.key_numbericon, false);
    /**
     * Draws the widgets with the shared legacy layouts.
     */
    public static final Preference<Boolean> SHOW_LEGACY_WIDGET = new Preference<>("showLegacyWidget", false);
    /**
     * Schedules prayer alarms as alarm clocks, which the system shows and never delays.
     */
    public static final Preference<Boolean> USE_ALARM = new Preference<>("useAlarm", false);

    /**
     * One typed key of the default SharedPreferences. The type of the default value (String,
     * Boolean or Integer) decides how the value is stored.
     */
    public static final class Preference<T> {
        private final String key;
        @StringRes private final int keyResId;
        @NonNull private final T defaultValue;

        Preference(@NonNull String key, @NonNull T defaultValue) {
            this.key = key;
            this.keyResId = 0;
            this.defaultValue = defaultValue;
        }

        /**
         * For keys the settings XML names by a string resource; it is resolved when used, so the
         * constant can be created before App.
         */
        Preference(@StringRes int keyResId, @NonNull T defaultValue) {
            this.key = null;
            this.keyResId = keyResId;
            this.defaultValue = defaultValue;
        }

        @SuppressWarnings("unchecked")
        public T get() {
            SharedPreferences preferences = preferences();
            if (defaultValue instanceof Boolean) {
                return (T) Boolean.valueOf(preferences.getBoolean(key(), (Boolean) defaultValue));
            } else if (defaultValue instanceof Integer) {
                return (T) Integer.valueOf(preferences.getInt(key(), (Integer) defaultValue));
            } else {
                return (T) preferences.getString(key(), (String) defaultValue);
            }
        }

        public void set(T value) {
            SharedPreferences.Editor editor = preferences().edit();
            if (defaultValue instanceof Boolean) {
                editor.putBoolean(key(), (Boolean) value);
            } else if (defaultValue instanceof Integer) {
                editor.putInt(key(), (Integer) value);
            } else {
                editor.putString(key(), (String) value);
            }
            editor.apply();
        }

        private String key() {
            return key != null ? key : App.get().getString(keyResId);
        }

        private static SharedPreferences preferences() {
            return PreferenceManager.getDefaultSharedPreferences(App.get());
        }
    }
}
