package prinefen.katakanibangbokurdistan.models;

import android.content.Context;

import androidx.preference.PreferenceManager;

import prinefen.katakanibangbokurdistan.utilities.Preferences;

/**
 * The old static preference helpers that models/Utils and the old big widget read. The date
 * formats and the digit style are the current settings of utilities/Preferences, so the old
 * formatting follows what the user chose there.
 */
public final class Prefs {
    /**
     * Key of the name of the place the old screens and the big widget last showed.
     */
    private static final String CURRENT_PLACE_NAME = "currentPlace";

    private Prefs() {
    }

    /**
     * Hijri date format, with the DD / MMM / MM / YYYY / YY tokens Utils.formatDate replaces.
     */
    public static String getHDF() {
        return Preferences.HIJRI_DATE_FORMAT.get();
    }

    /**
     * Gregorian date format, same tokens as {@link #getHDF()}.
     */
    public static String getDF() {
        return Preferences.DATE_FORMAT.get();
    }

    /**
     * Digit style: "normal", "arabic" or "farsi" (Utils.toArabicNrs).
     */
    public static String getDigits() {
        return Preferences.DIGITS.get();
    }

    /**
     * Keeps {@code name} as the name of the place shown now.
     */
    public static void setCurrentPlace(Context context, String name) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(CURRENT_PLACE_NAME, name).apply();
    }
}
