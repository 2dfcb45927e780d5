package prinefen.katakanibangbokurdistan.models;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import androidx.annotation.NonNull;

import com.github.mehmetakiftutuncu.toolbelt.Log;
import com.github.mehmetakiftutuncu.toolbelt.Optional;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import prinefen.katakanibangbokurdistan.database.Database;
import prinefen.katakanibangbokurdistan.utilities.LocaleUtils;
import prinefen.katakanibangbokurdistan.utilities.Pref;

/**
 * A row of the Countries table for the country list. code is the ISO code the cities table uses
 * (cities.iso), so it selects the country's cities.
 */
public final class Country {
    public final int id;
    public final String code;
    /**
     * The name in the app language; the list is searched and sorted by it.
     */
    public final String name;
    /**
     * The Kurdish name (Ku_Name), shown under the name in the list.
     */
    public final String nativeName;

    public Country(int id, String code, String name, String nativeName) {
        this.id = id;
        this.code = code;
        this.name = name;
        this.nativeName = nativeName;
    }

    /**
     * All countries, sorted by display name. Names come from En_Name for "en", Ar_Name for "ar"
     * and Ku_Name for any other language, as for cities. Optional.empty() on any error.
     */
    @NonNull
    public static Optional<List<Country>> getCountries(Context context) {
        try {
            List<Country> countries = new ArrayList<>();

            String language = Pref.General.Language(context);

            SQLiteDatabase readableDatabase = new Database(context).getReadableDatabase();

            Cursor cursor = readableDatabase.rawQuery(
                    "SELECT id, code, En_Name, Ar_Name, Ku_Name FROM Countries ORDER BY id", null);

            if (cursor.moveToFirst()) {
                while (!cursor.isAfterLast()) {
                    final int id = cursor.getInt(0);
                    final String code = cursor.getString(1);
                    final String kurdishName = cursor.getString(4);
                    final String name;
                    if (language.equals("en")) {
                        name = cursor.getString(2);
                    } else if (language.equals("ar")) {
                        name = cursor.getString(3);
                    } else {
                        name = kurdishName;
                    }

                    countries.add(new Country(id, code, name, kurdishName));
                    cursor.moveToNext();
                }
            }
            cursor.close();

            readableDatabase.close();

            Collator collator = LocaleUtils.getCollator(context);
            // Stable sort: names the collator treats as equal keep the id order from the query.
            Collections.sort(countries, (o1, o2) -> collator.compare(o1.name, o2.name));

            return Optional.with(countries);
        } catch (Throwable error) {
            Log.error(Country.class, error, "Failed to get countries from database!");

            return Optional.empty();
        }
    }
}
