/*
 * Holds a title and its full text, and loads every row of the database's sister table as such
 * items.
 */
package prinefen.katakanibangbokurdistan.models;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

import prinefen.katakanibangbokurdistan.database.Database;

public class WorshipItem {

    private String title;
    private String fullContent;

    public WorshipItem(String title, String fullContent) {
        this.title = title;
        this.fullContent = fullContent;
    }

    public String getTitle() {
        return title;
    }

    public String getFullContent() {
        return fullContent;
    }

    /**
     * Opens a new Database helper on each call and closes the cursor and the database before
     * returning. An empty table gives an empty list. A missing ku_title or ku_detail column makes
     * getColumnIndexOrThrow throw.
     */
    public List<WorshipItem> getSisterModeItems(Context context) {
        List<WorshipItem> items = new ArrayList<>();

        // Open the database and get the data from the 'sister' table
        SQLiteDatabase db = new Database(context).getReadableDatabase();
        Cursor cursor = db.rawQuery("SELECT * FROM sister", null);
        // moveToFirst is false for an empty result, so the do-while never reads a row that does
        // not exist.
        if (cursor.moveToFirst()) {
            do {
                // Get the data from the current row and create a new WorshipItem object
                String title = cursor.getString(cursor.getColumnIndexOrThrow("ku_title"));
                String details = cursor.getString(cursor.getColumnIndexOrThrow("ku_detail"));

                items.add(new WorshipItem(title, details));
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();

        return items;
    }
}
