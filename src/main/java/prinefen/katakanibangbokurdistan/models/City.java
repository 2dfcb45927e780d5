/*
 * Loads the cities of one country from the cities table as Parcelable values. Each holds a display
 * name in the app language plus the stored DbName, Jegir, coordinates and iso. getCities reads the
 * language through Pref.General.Language, queries the rows matching the country code and builds
 * one City per row. It closes cursor and database, then sorts the list by display name with the
 * collator from LocaleUtils. compareTo orders by id then iso and also backs equals, and
 * writeToParcel and the private Parcel constructor share one field order.
 */
package prinefen.katakanibangbokurdistan.models;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Parcel;
import android.os.Parcelable;

import com.github.mehmetakiftutuncu.toolbelt.Log;
import com.github.mehmetakiftutuncu.toolbelt.Optional;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import prinefen.katakanibangbokurdistan.database.Database;
import prinefen.katakanibangbokurdistan.utilities.LocaleUtils;
import prinefen.katakanibangbokurdistan.utilities.Pref;

public final class City implements Comparable<City>, Parcelable {
    public final int id;
    public final String name;
    public final String dbname;
    public final String Jegir;
    /**
     * Coordinates stay as the strings read from the row; nothing here parses them to numbers.
     */
    public final String longitude;
    public final String latitude;
    public final String iso;

    public City(int id, String name, String dbname, String Jegir, String longitude, String latitude, String iso) {
        this.id = id;
        this.name = name;
        this.dbname = dbname;
        this.Jegir = Jegir;
        this.longitude = longitude;
        this.latitude = latitude;
        this.iso = iso;
    }

    private City(Parcel parcel) {
        this(parcel.readInt(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString());
    }

    public static final Parcelable.Creator<City> CREATOR = new Parcelable.Creator<City>() {
        @Override
        public City createFromParcel(Parcel parcel) {return new City(parcel);}

        @Override
        public City[] newArray(int size) {return new City[size];}
    };

    /**
     * Returns the cities whose iso column equals countryISO; String.valueOf turns a null code into
     * the text "null", which matches only a row holding that literal. A missing column or other
     * failure is logged with the code and yields Optional.empty().
     */
    public static Optional<List<City>> getCities(Context context, String countryISO) {
        try {
            List<City> cities = new ArrayList<>();

            String language = Pref.General.Language(context);

            SQLiteDatabase readableDatabase = new Database(context).getReadableDatabase();

            // ORDER BY gid sets the starting order. Because Collections.sort is stable, that order
            // survives the later name sort only among cities whose names the collator treats as
            // equal.
            Cursor cursor = readableDatabase
                    .rawQuery(String.format(Locale.ENGLISH, "SELECT * FROM %s WHERE %s = ? ORDER BY %s", "cities", "iso", "gid"),
                            new String[]{String.valueOf(countryISO)});

            if (cursor.moveToFirst()) {
                while (!cursor.isAfterLast()) {
                    final int id = cursor.getInt(cursor.getColumnIndexOrThrow("gid"));
                    final String englishName = cursor.getString(cursor.getColumnIndexOrThrow("name"));
                    final String KurdisheName = cursor.getString(cursor.getColumnIndexOrThrow("NameKurdish"));
                    final String arabicname = cursor.getString(cursor.getColumnIndexOrThrow("NameArabic"));
                    String name;
                    final String DBName = cursor.getString(cursor.getColumnIndexOrThrow("DbName"));
                    final String Jegir = cursor.getString(cursor.getColumnIndexOrThrow("Jegir"));
                    final String longitude = cursor.getString(cursor.getColumnIndexOrThrow("longitude"));
                    final String latitude = cursor.getString(cursor.getColumnIndexOrThrow("latitude"));
                    final String iso = cursor.getString(cursor.getColumnIndexOrThrow("iso"));

                    // Only "en" and "ar" have their own columns; every other language value uses
                    // NameKurdish.
                    if (language.equals("en")) {
                        name = englishName;
                    } else if (language.equals("ar")) {
                        name = arabicname;
                    } else {
                        name = KurdisheName;
                    }

                    City city = new City(id, name, DBName, Jegir, longitude, latitude, iso);

                    cities.add(city);
                    cursor.moveToNext();
                }
            }
            cursor.close();

            readableDatabase.close();

            Collator collator = LocaleUtils.getCollator(context);
            // Sorting runs after the cursor and database are closed, on the already chosen names,
            // so the order follows the display language.
            Collections.sort(cities, (o1, o2) -> collator.compare(o1.name, o2.name));

            return Optional.with(cities);
        } catch (Throwable error) {
            Log.error(City.class, error, "Failed to get cities for country '%s' from database!", countryISO);

            return Optional.empty();
        }
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) {return true;}
        // Only objects of exactly this class can be equal, and then only when id and iso match per
        // compareTo; the other fields are ignored.
        return o != null && getClass() == o.getClass() && compareTo((City) o) == 0;
    }

    @Override
    public int compareTo(City otherCity) {
        // Ordered by id, then iso; ids 4 and 9 sort 4 first whatever their iso, and two cities
        // with id 4 are ordered by their iso strings.
        return this.id < otherCity.id ? -1 : (this.id > otherCity.id ? 1 : this.iso.compareTo(otherCity.iso));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Field order must match the read order in the private constructor: id, name, dbname,
        // Jegir, longitude, latitude, iso.
        dest.writeInt(this.id);
        dest.writeString(this.name);
        dest.writeString(this.dbname);
        dest.writeString(this.Jegir);
        dest.writeString(this.longitude);
        dest.writeString(this.latitude);
        dest.writeString(this.iso);
    }
}
