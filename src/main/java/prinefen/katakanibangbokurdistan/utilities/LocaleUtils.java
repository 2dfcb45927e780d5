/*
 * Collects static helpers shared across the app. The last known location is stored in and restored
 * from a private SharedPreferences file. Enabled location providers are reported as bit flags. The
 * bearing from a point to fixed Kaaba coordinates is computed, and the nearest city is looked up
 * in the app's SQLite database. Date and period formatters fill patterns taken from Preferences
 * and pass the text to formatNumber, which rewrites digits according to the DIGITS preference.
 */
package prinefen.katakanibangbokurdistan.utilities;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.location.LocationManager;
import android.media.AudioManager;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.view.View;

import androidx.preference.PreferenceManager;

import java.io.Closeable;
import java.text.Collator;
import java.util.Locale;

import org.joda.time.DurationFieldType;
import org.joda.time.LocalDate;
import org.joda.time.Period;
import org.joda.time.PeriodType;
import org.joda.time.ReadableInstant;
import org.joda.time.format.PeriodFormatter;
import org.joda.time.format.PeriodFormatterBuilder;

import prinefen.katakanibangbokurdistan.Application.App;
import prinefen.katakanibangbokurdistan.R;
import prinefen.katakanibangbokurdistan.database.Database;
import prinefen.katakanibangbokurdistan.models.Dates;
import prinefen.katakanibangbokurdistan.models.HijriDate;
import prinefen.katakanibangbokurdistan.models.MuslimLocation;

public class LocaleUtils {

    private static final String PREFERENCES_NAME = "muslimCompanionPrefs";
    private static final String LOCATION_LATITUDE = "locationLatitude";
    private static final String LOCATION_LONGITUDE = "locationLongitude";
    private static final String LOCATION_TIME = "locationTime";
    private static final String LOCATION_MODE = "locationMode";
    private static final String LOCATION_VALIDITY_TIME = "locationValidityTime";
    private static final String HAS_SAVED_LOCATION = "hasSavedLocation";
    public static final double KAABA_LATITUDE = 21.422491;
    public static final double KAABA_LONGITUDE = 39.826209;
    /**
     * Provider flags combined by getLocationProvidersStatus are GPS 1, network 2 and passive 4.
     * Each NOT_ value equals 7 minus its flag, so NOT_GPS_ENABLED 6 is network plus passive.
     */
    public static final int NETWORK_ENABLED = 2;
    public static final int GPS_ENABLED = 1;
    public static final int NOT_GPS_ENABLED = 6;
    public static final int NOT_NETWORK_ENABLED = 5;
    public static final int PASSIVE_ENABLED = 4;
    public static final int NOT_PASSIVE_ENABLED = 3;

    /**
     * minimumPrintedDigits(2) stays in force for every later field, so 1 hour 5 minutes 9 seconds
     * prints as 01:05:09. Zero-valued fields are still printed.
     */
    private static final PeriodFormatter PERIOD_FORMATTER_HMS = new PeriodFormatterBuilder()
            .printZeroIfSupported().minimumPrintedDigits(2).appendHours().appendLiteral(":")
            .minimumPrintedDigits(2).appendMinutes().appendLiteral(":").appendSeconds()
            .toFormatter();
    /**
     * Same settings without seconds, so 1 hour 5 minutes 9 seconds prints as 01:05.
     */
    private static final PeriodFormatter PERIOD_FORMATTER_HM = new PeriodFormatterBuilder()
            .printZeroIfSupported().minimumPrintedDigits(2).appendHours().appendLiteral(":")
            .minimumPrintedDigits(2).appendMinutes().toFormatter();
    /**
     * Read by getHolyday with a one-based id: id 1 reads holyday1 and id 19 reads
     * whitedaysfasting.
     */
    private static final int[] HOLYDAYS = {
            R.string.holyday1, R.string.holyday2, R.string.holyday3, R.string.holyday4,
            R.string.holyday5, R.string.holyday6, R.string.holyday7, R.string.holyday8,
            R.string.holyday9, R.string.holyday10, R.string.holyday11, R.string.holyday12,
            R.string.holyday13, R.string.holyday14, R.string.holyday15, R.string.holyday16,
            R.string.holyday17, R.string.holyday18, R.string.whitedaysfasting
    };

    private static String getDateFormat(boolean isHijri) {
        if (isHijri)
            return Preferences.HIJRI_DATE_FORMAT.get();
        else
            return Preferences.DATE_FORMAT.get();
    }

    /**
     * Left-pads with zeros up to size, or keeps only the last size characters. (7, 2) gives "07",
     * (5, 4) gives "0005", and (1445, 2) gives "45".
     */
    private static String padWithZeros(final int number, final int size) {
        StringBuilder result = new StringBuilder(number + "");
        if (result.length() < size) {
            for (int i = result.length(); i < size; i++) {
                result.insert(0, "0");
            }
        } else if (result.length() > size) {
            result = new StringBuilder(result.substring(result.length() - size, result.length()));
        }

        return result.toString();

    }

    /**
     * Every call writes HAS_SAVED_LOCATION. With null only that flag is set to false, and the old
     * keys stay but getLastLocation no longer reads them. The mode is stored as 0 for
     * MODE_PROVIDER and 1 for anything else.
     */
    public static void putLastLocation(final Context context, final MuslimLocation location) {
        SharedPreferences prefs = context.getSharedPreferences(PREFERENCES_NAME, 0);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean(HAS_SAVED_LOCATION, location != null);
        if (location != null) {
            editor.putString(LOCATION_LATITUDE, String.valueOf(location.getLocationLatitude()));
            editor.putString(LOCATION_LONGITUDE, String.valueOf(location.getLocationLongitude()));
            editor.putLong(LOCATION_TIME, location.getLocationTime());
            editor.putInt(LOCATION_MODE, location.getLocationMode() == MuslimLocation.MODE.MODE_PROVIDER ? 0 : 1);
            // Manual locations get validity -1. A provider location sets 3600 only when the stored
            // value is negative, which covers the -2 default and a -1 left by an earlier manual
            // save. A positive stored value is kept.
            if (location.getLocationMode() == MuslimLocation.MODE.MODE_MANUAL) {
                editor.putLong(LOCATION_VALIDITY_TIME, -1);
            } else if (getLocationValidityTime(context) < 0) {
                editor.putLong(LOCATION_VALIDITY_TIME, 3600);// Valid for one hour;
            }
        }
        editor.apply();
    }

    public static long getLocationValidityTime(final Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFERENCES_NAME, 0);
        return prefs.getLong(LOCATION_VALIDITY_TIME, -2);
    }

    /**
     * Returns null unless the flag marks a saved location. The 200.0 fallbacks appear only if the
     * flag is set but a coordinate key is missing. A stored mode of 0 maps back to MODE_PROVIDER,
     * and any other value maps to MODE_MANUAL.
     */
    public static MuslimLocation getLastLocation(final Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFERENCES_NAME, 0);
        if (prefs.getBoolean(HAS_SAVED_LOCATION, false)) {
            double latitude = Double.parseDouble(prefs.getString(LOCATION_LATITUDE, "200.0"));
            double longitude = Double.parseDouble(prefs.getString(LOCATION_LONGITUDE, "200.0"));
            long time = prefs.getLong(LOCATION_TIME, 0);
            MuslimLocation.MODE locationMode = (prefs.getInt(LOCATION_MODE, 0) == 0) ? MuslimLocation.MODE.MODE_PROVIDER :
                    MuslimLocation.MODE.MODE_MANUAL;
            return new MuslimLocation(latitude, longitude, time, locationMode);
        }
        return null;
    }

    /**
     * Combines the enabled providers as bits, so GPS plus passive returns 5 and none returns 0.
     */
    public static int getLocationProvidersStatus(final Context context) {
        LocationManager mLocationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        boolean isGPSEnabled = mLocationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        boolean isNetworkEnabled = mLocationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        boolean isPssiveEnabled = mLocationManager.isProviderEnabled(LocationManager.PASSIVE_PROVIDER);

        int status = 0;
        if (isGPSEnabled) {
            status |= GPS_ENABLED;
        }
        if (isNetworkEnabled) {
            status |= NETWORK_ENABLED;
        }
        if (isPssiveEnabled) {
            status |= PASSIVE_ENABLED;
        }
        return status;
    }

    public static double bearingToKaaba(final double latitude, final double longitude) {
        return bearingTo(latitude, longitude);
    }

    /**
     * bearingTo - bearingTo can be used to find the general direction
     * of another point; bearing is the angle to this point from north, in degrees (0 <= bearing < 360)
     * as latitude and longitude to latitude and longitude in double
     */
    private static double bearingTo(final double latitude, final double longitude) {
        // difference in longitudes
        double diffLong = Math.toRadians(KAABA_LONGITUDE - longitude);
        // Initial great-circle bearing from the given point to the Kaaba. y and x are the east and
        // north components, and atan2 turns them into an angle measured clockwise from north.
        double startLat = Math.toRadians(latitude);
        double destLat = Math.toRadians(KAABA_LATITUDE);

        double y = Math.sin(diffLong) * Math.cos(destLat);
        double x = Math.cos(startLat) * Math.sin(destLat) - Math.sin(startLat)
                * Math.cos(destLat) * Math.cos(diffLong);

        // convert to degrees
        double bearing = Math.toDegrees(Math.atan2(y, x));
        // bearing is (-180º … 180º) → normalise to (0º … 360º)
        bearing = (bearing + 360) % 360;
        // A raw angle of -45 has become (-45 + 360) % 360 = 315. At the Kaaba itself y and x are
        // both 0, atan2 gives 0, and so does the result.
        return bearing;
    }


    /**
     * There is a need to have two collators; English and Turkish languages have a little difference in
     * sorting process (such as having 'İ' after 'H' instead of before 'I')
     */
    public static Collator getCollator(final Context context) {
        // Turkish is checked before English, and English covers both "en" and "system". Any other
        // language gets the collator of the JVM default locale.
        Collator collator;
        if (isLanguageTurkish(context)) {
            collator = Collator.getInstance(new Locale("tr", "TR"));
        } else if (isLanguageEnglish(context)) {
            collator = Collator.getInstance(Locale.ENGLISH);
        } else {
            collator = Collator.getInstance();
        }
        return collator;
    }

    /**
     * Retrieves the country iso (code), city name and related data of the city nearest
     * to the given coordinates; names are picked by the "Language_key" preference.
     */
    public static String[] getCountryIsoAndCityName(final Context context, final double latitude, final double longitude) {
        android.database.sqlite.SQLiteOpenHelper opener = new Database(context);
        SQLiteDatabase db = opener.getReadableDatabase();
        // we should set language
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(context);
        // Language_key, defaulting to en, only decides which name columns fill the result.
        String lang = sharedPref.getString("Language_key", "en");

        // Picks the single nearest row by squared differences of latitude and longitude in
        // degrees, not by distance on the sphere. Locale.US keeps a decimal point in %f on any
        // device locale, so the SQL literals stay numeric. Column indexes below follow this select
        // order, from 0 name to 11 Ku_Name.
        Cursor cursor = db.rawQuery(String.format(Locale.US, "SELECT name, iso , DbName, Jegir, " +
                        "latitude, longitude ,NameKurdish,gid,NameArabic,En_Name,Ar_Name ,Ku_Name FROM cities JOIN Countries ON (Countries.code = cities.iso) " +
                    "ORDER BY ((%f-latitude)*(%f-latitude))+((%f-longitude)*(%f-longitude)) ASC LIMIT 0, 1",
                latitude, latitude, longitude, longitude), null);

        // An empty join result yields null instead of an array, after closing cursor and database.
        if (cursor.getCount() == 0) {
            cursor.close();
            db.close();
            return null;
        }

        cursor.moveToFirst();
        // The eight entries are country ISO, city name, DbName, Jegir, latitude, longitude, gid
        // and country name. For en the names come from name and En_Name, for ar from NameArabic
        // and Ar_Name, and for any other language from NameKurdish and Ku_Name.
        String[] result = new String[]{
                cursor.getString(1),//Country ISO
                lang.equals("en") ? cursor.getString(0) : lang.equals("ar") ? cursor.getString(8) : cursor.getString(6),//City Name
                cursor.getString(2),//Country DB
                cursor.getString(3),
                cursor.getString(4),
                cursor.getString(5),
                cursor.getString(7),
                lang.equals("en") ? cursor.getString(9) : lang.equals("ar") ? cursor.getString(10) : cursor.getString(11)//Country Name
        };
        cursor.close();
        db.close();
        return result;
    }
    /**
     * Simply closes any Closeable suppressing the exception
     *
     * @param what Closeable instance to be closed
     */
    public static void close(final Closeable what) {
        // Null is ignored, and any exception from close is swallowed without reaching the caller.
        if (what != null) {
            try {
                what.close();
            } catch (Exception ignored) {}
        }
    }
    /**
     * Fills the Hijri pattern in a fixed order. MMM is replaced before MM so the month name is not
     * turned into "09M". YYYY is replaced before YY so a four-digit year is not cut to its last
     * two digits.
     */
    public static String formatDate(HijriDate hijriDate){
        String format = getDateFormat(true);

        format = format.replace("DD", padWithZeros(hijriDate.getDay(), 2));
        if (format.contains("MMM"))
            try {
                // islamicMonthName takes a zero-based month, hence getMonth() - 1. If it throws
                // ArrayIndexOutOfBoundsException, an empty string is returned instead of a partial
                // date.
                format = format.replace("MMM", Dates.islamicMonthName(App.get(), hijriDate.getMonth() - 1));
            } catch (final ArrayIndexOutOfBoundsException e) {
                return "";
            }
        format = format.replace("MM", padWithZeros(hijriDate.getMonth(), 2));
        // With pattern DD-MM-YYYY, day 5, month 9 and year 1445 give 05-09-1445 before digit
        // conversion.
        format = format.replace("YYYY", padWithZeros(hijriDate.getYear(), 4));
        format = format.replace("YY", padWithZeros(hijriDate.getYear(), 2));

        return formatNumber(format);
    }
    /**
     * Here the month name is looked up on every call, whether or not the pattern has MMM.
     * gregorianMonthName gets the one-based month, and the name is followed by the month number in
     * parentheses, whose digits formatNumber also converts.
     */
    public static String formatDate(LocalDate greDate){
        String format = getDateFormat(false);
        format = format.replace("DD", padWithZeros(greDate.getDayOfMonth(), 2));
        try {
            format = format.replace("MMM", Dates.gregorianMonthName(App.get(), greDate.getMonthOfYear())+"("+greDate.getMonthOfYear()+")");
        } catch (final ArrayIndexOutOfBoundsException e) {
            return "";
        }

        format = format.replace("MM", padWithZeros(greDate.getMonthOfYear(), 2));
        format = format.replace("YYYY", padWithZeros(greDate.getYear(), 4));
        format = format.replace("YY", padWithZeros(greDate.getYear(), 2));

        return formatNumber(format);
    }
    /**
     * Same as formatDate for a HijriDate, except the month name is followed by a space and the
     * one-based month number in parentheses, such as " (9)".
     */
    public static String formatDatee(HijriDate hijriDate){
        String format = getDateFormat(true);

        format = format.replace("DD", padWithZeros(hijriDate.getDay(), 2));
        if (format.contains("MMM"))
            try {
                format = format.replace("MMM", Dates.islamicMonthName(App.get(), hijriDate.getMonth() - 1)+" ("+hijriDate.getMonth()+")");
            } catch (final ArrayIndexOutOfBoundsException e) {
                return "";
            }
        format = format.replace("MM", padWithZeros(hijriDate.getMonth(), 2));
        format = format.replace("YYYY", padWithZeros(hijriDate.getYear(), 4));
        format = format.replace("YY", padWithZeros(hijriDate.getYear(), 2));

        return formatNumber(format);
    }
    /**
     * Returns null when the context or TelephonyManager is missing; otherwise returns the network
     * country code in lower case.
     */
    public static  String getCountryIso(Context context) {
        String r = null;
        if (context != null) {
            TelephonyManager tm = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE));
            if (tm != null) {
                r = tm.getNetworkCountryIso().toLowerCase();
            }
        }

        return r;
    }
    public static String[] getCountryIsoAndCityName(final Context context, final MuslimLocation muslimLocation) {
        return getCountryIsoAndCityName(context, muslimLocation.getLocationLatitude(), muslimLocation.getLocationLongitude());
    }
    /**
     * Formats and returns a time period
     *
     * @param period Time period to be formatted
     * @return Formatted String in the format HH:MM:SS or HH:MM
     */
    public static String formatPeriod(final Period period, boolean alarm) {
        // alarm prints H:M:S. COUNTDOWN_TYPE "default" prints H:M and drops leftover seconds. Any
        // other value rounds up to the next minute.
        if (alarm){
            return formatNumber(PERIOD_FORMATTER_HMS.print(period));
        }
        else if (Preferences.COUNTDOWN_TYPE.get().equals("default")){
            return formatNumber(PERIOD_FORMATTER_HM.print(period));
        }else {
            // Leftover seconds or millis add one minute, and normalizedStandard carries the
            // overflow. 1:59:30 becomes 1:60:30, then 2:00:30, and prints as 02:00, while exactly
            // 1:59 stays 01:59.
            Period p = (period.getSeconds() > 0 || period.getMillis() > 0) ? period.withFieldAdded(DurationFieldType.minutes(), 1) : period;
            return formatNumber(PERIOD_FORMATTER_HM.print(p.normalizedStandard(period.getPeriodType())));
        }

    }

    /**
     * Formats and returns a time period
     *
     * @param from from
     * @param to   to
     * @return Formatted String in the format HH:MM:SS or HH:MM
     */

    public static String formatPeriod(final ReadableInstant from,
                                      final ReadableInstant to, boolean alarm) {
        // PeriodType.dayTime splits the span into days, hours, minutes, seconds and millis, never
        // years or months.
        return formatPeriod(new Period(from, to, PeriodType.dayTime()),alarm);
    }

    public static String formatNumber(final String str){
        // "normal" returns the text untouched. Any other DIGITS value swaps digits through the
        // table below, and "farsi" changes its entries 4, 5 and 6.
        if (Preferences.DIGITS.get().equals("normal"))
            return str;
        final char[] arabicNumber = new char[10];
        arabicNumber[0] = '\u0660';
        arabicNumber[1] = '\u0661';
        arabicNumber[2] = '\u0662';
        arabicNumber[3] = '\u0663';
        arabicNumber[4] = '\u0664';
        arabicNumber[5] = '\u0665';
        arabicNumber[6] = '\u0666';
        arabicNumber[7] = '\u0667';
        arabicNumber[8] = '\u0668';
        arabicNumber[9] = '\u0669';
        if (Preferences.DIGITS.get().equals("farsi")){
            arabicNumber[4] = '\u06f4';
            arabicNumber[5] = '\u06f5';
            arabicNumber[6] = '\u06f6';

        }

        // AM and PM each become a single character before digits are mapped.
        final String toChange = str.replace("AM", "\u0635").replace("PM", "\u0645");
        final StringBuilder result = new StringBuilder();

        for (int i = 0; i < toChange.length(); i++) {
            // A digit picks the table entry at its offset from '0', so '7' takes entry 7; other
            // characters pass through unchanged.
            if (Character.isDigit(toChange.charAt(i))) {
                result.append(arabicNumber[toChange.charAt(i) - '0']);

            } else {
                result.append(toChange.charAt(i));
            }
        }
        return result.toString();
    }

    public static int formatNumber(final int number){
        final String s = String.valueOf(number);

        final char[] arabicNumber = new char[10];
        arabicNumber[0] = '\u0660';
        arabicNumber[1] = '\u0661';
        arabicNumber[2] = '\u0662';
        arabicNumber[3] = '\u0663';
        arabicNumber[4] = '\u0664';
        arabicNumber[5] = '\u0665';
        arabicNumber[6] = '\u0666';
        arabicNumber[7] = '\u0667';
        arabicNumber[8] = '\u0668';
        arabicNumber[9] = '\u0669';
        if (Preferences.DIGITS.get().equals("farsi")){
            arabicNumber[4] = '\u06f4';
            arabicNumber[5] = '\u06f5';
            arabicNumber[6] = '\u06f6';
        }


        for (int i = 0; i < s.length(); i++) {
            if (Character.isDigit(s.charAt(i))) {
                char arabicNumber1 = arabicNumber[s.charAt(i) - '0'];
            }
        }
        return number;
    }

    /**
     * Like formatNumber, but AM and PM stay in place, only the ten characters '0' to '9' are
     * replaced, and the result is trimmed.
     */
    public static String formatNumbertime(final String str){
        if (Preferences.DIGITS.get().equals("normal"))
            return str;
        final char[] arabicNumber = new char[10];
        arabicNumber[0] = '\u0660';
        arabicNumber[1] = '\u0661';
        arabicNumber[2] = '\u0662';
        arabicNumber[3] = '\u0663';
        arabicNumber[4] = '\u0664';
        arabicNumber[5] = '\u0665';
        arabicNumber[6] = '\u0666';
        arabicNumber[7] = '\u0667';
        arabicNumber[8] = '\u0668';
        arabicNumber[9] = '\u0669';
        if (Preferences.DIGITS.get().equals("farsi")){
            arabicNumber[4] = '\u06f4';
            arabicNumber[5] = '\u06f5';
            arabicNumber[6] = '\u06f6';
        }
        String tmptime = str;
        // Walks the char codes of '0' through '9' and replaces every occurrence of each with its
        // table entry.
        for (int i = '0'; i < ('0' + 10); i++) {
            tmptime = tmptime.replace((char) i, arabicNumber[i - '0']);
        }
        // For farsi the text is wrapped in two formatting characters. If it matches the marker
        // pattern, the marker captured in group 1 is removed from the text and appended after a
        // space at the end.
        if (Preferences.DIGITS.get().equals("farsi")) {
            tmptime = "\u202D" + tmptime + "\u202C";
            String extraString = "";
            if (tmptime.matches(".*(AM|PM|ق.ظ|د.ن|ب.ن|پ.ن|ص|ب.ظ).*")) {
                extraString = tmptime.replaceAll(".*(AM|PM|ق.ظ|د.ن|ب.ن|پ.ن|ص|ب.ظ).*", "$1");
                tmptime = tmptime.replace(extraString, "");
            }
            return tmptime.trim() + " " + extraString;
        }
        return tmptime.trim();
    }
    public  static boolean isRTL(Context context) {
        return context.getResources().getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
    }
    public static String getOngoingChannel(Context context){

        // From API 26 notifications need a channel. The ongoing channel is created once with sound
        // disabled, and later calls reuse it and return its id. Earlier releases get the same id
        // string without a NotificationManager call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager notificationManager =
                    context.getSystemService(NotificationManager.class);

            String channelId = "ongoing";
            CharSequence channelName = "WidgetNotification";
            int channelImportance = NotificationManager.IMPORTANCE_DEFAULT;
            int channelLockscreenVisibility = Notification.VISIBILITY_PUBLIC;

            NotificationChannel notificationChannel = notificationManager.getNotificationChannel(channelId);

            if (notificationChannel == null) {
                notificationChannel = new NotificationChannel(channelId, channelName, channelImportance);
                notificationChannel.setShowBadge(true);
                notificationChannel.setSound(null, null);
                notificationChannel.setLightColor(Color.BLUE);
                notificationChannel.setLockscreenVisibility(channelLockscreenVisibility);
                notificationManager.createNotificationChannel(notificationChannel);
            }
            return notificationChannel.getId();
        }else
            return "ongoing";


    }
    /**
     * id is one-based, so values outside 1 to 19 throw ArrayIndexOutOfBoundsException.
     */
    public static String getHolyday(int id) {
        return App.get().getResources().getString(HOLYDAYS[id-1]);
    }

    private static String getCurrentLanguage(final Context context) {
        return Pref.General.Language(context);
    }

    /**
     * "system" counts as English, so getCollator gives it the English collator.
     */
    public static boolean isLanguageEnglish(final Context context) {
        String lang = getCurrentLanguage(context);
        return lang.equals("en") || lang.equals("system");
    }

    public static boolean isLanguageTurkish(final Context context) {
        return (getCurrentLanguage(context).equals("tr"));
    }
    /**
     * Scales the stream maximum by a 0 to 100 percentage and rounds up. With a maximum of 7, a
     * percentage of 50 gives 3.5 and returns 4, and 0 returns 0.
     */
    public static int getAlarmVolumeFromPercentage(AudioManager audioManager, int streamType, float percentage) {
        int maxVolumeInt = audioManager.getStreamMaxVolume(streamType);
        double maxValue = maxVolumeInt * (percentage / 100.0);
        return (int) Math.ceil(maxValue);
    }

}
