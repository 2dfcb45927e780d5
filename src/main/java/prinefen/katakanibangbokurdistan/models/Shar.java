/*
 * Holds one city row as an immutable value and loads a country's cities from the local SQLite
 * table cities. getCities picks the display name from the language preference and builds each
 * Shar. Instances compare by id then iso and print as a small JSON object. They pass between
 * Android components through Parcel, where writeToParcel and the private Parcel constructor must
 * keep the same field order.
 */
package prinefen.katakanibangbokurdistan.models;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Parcel;
import android.os.Parcelable;
import android.preference.PreferenceManager;

import com.github.mehmetakiftutuncu.toolbelt.Log;
import com.github.mehmetakiftutuncu.toolbelt.Optional;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import prinefen.katakanibangbokurdistan.database.DatabaseHelper;

public final class Shar implements Comparable<Shar>, Parcelable {
    public final int id;
    public final String name;
    public final String Jegir;
    public final String dbname;
    public final String longitude;
    public final String latitude;
    public final String iso;

    /**
     * Parameter order puts dbname before Jegir while the fields are declared the other way round;
     * the Parcel constructor relies on this parameter order.
     */
    public Shar(final int id, final String name,final String dbname, final String Jegir, final String longitude, final String latitude, final String iso) {
        this.id = id;
        this.name = name;
        this.dbname = dbname;
        this.Jegir = Jegir;
        this.longitude = longitude;
        this.latitude = latitude;
        this.iso = iso;
    }

    /**
     * Reads the int id, then six strings that land in constructor order: name, dbname, Jegir,
     * longitude, latitude, iso.
     */
    private Shar(final Parcel parcel) {
        this(parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString());
    }

    /**
     * The Optional holds an empty list when no row matches or the cursor is null; any Throwable
     * from the preference, query or column lookups is logged and gives an empty Optional instead.
     */
    public static Optional<List<Shar>> getCities(final Context context, final String country) {
        try {
            // Language code from the default preferences, "ku" when unset; it chooses which name
            // column becomes the city name.
            String s = PreferenceManager.getDefaultSharedPreferences(context).getString("Language_key", "ku");
            final List<Shar> cities = new ArrayList<>();
            final SQLiteDatabase database = DatabaseHelper.with(context).getReadableDatabase();
            // The code is bound as a parameter; String.valueOf turns a null country into the text
            // "null" rather than passing null.
            final Cursor c = database.rawQuery("SELECT * FROM cities WHERE cities.iso=? ", new String[]{String.valueOf(country)});
            if (c != null) {
                if (c.moveToFirst()) {
                    while (!c.isAfterLast()) {
                        int id = c.getInt(c.getColumnIndex("gid"));
                        String name = c.getString(c.getColumnIndex("name"));
                        String nameKurdish = c.getString(c.getColumnIndex("NameKurdish"));
                        String nameArabic = c.getString(c.getColumnIndex("NameArabic"));
                        // "en" takes the name column, "ar" keeps NameArabic, and any other code,
                        // including the default "ku", takes NameKurdish; the chosen text becomes
                        // the name field.
                        if (s.equals("en")) {
                            nameArabic = name;
                        } else if (!s.equals("ar")) {
                            nameArabic = nameKurdish;
                        }
                        String dbName = c.getString(c.getColumnIndex("DbName"));
                        String Jegir = c.getString(c.getColumnIndex("Jegir"));
                        String longitude = c.getString(c.getColumnIndex("longitude"));
                        String latitude = c.getString(c.getColumnIndex("latitude"));
                        String iso = c.getString(c.getColumnIndex("iso"));
                        cities.add(new Shar(id, nameArabic, dbName, Jegir,longitude, latitude, iso));
                        c.moveToNext();
                    }
                }
                c.close();
            }
            // The database is closed after each successful read, so the next call reopens it
            // through DatabaseHelper.
            database.close();

            return Optional.with(cities);
        } catch (final Throwable t) {
            Log.error(Shar.class, t, "Failed to get cities for country '%s' from database!", country);
            return Optional.empty();
        }
    }

    public String toJson() {
        // Example: id 12 and name A give {"12":{"name":"A"}}; the name is inserted as is.
        return String.format(Locale.ENGLISH, "{\"%s\":{\"name\":\"%s\"}}", id, name);
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        } else if (o == null || getClass() != o.getClass()) {
            return false;
        } else {
            // Equality follows compareTo, so two cities with the same id and iso are equal
            // whatever their other fields hold.
            return compareTo((Shar) o) == 0;
        }
    }

    @Override
    public int compareTo(final Shar shar) {
        // Orders by id ascending and uses the iso string order only when the ids are equal.
        if (id < shar.id) {
            return -1;
        } else if (id > shar.id) {
            return 1;
        } else {
            final int isosDifference = iso.compareTo(shar.iso);
            if (isosDifference != 0) {
                return isosDifference;
            } else {
                return 0;
            }
        }
    }

    @Override
    public String toString() {
        return toJson();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        // Same order as the Parcel constructor reads them
        dest.writeInt(id);
        dest.writeString(name);
        dest.writeString(dbname);
        dest.writeString(Jegir);
        dest.writeString(longitude);
        dest.writeString(latitude);
        dest.writeString(iso);
    }

    public static final Parcelable.Creator<Shar> CREATOR = new Parcelable.Creator<Shar>() {
        @Override
        public Shar createFromParcel(final Parcel source) {
            return new Shar(source);
        }

        @Override
        public Shar[] newArray(final int size) {
            return new Shar[size];
        }
    };

    public static class InvalidCityJsonException extends Exception {
        public InvalidCityJsonException(final String detailMessage) {
            super(detailMessage);
        }

        public InvalidCityJsonException(final String detailMessage, final Throwable throwable) {
            super(detailMessage, throwable);
        }
    }
}
