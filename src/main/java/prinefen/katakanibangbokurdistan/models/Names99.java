/*
 * Loads the rows of the names99 table, ordered by _id, and turns each into an immutable Names99.
 * Each holds the id, the namebase column and one name column picked by the Language_key
 * preference. The objects travel between Android components as a Parcelable, whose write order and
 * read order must match. They compare by id first and then by name.
 */
package prinefen.katakanibangbokurdistan.models;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.preference.PreferenceManager;

import com.github.mehmetakiftutuncu.toolbelt.Log;
import com.github.mehmetakiftutuncu.toolbelt.Optional;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import prinefen.katakanibangbokurdistan.database.Database;

public final class Names99 implements Comparable<Names99>, Parcelable {

    public Names99(final int id, final String base, final String name) {
        this.id = id;
        this.base=base;
        this.name = name;
    }

    /**
     * Reads the fields in the exact order writeToParcel writes them: int id, then base, then name.
     * Changing one side without the other scrambles the fields.
     */
    private Names99(final Parcel in) {
        this(in.readInt(), in.readString(), in.readString());
    }

    public final int id;
    public final String base;
    public final String name;

    /**
     * Returns the rows wrapped in an Optional. Any Throwable during the preference lookup, the
     * database open or the cursor reading is logged, and the whole result becomes an empty
     * Optional rather than a partial list. An empty table gives a defined Optional holding an
     * empty list.
     */
    public static Optional<List<Names99>> get99Names(final Context context) {
        try {
            // Defaults to en when no language has been stored.
            final String lang = PreferenceManager.getDefaultSharedPreferences(context).getString("Language_key", "en");
            final List<Names99> names99s2 = new ArrayList<>();
            final SQLiteDatabase db = new Database(context).getReadableDatabase();
            final String query = String.format(Locale.ENGLISH, "SELECT * FROM %s ORDER BY %s", "names99", "_id");
            final Cursor cursor = db.rawQuery(query, null);

            // moveToFirst is false on an empty result, so the loop is skipped and the list stays
            // empty.
            if (cursor.moveToFirst()) {
                while (!cursor.isAfterLast()) {
                    final int id = cursor.getInt(cursor.getColumnIndexOrThrow("_id"));
                    final String base = cursor.getString(cursor.getColumnIndexOrThrow("namebase"));
                    final String en_name = cursor.getString(cursor.getColumnIndexOrThrow("en_name"));
                    final String ar_name = cursor.getString(cursor.getColumnIndexOrThrow("ar_name"));
                    final String ckb_name = cursor.getString(cursor.getColumnIndexOrThrow("ckb_name"));
                    final String ku_name = cursor.getString(cursor.getColumnIndexOrThrow("ku_name"));
                    final String fa_name = cursor.getString(cursor.getColumnIndexOrThrow("fa_name"));

                    String name = en_name;

                    // en keeps en_name; ar, ku and fa pick their own column. Any other value, for
                    // example ckb, falls through to ckb_name.
                    if (!lang.equals("en"))
                        name = lang.equals("ar") ? ar_name : lang.equals("ku") ? ku_name : lang.equals("fa") ? fa_name : ckb_name;

                    names99s2.add(new Names99(id, base, name));

                    cursor.moveToNext();
                }

            }
            cursor.close();
            db.close();

            return Optional.with(names99s2);
        } catch (final Throwable t) {
            Log.error(Names99.class, t, "Failed to get countries from database!");

            return Optional.empty();
        }
    }

    public boolean equals(final Object object) {
        if (this == object) return true;

        // Equal exactly when compareTo returns 0, that is, the same id and the same name.
        return object != null && this.getClass() == object.getClass() && compareTo((Names99) object) == 0;
    }

    /**
     * Orders by id ascending and uses name only to break ties, so a list sorted with it follows
     * the same _id order the query used.
     */
    public int compareTo(final Names99 nooman) {
        if (id < nooman.id) return -1;
        if (id > nooman.id) return 1;
        return name.compareTo(nooman.name);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(base);
        dest.writeString(name);
    }

    public static final Parcelable.Creator<Names99> CREATOR = new Parcelable.Creator<Names99>() {
        @Override
        public Names99 createFromParcel(Parcel in) {
            return new Names99(in);
        }

        @Override
        public Names99[] newArray(int size) {
            return new Names99[size];
        }
    };
}
