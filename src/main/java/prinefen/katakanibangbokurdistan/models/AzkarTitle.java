/*
 * Reads the dua groups from the local database as pairs of id and localized title, sorted by _id.
 * The title column follows the "Language_key" preference, and any failure yields an empty Optional
 * after logging. Instances order, hash and compare equal by id and then name, and can be written
 * to and rebuilt from a Parcel.
 */
package prinefen.katakanibangbokurdistan.models;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.preference.PreferenceManager;

import com.github.mehmetakiftutuncu.toolbelt.Log;
import com.github.mehmetakiftutuncu.toolbelt.Optional;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import prinefen.katakanibangbokurdistan.database.Database;

public final class AzkarTitle implements Comparable<AzkarTitle>, Parcelable {
    public final int id;
    public final String name;

    public AzkarTitle(int id, String name) {
        this.id = id;
        this.name = name;
    }

    /**
     * Reads the fields in the same order that writeToParcel writes them: id, then name.
     */
    private AzkarTitle(Parcel parcel) {
        this(parcel.readInt(),
                parcel.readString());
    }

    /**
     * Returns the groups ordered by _id, or an empty list when the table has no rows.
     */
    public static Optional<List<AzkarTitle>> getCountries(final Context context) {
        try {
            SharedPreferences preferences  = PreferenceManager.getDefaultSharedPreferences(context);
            String locale = preferences.getString("Language_key", "en");

            final List<AzkarTitle> duaGroups = new ArrayList<>();
            Database databaseSettings = new Database(context);
            SQLiteDatabase database = databaseSettings.getReadableDatabase();
            Cursor cursor = database.rawQuery(String.format(Locale.ENGLISH, "SELECT * FROM %s ORDER BY %s", "dua_group", "_id"), null);

            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    while (!cursor.isAfterLast()) {
                        int id = cursor.getInt(cursor.getColumnIndexOrThrow("_id"));
                        String englishtitle = cursor.getString(cursor.getColumnIndexOrThrow("en_title"));
                        String arabictitle = cursor.getString(cursor.getColumnIndexOrThrow("ar_title"));
                        String kurditsh = cursor.getString(cursor.getColumnIndexOrThrow("ku_title"));
                        String badinititle = cursor.getString(cursor.getColumnIndexOrThrow("ba_title"));
                        String  persianttitle = cursor.getString(cursor.getColumnIndexOrThrow("fa_title"));

                        String  finaltitle = englishtitle;
                        // Every branch reassigns the title: "en" gives en_title, "ar" gives
                        // ar_title, "ku" gives ba_title and "fa" gives fa_title. Any other value,
                        // such as "de", gives ku_title.
                        if (locale.equals("en"))
                            finaltitle = englishtitle;
                        else if (locale.equals("ar"))
                            finaltitle = arabictitle;
                        else if (locale.equals("ku"))
                            finaltitle = badinititle;
                        else if (locale.equals("fa"))
                            finaltitle = persianttitle;
                        else
                            finaltitle = kurditsh;

                        duaGroups.add(new AzkarTitle(id, finaltitle));
                        cursor.moveToNext();
                    }
                }

                cursor.close();
            }

            database.close();
            return Optional.with(duaGroups);
        } catch (Throwable t) {
            Log.error(AzkarTitle.class, t, "Failed to get countries from database!");
            return Optional.empty();
        }
    }

    @Override
    public boolean equals(Object o) {

        if (this == o) {
            return true;
        }

        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        AzkarTitle azkarTitle = (AzkarTitle) o;
        // Equality means compareTo returns 0, that is, the same id and an equal name.
        return compareTo(azkarTitle) == 0;
    }

    @Override
    public int hashCode() {
        // Combines the same two fields that equals compares, so equal titles hash alike; a null
        // name adds 0.
        return 31 * id + (name != null ? name.hashCode() : 0);
    }

    @Override
    public int compareTo(@NonNull AzkarTitle u) {
        // Orders by id first, and the name only breaks ties. For example, ids 3 and 5 are ordered
        // by id whatever their names are.
        if (this.id < u.id) {
            return -1;
        } else if (this.id > u.id) {
            return 1;
        } else {
            return this.name.compareTo(u.name);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The field order here must match the private Parcel constructor.
        parcel.writeInt(this.id);
        parcel.writeString(this.name);
    }

    /**
     * Android looks up this static CREATOR to rebuild instances and arrays from a Parcel.
     */
    public static final Creator<AzkarTitle> CREATOR = new Creator<AzkarTitle>() {
        @Override
        public AzkarTitle createFromParcel(Parcel parcel) {
            return new AzkarTitle(parcel);
        }

        @Override
        public AzkarTitle[] newArray(int i) {
            return new AzkarTitle[i];
        }
    };
}
