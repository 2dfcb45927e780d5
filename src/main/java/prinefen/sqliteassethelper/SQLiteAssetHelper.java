package prinefen.sqliteassethelper;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

/**
 * The asset-database helper under the name this app's code uses; copying the database from
 * assets/databases, upgrades and setForcedUpgrade all come from
 * com.readystatesoftware.sqliteasset.SQLiteAssetHelper.
 */
public class SQLiteAssetHelper extends com.readystatesoftware.sqliteasset.SQLiteAssetHelper {

    /** storageDirectory is where the database file is kept (DatabaseHelper passes its files dir). */
    public SQLiteAssetHelper(Context context, String name, String storageDirectory,
                             SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, storageDirectory, factory, version);
    }

    /** Keeps the database file in the app's default database directory. */
    public SQLiteAssetHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }
}
