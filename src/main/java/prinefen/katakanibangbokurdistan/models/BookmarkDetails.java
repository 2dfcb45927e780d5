/*
 * Loads the rows of the dua table for one group into value objects, choosing translation and
 * reference text by the language stored under the "Language_key" preference (default "en").
 * getCountries opens a readable database and walks the cursor once. It builds one BookmarkDetails
 * per row, then closes the cursor and the database before returning. Only fav is mutable, through
 * getFav and setFav, and nothing here writes it back to the database.
 */
package prinefen.katakanibangbokurdistan.models;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import androidx.preference.PreferenceManager;

import com.github.mehmetakiftutuncu.toolbelt.Log;
import com.github.mehmetakiftutuncu.toolbelt.Optional;

import java.util.ArrayList;
import java.util.List;

import prinefen.katakanibangbokurdistan.database.Database;

public final class BookmarkDetails {
    public final int id;
    public final String Arabicdua;
    public final String Translation;
    public final String Reference;
    public final String AudioName;
    public final int groupid;
    /**
     * Mutable so a bookmark toggle can update the in-memory object; set true only when the row's
     * fav column held exactly 1.
     */
    public boolean fav;

    public BookmarkDetails(int id, String Arabicdua, String Translation, String Reference, String AudioName,
                           int groupid, boolean fav) {
        this.id = id;
        this.Arabicdua = Arabicdua;
        this.Translation = Translation;
        this.Reference = Reference;
        this.groupid = groupid;
        this.fav = fav;
        this.AudioName = AudioName;
    }

    /**
     * Returns every dua whose group_id equals groupid, in whatever order SQLite yields since there
     * is no ORDER BY. Any failure, including a column missing for getColumnIndexOrThrow, is logged
     * and returned as Optional.empty() instead of being thrown.
     */
    public static Optional<List<BookmarkDetails>> getCountries(Context context,int groupid) {
        try {
            final String SelectedLocale = PreferenceManager.getDefaultSharedPreferences(context).getString("Language_key", "en");
            List<BookmarkDetails> bookmarkdetails = new ArrayList<>();
            Database DatabaseHelper = new Database(context);
            SQLiteDatabase databaseForRead = DatabaseHelper.getReadableDatabase();
            // groupid is an int, so the concatenated literal can only hold digits and an optional
            // minus sign.
            String query = "SELECT * FROM dua WHERE dua.group_id='" + groupid + "' ";
            Cursor cursor = databaseForRead.rawQuery(query, null);
            // A null cursor yields an empty list rather than an error, and the database is still
            // closed below.
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    while (!cursor.isAfterLast()) {
                        final int id = cursor.getInt(cursor.getColumnIndexOrThrow("_id"));
                        final int gid = cursor.getInt(cursor.getColumnIndexOrThrow("group_id"));
                        int fav = cursor.getInt(cursor.getColumnIndexOrThrow("fav"));
                        boolean bfav;
                        // Any value other than 1, such as 0 or 2, counts as not a favourite.
                        bfav = fav == 1;
                        final String englishDua = cursor.getString(cursor.getColumnIndexOrThrow("ar_dua"));
                        final String arabicDua = cursor.getString(cursor.getColumnIndexOrThrow("ar_dua"));
                        // englishDua, arabicDua and dua all read ar_dua, so the dua text is the
                        // ar_dua value whichever language branch runs below.
                        String dua = cursor.getString(cursor.getColumnIndexOrThrow("ar_dua"));

                        final String EnglishTranslation = cursor.getString(cursor.getColumnIndexOrThrow("en_translation"));
                        final String ArabicTranslation = cursor.getString(cursor.getColumnIndexOrThrow("ar_dua"));

                        final String KurdishTranslation = cursor.getString(cursor.getColumnIndexOrThrow("ku_translation"));
                        final String BadiniTranslation = cursor.getString(cursor.getColumnIndexOrThrow("ba_translation"));
                        final String PersianTranslation = cursor.getString(cursor.getColumnIndexOrThrow("fa_translation"));
                        String trans;

                        final String EnglishReference = cursor.getString(cursor.getColumnIndexOrThrow("en_reference"));
                        final String ArabicReference = cursor.getString(cursor.getColumnIndexOrThrow("ar_reference"));
                        final String KurdishReference = cursor.getString(cursor.getColumnIndexOrThrow("ku_reference"));
                        final String BadiniReference = cursor.getString(cursor.getColumnIndexOrThrow("ba_reference"));
                        final String PersianReference = cursor.getString(cursor.getColumnIndexOrThrow("fa_reference"));
                        String refrence;
                        final String audioname = cursor.getString(cursor.getColumnIndexOrThrow("audio_name"));

                        // pick the columns matching the selected language
                        if (SelectedLocale.equals("en")) {
                            dua = englishDua;
                        } else if (SelectedLocale.equals("ar")) {
                            dua = arabicDua;
                        }
                        // Locales other than en, ar, ku and fa fall to the last branch, which
                        // takes ku_translation; for example "fa" takes fa_translation. The
                        // reference choice below follows the same branches over the *_reference
                        // columns.
                        if (SelectedLocale.equals("en")) {
                            trans = EnglishTranslation;
                        } else if (SelectedLocale.equals("ar")) {
                            trans = ArabicTranslation;
                        } else if (SelectedLocale.equals("ku")) {
                            trans = BadiniTranslation;
                        } else if (SelectedLocale.equals("fa")) {
                            trans = PersianTranslation;
                        } else {
                            trans = KurdishTranslation;
                        }
                        if (SelectedLocale.equals("en")) {
                            refrence = EnglishReference;
                        } else if (SelectedLocale.equals("ar")) {
                            refrence = ArabicReference;
                        } else if (SelectedLocale.equals("ku")) {
                            refrence = BadiniReference;
                        } else if (SelectedLocale.equals("fa")) {
                            refrence = PersianReference;
                        } else {
                            refrence = KurdishReference;
                        }

                        BookmarkDetails dua1 = new BookmarkDetails(id,dua, trans, refrence, audioname, gid, bfav);

                        bookmarkdetails.add(dua1);
                        // Advancing here is what ends the loop; without it isAfterLast never
                        // becomes true.
                        cursor.moveToNext();
                    }
                }
                cursor.close();
            }

            // Each call builds a fresh Database helper and closes its connection before returning,
            // so no connection is kept between calls.
            databaseForRead.close();

            return Optional.with(bookmarkdetails);
        } catch (Throwable e) {
            Log.error(BookmarkDetails.class, e, "Failed to get countries from database!");

            return Optional.empty();
        }
    }

    public boolean getFav() {
        return fav;
    }

    /**
     * Changes only the in-memory flag; no database row is touched.
     */
    public void setFav(boolean temp) {
        fav = temp;
    }
}
