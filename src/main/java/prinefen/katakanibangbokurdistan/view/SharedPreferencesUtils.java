package prinefen.katakanibangbokurdistan.view;

import android.content.SharedPreferences;

/**
 * SharedPreferences has no double type; the place pickers store coordinates with full precision
 * as the raw bits of the double in a long.
 */
public final class SharedPreferencesUtils {

    private SharedPreferencesUtils() {
    }

    /**
     * Puts {@code value} under {@code key} as the long of its raw bits, so that
     * {@code Double.longBitsToDouble(prefs.getLong(key, ...))} gives it back unchanged.
     *
     * @return the same editor, for chaining
     */
    public static SharedPreferences.Editor putDouble(final SharedPreferences.Editor editor, final String key, final double value) {
        return editor.putLong(key, Double.doubleToRawLongBits(value));
    }
}
