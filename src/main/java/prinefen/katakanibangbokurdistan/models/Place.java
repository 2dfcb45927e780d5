package prinefen.katakanibangbokurdistan.models;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.github.mehmetakiftutuncu.toolbelt.Log;
import com.github.mehmetakiftutuncu.toolbelt.Optional;

import java.util.Objects;

import prinefen.katakanibangbokurdistan.database.Database;
import prinefen.katakanibangbokurdistan.utilities.Pref;

/**
 * The place the prayer times are shown for: a country ISO code (cities.iso / Countries.code) and
 * the gid of a row in the cities table. Only these two values are kept, in Pref.Places and in
 * bundles; names, coordinates and the timetable name are read from the asset database when asked
 * for, so they follow the app language and database updates.
 */
public final class Place {
    private static final String EXTRA_COUNTRY_ISO = "countryIso";
    private static final String EXTRA_CITY_ID     = "cityId";

    /**
     * Picks the city row with its country names. A LEFT JOIN keeps a city whose country row is
     * missing; its country names then read as null.
     */
    private static final String SELECT_CITY =
            "SELECT cities.gid, cities.iso, cities.name, cities.NameKurdish, cities.NameArabic, cities.DbName, " +
            "cities.Jegir, cities.latitude, cities.longitude, Countries.En_Name, Countries.Ar_Name, Countries.Ku_Name " +
            "FROM cities LEFT JOIN Countries ON (Countries.code = cities.iso) WHERE cities.gid = ? LIMIT 1";

    public final String countryIso;
    public final String cityId;

    public Place(String countryIso, String cityId) {
        this.countryIso = countryIso;
        this.cityId     = cityId;
    }

    /**
     * The form PrayerTimesActivity hands to PrayerTimesFragment and GPS_Fragment puts into the
     * PrayerTimesActivity intent; fromBundle reads it back.
     */
    @NonNull
    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        bundle.putString(EXTRA_COUNTRY_ISO, countryIso);
        bundle.putString(EXTRA_CITY_ID, cityId);
        return bundle;
    }

    /**
     * Null when the bundle is null or carries no city id, as for a fragment created without
     * arguments.
     */
    @Nullable
    public static Place fromBundle(@Nullable Bundle bundle) {
        if (bundle == null || bundle.getString(EXTRA_CITY_ID) == null) return null;
        return new Place(bundle.getString(EXTRA_COUNTRY_ISO), bundle.getString(EXTRA_CITY_ID));
    }

    /**
     * The city name alone, in the app language.
     */
    @NonNull
    public Optional<String> getPlaceName(Context context) {
        return getPlaceName(context, false);
    }

    /**
     * The city name in the app language; with withCountryName the country name comes first,
     * "country,city", as GPS_Fragment writes the found location. Names come from the English
     * columns for "en", the Arabic ones for "ar" and the Kurdish ones for any other language, as
     * in City.getCities. Empty when the city is not in the database.
     */
    @NonNull
    public Optional<String> getPlaceName(Context context, boolean withCountryName) {
        Optional<CityRow> row = readCity(context);
        if (row.isEmpty()) return Optional.empty();

        String cityName = row.get().city.name;
        String countryName = row.get().countryName;
        if (withCountryName && countryName != null && !countryName.isEmpty()) {
            return Optional.with(countryName + "," + cityName);
        }
        return Optional.with(cityName);
    }

    /**
     * The city's key in PrayerTimesforKurdistantable (column shwenakan). It is defined only when
     * the city row marks a static timetable, Jegir "1", and names one (DbName), as the place
     * selection used to store in "xshtajegir"; otherwise the times are computed.
     */
    @NonNull
    public Optional<String> getDbName(Context context) {
        Optional<CityRow> row = readCity(context);
        if (row.isEmpty()) return Optional.empty();

        City city = row.get().city;
        if (!"1".equals(city.Jegir) || city.dbname == null || city.dbname.isEmpty()) return Optional.empty();
        return Optional.with(city.dbname);
    }

    /**
     * The city row itself (coordinates as stored strings), with its name in the app language.
     */
    @NonNull
    public Optional<City> getCity(Context context) {
        Optional<CityRow> row = readCity(context);
        return row.isDefined() ? Optional.with(row.get().city) : Optional.<City>empty();
    }

    /**
     * Reads the city row through the cities table's gid. Any database failure is logged and gives
     * an empty result, like the other readers of the asset database.
     */
    @NonNull
    private Optional<CityRow> readCity(Context context) {
        // A place saved before a location was found has no city id, and null cannot be bound.
        if (cityId == null) return Optional.empty();

        try {
            String language = Pref.General.Language(context);
            SQLiteDatabase readableDatabase = new Database(context).getReadableDatabase();
            Cursor cursor = readableDatabase.rawQuery(SELECT_CITY, new String[]{cityId});

            Optional<CityRow> result = Optional.empty();
            if (cursor.moveToFirst()) {
                final String cityName;
                final String countryName;
                if (language.equals("en")) {
                    cityName = cursor.getString(2);
                    countryName = cursor.getString(9);
                } else if (language.equals("ar")) {
                    cityName = cursor.getString(4);
                    countryName = cursor.getString(10);
                } else {
                    cityName = cursor.getString(3);
                    countryName = cursor.getString(11);
                }
                // City takes longitude before latitude.
                City city = new City(cursor.getInt(0), cityName, cursor.getString(5), cursor.getString(6),
                        cursor.getString(8), cursor.getString(7), cursor.getString(1));
                result = Optional.with(new CityRow(city, countryName));
            }
            cursor.close();
            readableDatabase.close();

            return result;
        } catch (Throwable error) {
            Log.error(Place.class, error, "Failed to read city '%s' of country '%s' from database!", cityId, countryIso);

            return Optional.empty();
        }
    }

    /**
     * Two places are the same when both the country and the city match, which is how
     * Prayer_tutorial tells a changed place from the last one.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Place place = (Place) o;
        return Objects.equals(countryIso, place.countryIso) && Objects.equals(cityId, place.cityId);
    }

    @Override
    public int hashCode() {
        return Objects.hash(countryIso, cityId);
    }

    /**
     * One database read: the city and its country's name in the app language.
     */
    private static final class CityRow {
        final City city;
        final String countryName;

        CityRow(City city, String countryName) {
            this.city = city;
            this.countryName = countryName;
        }
    }
}
