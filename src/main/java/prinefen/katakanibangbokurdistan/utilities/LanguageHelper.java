/*
 * Applies the language stored in Preferences.LANGUAGE to Android resources and contexts. getLocale
 * turns the stored code into one Locale, getLocalesCompat puts it ahead of the device locales, and
 * getLocales converts that list for API 24 and up. initLocale writes the result into the resources
 * of a context and of its application, while wrapContext returns a new wrapped context instead.
 * Both also choose a layout direction from the stored code.
 */
package prinefen.katakanibangbokurdistan.utilities;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Configuration;
import android.os.Build;
import android.os.LocaleList;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import androidx.core.os.LocaleListCompat;

import java.util.ArrayList;
import java.util.Locale;

public class LanguageHelper{
    /**
     * Holds the device locale list as read once at class load, so it keeps the system order even
     * after initLocale or wrapContext install the app's own list as the default.
     */
    private final static LocaleListCompat DEFAULT_LOCALES = LocaleListCompat.getDefault();

    public static LocaleListCompat getDefaultLocales(){
        return DEFAULT_LOCALES;
    }
    public static void init(Context context){
        initLocale(context);
    }
    /**
     * On API 24 and later the whole ordered list from getLocales becomes both the default and the
     * configuration's list; older releases take only the single selected Locale.
     */
    private static void initLocale(Context context){
        Configuration configuration = new Configuration();
        String selectedLang = Preferences.LANGUAGE.get();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            final LocaleList locales = getLocales();
            LocaleList.setDefault(locales);
            configuration.setLocales(locales);
        } else {
            final Locale locale = getLocale();
            configuration.setLocale(locale);
            Locale.setDefault(locale);
        }
        // The four codes isRtlLanguage accepts get the layout direction of the ar locale; any
        // other code, null included, gets the direction of English.
        if (isRtlLanguage(selectedLang))
            configuration.setLayoutDirection(new Locale("ar"));
        else
            configuration.setLayoutDirection(Locale.ENGLISH);


        // Both the given context and the application context are updated, so resources fetched
        // through either one resolve in the chosen language.
        context.getResources().updateConfiguration(configuration, context.getResources().getDisplayMetrics() );
        context.getApplicationContext().getResources().updateConfiguration(configuration, context.getResources().getDisplayMetrics() );
    }

    private static boolean isRtlLanguage(final String lang){
        if (lang != null){
            if (lang.equals("ar"))
                return true;
            if (lang.equals("ckb"))
                return true;
            if (lang.equals("ku"))
                return true;
            if (lang.equals("fa"))
                return true;
        }
        return false;

    }

    public static LocaleList getLocales(){
        return LocaleList.forLanguageTags(getLocalesCompat().toLanguageTags());
    }

    /**
     * With "system" stored, the device list is returned as is. Otherwise the selected Locale
     * leads, and each device locale follows unless an equal one is already present. For device
     * list [ar, en_US], a stored ar gives [ar, en_US] and a stored ckb gives [ckb, ar, en_US].
     */
    public static LocaleListCompat getLocalesCompat(){
        final String selectedLang = Preferences.LANGUAGE.get();

        if ("system".equals(selectedLang))
            return DEFAULT_LOCALES;

        final ArrayList<Locale> locales = new ArrayList<>(DEFAULT_LOCALES.size() + 1);

        locales.add(getLocale());

        // selected locale first, then the device defaults that are not already listed
        for (int i = 0; i < DEFAULT_LOCALES.size(); i++) {
            final Locale locale = DEFAULT_LOCALES.get(i);
            if (!locales.contains(locale))
                locales.add(locale);
        }

        return LocaleListCompat.create(locales.toArray(new Locale[0]));

    }

    public static Locale getLocale(){
        final String selectedLang = Preferences.LANGUAGE.get();

        if ("en".equals(selectedLang))
            return Locale.ENGLISH;

        return new Locale(selectedLang);
    }

    /**
     * Returns the first argument whose language equals the selected one, else the first argument.
     * With ar selected, getLanguage("en", "ar") gives "ar"; with fa it gives "en". At least one
     * argument is required.
     */
    public static String getLanguage(final String... languages){
        final Locale selectedLocale = getLocale();
        final Locale[] locales = new Locale[languages.length];
        for (int i = 0; i < languages.length; i++) {
            locales[i] = new Locale(languages[i]);
        }

        for (int i = 0; i < locales.length; i++) {
            if (selectedLocale.getLanguage().equals(locales[i].getLanguage()))
                return languages[i];
        }

        return languages[0];
    }
    /**
     * Does the same locale and direction work as initLocale, but applies it through
     * createConfigurationContext and wraps the new context instead of updating resources in place.
     */
    public static Context wrapContext(final Context context){
        final Configuration config = context.getResources().getConfiguration();
        String selectedLang = Preferences.LANGUAGE.get();

        Context ctx;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            config.setLocale(getLocale());

            final LocaleList locales = getLocales();

            LocaleList.setDefault(locales);
            config.setLocales(locales);
        } else {
            config.setLocale(getLocale());
        }
        if (isRtlLanguage(selectedLang))
            config.setLayoutDirection(new Locale("ar"));
        else
            config.setLayoutDirection(Locale.ENGLISH);
        ctx = context.createConfigurationContext(config);
        return new ContextWrapper(ctx);
    }

    /**
     * default font size can be bigger or smaller depending on localization.
     * need to make sure to always use predefined font size, not affected by device font diff
     */
    public static void adjustFontScale(Context context, Configuration configuration) {
        configuration.fontScale = 1.00f;   // 0.85 small size, 1 normal, 1.15 big etc
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        wm.getDefaultDisplay().getMetrics(metrics);
        // Setting scaledDensity to density times 1 makes one sp equal one dp, so text sizes ignore
        // the device font size setting.
        metrics.scaledDensity = configuration.fontScale * metrics.density;
        context.getResources().updateConfiguration(configuration, metrics);
    }
}
