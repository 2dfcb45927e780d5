/*
 * Stores the app's user settings as typed values in one private preference file named by
 * MAIN_CONFIG. Each setting has a static setter and getter, and each of them opens that file from
 * the given Context. A setter writes one key through an Editor and calls commit(), so every later
 * getter in the process sees the value. Getters never fail on a missing key: each returns its own
 * fixed default, so a fresh install behaves as though those defaults had been saved. Callers need
 * only some Context, and no instance or call order is required.
 */
package prinefen.katakanibangbokurdistan.view;

import android.content.Context;
import android.content.SharedPreferences;

public class ConfigPreferences {




    /**
     * Name of the preference file shared by every accessor here; changing it leaves all previously
     * saved settings unreachable, and every getter then falls back to its default.
     */
    private static final String MAIN_CONFIG = "application_settings";
    /**
     * Key for the language code; it is read with default "ku" and written as whatever string the
     * caller passes, with no check.
     */
    public static final String APP_LANGUAGE = "lang";


    /**
     * Key for the master alarm switch, written by UpdateAllApplicableAlarms and read by getAlarm,
     * which reports false until something saves it.
     */
    public static final String ALARM = "alarm";
    /**
     * Key for the next-prayer alarm time, held as a caller-formatted string that this class never
     * parses.
     */
    public static final String NEXT_PRAY = "next_pray";

    /**
     * Keys for the six per-prayer notification switches; each has its own setter and getter, and
     * all of them read as false until set, so notifications start off.
     */
    public static final String NOTIFY_BAYANI = "notify_bayani";
    public static final String NOTIFY_XORHALATN = "notify_xorhalatn";
    public static final String NOTIFY_NIWARO = "notify_niwaro";
    public static final String NOTIFY_ASR = "notify_asr";
    public static final String NOTIFY_MAGHRIB = "notify_maghrib";
    public static final String NOTIFY_EISHA = "notify_eisha";
    /**
     * Keys for delivery options; silent, LED and vibration all read as true until turned off, the
     * reverse of the per-prayer switches.
     */
    public static final String SILENT_MOOD = "silent_mood";
    public static final String LED_MOOD = "led_mood";
    public static final String VIBRATION = "vibration_mood";

    /**
     * Key for the 24-hour choice, which reads as false until setTwentyFourMode stores true.
     */
    public static final String TWENTYFOUR = "twenty_four";
    public static final String AZKAR_MOOD = "azkar_mood";
    /**
     * Key read by IsApplicationFirstOpen with default true; no method in this class writes it, so
     * the answer stays true until other code stores a value under this key.
     */
    public static final String APP_FIRST_OPEN = "application_first_open";


    public static final String TODAY_WETHER = "today_weather";
    public static final String WEEK_WETHER = "week_weather";
    public static final String QUIBLA_DEGREE = "quibla_degree";
    public static final String WEATHER_INFO = "Weather";
    public static final String LOCATION_INFO = "location_information";


    public static final String ZEKER_NOTIFICATION = "zeker_notification";
    public static final String ZEKER_NOTIFY = "zeker_notifiy";
    public static final String COUNTRY_POPUP = "country_popup";
    public static final String WIDGET_MONTH = "widget_month";



    /**
     * Only stores the boolean; nothing in this method schedules or cancels an alarm.
     */
    public static void UpdateAllApplicableAlarms(Context context, boolean newValue){
        SharedPreferences preferences = context.getSharedPreferences(
                MAIN_CONFIG, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(ALARM, newValue);
        // commit() writes on the calling thread before returning, so calling any setter here from
        // the UI thread waits on storage.
        editor.commit();
    }

    public static boolean getAlarm(Context context) {

        SharedPreferences preferences = context.getSharedPreferences(MAIN_CONFIG,
                Context.MODE_PRIVATE);
        // Returns false when the flag was never saved, so alarms count as disabled on a fresh
        // install.
        return preferences.getBoolean(
                ALARM, false


        );

    }

    /**
     * Saves the time text as given; passing null removes the key, which getNextPrayAlarm then
     * reports as null.
     */
    public static void setNextPrayAlarm(Context context, String time) {
        SharedPreferences preferences = context.getSharedPreferences(
                MAIN_CONFIG, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(NEXT_PRAY ,time);
        editor.commit();
    }
    public static String getNextPrayAlarm(Context context){
        SharedPreferences preferences = context.getSharedPreferences(MAIN_CONFIG, Context.MODE_PRIVATE);
        // Returns null when no time was saved, so callers must handle a missing value before
        // parsing it.
        return preferences.getString(NEXT_PRAY,null);
    }

    /**
     * An empty or unknown code is saved as it is and is not replaced by the "ku" default on
     * reading.
     */
    public static void setApplicationLanguage(Context context, String language) {
        SharedPreferences preferences = context.getSharedPreferences(MAIN_CONFIG
                , Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(APP_LANGUAGE, language);
        editor.commit();
    }

    public static String getApplicationLanguage(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(MAIN_CONFIG
                , Context.MODE_PRIVATE);
        // Falls back to "ku" only when the key is absent, not when the stored value is empty.
        return preferences.getString(APP_LANGUAGE, "ku");
    }



    /**
     * Each of the six notification setters below has this same shape and differs only in the key
     * it writes.
     */
    public static void setNotification_BAYANI(Context context, boolean newValue) {
        SharedPreferences preferences = context.getSharedPreferences(
                MAIN_CONFIG, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(NOTIFY_BAYANI, newValue);
        editor.commit();
    }

    public static boolean getNotification_BAYANI(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(MAIN_CONFIG,
                Context.MODE_PRIVATE);
        // Reads false when unset, as do the other five notification getters.
        return preferences.getBoolean(NOTIFY_BAYANI,false);

    }

    public static void setNotification_XORHALATN(Context context, boolean newValue) {
        SharedPreferences preferences = context.getSharedPreferences(
                MAIN_CONFIG, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(NOTIFY_XORHALATN, newValue);
        editor.commit();
    }

    public static boolean getNotification_XORHALATN(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(MAIN_CONFIG,
                Context.MODE_PRIVATE);
        return preferences.getBoolean(NOTIFY_XORHALATN,false);

    }
    public static void setNotification_NIWARO(Context context, boolean newValue) {
        SharedPreferences preferences = context.getSharedPreferences(
                MAIN_CONFIG, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(NOTIFY_NIWARO, newValue);
        editor.commit();
    }

    public static boolean getNotification_NIWARO(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(MAIN_CONFIG,
                Context.MODE_PRIVATE);
        return preferences.getBoolean(NOTIFY_NIWARO,false);

    }
    public static void setNotification_ASR(Context context, boolean newValue) {
        SharedPreferences preferences = context.getSharedPreferences(
                MAIN_CONFIG, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(NOTIFY_ASR, newValue);
        editor.commit();
    }

    public static boolean getNotification_ASR(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(MAIN_CONFIG,
                Context.MODE_PRIVATE);
        return preferences.getBoolean(NOTIFY_ASR,false);

    }

    public static void setNotification_MAGHRIB(Context context, boolean newValue) {
        SharedPreferences preferences = context.getSharedPreferences(
                MAIN_CONFIG, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(NOTIFY_MAGHRIB, newValue);
        editor.commit();
    }

    public static boolean getNotification_MAGHRIB(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(MAIN_CONFIG,
                Context.MODE_PRIVATE);
        return preferences.getBoolean(NOTIFY_MAGHRIB,false);

    }
    public static void setNotification_EISHA(Context context, boolean newValue) {
        SharedPreferences preferences = context.getSharedPreferences(
                MAIN_CONFIG, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(NOTIFY_EISHA, newValue);
        editor.commit();
    }

    public static boolean getNotification_EISHA(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(MAIN_CONFIG,
                Context.MODE_PRIVATE);
        return preferences.getBoolean(NOTIFY_EISHA,false);

    }

    public static void setSilentMood(Context context, boolean newValue) {
        SharedPreferences preferences = context.getSharedPreferences(
                MAIN_CONFIG, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(SILENT_MOOD, newValue);
        editor.commit();
    }

    public static boolean getSilentMood(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(MAIN_CONFIG,
                Context.MODE_PRIVATE);
        // Default true: an unset silent flag reads as on.
        return preferences.getBoolean(SILENT_MOOD,true);

    }
    ///////led notification
    public static void setLedNotification(Context context, boolean value) {
        SharedPreferences preferences = context.getSharedPreferences(MAIN_CONFIG, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(LED_MOOD, value);
        editor.commit();
    }

    public static boolean getLedNotification(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(MAIN_CONFIG,
                Context.MODE_PRIVATE);
        // Default true, so the LED option counts as enabled until false is saved.
        return preferences.getBoolean(LED_MOOD,true);
    }

    ///////widget month
    public static void setCurrentWidgetMonth(Context context, int value) {
        // Stores any int, including values outside 1 to 12; nothing here checks the range.
        SharedPreferences preferences = context.getSharedPreferences(MAIN_CONFIG, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt(WIDGET_MONTH, value);
        editor.commit();
    }

    public static int getCurrentWidgetMonth(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(MAIN_CONFIG,
                Context.MODE_PRIVATE);
        // Returns 1 when no month was saved, so a fresh widget starts from month 1.
        return preferences.getInt(WIDGET_MONTH,1);
    }

    public static void setVibrationMode(Context context, boolean newValue) {
        SharedPreferences preferences = context.getSharedPreferences(
                MAIN_CONFIG, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(VIBRATION, newValue);
        editor.commit();
    }

    public static boolean getVibrationMode(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(MAIN_CONFIG,
                Context.MODE_PRIVATE);
        // Default true, matching the silent and LED options.
        return preferences.getBoolean(VIBRATION,true);

    }


    public static void setTwentyFourMode(Context context, boolean mode) {
        SharedPreferences preferences = context.getSharedPreferences(MAIN_CONFIG
                , Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(TWENTYFOUR, mode);
        editor.commit();
    }

    public static boolean getTwentyFourMode(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(MAIN_CONFIG
                , Context.MODE_PRIVATE);
        return preferences.getBoolean(TWENTYFOUR, false);
    }


    public static void setAzkarMood(Context context, boolean newValue) {
        SharedPreferences preferences = context.getSharedPreferences(
                MAIN_CONFIG, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(AZKAR_MOOD, newValue);
        editor.commit();
    }

    public static boolean getAzkarMood(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(MAIN_CONFIG,
                Context.MODE_PRIVATE);
        // Default true, so the azkar option is on until switched off.
        return preferences.getBoolean(AZKAR_MOOD, true);

    }
    public static boolean IsApplicationFirstOpen(Context context){
        SharedPreferences preferences = context.getSharedPreferences(MAIN_CONFIG,
                Context.MODE_PRIVATE);
        // Reads true whenever the key is missing, including after the app's data is cleared.
        return preferences.getBoolean(APP_FIRST_OPEN, true);
    }
}
