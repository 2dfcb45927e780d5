/*
 * Lists the dua groups that contain at least one favourite dua, each as an id plus a title in the
 * preferred language. The titles can be ordered, compared and passed between Android components in
 * a Parcel. getCountries reads the "Language_key" preference (default "en") and queries the
 * database once. It maps each row to a BookmarkTitle, then closes cursor and database. Equality
 * and ordering rest on the same compareTo, and the Parcel form holds id then name.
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

import prinefen.katakanibangbokurdistan.database.Database;

public final class BookmarkTitle implements Comparable<BookmarkTitle>, Parcelable {
    public final int id;
    public final String name;

    public BookmarkTitle(int id, String name) {
        this.id = id;
        this.name = name;
    }

    private BookmarkTitle(Parcel parcel) {
        this(parcel.readInt(), parcel.readString());
    }

    /**
     * Required by Parcelable so the platform can rebuild instances; createFromParcel delegates to
     * the private constructor, which reads in the order writeToParcel writes.
     */
    public static final Parcelable.Creator<BookmarkTitle> CREATOR = new Parcelable.Creator<BookmarkTitle>() {
        @Override
        public BookmarkTitle createFromParcel(Parcel parcel) {
            return new BookmarkTitle(parcel);
        }

        @Override
        public BookmarkTitle[] newArray(int size) {
            return new BookmarkTitle[size];
        }
    };

    /**
     * The IN subquery returns each group once even when several of its duas are favourites. For
     * example, group 3 with two fav rows and group 7 with one give two titles, not three. There is
     * no ORDER BY, and any error is logged and becomes Optional.empty().
     */
    public static Optional<List<BookmarkTitle>> getCountries(Context context) {
        try {
            final String selectedLocale = PreferenceManager.getDefaultSharedPreferences(context).getString("Language_key", "en");
            List<BookmarkTitle> booktitle = new ArrayList<>();

            Database databaseHelper = new Database(context);
            SQLiteDatabase databaseForRead = databaseHelper.getReadableDatabase();

            String query = "SELECT _id, en_title,ar_title,ku_title,ba_title,fa_title FROM dua_group WHERE _id IN (SELECT group_id FROM dua WHERE fav=?)";
            // The fav value is bound as the string "1" through the selection-argument array rather
            // than written into the SQL text.
            Cursor cursor = databaseForRead.rawQuery(query,new String[]{"1"});

            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    while (!cursor.isAfterLast()) {
                        final int id = cursor.getInt(cursor.getColumnIndexOrThrow("_id"));
                        final String englishLocaleName = cursor.getString(cursor.getColumnIndexOrThrow("en_title"));
                        final String ArabicLocaleName = cursor.getString(cursor.getColumnIndexOrThrow("ar_title"));
                        final String kurdishLocaleName = cursor.getString(cursor.getColumnIndexOrThrow("ku_title"));
                        final String BadiniLocaleName = cursor.getString(cursor.getColumnIndexOrThrow("ba_title"));
                        final String PersianLocaleName = cursor.getString(cursor.getColumnIndexOrThrow("fa_title"));
                        String localename;
                        // pick the title matching the selected language
                        if (selectedLocale.equals("en")) {
                            localename = englishLocaleName;
                        } else if (selectedLocale.equals("ar")) {
                            localename = ArabicLocaleName;
                        } else if (selectedLocale.equals("ku")) {
                            localename = BadiniLocaleName;
                        } else if (selectedLocale.equals("fa")) {
                            localename = PersianLocaleName;
                        } else {
                            localename = kurdishLocaleName;
                        }


                        BookmarkTitle bookTitle = new BookmarkTitle(id, localename);

                        booktitle.add(bookTitle);
                        cursor.moveToNext();
                    }
                }
                cursor.close();
            }

            databaseForRead.close();

            return Optional.with(booktitle);
        } catch (Throwable e) {
            Log.error(BookmarkTitle.class, e, "Failed to get countries from database!");

            return Optional.empty();
        }
    }

    @Override
    public boolean equals(final Object other) {
        if (this == other) {return true;}
        // Only objects of exactly this class can be equal, and then only when compareTo finds both
        // id and name the same.
        return other != null && getClass() == other.getClass() && compareTo((BookmarkTitle) other) == 0;
    }

    @Override
    public int compareTo(BookmarkTitle otherBook) {
        // Ordered by id first; name decides only between equal ids, e.g. (2,"B") sorts before
        // (3,"A") and (2,"A") before (2,"B").
        return this.id < otherBook.id ? -1 : (this.id > otherBook.id ? 1 : this.name.compareTo(otherBook.name));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Must stay in step with the private Parcel constructor: the int first, then the string.
        dest.writeInt(this.id);
        dest.writeString(this.name);
    }
}
