package prinefen.katakanibangbokurdistan.models;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;
import androidx.core.util.Pair;
import androidx.preference.PreferenceManager;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.joda.time.Chronology;
import org.joda.time.DateTimeConstants;
import org.joda.time.DateTimeZone;
import org.joda.time.LocalDate;
import org.joda.time.chrono.ISOChronology;
import org.joda.time.chrono.IslamicChronology;
import org.json.JSONObject;

import timber.log.Timber;

import prinefen.katakanibangbokurdistan.Application.App;

/**
 * A Hijri date together with the Gregorian day it falls on. Months are 1-based (1 = Muharram,
 * 9 = Ramadan).
 * <p>
 * The conversion is arithmetic (the tabular Islamic calendar, Joda's IslamicChronology), which
 * can differ by a day from the calendar announced by sighting. The "hijri_fix" preference (one of
 * the R.array.hijri_fix_days choices, e.g. "-1" or "1") shifts every Hijri date by that many days:
 * with a fix of 1 the Hijri date shown for a Gregorian day is one day later.
 */
public class HijriDate {

    /** Preference key of the day correction, stored as a string holding a signed number. */
    public static final String PREF_HIJRI_FIX = "hijri_fix";

    /**
     * The same remote file that Ramazan_Fragment reads the Ramadan start from; it also carries
     * the current Hijri day correction under JSON_KEY_HIJRI_FIX.
     */
    private static final String HIJRI_JSON_URL = "https://calendar.example/hijri/main/hijri.json";
    private static final String JSON_KEY_HIJRI_FIX = "hijri_fix";

    private static final Chronology ISLAMIC = IslamicChronology.getInstanceUTC();
    private static final Chronology ISO = ISOChronology.getInstanceUTC();

    /**
     * Holiday keys as LocaleUtils.getHolyday and the icon table of adapters/Adapter read them,
     * in the order of the Hijri year:
     * 1 Islamic new year (1 Muharram), 2 Ashura (10 Muharram), 3 Mawlid (12 Rabi' al-awwal),
     * 4 start of the three holy months (1 Rajab), 5 Raghaib night (first Thursday of Rajab),
     * 6 Isra and Mi'raj (27 Rajab), 7 Laylat al-Bara'ah (15 Sha'ban), 8 start of Ramadan
     * (1 Ramadan), 9 Laylat al-Qadr (27 Ramadan), 10 eve of Eid al-Fitr (last day of Ramadan),
     * 11-13 Eid al-Fitr days 1-3 (1-3 Shawwal), 14 day of Arafah (9 Dhu al-Hijjah), 15-18 Eid
     * al-Adha days 1-4 (10-13 Dhu al-Hijjah), 19 white days fasting (13th of the month).
     */
    private static final int ISLAMIC_NEW_YEAR = 1;
    private static final int ASHURA = 2;
    private static final int MAWLID = 3;
    private static final int THREE_MONTHS = 4;
    private static final int RAGHAIB = 5;
    private static final int MIRAJ = 6;
    private static final int BARAAH = 7;
    private static final int RAMADAN_START = 8;
    private static final int LAYLAT_AL_QADR = 9;
    private static final int EID_AL_FITR_EVE = 10;
    private static final int EID_AL_FITR_DAY_1 = 11;
    private static final int ARAFAH = 14;
    private static final int EID_AL_ADHA_DAY_1 = 15;
    private static final int WHITE_DAYS = 19;

    private final int year;
    private final int month;
    private final int day;
    /** The Gregorian day this Hijri date falls on, after the day correction. */
    private final LocalDate localDate;

    private HijriDate(int year, int month, int day, @NonNull LocalDate localDate) {
        this.year = year;
        this.month = month;
        this.day = day;
        this.localDate = localDate;
    }

    /**
     * Today's Hijri date. The day changes at midnight, not at maghrib.
     */
    @NonNull
    public static HijriDate now() {
        return fromLocalDate(LocalDate.now());
    }

    /**
     * The Hijri date of a Gregorian day, with the day correction applied.
     */
    @NonNull
    public static HijriDate fromLocalDate(@NonNull LocalDate gregorian) {
        LocalDate islamic = new LocalDate(startOfDayMillis(gregorian.plusDays(getHijriFix())), ISLAMIC);
        return new HijriDate(islamic.getYear(), islamic.getMonthOfYear(), islamic.getDayOfMonth(), gregorian);
    }

    /**
     * The Gregorian day of a Hijri date; the reverse of fromLocalDate. The day must exist in the
     * tabular calendar (29 or 30 in the month).
     */
    @NonNull
    private static HijriDate fromHijri(int year, int month, int day) {
        LocalDate islamic = new LocalDate(year, month, day, ISLAMIC);
        LocalDate gregorian = new LocalDate(startOfDayMillis(islamic), ISO).minusDays(getHijriFix());
        return new HijriDate(year, month, day, gregorian);
    }

    private static long startOfDayMillis(LocalDate date) {
        return date.toDateTimeAtStartOfDay(DateTimeZone.UTC).getMillis();
    }

    /**
     * Days added to the Gregorian date before it is converted; 0 when never set.
     */
    private static int getHijriFix() {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(App.get());
        return Integer.parseInt(prefs.getString(PREF_HIJRI_FIX, "0"));
    }

    /**
     * Fetches the current day correction in the background and stores it when it differs from
     * the stored one. It returns at once; on any failure (no network, bad answer) the stored
     * correction stays as it is.
     */
    public static void updateHijriFixFromInternet() {
        final Context context = App.get();
        OkHttpClient client = new OkHttpClient();
        Request request = new Request.Builder().url(HIJRI_JSON_URL).build();

        // The callbacks run on OkHttp's background thread.
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                Timber.tag("HijriSync").e("Network failed: %s", e.getMessage());
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) {
                try (ResponseBody responseBody = response.body()) {
                    if (!response.isSuccessful() || responseBody == null) {
                        Timber.tag("HijriSync").e("No Hijri fix received: HTTP %d", response.code());
                        return;
                    }
                    JSONObject json = new JSONObject(responseBody.string());
                    int fix = json.getInt(JSON_KEY_HIJRI_FIX);

                    // Written only on a change, so the preference listeners (App broadcasts every
                    // change) are not woken for nothing.
                    if (fix != getHijriFix()) {
                        PreferenceManager.getDefaultSharedPreferences(context).edit()
                                .putString(PREF_HIJRI_FIX, String.valueOf(fix))
                                .apply();
                        Timber.tag("HijriSync").d("Hijri fix updated to %d", fix);
                    }
                } catch (Exception e) {
                    Timber.tag("HijriSync").e("JSON Error: %s", e.getMessage());
                }
            }
        });
    }

    /**
     * The holidays whose Gregorian day falls in gregYear, each with its holiday key (see the
     * table above). A Gregorian year overlaps two or three Hijri years, so every Hijri year it
     * touches is listed and the days outside gregYear are dropped. The list is a new ArrayList
     * that the caller may sort or change.
     */
    @NonNull
    public static List<Pair<HijriDate, Integer>> getHolydaysForGregYear(int gregYear) {
        List<Pair<HijriDate, Integer>> holydays = new ArrayList<>();

        int firstHijriYear = fromLocalDate(new LocalDate(gregYear, 1, 1)).getYear();
        int lastHijriYear = fromLocalDate(new LocalDate(gregYear, 12, 31)).getYear();

        for (int hijriYear = firstHijriYear; hijriYear <= lastHijriYear; hijriYear++) {
            for (Pair<HijriDate, Integer> holyday : getHolydaysForHijriYear(hijriYear)) {
                if (holyday.first.getLocalDate().getYear() == gregYear) {
                    holydays.add(holyday);
                }
            }
        }
        return holydays;
    }

    /**
     * All holidays of one Hijri year: the feast days in date order, then the white days.
     */
    private static List<Pair<HijriDate, Integer>> getHolydaysForHijriYear(int hijriYear) {
        List<Pair<HijriDate, Integer>> holydays = new ArrayList<>();

        holydays.add(Pair.create(fromHijri(hijriYear, 1, 1), ISLAMIC_NEW_YEAR));
        holydays.add(Pair.create(fromHijri(hijriYear, 1, 10), ASHURA));
        holydays.add(Pair.create(fromHijri(hijriYear, 3, 12), MAWLID));

        HijriDate rajabStart = fromHijri(hijriYear, 7, 1);
        holydays.add(Pair.create(rajabStart, THREE_MONTHS));
        // The night of Raghaib is the one before the first Friday of Rajab, so its day is the
        // first Thursday on or after 1 Rajab.
        LocalDate rajabStartDay = rajabStart.getLocalDate();
        int daysToThursday = (DateTimeConstants.THURSDAY - rajabStartDay.getDayOfWeek() + 7) % 7;
        holydays.add(Pair.create(fromLocalDate(rajabStartDay.plusDays(daysToThursday)), RAGHAIB));

        holydays.add(Pair.create(fromHijri(hijriYear, 7, 27), MIRAJ));
        holydays.add(Pair.create(fromHijri(hijriYear, 8, 15), BARAAH));
        holydays.add(Pair.create(fromHijri(hijriYear, 9, 1), RAMADAN_START));
        holydays.add(Pair.create(fromHijri(hijriYear, 9, 27), LAYLAT_AL_QADR));

        // The eve is the day before 1 Shawwal, whether Ramadan has 29 or 30 days.
        HijriDate eidAlFitr = fromHijri(hijriYear, 10, 1);
        holydays.add(Pair.create(fromLocalDate(eidAlFitr.getLocalDate().minusDays(1)), EID_AL_FITR_EVE));
        for (int i = 0; i < 3; i++) {
            holydays.add(Pair.create(fromHijri(hijriYear, 10, 1 + i), EID_AL_FITR_DAY_1 + i));
        }

        holydays.add(Pair.create(fromHijri(hijriYear, 12, 9), ARAFAH));
        for (int i = 0; i < 4; i++) {
            holydays.add(Pair.create(fromHijri(hijriYear, 12, 10 + i), EID_AL_ADHA_DAY_1 + i));
        }

        // The white days are the 13th to 15th of every month; the first of them stands for all
        // three. Ramadan is fasted anyway, and 13 Dhu al-Hijjah is a day of Tashriq, on which
        // fasting is not allowed, so those two months are left out.
        for (int month = 1; month <= 12; month++) {
            if (month == 9 || month == 12) continue;
            holydays.add(Pair.create(fromHijri(hijriYear, month, 13), WHITE_DAYS));
        }
        return holydays;
    }

    public int getDay() {
        return day;
    }

    /** 1-based: 1 = Muharram ... 12 = Dhu al-Hijjah. */
    public int getMonth() {
        return month;
    }

    public int getYear() {
        return year;
    }

    /** The Gregorian day this date falls on. */
    @NonNull
    public LocalDate getLocalDate() {
        return localDate;
    }
}
