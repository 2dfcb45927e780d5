package prinefen.katakanibangbokurdistan.Notification;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import prinefen.katakanibangbokurdistan.database.Database;
import prinefen.katakanibangbokurdistan.models.UserThikr;

/**
 * Reads the thikrs for the through-the-day reminder from the azkar table ("dua") of the app
 * database.
 */
public class MyDBHelper {
    private final Database database;

    public MyDBHelper(Context context) {
        database = new Database(context);
    }

    /**
     * A thikr picked at random among all the duas, so each reminder shows another one; null when
     * the table is empty.
     */
    public UserThikr getRandomThikr() {
        SQLiteDatabase db = database.getReadableDatabase();
        try (Cursor cursor = db.rawQuery("SELECT ar_dua FROM dua ORDER BY RANDOM() LIMIT 1", null)) {
            if (cursor.moveToFirst()) {
                return new UserThikr(cursor.getString(0));
            }
            return null;
        }
    }
}
