/*
 * Gathers location helpers. They report the enabled location providers as bit flags, compute the
 * compass bearing toward the Kaaba, read the network country code, and look up cities in the app's
 * SQLite database, either the one nearest a coordinate or one by gid. The two lookups read the
 * "Language_key" preference, defaulting to "ku", to choose between English, Arabic and Kurdish
 * name columns. Each lookup opens and closes its own database connection.
 */
package prinefen.katakanibangbokurdistan.view;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.location.LocationManager;
import android.preference.PreferenceManager;
import android.telephony.TelephonyManager;

import java.util.Locale;

import prinefen.katakanibangbokurdistan.database.DatabaseHelper;
import prinefen.katakanibangbokurdistan.models.MuslimLocation;

import static java.lang.Math.atan2;
import static java.lang.Math.cos;
import static java.lang.Math.sin;
import static java.lang.Math.toDegrees;
import static java.lang.Math.toRadians;

@SuppressWarnings("unused")
public class LocationUtils {
    /**
     * GPS_ENABLED, NETWORK_ENABLED and PASSIVE_ENABLED are the single bits 1, 2 and 4, which
     * getLocationProvidersStatus ORs together.
     */
    public static final int GPS_ENABLED = 1;
    public static final int NETWORK_ENABLED = 2;
    public static final int NOT_PASSIVE_ENABLED = 3;
    public static final int PASSIVE_ENABLED = 4;
    public static final int NOT_NETWORK_ENABLED = 5;
    public static final int NOT_GPS_ENABLED = 6;

    public static final double KAABA_LATITUDE = 21.422491;
    public static final double KAABA_LONGITUDE = 39.826209;

    public static int getLocationProvidersStatus(Context context) {
        boolean activeNetworkEnabled;
        boolean activePassiveEnabled;
        boolean activeGPSEnabled = false;
        int status;

        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        activeGPSEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        activeNetworkEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        activePassiveEnabled = locationManager.isProviderEnabled(LocationManager.PASSIVE_PROVIDER);
        // With GPS and passive enabled but network off, the result is 1 | 4 = 5; with no provider
        // enabled it is 0.
        status = activeGPSEnabled ? GPS_ENABLED : 0;
        status |= activeNetworkEnabled ? NETWORK_ENABLED : 0;
        status |= activePassiveEnabled ? PASSIVE_ENABLED : 0;
        return status;
    }

    public static double bearingToKaaba(double fromLatitude, double fromLongitude) {
        return bearingTo(fromLatitude, fromLongitude, KAABA_LATITUDE, KAABA_LONGITUDE);
    }

    /**
     * Computes the initial great-circle bearing in degrees clockwise from north, using atan2 on
     * radian inputs.
     */
    private static double bearingTo(double startLatitude, double startLongitude,
                                    double endLatitude, double endLongitude) {
        double deltaLongitude = endLongitude - startLongitude;
        double startLatitudeRad = toRadians(startLatitude);
        double endLatitudeRad = toRadians(endLatitude);
        double deltaLongitudeRad = toRadians(deltaLongitude);
        double y = sin(deltaLongitudeRad) * cos(endLatitudeRad);
        double x = cos(startLatitudeRad) * sin(endLatitudeRad)
                - sin(startLatitudeRad) * cos(endLatitudeRad) * cos(deltaLongitudeRad);
        // atan2 yields -180 to 180 degrees; adding 360 and taking the remainder maps the result to
        // [0, 360). For example, from a point due north of the target on the same longitude, y is
        // 0 and x is negative, so the bearing is 180, due south.
        return (toDegrees(atan2(y, x)) + 360) % 360;
    }

    public static String getCountryIso(Context context) {
        TelephonyManager telephonyManager;

        if (context != null) {
            telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            if (telephonyManager != null) {
                // The code is lowercased; null is returned when the context or the telephony
                // service is null.
                return telephonyManager.getNetworkCountryIso().toLowerCase();
            }
        }
        return null;
    }

    public static String[] getCountryIsoAndCityName(Context context, MuslimLocation muslimLocation) {
        return getCountryIsoAndCityName(context,
                muslimLocation.getLocationLatitude(), muslimLocation.getLocationLongitude());
    }

    /**
     * Returns null when the join has no rows. Otherwise it returns eight strings: [0] iso, [1]
     * city name, [2] DbName, [3] Jegir, [4] latitude, [5] longitude, [6] gid, [7] country name,
     * with both names in the chosen language.
     */
    public static String[] getCountryIsoAndCityName(Context context, double latitude, double longitude) {
        SQLiteDatabase db = new DatabaseHelper(context).getReadableDatabase();

        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        String prefsLanguage = sharedPreferences.getString("Language_key", "ku");

        // The nearest city is chosen by the squared difference of latitude and longitude in
        // degrees, a flat approximation and not a great-circle distance. Locale.US makes %f write
        // a dot as the decimal separator, which the SQL needs.
        Cursor cursor = db.rawQuery(String.format(Locale.US, "SELECT name, iso " +
                ", DbName" +
                ", Jegir" +
                ", latitude" +
                ", longitude" +
                " ,NameKurdish" +
                ",gid" +
                ",NameArabic" +
                ",En_Name" +
                ",Ar_Name" +
                " ,Ku_Name" +
                " FROM cities" +
                " JOIN Countries ON (Countries.code = cities.iso)" +
                " ORDER BY ((%f-latitude)*(%f-latitude))+((%f-longitude)*(%f-longitude))" +
                      " ASC LIMIT 0, 1", latitude, latitude, longitude, longitude), null);

        if (cursor.getCount() == 0) {
            cursor.close();
            db.close();
            return null;
        }

        cursor.moveToFirst();
        String[] countryIsoAndCityName = new String[8];

        countryIsoAndCityName[0] = cursor.getString(1);
        // Indexes follow the SELECT order: "en" takes 0 (name), "ar" takes 8 (NameArabic), and any
        // other language, including the "ku" default, takes 6 (NameKurdish).
        countryIsoAndCityName[1] = (prefsLanguage.equals("en")) ? cursor.getString(0) :
                (prefsLanguage.equals("ar")) ? cursor.getString(8) :
                        cursor.getString(6);
        countryIsoAndCityName[2] = cursor.getString(2);
        countryIsoAndCityName[3] = cursor.getString(3);
        countryIsoAndCityName[4] = cursor.getString(4);
        countryIsoAndCityName[5] = cursor.getString(5);
        countryIsoAndCityName[6] = cursor.getString(7);
        // Indexes 9, 10 and 11 are En_Name, Ar_Name and Ku_Name from the joined Countries table.
        countryIsoAndCityName[7] = cursor.getString((prefsLanguage.equals("en")) ? 9 :
                (prefsLanguage.equals("ar")) ? 10 :
                        11);
        cursor.close();
        db.close();
        return countryIsoAndCityName;
    }

    /**
     * Looks up one city by gid and returns the city name, the country name and the iso code, with
     * both names in the chosen language.
     */
    public static String[] CityName(Context context, int gid) {
        SQLiteDatabase db = new DatabaseHelper(context).getReadableDatabase();
        Cursor cursor;

        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        String prefsLanguage = sharedPreferences.getString("Language_key", "ku");

        cursor = db.rawQuery(String.format(Locale.US, "SELECT name" +
                ",NameKurdish" +
                ",NameArabic" +
                ",En_Name" +
                ",Ar_Name" +
                ",Ku_Name" +
                ",iso" +
                " FROM cities JOIN Countries ON (Countries.code = cities.iso)  WHERE gid = %d", gid), null);

        String[] strings;
        if (cursor.moveToFirst()) {
            strings = new String[3];
            // The column order differs from the nearest-city query: 1 is NameKurdish and 2 is
            // NameArabic, while 3 to 5 are the English, Arabic and Kurdish country names.
            strings[0] = (prefsLanguage.equals("en")) ? cursor.getString(0) :
                    prefsLanguage.equals("ar") ? cursor.getString(2) :
                            cursor.getString(1);
            strings[1] = (prefsLanguage.equals("en")) ? cursor.getString(3) :
                    prefsLanguage.equals("ar") ? cursor.getString(4) :
                            cursor.getString(5);
            strings[2] = cursor.getString(6);
        } else {
            // When no city has this gid, the method still returns three elements, all the same
            // fixed string, and never null.
            strings = new String[]{"87707", "87707", "87707"};
        }
        cursor.close();
        db.close();
        return strings;
    }
}
