package prinefen.katakanibangbokurdistan.utilities;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.util.DisplayMetrics;

import androidx.preference.PreferenceManager;

public class FontScaleHelper {

    /**
     * Font scale = DPI factor × user preference. Example: 480 dpi (1.2) with "1.15" gives 1.38.
     * The system font size setting is replaced, not combined.
     */
    public static Context adjustFontScale(Context context) {
        // Retrieve the current font scale preference using PreferenceManager
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        // Stored as a string; a value that is not numeric makes parseFloat throw
        // NumberFormatException.
        String scale = preferences.getString("pref_font_scale", "1.0"); // Default is "1.0"

        // Changes the Configuration and DisplayMetrics objects these Resources return, so the base
        // context is affected too.
        Configuration configuration = context.getResources().getConfiguration();
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();

        // Calculate the font scale based on DPI and apply the custom scale
        float defaultFontScale = getDefaultFontScale(displayMetrics.densityDpi);
        float customFontScale = Float.parseFloat(scale);
        configuration.fontScale = defaultFontScale * customFontScale;

        // Update the display metrics to apply the font scaling
        displayMetrics.scaledDensity = configuration.fontScale * displayMetrics.density;

        return context.createConfigurationContext(configuration);
    }

    public static Context resetFontScale(Context context) {
        Configuration configuration = context.getResources().getConfiguration();
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();

        // Always 1.0 regardless of DPI, unlike adjustFontScale.
        configuration.fontScale = 1.0f; // Reset font scale to default (100%)
        displayMetrics.scaledDensity = configuration.fontScale * displayMetrics.density;

        return context.createConfigurationContext(configuration);
    }

    // Get the default font scale based on display DPI
    private static float getDefaultFontScale(int densityDpi) {
        // At least 640 dpi gives 1.3, 480 gives 1.2, 320 gives 1.1, 240 gives 1.0, and anything
        // lower gives 0.9.
        if (densityDpi >= DisplayMetrics.DENSITY_XXXHIGH) {
            return 1.3f;
        } else if (densityDpi >= DisplayMetrics.DENSITY_XXHIGH) {
            return 1.2f;
        } else if (densityDpi >= DisplayMetrics.DENSITY_XHIGH) {
            return 1.1f;
        } else if (densityDpi >= DisplayMetrics.DENSITY_HIGH) {
            return 1.0f;
        } else {
            return 0.9f;
        }
    }

}
