package prinefen.katakanibangbokurdistan.view;

import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.Locale;

/**
 * Switches the language of a Resources object; the old screens and alarm publishers call it to
 * build text in the chosen (or the reciter's) language and to switch back afterwards.
 */
public class LocaleManager {

    /**
     * Sets {@code language} (a code such as "ku", "ar" or "en") as the locale of {@code res}.
     */
    public static void changeLocale(Resources res, String language) {
        Configuration configuration = new Configuration(res.getConfiguration());
        configuration.setLocale(new Locale(language));
        res.updateConfiguration(configuration, res.getDisplayMetrics());
    }
}
