/*
 * Opens the prepackaged PrayerTimesforKurdistan.db through SQLiteAssetHelper, stored in the app's
 * files directory rather than the default databases folder. It also holds the table and column
 * names that other code uses in queries. The nested classes only hold constants.
 */
package prinefen.katakanibangbokurdistan.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.readystatesoftware.sqliteasset.SQLiteAssetHelper;

public class DatabaseHelper  extends SQLiteAssetHelper {
    public static final String DATABASE_NAME = "PrayerTimesforKurdistan.db";
    /**
     * SQLiteAssetHelper compares this with the version of the installed file; raising it triggers
     * the upgrade path.
     */
    public static final int DATABASE_VERSION = 23;

    public static final String TABLE_NAME = "Countries";
    public static final String TABLE_NAME1 = "PrayerTimesforKurdistantable";
    public static final String TABLE_NAME2 = "cities";

    public DatabaseHelper(Context context) {
        super(context, DATABASE_NAME, context.getFilesDir().getAbsolutePath(), null, DATABASE_VERSION);
        // With forced upgrade, SQLiteAssetHelper replaces the installed database with the packaged
        // copy when DATABASE_VERSION rises, so changes written to the old file are lost.
        setForcedUpgrade();
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Drops the three named tables and calls onCreate to rebuild; any other tables in the file
        // are left as they are.
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME1);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME2);
        onCreate(db);
    }

    /**
     * Builds a new helper on each call; nothing is cached.
     */
    public static DatabaseHelper with(Context context) {
        return new DatabaseHelper(context);
    }

    /**
     * Column names of the Countries table.
     */
    public static class CountryTable {
        public static final String TABLE_NAME = "Countries";

        public static final String COLUMN_ID = "id";
        public static final String COLUMN_NAME_ENGLISH = "En_Name";
        public static final String COLUMN_NAME_KURDISH = "Ku_Name";
        public static final String COLUMN_NAME_ARABIC = "Ar_Name";
        public static final String COLUMN_CODE = "code";
    }

    /**
     * Column names only; the name of this table is held in TABLE_NAME2, "cities".
     */
    public static class CityTable {
        public static final String COLUMN_ID = "gid";
        public static final String COLUMN_NAME = "name";
        public static final String COLUMN_LATITUDE = "latitude";
        public static final String COLUMN_LONGITUDE = "longitude";
        public static final String COLUMN_ISO = "iso";
        public static final String COLUMN_Kurdish = "NameKurdish";
        public static final String COLUMN_ARABIC = "NameArabic";
        public static final String COLUMN_Jegir = "Jegir";
        public static final String COLUMN_DbNAME = "DbName";

    }

    /**
     * Column names of the prayer-times table, where each time is kept in its own column.
     */
    public static class PrayerTimesTable {
        public static final String TABLE_NAME = "PrayerTimesforKurdistantable";

        public static final String COLUMN_COUNTRY_ID = "shwenakan";
        public static final String COLUMN_FAJR = "Bangybayani";
        public static final String COLUMN_SHURUQ = "Xorhalatn";
        public static final String COLUMN_DHUHR = "Banginiwaro";
        public static final String COLUMN_ASR = "Bangiasr";
        public static final String COLUMN_MAGHRIB = "Bangimaghrib";
        public static final String COLUMN_ROZHAKANIMANG = "Rozhakanlamang";
        public static final String COLUMN_ISHA = "Bangieisha";
        public static final String COLUMN_MANG = "mang";

    }

    /**
     * Group titles in Kurdish, Arabic and English.
     */
    public static class AzkarTable {
        public static final String TABLE_NAME = "dua_group";
        public static final String COLUMN_ID = "_id";
        public static final String COLUMN_NAME_KURDISH = "ku_title";
        public static final String COLUMN_NAME_ARABIC = "ar_title";
        public static final String COLUMN_NAME_ENGLISH = "en_title";
    }

    /**
     * Each entry has a translation column and a reference column for each language, plus group_id
     * and a fav column.
     */
    public static class AzkarDetailsTable {
        public static final String TABLE_NAME = "dua";
        public static final String COLUMN_ID = "_id";
        public static final String COLUMN_NAME_KURDISH_TRANSLATION = "ku_translation";
        public static final String COLUMN_NAME_ARABIC_TRANSLATION = "ar_dua";
        public static final String COLUMN_NAME_ENGLISH_TRANSLATION = "en_translation";
        public static final String COLUMN_NAME_KURDISH_REFERENCE = "ku_reference";
        public static final String COLUMN_NAME_ARABIC_REFERENCE = "ar_reference";
        public static final String COLUMN_NAME_ENGLISH_REFERENCE = "en_reference";
        public static final String COLUMN_NAME_GROUP_ID = "group_id";
        public static final String COLUMN_NAME_FAV = "fav";
    }
}
