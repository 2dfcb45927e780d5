/*
 * Loads a font from the app's assets and writes it into a named static field of Typeface through
 * reflection. Code that later reads that field gets the asset font.
 */
package prinefen.katakanibangbokurdistan.utilities;

import android.content.Context;
import android.graphics.Typeface;

import java.lang.reflect.Field;

import timber.log.Timber;

public class gorinyfontygshty {

    public static void setDefaultFont(Context context,
                               String staticTypefaceFieldName, String fontAssetName) {
        Typeface regular = Typeface.createFromAsset(context.getAssets(),
                fontAssetName);
        gfs(staticTypefaceFieldName, regular);
    }

    // Replaces one of Typeface's static default fields through reflection
    protected static void gfs(String staticTypefaceFieldName,
                                                Typeface newTypeface) {
        try {
            // The field is looked up only among fields declared by Typeface itself.
            final Field staticField = Typeface.class
                    .getDeclaredField(staticTypefaceFieldName);
            staticField.setAccessible(true);
            // The field is static, so set takes null in place of an instance.
            staticField.set(null, newTypeface);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            // On failure the field keeps its old value, and callers are not told.
            Timber.e(e, "Error occurred in gorinyfontygshty");
        }
    }
}
