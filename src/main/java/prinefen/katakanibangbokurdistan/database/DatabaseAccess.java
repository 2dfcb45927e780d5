/*
 * Reads every row of the Sounds table into Bangbezh objects, opening the database through
 * DatabaseHelper.
 */
package prinefen.katakanibangbokurdistan.database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

import prinefen.katakanibangbokurdistan.models.Bangbezh;

public class DatabaseAccess {
    private final DatabaseHelper databaseHelper;

    public DatabaseAccess(Context context) {
        this.databaseHelper = new DatabaseHelper(context);
    }

    /**
     * An empty table gives an empty list, because the cursor then starts after the last row. The
     * database is closed at the end, so each call opens it again.
     */
    public List<Bangbezh> getAllTranslations() {
        List<Bangbezh> sounds = new ArrayList<>();
        SQLiteDatabase db = databaseHelper.getReadableDatabase();

        String query = "select * from Sounds ;";

         Bangbezh translations;

       Cursor cursor = db.rawQuery(query, null);

        cursor.moveToFirst();

        while (!cursor.isAfterLast()) {
            // A null column 2 becomes ""; columns 6 and 5 are passed in that order, and false
            // fills the sixth argument.
            translations = new Bangbezh(cursor.getInt(0), cursor.getString(1), (cursor.getString(2) == null ? "" : cursor.getString(2)), cursor.getInt(3), cursor.getInt(4), false, cursor.getString(6), cursor.getString(5));

            sounds.add(translations);

            cursor.moveToNext();
        }

        cursor.close();
        db.close();
        return sounds;
    }
}
