/*
 * Opens the app's SQLite database, which is bundled as an asset and installed by
 * SQLiteAssetHelper, and names the tables and columns that other code queries. getInstance hands
 * out one process-wide helper, while the constructor and with each build a separate helper. A
 * version change goes through the forced-upgrade setting and onUpgrade. getAllTranslations reads
 * every row of the Sounds table into Recitaion objects through a helper of its own.
 */
package prinefen.katakanibangbokurdistan.database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.github.mehmetakiftutuncu.toolbelt.Log;

import java.util.ArrayList;
import java.util.List;

import prinefen.katakanibangbokurdistan.models.Recitaion;
import com.readystatesoftware.sqliteasset.SQLiteAssetHelper;

public class Database extends SQLiteAssetHelper {

    /**
     * This is the asset file name under databases/ that SQLiteAssetHelper copies. DatabaseCopy
     * opens the same file by a literal path, so the two names must stay equal.
     */
    public static final String DATABASE_NAME = "PrayerTimesforKurdistan.db";
    /**
     * Raising this number is what makes an installed copy count as outdated.
     */
    public static final int DATABASE_VERSION = 35;
    private static Database instance;

    /**
     * Synchronized so that two first calls at the same time still build only one helper. It keeps
     * the application context, so no shorter-lived context ends up held by the static field.
     */
    public static synchronized Database getInstance(Context context) {
        if (instance == null) {
            instance = new Database(context.getApplicationContext());
        }
        return instance;
    }


    public Database(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        // Has the helper replace an older on-device database with the bundled asset when
        // DATABASE_VERSION rises, instead of migrating it in place.
        setForcedUpgrade();
    }

    /**
     * Builds a new helper on every call, so callers of this and callers of getInstance do not
     * share an instance.
     */
    public static Database with(Context context) {
        return new Database(context);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        Log.warn(getClass(), "Upgrading database '%s' from version '%d' to '%d'!", DATABASE_NAME, oldVersion, newVersion);
        // Only these three tables are dropped before onCreate runs; the other tables named below
        // are left as they are.
        db.execSQL("DROP TABLE IF EXISTS " + CountryTable.TABLE_NAME);
        db.execSQL("DROP TABLE IF EXISTS " + CityTable.TABLE_NAME);
        db.execSQL("DROP TABLE IF EXISTS " + PrayerTimesTable.TABLE_NAME);
        onCreate(db);
    }

    public static class CountryTable {
        public static final String TABLE_NAME = "Countries";
        public static final String COLUMN_ID = "id";
        public static final String COLUMN_CODE = "code";
        public static final String COLUMN_NAME = "En_Name";
        public static final String COLUMN_NAME_ARABIC = "Ar_Name";
        public static final String COLUMN_NAME_KURDISH = "Ku_Name";

    }

    public static class CityTable {
        public static final String TABLE_NAME = "cities";
        public static final String COLUMN_ID = "gid";
        public static final String COLUMN_ISO = "iso";
        public static final String COLUMN_NAME = "name";
        public static final String COLUMN_LATITUDE = "latitude";
        public static final String COLUMN_DbNAME = "DbName";
        public static final String COLUMN_LONGITUDE = "longitude";
        public static final String COLUMN_ARABIC = "NameArabic";
        public static final String COLUMN_Kurdish = "NameKurdish";
        public static final String COLUMN_Jegir = "Jegir";
    }

    public static class PrayerTimesTable {
        public static final String TABLE_NAME = "PrayerTimesforKurdistantable";
        public static final String COLUMN_COUNTRY_ID = "shwenakan";
        public static final String COLUMN_MANG = "mang";
        public static final String COLUMN_FAJR = "Bangybayani";
        public static final String COLUMN_SHURUQ = "Xorhalatn";
        public static final String COLUMN_DHUHR = "Banginiwaro";
        public static final String COLUMN_ASR = "Bangiasr";
        public static final String COLUMN_MAGHRIB = "Bangimaghrib";
        public static final String COLUMN_ISHA = "Bangieisha";
        public static final String COLUMN_ROZHAKANIMANG = "Rozhakanlamang";
    }

    public static class Names99Table {
        public static final String TABLE_NAME = "names99";
        public static final String COLUMN_ID = "_id";
        public static final String COLUMN_NAME_ARABIC_NAME = "ar_name";
        public static final String COLUMN_NAME_ARABIC_BASE = "namebase";
        public static final String COLUMN_NAME_SORANI_NAME = "ckb_name";
        public static final String COLUMN_NAME_BADINI_NAME = "ku_name";
        public static final String COLUMN_NAME_FARSI_NAME = "fa_name";
        public static final String COLUMN_NAME_ENGLISH_NAME = "en_name";
    }

    public static class AzkarTable {
        public static final String TABLE_NAME = "dua_group";
        public static final String COLUMN_ID = "_id";
        public static final String COLUMN_NAME_KURDISH = "ku_title";
        public static final String COLUMN_NAME_ARABIC = "ar_title";
        public static final String COLUMN_NAME_FARSI = "fa_title";
        public static final String COLUMN_NAME_BADINI = "ba_title";
        public static final String COLUMN_NAME_ENGLISH = "en_title";
    }

    public static class AzkarDetailsTable {
        public static final String TABLE_NAME = "dua";
        public static final String COLUMN_ID = "_id";
        public static final String COLUMN_NAME_GROUP_ID = "group_id";
        public static final String COLUMN_NAME_FAV = "fav";
        public static final String COLUMN_NAME_KURDISH_REFERENCE = "ku_reference";
        public static final String COLUMN_NAME_ARABIC_REFERENCE = "ar_reference";
        public static final String COLUMN_NAME_FARSI_REFERENCE = "fa_reference";
        public static final String COLUMN_NAME_BADINI_REFERENCE = "ba_reference";
        public static final String COLUMN_NAME_ENGLISH_REFERENCE = "en_reference";
        public static final String COLUMN_NAME_KURDISH_TRANSLATION = "ku_translation";
        public static final String COLUMN_NAME_ARABIC_TRANSLATION = "ar_dua";
        public static final String COLUMN_NAME_FARSI_TRANSLATION = "fa_translation";
        public static final String COLUMN_NAME_BADINI_TRANSLATION = "ba_translation";
        public static final String COLUMN_NAME_ENGLISH_TRANSLATION = "en_translation";
        public static final String COLUMN_NAME_AUDIONAME = "audio_name";


    }

    /**
     * Reads the Sounds table by column position, so the constructor arguments depend on that
     * table's column order. Column 2 turns null into an empty string, the sixth argument is always
     * false, and columns 6 and 5 are passed in that order. An empty table gives an empty list,
     * because moveToFirst leaves the cursor after the last row.
     */
    public List<Recitaion> getAllTranslations(Context context) {
        List<Recitaion> translations = new ArrayList<>();

        // Uses a fresh helper rather than this one and closes its database at the end, so no
        // connection is left open.
        Database dbHelper = new Database(context);
        SQLiteDatabase db = dbHelper.getReadableDatabase();

        Cursor cursor = db.rawQuery("select * from Sounds ;", null);

        cursor.moveToFirst();
        while (cursor.isAfterLast() == false) {
            Recitaion translation = new Recitaion(
                    cursor.getInt(0),
                    cursor.getString(1),
                    cursor.getString(2) == null ? "" : cursor.getString(2),
                    cursor.getInt(3),
                    cursor.getInt(4),
                    false,
                    cursor.getString(6),
                    cursor.getString(5)
                    );
            translations.add(translation);
            cursor.moveToNext();
        }

        cursor.close();
        db.close();
        return translations;
    }

}
