/*
 * Holds one day's six prayer clock times, with jwm3a copied from dhuhr, and sorts a clock time
 * into the windows around them. Static loaders fetch a row of the bundled SQLite timetable by
 * month, day and place key, or compute the times through PrayTime when the "xshtajegir" setting is
 * off or the key is null. Both paths add per-prayer minute adjustments from preferences, and a
 * "changeseason" value of "hawin" moves times by an hour. Instance methods compare a LocalTime
 * with the fields through chained isBefore/isAfter tests to name the next or past prayer, or the
 * pre-athan, qamat or silent window, reading their offsets from the default SharedPreferences on
 * each call. The no-argument timeformat() and timeformatt() read the static pref field, which is
 * assigned only by their Context overloads and by getPrayerTimesForDay, so one of those must have
 * run first.
 */
package prinefen.katakanibangbokurdistan.models;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import androidx.preference.PreferenceManager;

import com.github.mehmetakiftutuncu.toolbelt.Optional;

import java.lang.reflect.Field;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.TimeZone;

import org.joda.time.DateTimeZone;
import org.joda.time.LocalDateTime;
import org.joda.time.LocalTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

import prinefen.katakanibangbokurdistan.Application.App;
import prinefen.katakanibangbokurdistan.R;
import prinefen.katakanibangbokurdistan.database.DatabaseHelper;
import com.readystatesoftware.sqliteasset.SQLiteAssetHelper;

public class PrayerTimesOfDay {
    /**
     * Written only through setID, which nextPrayerTimeAfterwith calls with the current minute of
     * the hour; transient keeps it out of Java serialization.
     */
    private transient long ID;

    public LocalTime fajr;
    public LocalTime shuruq;
    public LocalTime dhuhr;
    /**
     * The eight-argument constructor sets this to the dhuhr time; the timetable and the computed
     * path have no separate value for it.
     */
    public LocalTime jwm3a;
    public LocalTime asr;
    public LocalTime maghrib;
    public LocalTime isha;
    /**
     * From the row's mang and Rozhakanlamang columns when loaded from the timetable; the computed
     * path passes fixed strings instead.
     */
    public String mang;
    public String rozh;

    /**
     * Parses the stored and computed 24-hour strings such as "04:35"; display formatting goes
     * through timeformat() instead.
     */
    public static final DateTimeFormatter TIME_FORMATTER = DateTimeFormat.forPattern("HH:mm");
    /**
     * Replaced with a new DatabaseHelper by the Context constructor and by every loader call, so
     * it holds whichever helper was created last.
     */
    public static SQLiteAssetHelper databaseHelper;
    /**
     * Shared by every instance and thread; the loaders and the Context overloads of timeformat
     * reassign it before use.
     */
    private static SharedPreferences pref;


    /**
     * jwm3a gets the dhuhr argument, so both fields start equal and Friday lookups through Jwm3a
     * yield the dhuhr time.
     */
    public PrayerTimesOfDay(final String mang,final String rozh,final LocalTime fajr,final LocalTime shuruq, final LocalTime dhuhr, final LocalTime asr, final LocalTime maghrib, final LocalTime isha) {
        this.mang = mang;
        this.rozh = rozh;
        this.fajr = fajr;
        this.shuruq = shuruq;
        this.dhuhr = dhuhr;
        this.jwm3a = dhuhr;
        this.asr = asr;
        this.maghrib = maghrib;
        this.isha = isha;
    }

    /**
     * Only replaces the static databaseHelper; every time field stays null, so the time lookups
     * work only on instances built by the other constructor.
     */
    public PrayerTimesOfDay(Context context) {
        databaseHelper = new DatabaseHelper(context);
    }

    /**
     * Maps each PrayerTimesName variant to the base time it hangs on: the Pre_, Silent and Ringer
     * names return their prayer's own time, and the minutes before or after are added by the
     * callers. Jwm3a, Pre_Jwm3a and PeshJwm3a give dhuhr, Mawaybarbang gives fajr and
     * Mawabobarbang gives maghrib. The default branch sits in the middle, but in Java its position
     * does not matter: it catches only constants that no case lists.
     */
    public LocalTime getPrayerTimeByType(final PrayerTimesName prayerTimesName) {
        switch (prayerTimesName) {
            case Fajr:
                return fajr;
            case Shuruq:
                return shuruq;
            case Dhuhr:
                return dhuhr;
            case Asr:
                return asr;
            case Maghrib:
                return maghrib;
            case Isha:
                return isha;
            case Jwm3a:
                return dhuhr;
            case Mawaybarbang:
                return fajr;
            case Mawabobarbang:
                return maghrib;
            default:
                return fajr;
            case Pre_Fajr:
                return fajr;
            case Pre_Shuruq:
                return shuruq;
            case Pre_Dhuhr:
                return dhuhr;
            case Pre_Asr:
                return asr;
            case Pre_Maghrib:
                return maghrib;
            case Pre_Isha:
                return isha;
            case SilentFajr:
                return fajr;
            case Pre_Jwm3a:
                return dhuhr;
            case RingerFajr:
                return fajr;
            case SilentDhuhr:
                return dhuhr;
            case RingerDhuhr:
                return dhuhr;
            // Reads the jwm3a field rather than dhuhr; the two hold the same value unless the
            // public field is reassigned.
            case SilentJwm3a:
                return jwm3a;
            case RingerJwm3a:
                return jwm3a;
            case SilentAsr:
                return asr;
            case RingerAsr:
                return asr;
            case SilentMaghrib:
                return maghrib;
            case RingerMaghrib:
                return maghrib;
            case SilentIsha:
                return isha;
            case RingerIsha:
                return isha;
            case PeshJwm3a:
                return dhuhr;
        }

    }

    /**
     * The time of one of the seven day times; Jwm3a is the dhuhr time, as for PrayerTimesName.
     */
    public LocalTime getPrayerTimeByType(final PrayerTimeType prayerTimeType) {
        // Dhuhr and Jwm3a both fall through to default and get dhuhr, as would any constant added
        // to the enum later.
        switch (prayerTimeType) {
            case Fajr:
                return fajr;
            case Shuruq:
                return shuruq;
            case Asr:
                return asr;
            case Maghrib:
                return maghrib;
            case Isha:
                return isha;
            default:
                return dhuhr;
        }
    }

    /**
     * Uses the device clock through LocalTime.now(), so the answer changes as the day passes.
     */
    public LocalTime nextPrayerTime() {
        return this.nextPrayerTimeAfter(LocalTime.now());
    }

    /**
     * Like nextPrayerTime, but returns a date and time, so the wrap past isha lands on tomorrow's
     * date.
     */
    public LocalDateTime nextPrayerTimewith() {
        return this.nextPrayerTimeAfterwith(org.joda.time.LocalDateTime.now());
    }

    /**
     * The end of the qamat window that the current clock time is in, or the fajr time when it is
     * in none.
     */
    public LocalTime QamatPrayerTime(Context context) {
        return this.QamatRekxstn(context, LocalTime.now());
    }

    /**
     * Either fajr or maghrib, whichever comes next after the current clock time.
     */
    public LocalTime fastingPeriod() {
        return fastingPeriodtime(LocalTime.now());
    }

    /**
     * Returns the end of the qamat pause that now falls in: each window runs from a prayer time to
     * that time plus its pause, with both ends excluded. Shuruq always gets 1 minute, and so does
     * dhuhr on Fridays; the others come from preferences with defaults of 20, 10, 10, 5 and 10
     * minutes. Example: fajr 04:30 and the default 20 give the window (04:30, 04:50), so now 04:40
     * returns 04:50, while now exactly 04:30 matches nothing.
     */
    public LocalTime QamatRekxstn(Context context, LocalTime now) {
        SharedPreferences pref1 = PreferenceManager.getDefaultSharedPreferences(context);
        final Resources res = context.getResources();
        // The pauses are stored as ints and read with getInt, unlike the reminder and silent
        // offsets below, which are stored as strings and parsed.
        final int fajrPauseForQamatInMinutes = pref1.getInt(res.getString(R.string.pref_Qamat_fajr), 20);
        final int dhurPauseForQamatInMinutes = pref1.getInt(res.getString(R.string.pref_Qamat_dhur), 10);
        final int asrPauseForQamatInMinutes = pref1.getInt(res.getString(R.string.pref_Qamat_asr), 10);
        final int maghribPauseForQamatInMinutes = pref1.getInt(res.getString(R.string.pref_Qamat_maghrib), 5);
        final int ishaPauseForQamatInMinutes = pref1.getInt(res.getString(R.string.pref_Qamat_isha), 10);

        for (final PrayerTimesName prayerTimesName : PrayerTimesName.values()) {
            LocalTime dhuhrb;
            // On Fridays the dhuhr pause ignores pref_Qamat_dhur and lasts 1 minute, so Friday
            // dhuhr yields 12:11 for a 12:10 time.
            if (isFriday()) {
                dhuhrb = this.getPrayerTimeByType(PrayerTimesName.Dhuhr).plusMinutes(1);
            } else {
                dhuhrb = this.getPrayerTimeByType(PrayerTimesName.Dhuhr).plusMinutes(dhurPauseForQamatInMinutes);
            }

            final LocalTime fajr = this.getPrayerTimeByType(PrayerTimesName.Fajr);
            final LocalTime shuruq = this.getPrayerTimeByType(PrayerTimesName.Shuruq);
            final LocalTime dhuhr = this.getPrayerTimeByType(PrayerTimesName.Dhuhr);
            final LocalTime asr = this.getPrayerTimeByType(PrayerTimesName.Asr);
            final LocalTime maghrib = this.getPrayerTimeByType(PrayerTimesName.Maghrib);
            final LocalTime isha = this.getPrayerTimeByType(PrayerTimesName.Isha);
            final LocalTime fajre = fajr.plusMinutes(fajrPauseForQamatInMinutes);
            final LocalTime shuruqe = shuruq.plusMinutes(1);
            final LocalTime asre = asr.plusMinutes(asrPauseForQamatInMinutes);
            final LocalTime maghribe = maghrib.plusMinutes(maghribPauseForQamatInMinutes);
            final LocalTime ishae = isha.plusMinutes(ishaPauseForQamatInMinutes);


            // The windows are tested in the order of the day and the first match wins, so if a
            // long pause runs into the next prayer time, the earlier prayer keeps the overlap.
            if (now.isAfter(fajr) && now.isBefore(fajre)) {
                return fajre;
            } else if (now.isAfter(shuruq) && now.isBefore(shuruqe)) {
                return shuruqe;
            } else if (now.isAfter(dhuhr) && now.isBefore(dhuhrb)) {
                return dhuhrb;
            } else if (now.isAfter(asr) && now.isBefore(asre)) {
                return asre;
            } else if (now.isAfter(maghrib) && now.isBefore(maghribe)) {
                return maghribe;
            } else if (now.isAfter(isha) && now.isBefore(ishae)) {
                return ishae;
            }

        }
        // Reached when now is in no window; the local fajr inside the loop is out of scope here,
        // so this is the field, which holds the same time.
        return fajr;
    }

    /**
     * Returns the first of the six times strictly after now, skipping the separate jwm3a. A time
     * equal to a prayer counts as past it: with dhuhr at 12:10 and asr at 15:40, now 12:10 returns
     * 15:40. After isha it wraps to fajr.
     */
    public LocalTime nextPrayerTimeAfter(final LocalTime now) {
        final LocalTime tomorrow = new LocalDateTime().toLocalDate().toLocalDateTime(now).plusDays(1).toLocalTime();
        final LocalTime nextTime = this.getPrayerTimeByType(PrayerTimesName.Fajr);
        for (final PrayerTimesName prayerTimesName : PrayerTimesName.values()) {

            final LocalTime fajrr = this.getPrayerTimeByType(PrayerTimesName.Fajr);
            final LocalTime shuruq = this.getPrayerTimeByType(PrayerTimesName.Shuruq);
            final LocalTime dhuhr = this.getPrayerTimeByType(PrayerTimesName.Dhuhr);
            final LocalTime asr = this.getPrayerTimeByType(PrayerTimesName.Asr);
            final LocalTime maghrib = this.getPrayerTimeByType(PrayerTimesName.Maghrib);
            final LocalTime isha = this.getPrayerTimeByType(PrayerTimesName.Isha);


            if (now.isBefore(fajrr)) {
                return fajrr;
            } else if (now.isBefore(shuruq)) {
                return shuruq;
            } else if (now.isBefore(dhuhr)) {
                return dhuhr;
            } else if (now.isBefore(asr)) {
                return asr;
            } else if (now.isBefore(maghrib)) {
                return maghrib;
            } else if (now.isBefore(isha)) {
                return isha;
            }
        }
        // LocalTime carries no date, so after isha this is today's fajr time standing for
        // tomorrow's, which the times of the next day may differ from.
        return nextTime;
    }


    /**
     * Puts each time on today's date from the device clock and returns the first one after now.
     * Example: isha 19:30 and fajr 04:30 with now at 22:00 on the 10th give 04:30 on the 11th,
     * using today's fajr clock time.
     */
    public LocalDateTime nextPrayerTimeAfterwith(final org.joda.time.LocalDateTime now) {
        final org.joda.time.LocalDateTime nextTime = new org.joda.time.LocalDateTime().toLocalDate().toLocalDateTime(this.getPrayerTimeByType(PrayerTimesName.Fajr));
        for (final PrayerTimesName prayerTimesName : PrayerTimesName.values()) {
            final org.joda.time.LocalDateTime tomorrowtime = new org.joda.time.LocalDateTime().toLocalDate().toLocalDateTime(this.getPrayerTimeByType(PrayerTimesName.Fajr)).plusDays(1);
            PreferenceManager.getDefaultSharedPreferences(App.get());

            // Stores the current minute of the hour, 0 to 59, as the ID that getIntID returns.
            this.setID(LocalDateTime.now().getMinuteOfHour());


            final org.joda.time.LocalDateTime fajrr = new org.joda.time.LocalDateTime().toLocalDate().toLocalDateTime(this.getPrayerTimeByType(PrayerTimesName.Fajr));
            final org.joda.time.LocalDateTime shuruq = new org.joda.time.LocalDateTime().toLocalDate().toLocalDateTime(this.getPrayerTimeByType(PrayerTimesName.Shuruq));
            final org.joda.time.LocalDateTime dhuhr = new org.joda.time.LocalDateTime().toLocalDate().toLocalDateTime(this.getPrayerTimeByType(PrayerTimesName.Dhuhr));
            final org.joda.time.LocalDateTime asr = new org.joda.time.LocalDateTime().toLocalDate().toLocalDateTime(this.getPrayerTimeByType(PrayerTimesName.Asr));
            final org.joda.time.LocalDateTime maghrib = new org.joda.time.LocalDateTime().toLocalDate().toLocalDateTime(this.getPrayerTimeByType(PrayerTimesName.Maghrib));
            final org.joda.time.LocalDateTime isha = new org.joda.time.LocalDateTime().toLocalDate().toLocalDateTime(this.getPrayerTimeByType(PrayerTimesName.Isha));


            if (now.isBefore(fajrr)) {
                return fajrr;
            } else if (now.isBefore(shuruq)) {
                return shuruq;
            } else if (now.isBefore(dhuhr)) {
                return dhuhr;
            } else if (now.isBefore(asr)) {
                return asr;
            } else if (now.isBefore(maghrib)) {
                return maghrib;
            } else if (now.isBefore(isha)) {
                return isha;
            } else if (now.isAfter(isha) && now.isBefore(tomorrowtime)) {
                return tomorrowtime;

            }


        }
        return nextTime;
    }

    /**
     * Sets the ID.
     *
     * @param ID the new ID
     */
    protected void setID(long ID) {
        this.ID = ID;
    }

    /**
     * Returns the ID as an int, divided by 1000 when it is not smaller than
     * {@link Integer#MAX_VALUE}.
     *
     * @return the ID in int format
     */
    public int getIntID() {
        // Values below Integer.MAX_VALUE pass through unchanged, such as the 0 to 59 set by
        // nextPrayerTimeAfterwith; 5,000,000,000 would become 5,000,000, which fits an int.
        long temp = ID;
        if (temp >= Integer.MAX_VALUE)
            temp /= 1000;
        return (int) temp;
    }

    /**
     * Before fajr it returns fajr, between fajr and maghrib it returns maghrib, and after maghrib
     * it returns fajr again, since this is the field fajr.
     */
    public LocalTime fastingPeriodtime(LocalTime now) {

        for (final PrayerTimesName prayerTimesName : PrayerTimesName.values()) {

            final LocalTime fajrr = this.getPrayerTimeByType(PrayerTimesName.Fajr);
            final LocalTime maghrib = this.getPrayerTimeByType(PrayerTimesName.Maghrib);


            if (now.isBefore(fajrr)) {
                return fajrr;
            } else if (now.isBefore(maghrib))
                return maghrib;

        }
        return fajr;
    }

    /**
     * On a day whose fajr is earlier than maghrib it returns maghrib; otherwise it returns fajr.
     */
    public LocalTime fastingPeriodmaghribfixtime() {

        for (final PrayerTimesName prayerTimesName : PrayerTimesName.values()) {

            final LocalTime fajrr = this.getPrayerTimeByType(PrayerTimesName.Fajr);
            final LocalTime maghrib = this.getPrayerTimeByType(PrayerTimesName.Maghrib);


            if (fajrr.isBefore(maghrib)) {
                return maghrib;
            }

        }
        return fajr;
    }

    /**
     * Returns the fajr time.
     */
    public LocalTime fastingPeriodbayanifixtime() {

        for (final PrayerTimesName prayerTimesName : PrayerTimesName.values()) {

            final LocalTime fajrr = this.getPrayerTimeByType(PrayerTimesName.Fajr);
            final LocalTime maghrib = this.getPrayerTimeByType(PrayerTimesName.Maghrib);


            if (maghrib.isBefore(fajrr)) {
                return fajrr;
            }

        }
        return fajr;
    }

    /**
     * nextPrayerTimeTypeAfter names only the seven day times (Jwm3a for Dhuhr on Fridays), so its
     * key always has a PrayerTimeType.
     */
    public PrayerTimeType nextPrayerTimeType() {
        return PrayerTimeType.from(this.nextPrayerTimeTypeAfter(LocalTime.now()).name);
    }

    public PrayerTimeType pastPrayerTimeType() {
        return this.pastPrayerTimeTypeBefore(LocalTime.now());
    }

    /**
     * Goes through the PrayerTimeType overload, so a past Jwm3a on a Friday yields the dhuhr time.
     */
    public LocalTime pastPrayerTime() {
        return this.getPrayerTimeByType(this.pastPrayerTimeType());
    }

    /**
     * The mirror of nextPrayerTimeTypeAfter: the last of the day times at or before now, with
     * Jwm3a in place of Dhuhr on Fridays. Before fajr the last one was isha, taken at today's isha
     * time like the rest of this class.
     */
    public PrayerTimeType pastPrayerTimeTypeBefore(final LocalTime now) {
        // Friday is judged by the device's current date, not by the day these times were loaded
        // for.
        final PrayerTimeType DJ = isFriday() ? PrayerTimeType.Jwm3a : PrayerTimeType.Dhuhr;
        // Tests from the latest time down with !isBefore, so a time equal to a prayer counts as
        // reached: at exactly 12:10 with dhuhr 12:10 it returns Dhuhr, or Jwm3a on a Friday.
        if (!now.isBefore(isha)) {
            return PrayerTimeType.Isha;
        } else if (!now.isBefore(maghrib)) {
            return PrayerTimeType.Maghrib;
        } else if (!now.isBefore(asr)) {
            return PrayerTimeType.Asr;
        } else if (!now.isBefore(dhuhr)) {
            return DJ;
        } else if (!now.isBefore(shuruq)) {
            return PrayerTimeType.Shuruq;
        } else if (!now.isBefore(fajr)) {
            return PrayerTimeType.Fajr;
        }
        // Between midnight and fajr, the previous day's isha is the last one reached.
        return PrayerTimeType.Isha;
    }


    /**
     * Which Pre_ reminder comes next for the current clock time; see PrePrayerTimeForAtahan.
     */
    public PrayerTimesName PrePrayerTimeforAthan(Context context) {
        return this.PrePrayerTimeForAtahan(context, LocalTime.now());
    }


    /**
     * Which silent or ringer state applies at the current clock time; see
     * SilentPrayerTimeForAtahan.
     */
    public PrayerTimesName SilentPrayerTimeforAthan(Context context) {
        return this.SilentPrayerTimeForAtahan(context, LocalTime.now());
    }

    public PrayerTimesName KatiQamatName(Context context) {
        return this.KatiQamatNameRekxstn(context, LocalTime.now());
    }

    /**
     * Truncates to the whole minute, because Gettodayrekxstn matches exactly and the loaded times
     * have no seconds: 12:10:37 becomes 12:10 and matches a 12:10 dhuhr.
     */
    public PrayerTimesName TodayDaytime() {
        final LocalTime now = LocalTime.now();
        final int hour = now.getHourOfDay();
        final int min = now.getMinuteOfHour();
        return this.Gettodayrekxstn(new LocalTime(hour, min));
    }

    public PrayerTimesName fastingnTimeType() {
        return fastingname(LocalTime.now());
    }

    /**
     * Uses the same qamat windows as QamatRekxstn, but returns which prayer's window now is in:
     * Jwm3a instead of Dhuhr on Fridays, and Mawaybarbang when now is outside every window.
     */
    public PrayerTimesName KatiQamatNameRekxstn(Context
                                                        context, LocalTime now) {

        for (final PrayerTimesName prayerTimesName : PrayerTimesName.values()) {
            PrayerTimesName qamat = prayerTimesName;
            // Reads the preferences again on each call, so a changed pause applies at once without
            // reloading the times.
            final SharedPreferences pref1 = PreferenceManager.getDefaultSharedPreferences(context);
            final Resources res = context.getResources();
            final int fajrPauseForQamatInMinutes = pref1.getInt(res.getString(R.string.pref_Qamat_fajr), 20);
            final int dhurPauseForQamatInMinutes = pref1.getInt(res.getString(R.string.pref_Qamat_dhur), 10);
            final int asrPauseForQamatInMinutes = pref1.getInt(res.getString(R.string.pref_Qamat_asr), 10);
            final int maghribPauseForQamatInMinutes = pref1.getInt(res.getString(R.string.pref_Qamat_maghrib), 5);
            final int ishaPauseForQamatInMinutes = pref1.getInt(res.getString(R.string.pref_Qamat_isha), 10);
            LocalTime dhuhrb;
            if (isFriday()) {
                qamat = PrayerTimesName.Jwm3a;
                dhuhrb = this.getPrayerTimeByType(qamat).plusMinutes(1);
            } else {
                qamat = PrayerTimesName.Dhuhr;
                dhuhrb = this.getPrayerTimeByType(PrayerTimesName.Dhuhr).plusMinutes(dhurPauseForQamatInMinutes);
            }
            final LocalTime fajr = this.getPrayerTimeByType(PrayerTimesName.Fajr);
            final LocalTime shuruq = this.getPrayerTimeByType(PrayerTimesName.Shuruq);
            final LocalTime dhuhr = this.getPrayerTimeByType(PrayerTimesName.Dhuhr);
            final LocalTime asr = this.getPrayerTimeByType(PrayerTimesName.Asr);
            final LocalTime maghrib = this.getPrayerTimeByType(PrayerTimesName.Maghrib);
            final LocalTime isha = this.getPrayerTimeByType(PrayerTimesName.Isha);

            final LocalTime fajre = fajr.plusMinutes(fajrPauseForQamatInMinutes);
            final LocalTime shuruqe = shuruq.plusMinutes(1);
            final LocalTime asre = asr.plusMinutes(asrPauseForQamatInMinutes);
            final LocalTime maghribe = maghrib.plusMinutes(maghribPauseForQamatInMinutes);
            final LocalTime ishae = isha.plusMinutes(ishaPauseForQamatInMinutes);
            if (now.isAfter(fajr) && now.isBefore(fajre)) {
                return PrayerTimesName.Fajr;
            } else if (now.isAfter(shuruq) && now.isBefore(shuruqe)) {
                return PrayerTimesName.Shuruq;
            } else if (now.isAfter(dhuhr) && now.isBefore(dhuhrb)) {
                return qamat;
            } else if (now.isAfter(asr) && now.isBefore(asre)) {
                return PrayerTimesName.Asr;
            } else if (now.isAfter(maghrib) && now.isBefore(maghribe)) {
                return PrayerTimesName.Maghrib;
            } else if (now.isAfter(isha) && now.isBefore(ishae)) {
                return PrayerTimesName.Isha;
            }


        }

        return PrayerTimesName.Mawaybarbang;
    }


    /**
     * Returns the Pre_ name of the next reminder point not yet reached; each point is a prayer
     * time minus its reminder minutes. The minutes are strings, default "5", parsed by
     * Integer.parseInt, which throws NumberFormatException on text that is not a whole number.
     * Example: asr 15:40 with rem_asr "10" puts the point at 15:30, so now 15:20 returns Pre_Asr
     * and 15:35 moves on to the maghrib check. After the isha point it returns Mawaybarbang.
     */
    public PrayerTimesName PrePrayerTimeForAtahan(Context context, LocalTime now) {

        for (final PrayerTimesName prayerTimesName : PrayerTimesName.values()) {
            final SharedPreferences pref1 = PreferenceManager.getDefaultSharedPreferences(context);

            // The bayani key sets the fajr offset and the newaro key sets the weekday dhuhr
            // offset, while rem_jwm3a is used only on Fridays.
            final int bayanipauseTimeb = Integer.parseInt(pref1.getString(context.getString(R.string.rem_bayani), "5"));
            final int xorplauseTimeb = Integer.parseInt(pref1.getString(context.getString(R.string.rem_xorhalatn), "5"));
            final int niwaropauseTimeb = Integer.parseInt(pref1.getString(context.getString(R.string.rem_newaro), "5"));
            final int jwm3apauseTimeb = Integer.parseInt(pref1.getString(context.getString(R.string.rem_jwm3a), "5"));
            final int asrpauseTimeb = Integer.parseInt(pref1.getString(context.getString(R.string.rem_asr), "5"));
            final int maghribpauseTimeb = Integer.parseInt(pref1.getString(context.getString(R.string.rem_maghrib), "5"));
            final int ishapauseTimeb = Integer.parseInt(pref1.getString(context.getString(R.string.rem_eisha), "5"));
            PrayerTimesName Fipre = PrayerTimesName.Pre_Fajr;
            PrayerTimesName Shpre = PrayerTimesName.Pre_Shuruq;
            PrayerTimesName DJpre = PrayerTimesName.Pre_Dhuhr;
            PrayerTimesName PreAsr = PrayerTimesName.Pre_Asr;
            PrayerTimesName PreMaghrib = PrayerTimesName.Pre_Maghrib;
            PrayerTimesName PreIsha = PrayerTimesName.Pre_Isha;

            final LocalTime fajr = this.getPrayerTimeByType(PrayerTimesName.Fajr).minusMinutes(bayanipauseTimeb);
            final LocalTime shuruq = this.getPrayerTimeByType(PrayerTimesName.Shuruq).minusMinutes(xorplauseTimeb);
            final LocalTime dhuhr;


            if (isFriday()) {
                DJpre = PrayerTimesName.Pre_Jwm3a;
                // getPrayerTimeByType(Pre_Jwm3a) returns dhuhr, so the Friday point is dhuhr minus
                // rem_jwm3a.
                dhuhr = this.getPrayerTimeByType(DJpre).minusMinutes(jwm3apauseTimeb);

            } else {
                DJpre = PrayerTimesName.Pre_Dhuhr;
                dhuhr = this.getPrayerTimeByType(PrayerTimesName.Pre_Dhuhr).minusMinutes(niwaropauseTimeb);
            }
            final LocalTime asr = this.getPrayerTimeByType(PrayerTimesName.Pre_Asr).minusMinutes(asrpauseTimeb);
            final LocalTime maghrib = this.getPrayerTimeByType(PrayerTimesName.Pre_Maghrib).minusMinutes(maghribpauseTimeb);
            final LocalTime isha = this.getPrayerTimeByType(PrayerTimesName.Pre_Isha).minusMinutes(ishapauseTimeb);


            if (now.isBefore(fajr)) {
                return Fipre;
            } else if (now.isBefore(shuruq)) {
                return Shpre;
            } else if (now.isBefore(dhuhr)) {
                return DJpre;
            } else if (now.isBefore(asr)) {
                return PreAsr;
            } else if (now.isBefore(maghrib)) {
                return PreMaghrib;
            } else if (now.isBefore(isha)) {
                return PreIsha;
            }


        }

        return PrayerTimesName.Mawaybarbang;
    }


    /**
     * For each prayer but shuruq, a silent point is the prayer time plus its silent minutes
     * (default 1), and a ringer point is that plus its ringer minutes (default 5). The method
     * returns the first point now is still before: the Silent name before a silent point, the
     * Ringer name between the two. Example: fajr 04:30 with defaults gives 04:31 and 04:36, so
     * 04:33 returns RingerFajr and anything from midnight up to 04:31 returns SilentFajr. After
     * the last isha point it returns Mawabobarbang.
     */
    public PrayerTimesName SilentPrayerTimeForAtahan(Context context, LocalTime now) {

        for (final PrayerTimesName prayerTimesName : PrayerTimesName.values()) {
            final SharedPreferences pref1 = PreferenceManager.getDefaultSharedPreferences(context);


            final Resources res = context.getResources();
            // All these keys are the resource string with "gg" put in front, and their values are
            // stored as strings and parsed, so a value that is not a number throws here.
            final int fajrSilentInMinutes = Integer.parseInt(pref1.getString("gg" + res.getString(R.string.pref_Silent_fajr), "1"));
            final int dhurSilentInMinutes = Integer.parseInt(pref1.getString("gg" + res.getString(R.string.pref_Silent_dhur), "1"));
            final int JwmSilentInMinutes = Integer.parseInt(pref1.getString("gg" + res.getString(R.string.pref_Silent_jwm3a), "1"));
            final int asrSilentInMinutes = Integer.parseInt(pref1.getString("gg" + res.getString(R.string.pref_Silent_asr), "1"));
            final int maghribSilentInMinutes = Integer.parseInt(pref1.getString("gg" + res.getString(R.string.pref_Silent_maghrib), "1"));
            final int ishaSilentInMinutes = Integer.parseInt(pref1.getString("gg" + res.getString(R.string.pref_Silent_isha), "1"));

            final int JwmBeforeSilentInMinutes = Integer.parseInt(pref1.getString("gg" + res.getString(R.string.pref_BeforeSilent_jwm3a), "0"));

            final int fajrRingerInMinutes = Integer.parseInt(pref1.getString("gg" + res.getString(R.string.pref_Ringer_fajr), "5"));
            final int dhurRingerInMinutes = Integer.parseInt(pref1.getString("gg" + res.getString(R.string.pref_Ringer_dhur), "5"));
            final int JwmRingerInMinutes = Integer.parseInt(pref1.getString("gg" + res.getString(R.string.pref_Ringer_jwm3a), "5"));
            final int asrRingerInMinutes = Integer.parseInt(pref1.getString("gg" + res.getString(R.string.pref_Ringer_asr), "5"));
            final int maghribRingerInMinutes = Integer.parseInt(pref1.getString("gg" + res.getString(R.string.pref_Ringer_maghrib), "5"));
            final int ishaRingerInMinutes = Integer.parseInt(pref1.getString("gg" + res.getString(R.string.pref_Ringer_isha), "5"));


            PrayerTimesName qamatFajr = PrayerTimesName.SilentFajr;
            PrayerTimesName ringerFAjr = PrayerTimesName.RingerFajr;
            PrayerTimesName qamatDhuhr = PrayerTimesName.SilentDhuhr;
            PrayerTimesName ringerDhuhr = PrayerTimesName.RingerDhuhr;
            PrayerTimesName peshJwm3a = PrayerTimesName.PeshJwm3a;
            PrayerTimesName qamatAsr = PrayerTimesName.SilentAsr;
            PrayerTimesName ringerAsr = PrayerTimesName.RingerAsr;
            PrayerTimesName qamatMaghrib = PrayerTimesName.SilentMaghrib;
            PrayerTimesName ringerMaghrib = PrayerTimesName.RingerMaghrib;
            PrayerTimesName qamatIsha = PrayerTimesName.SilentIsha;
            PrayerTimesName ringerIsha = PrayerTimesName.RingerIsha;

            final LocalTime fajr = this.getPrayerTimeByType(PrayerTimesName.Fajr).plusMinutes(fajrSilentInMinutes);
            final LocalTime ringerFAjrR = this.getPrayerTimeByType(PrayerTimesName.Fajr).plusMinutes(fajrSilentInMinutes + fajrRingerInMinutes);
            final LocalTime dhuhr;
            final LocalTime dhuhrr;
            // Dhuhr plus pref_BeforeSilent_jwm3a (default 0); it is used only on Fridays, to end
            // the PeshJwm3a span.
            final LocalTime Pre_Jwm3a = this.getPrayerTimeByType(PrayerTimesName.Pre_Jwm3a).plusMinutes(JwmBeforeSilentInMinutes);

            // On Fridays the dhuhr pair switches to the Jwm3a names and the Jwm3a minutes. Both
            // still start from dhuhr, because getPrayerTimeByType maps SilentJwm3a and RingerJwm3a
            // to jwm3a, which equals dhuhr.
            if (isFriday()) {
                qamatDhuhr = PrayerTimesName.SilentJwm3a;
                ringerDhuhr = PrayerTimesName.RingerJwm3a;
                dhuhr = this.getPrayerTimeByType(PrayerTimesName.SilentJwm3a).plusMinutes(JwmSilentInMinutes);
                dhuhrr = this.getPrayerTimeByType(PrayerTimesName.RingerJwm3a).plusMinutes(JwmSilentInMinutes + JwmRingerInMinutes);
            } else {
                qamatDhuhr = PrayerTimesName.SilentDhuhr;
                ringerDhuhr = PrayerTimesName.RingerDhuhr;
                dhuhr = this.getPrayerTimeByType(PrayerTimesName.Dhuhr).plusMinutes(dhurSilentInMinutes);
                dhuhrr = this.getPrayerTimeByType(PrayerTimesName.Dhuhr).plusMinutes(dhurSilentInMinutes + dhurRingerInMinutes);
            }
            final LocalTime asr = this.getPrayerTimeByType(PrayerTimesName.SilentAsr).plusMinutes(asrSilentInMinutes);
            final LocalTime asrr = this.getPrayerTimeByType(PrayerTimesName.RingerAsr).plusMinutes(asrSilentInMinutes + asrRingerInMinutes);
            final LocalTime maghribb = this.getPrayerTimeByType(PrayerTimesName.SilentMaghrib).plusMinutes(maghribSilentInMinutes);
            // Here maghribb is the silent point and maghrib the ringer point, the reverse of the
            // naming used for the other pairs.
            final LocalTime maghrib = this.getPrayerTimeByType(PrayerTimesName.RingerMaghrib).plusMinutes(maghribSilentInMinutes).plusMinutes(maghribRingerInMinutes);
            final LocalTime isha = this.getPrayerTimeByType(PrayerTimesName.SilentIsha).plusMinutes(ishaSilentInMinutes);
            final LocalTime ishaa = this.getPrayerTimeByType(PrayerTimesName.RingerIsha).plusMinutes(ishaRingerInMinutes + ishaSilentInMinutes);


            if (now.isBefore(fajr)) {
                return qamatFajr;
            } else if (now.isBefore(ringerFAjrR)) {
                return ringerFAjr;
            } else if (isFriday() && now.isBefore(Pre_Jwm3a)) {
                return peshJwm3a;
            } else if (now.isBefore(dhuhr)) {
                return qamatDhuhr;
            } else if (now.isBefore(dhuhrr)) {
                return ringerDhuhr;
            } else if (now.isBefore(asr)) {
                return qamatAsr;
            } else if (now.isBefore(asrr)) {
                return ringerAsr;
            } else if (now.isBefore(maghribb)) {
                return qamatMaghrib;
            } else if (now.isBefore(maghrib)) {
                return ringerMaghrib;
            } else if (now.isBefore(isha)) {
                return qamatIsha;
            } else if (now.isBefore(ishaa)) {
                return ringerIsha;
            }


        }

        return PrayerTimesName.Mawabobarbang;
    }


    /**
     * The name counterpart of nextPrayerTimeAfter: the first prayer whose time is strictly after
     * now, with Jwm3a in place of Dhuhr on Fridays and Fajr once isha has passed.
     */
    public PrayerTimesName nextPrayerTimeTypeAfter(final LocalTime now) {
        for (final PrayerTimesName prayerTimesName : PrayerTimesName.values()) {

            PrayerTimesName DJ = PrayerTimesName.Dhuhr;
            final LocalTime dhuhr;
            if (isFriday()) {
                DJ = PrayerTimesName.Jwm3a;
                dhuhr = this.getPrayerTimeByType(DJ);
            } else {
                DJ = PrayerTimesName.Dhuhr;
                dhuhr = this.getPrayerTimeByType(DJ);
            }

            final LocalTime fajr = this.getPrayerTimeByType(PrayerTimesName.Fajr);
            final LocalTime shuruq = this.getPrayerTimeByType(PrayerTimesName.Shuruq);
            final LocalTime asr = this.getPrayerTimeByType(PrayerTimesName.Asr);
            final LocalTime maghrib = this.getPrayerTimeByType(PrayerTimesName.Maghrib);
            final LocalTime isha = this.getPrayerTimeByType(PrayerTimesName.Isha);
            if (now.isBefore(fajr)) {
                return PrayerTimesName.Fajr;
            } else if (now.isBefore(shuruq)) {
                return PrayerTimesName.Shuruq;
            } else if (now.isBefore(dhuhr)) {
                return DJ;
            } else if (now.isBefore(asr)) {
                return PrayerTimesName.Asr;
            } else if (now.isBefore(maghrib)) {
                return PrayerTimesName.Maghrib;
            } else if (now.isBefore(isha)) {
                return PrayerTimesName.Isha;
            }
        }
        return PrayerTimesName.Fajr;
    }

    /**
     * Names the prayer whose time equals now exactly, or Mawaybarbang when none does.
     * LocalTime.isEqual also compares seconds and milliseconds, which is why TodayDaytime drops
     * them before calling.
     */
    public PrayerTimesName Gettodayrekxstn(final LocalTime now) {
        for (final PrayerTimesName prayerTimesName : PrayerTimesName.values()) {
            PrayerTimesName DJ = PrayerTimesName.Dhuhr;
            final LocalTime dhuhr;
            if (isFriday()) {
                DJ = PrayerTimesName.Jwm3a;
                dhuhr = this.getPrayerTimeByType(DJ);
            } else {
                DJ = PrayerTimesName.Dhuhr;
                dhuhr = this.getPrayerTimeByType(DJ);
            }

            final LocalTime fajr = this.getPrayerTimeByType(PrayerTimesName.Fajr);
            final LocalTime shuruq = this.getPrayerTimeByType(PrayerTimesName.Shuruq);
            final LocalTime asr = this.getPrayerTimeByType(PrayerTimesName.Asr);
            final LocalTime maghrib = this.getPrayerTimeByType(PrayerTimesName.Maghrib);
            final LocalTime isha = this.getPrayerTimeByType(PrayerTimesName.Isha);
            if (now.isEqual(fajr)) {
                return PrayerTimesName.Fajr;
            } else if (now.isEqual(shuruq)) {
                return PrayerTimesName.Shuruq;
            } else if (now.isEqual(dhuhr)) {
                return DJ;
            } else if (now.isEqual(asr)) {
                return PrayerTimesName.Asr;
            } else if (now.isEqual(maghrib)) {
                return PrayerTimesName.Maghrib;
            } else if (now.isEqual(isha)) {
                return PrayerTimesName.Isha;
            }
        }
        return PrayerTimesName.Mawaybarbang;
    }

    /**
     * Uses getPrayerTimeByType's mapping of Mawaybarbang to fajr and Mawabobarbang to maghrib.
     * Before fajr it returns Mawaybarbang, between fajr and maghrib Mawabobarbang, and after
     * maghrib Mawaybarbang again.
     */
    public PrayerTimesName fastingname(LocalTime now) {

        for (final PrayerTimesName prayerTimesName : PrayerTimesName.values()) {

            PrayerTimesName fajr = PrayerTimesName.Mawaybarbang;
            PrayerTimesName maghrib = PrayerTimesName.Mawabobarbang;
            final LocalTime fajrr = this.getPrayerTimeByType(PrayerTimesName.Mawaybarbang);
            final LocalTime maghribb = this.getPrayerTimeByType(PrayerTimesName.Mawabobarbang);


            if (now.isBefore(fajrr)) {
                return fajr;
            } else if (now.isBefore(maghribb))
                return maghrib;

        }
        return PrayerTimesName.Mawaybarbang;
    }


    /**
     * The "prayer_name" setting picks the string family: "1" gives the katbang_ prefix, "2" gives
     * kpati_, and any other value gives badini_; the prayer's lower-case key is appended, as in
     * "katbang_fajr". The key is turned into a resource id by reflection through getId, so a
     * combination with no matching R.string field throws RuntimeException instead of returning a
     * fallback.
     */
    public static String prayerTimeLocalizedName(Context context, PrayerTimesName name) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        String prayerNmae = preferences.getString("prayer_name", "1");

        if (prayerNmae.equals("1")) {

            return context.getString(getId(String.format(Locale.ENGLISH, "katbang_%s", name.name), R.string.class));

        } else if (prayerNmae.equals("2")) {

            return context.getString(getId(String.format(Locale.ENGLISH, "kpati_%s", name.name), R.string.class));

        } else {

            return context.getString(getId(String.format(Locale.ENGLISH, "badini_%s", name.name), R.string.class));
        }
    }

    /**
     * PrayerTimesName has a constant of the same name, with the same key, for each PrayerTimeType.
     */
    public static String prayerTimeLocalizedName(Context context, PrayerTimeType name) {
        // valueOf matches the constant's declared name, such as "Fajr", not the lower-case key; a
        // name with no matching PrayerTimesName constant would throw IllegalArgumentException.
        return prayerTimeLocalizedName(context, PrayerTimesName.valueOf(name.name()));
    }

    /**
     * The short form for the quick-settings tile and the two-prayer widget: the prayer's own name
     * (prayerTime_ strings with the default setting) rather than the athan wording.
     */
    public static String prayerTimeLocalizedNameTile(Context context, PrayerTimeType name) {
        return prayerTimeLocalizedNameString(context, name.name);
    }

    /**
     * Same lookup as prayerTimeLocalizedName, except that setting "1" uses the prayerTime_ prefix
     * instead of katbang_; it takes a bare key string, so callers may pass any key that has
     * matching resources.
     */
    public static String prayerTimeLocalizedNameString(Context context, String name) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        String prayerNmae = preferences.getString("prayer_name", "1");

        if (prayerNmae.equals("1")) {

            return context.getString(getId(String.format(Locale.ENGLISH, "prayerTime_%s", name), R.string.class));

        } else if (prayerNmae.equals("2")) {

            return context.getString(getId(String.format(Locale.ENGLISH, "kpati_%s", name), R.string.class));

        } else {

            return context.getString(getId(String.format(Locale.ENGLISH, "badini_%s", name), R.string.class));
        }
    }


    /**
     * Looks up the named static int field of an R class and returns its value. getInt ignores its
     * object argument for a static field, so passing the Field itself works. A missing name, or a
     * field that is not an int, is wrapped in a RuntimeException that names the key and class.
     */
    public static int getId(String pVariableName, Class<?> pClass) {
        try {
            Field field = pClass.getDeclaredField(pVariableName);
            return field.getInt(field);
        } catch (Exception e) {
            throw new RuntimeException("No resource ID found for: "
                    + pVariableName + " / " + pClass, e);
        }
    }

    public static Optional<PrayerTimesOfDay> getPrayerTimesForToday(Context context, String shwenakan) {
        // Uses the device's default time zone and calendar to decide today's date.
        Calendar today = GregorianCalendar.getInstance();
        int day = today.get(Calendar.DATE);
        // Calendar.MONTH counts from 0, so March is 2 and becomes 3, the 1-to-12 value the
        // timetable's mang column is queried with. The year is not used.
        int monthNumber = today.get(Calendar.MONTH) + 1;


        return getPrayerTimesForDay(context, monthNumber, day, shwenakan);


    }

    /**
     * The place's timetable name is the shwenakan key; a place without a timetable gets computed
     * times.
     */
    public static Optional<PrayerTimesOfDay> getPrayerTimesForToday(Context context, Place place) {
        return getPrayerTimesForToday(context, place.getDbName(context).getOrElse(null));
    }

    /**
     * Any date. The timetable has a row per month and day, so the year is not used, as in
     * getPrayerTimesForNextDays.
     */
    public static Optional<PrayerTimesOfDay> getPrayerTimesForNextdays(Context context, Place place, int year, int month, int day) {
        return getPrayerTimesForDay(context, month, day, place.getDbName(context).getOrElse(null));
    }

    /**
     * Checks the device's current date in the default time zone each time it is called, whatever
     * day the instance's times belong to.
     */
    public static boolean isFriday() {
        //Menghitung Hari.
        Date myDate = new Date(); // Mengambil tanggal Hari Ini
        GregorianCalendar c = new GregorianCalendar();
        c.setTime(myDate);
        boolean retursn = c.get(Calendar.DAY_OF_WEEK) == Calendar.FRIDAY;
        return retursn;
    }

    /**
     * Passes its arguments straight to getPrayerTimesForDay in the same order: month, then day,
     * then place key.
     */
    public static Optional<PrayerTimesOfDay> getPrayerTimesForNextDays(Context context, int mang, int Rozhakanlmang, String shwenakan) {


        return getPrayerTimesForDay(context, mang, Rozhakanlmang, shwenakan);


    }



    /**
     * Returns empty when the timetable path finds no matching row, and also on any Throwable,
     * whether from the database, a missing column or a time that fails to parse. Month and day are
     * written into the SQL text as numbers, while the place key is a bound argument.
     */
    public static Optional<PrayerTimesOfDay> getPrayerTimesForDay(Context context, int mang, int Rozhakanlmang, String shwenakan) {
        try {
            Optional<PrayerTimesOfDay> result = Optional.empty();

            databaseHelper = new DatabaseHelper(context);


            final SQLiteDatabase database = databaseHelper.getReadableDatabase();
            String SelectQuery = "SELECT * FROM PrayerTimesforKurdistantable WHERE mang='" + mang + "' AND Rozhakanlamang='" + Rozhakanlmang + "' AND shwenakan=?";

            // The query runs before the choice of path, so there is a cursor for the finally block
            // to close on both paths.
            Cursor prayerTimesForDay = database.rawQuery(SelectQuery, new String[]{String.valueOf(shwenakan)});
            try {
           pref = PreferenceManager.getDefaultSharedPreferences(context);
            // Defaults to true, so the timetable is used unless the setting has been turned off.
            Boolean bang10djeyar = pref.getBoolean("xshtajegir", true);
            // A place without a timetable (no shwenakan) has no row to read, so it is computed.
            if (bang10djeyar && shwenakan != null) {
                if (prayerTimesForDay != null && prayerTimesForDay.moveToFirst()) {
                    result = Optional.with(fromCursor(context, prayerTimesForDay));
                }


            } else {
                    // This overload takes the day before the month, the reverse of this method's
                    // own parameters. It always yields a value unless PrayTime or parsing throws.
                    result = Optional.with(fromCursor(context, Rozhakanlmang, mang));
            }

            } finally {
                // Closing the database here means the next call opens it again through a new
                // DatabaseHelper.
                prayerTimesForDay.close();
                database.close();
            }

            return result;
        } catch (Throwable t) {
            return Optional.empty();
        }
    }

    /**
     * Reads the six HH:mm columns and adds an hour to each when changeseason is "hawin", then adds
     * that prayer's adjustment minutes (default 0). Example: "12:05" with "hawin" and a dhuhr
     * adjustment of 3 gives 13:08. LocalTime arithmetic wraps at midnight, so "23:40" plus an hour
     * becomes 00:40 on the same instance.
     */
    private static PrayerTimesOfDay fromCursor(Context context, Cursor cursor) {

        final SharedPreferences pref1 = PreferenceManager.getDefaultSharedPreferences(context);

        final Resources res = context.getResources();
        final int fajr = pref1.getInt(res.getString(R.string.pref_adujust_fajr), 0);
        final int shuruq = pref1.getInt(res.getString(R.string.pref_adujust_shruq), 0);
        final int dhuhr = pref1.getInt(res.getString(R.string.pref_adujust_dhur), 0);
        final int asr = pref1.getInt(res.getString(R.string.pref_adujust_asr), 0);
        final int maghrib = pref1.getInt(res.getString(R.string.pref_adujust_maghrib), 0);
        final int isha = pref1.getInt(res.getString(R.string.pref_adujust_isha), 0);

        final String biltn = pref1.getString("changeseason", "zstan");

        final String month = cursor.getString(cursor.getColumnIndexOrThrow("mang"));
        final String Rozh = cursor.getString(cursor.getColumnIndexOrThrow("Rozhakanlamang"));

        // Sets Joda's process-wide default zone to the device's current zone. This affects every
        // later Joda call that uses the default, including the LocalTime.now() used by the
        // classification methods.
        DateTimeZone.setDefault(DateTimeZone.forTimeZone(TimeZone.getDefault()));
        LocalTime fajrTime, shuruqTime, dhuhrTime, asrTime, maghribTime, ishaTime;
        if (biltn.equals("hawin")) {
            fajrTime = LocalTime.parse(cursor.getString(cursor.getColumnIndexOrThrow("Bangybayani")), PrayerTimesOfDay.TIME_FORMATTER).plusHours(1).plusMinutes(fajr);
            shuruqTime = LocalTime.parse(cursor.getString(cursor.getColumnIndexOrThrow("Xorhalatn")), PrayerTimesOfDay.TIME_FORMATTER).plusHours(1).plusMinutes(shuruq);
            dhuhrTime = LocalTime.parse(cursor.getString(cursor.getColumnIndexOrThrow("Banginiwaro")), PrayerTimesOfDay.TIME_FORMATTER).plusHours(1).plusMinutes(dhuhr);
            asrTime = LocalTime.parse(cursor.getString(cursor.getColumnIndexOrThrow("Bangiasr")), PrayerTimesOfDay.TIME_FORMATTER).plusHours(1).plusMinutes(asr);
            maghribTime = LocalTime.parse(cursor.getString(cursor.getColumnIndexOrThrow("Bangimaghrib")), PrayerTimesOfDay.TIME_FORMATTER).plusHours(1).plusMinutes(maghrib);
            ishaTime = LocalTime.parse(cursor.getString(cursor.getColumnIndexOrThrow("Bangieisha")), PrayerTimesOfDay.TIME_FORMATTER).plusHours(1).plusMinutes(isha);
        } else {
            fajrTime = LocalTime.parse(cursor.getString(cursor.getColumnIndexOrThrow("Bangybayani")), PrayerTimesOfDay.TIME_FORMATTER).plusMinutes(fajr);
            shuruqTime = LocalTime.parse(cursor.getString(cursor.getColumnIndexOrThrow("Xorhalatn")), PrayerTimesOfDay.TIME_FORMATTER).plusMinutes(shuruq);
            dhuhrTime = LocalTime.parse(cursor.getString(cursor.getColumnIndexOrThrow("Banginiwaro")), PrayerTimesOfDay.TIME_FORMATTER).plusMinutes(dhuhr);
            asrTime = LocalTime.parse(cursor.getString(cursor.getColumnIndexOrThrow("Bangiasr")), PrayerTimesOfDay.TIME_FORMATTER).plusMinutes(asr);
            maghribTime = LocalTime.parse(cursor.getString(cursor.getColumnIndexOrThrow("Bangimaghrib")), PrayerTimesOfDay.TIME_FORMATTER).plusMinutes(maghrib);
            ishaTime = LocalTime.parse(cursor.getString(cursor.getColumnIndexOrThrow("Bangieisha")), PrayerTimesOfDay.TIME_FORMATTER).plusMinutes(isha);
        }

        return new PrayerTimesOfDay(month, Rozh, fajrTime, shuruqTime, dhuhrTime, asrTime, maghribTime, ishaTime);
    }

    /**
     * Takes PrayTime's strings, entries 0 to 5 read as fajr, shuruq, dhuhr, asr, maghrib and isha,
     * then applies an hour shift and the adjustment minutes. In daylight time, "hawin" leaves the
     * times as computed and any other value subtracts an hour; outside daylight time, "hawin" adds
     * an hour and any other value leaves them. Example: in daylight time with the default "zstan",
     * "05:10" and adjustment 0 give 04:10.
     */
    private static PrayerTimesOfDay fromCursor(Context context, int Rozhakanlmang, int mang) {

        final SharedPreferences pref1 = PreferenceManager.getDefaultSharedPreferences(context);

        final Resources res = context.getResources();
        final int fajr = pref1.getInt(res.getString(R.string.pref_adujust_fajr), 0);
        final int shuruq = pref1.getInt(res.getString(R.string.pref_adujust_shruq), 0);
        final int dhuhr = pref1.getInt(res.getString(R.string.pref_adujust_dhur), 0);
        final int asr = pref1.getInt(res.getString(R.string.pref_adujust_asr), 0);
        final int maghrib = pref1.getInt(res.getString(R.string.pref_adujust_maghrib), 0);
        final int isha = pref1.getInt(res.getString(R.string.pref_adujust_isha), 0);

        final String[] prayerTimes;
        final PrayTime praytime;
        praytime = PrayTime.instancePrayTime(context);
        praytime.setTimeFormat(0);
        prayerTimes = praytime.getPrayerTimes(context, Rozhakanlmang, mang);
        final String biltn = pref1.getString("changeseason", "zstan");
        LocalTime fajrTime, shuruqTime, dhuhrTime, asrTime, maghribTime, ishaTime;
        // Daylight time is checked for the current instant in the device zone, not for the month
        // and day being computed.
        if (TimeZone.getDefault().inDaylightTime(new Date())) {
            if (biltn.equals("hawin")) {
                fajrTime = LocalTime.parse((prayerTimes[0]), PrayerTimesOfDay.TIME_FORMATTER).plusMinutes(fajr);
                shuruqTime = LocalTime.parse((prayerTimes[1]), PrayerTimesOfDay.TIME_FORMATTER).plusMinutes(shuruq);
                dhuhrTime = LocalTime.parse((prayerTimes[2]), PrayerTimesOfDay.TIME_FORMATTER).plusMinutes(dhuhr);
                asrTime = LocalTime.parse((prayerTimes[3]), PrayerTimesOfDay.TIME_FORMATTER).plusMinutes(asr);
                maghribTime = LocalTime.parse((prayerTimes[4]), PrayerTimesOfDay.TIME_FORMATTER).plusMinutes(maghrib);
                ishaTime = LocalTime.parse((prayerTimes[5]), PrayerTimesOfDay.TIME_FORMATTER).plusMinutes(isha);
            } else {
                fajrTime = LocalTime.parse((prayerTimes[0]), PrayerTimesOfDay.TIME_FORMATTER).plusHours(-1).plusMinutes(fajr);
                shuruqTime = LocalTime.parse((prayerTimes[1]), PrayerTimesOfDay.TIME_FORMATTER).plusHours(-1).plusMinutes(shuruq);
                dhuhrTime = LocalTime.parse((prayerTimes[2]), PrayerTimesOfDay.TIME_FORMATTER).plusHours(-1).plusMinutes(dhuhr);
                asrTime = LocalTime.parse((prayerTimes[3]), PrayerTimesOfDay.TIME_FORMATTER).plusHours(-1).plusMinutes(asr);
                maghribTime = LocalTime.parse((prayerTimes[4]), PrayerTimesOfDay.TIME_FORMATTER).plusHours(-1).plusMinutes(maghrib);
                ishaTime = LocalTime.parse((prayerTimes[5]), PrayerTimesOfDay.TIME_FORMATTER).plusHours(-1).plusMinutes(isha);
            }
        } else {
            if (biltn.equals("hawin")) {
                fajrTime = LocalTime.parse((prayerTimes[0]), PrayerTimesOfDay.TIME_FORMATTER).plusHours(1).plusMinutes(fajr);
                shuruqTime = LocalTime.parse((prayerTimes[1]), PrayerTimesOfDay.TIME_FORMATTER).plusHours(1).plusMinutes(shuruq);
                dhuhrTime = LocalTime.parse((prayerTimes[2]), PrayerTimesOfDay.TIME_FORMATTER).plusHours(1).plusMinutes(dhuhr);
                asrTime = LocalTime.parse((prayerTimes[3]), PrayerTimesOfDay.TIME_FORMATTER).plusHours(1).plusMinutes(asr);
                maghribTime = LocalTime.parse((prayerTimes[4]), PrayerTimesOfDay.TIME_FORMATTER).plusHours(1).plusMinutes(maghrib);
                ishaTime = LocalTime.parse((prayerTimes[5]), PrayerTimesOfDay.TIME_FORMATTER).plusHours(1).plusMinutes(isha);
            } else {
                fajrTime = LocalTime.parse((prayerTimes[0]), PrayerTimesOfDay.TIME_FORMATTER).plusMinutes(fajr);
                shuruqTime = LocalTime.parse((prayerTimes[1]), PrayerTimesOfDay.TIME_FORMATTER).plusMinutes(shuruq);
                dhuhrTime = LocalTime.parse((prayerTimes[2]), PrayerTimesOfDay.TIME_FORMATTER).plusMinutes(dhuhr);
                asrTime = LocalTime.parse((prayerTimes[3]), PrayerTimesOfDay.TIME_FORMATTER).plusMinutes(asr);
                maghribTime = LocalTime.parse((prayerTimes[4]), PrayerTimesOfDay.TIME_FORMATTER).plusMinutes(maghrib);
                ishaTime = LocalTime.parse((prayerTimes[5]), PrayerTimesOfDay.TIME_FORMATTER).plusMinutes(isha);
            }
        }

        return new PrayerTimesOfDay("5", "4", fajrTime, shuruqTime, dhuhrTime, asrTime, maghribTime, ishaTime);
    }

    /**
     * Reads the setting through context, so it does not depend on a loader having run first.
     */
    public static DateTimeFormatter timeformat(Context context) {
        pref = PreferenceManager.getDefaultSharedPreferences(context);
        return timeformat();
    }

    public static DateTimeFormatter timeformatt(Context context) {
        pref = PreferenceManager.getDefaultSharedPreferences(context);
        return timeformatt();
    }

    /**
     * "0" gives 24-hour "HH:mm", "2" gives 12-hour "hh:mm" without a marker, and anything else,
     * including the default "1", gives "hh:mm a" with the locale's AM/PM marker. Under "1", 13:05
     * prints as 01:05 with a PM marker.
     */
    public static DateTimeFormatter timeformat() {

        String converttime = pref.getString("timeformat", "1");
        if (converttime.equals("0")) {
            return DateTimeFormat.forPattern("HH:mm");
        } else if (converttime.equals("2")) {
            return DateTimeFormat.forPattern("hh:mm");
        } else
            return DateTimeFormat.forPattern("hh:mm a");
    }

    /**
     * Has two cases only: "0" gives 24-hour time, and every other value gives 12-hour "hh:mm" with
     * no AM/PM marker.
     */
    public static DateTimeFormatter timeformatt() {

        String converttime = pref.getString("timeformat", "1");
        if (converttime.equals("0")) {
            return DateTimeFormat.forPattern("HH:mm");
        } else
            return DateTimeFormat.forPattern("hh:mm");
    }

    /**
     * Accepts 1 to 7; any other number returns an empty string. The number is Joda's day of week
     * (1 Monday to 7 Sunday), which the callers pass; the cases below count from Sunday, so it is
     * shifted by one day.
     */
    public static String getDayName(Context context, int dayNumber) {
        String dayName = "";
        // Example: Joda 7 (Sunday) gives 7 % 7 + 1 = 1, and Joda 5 (Friday) gives 6; 0 or 8 fails
        // the range test, becomes 0 and matches no case.
        switch (dayNumber >= 1 && dayNumber <= 7 ? dayNumber % 7 + 1 : 0) {
            case 1:
                dayName = context.getString(R.string.yakshama);
                break;
            case 2:
                dayName = context.getString(R.string.dwshama);
                break;
            case 3:
                dayName = context.getString(R.string.seshama);
                break;
            case 4:
                dayName = context.getString(R.string.chwarshama);
                break;
            case 5:
                dayName = context.getString(R.string.penjshama);
                break;
            case 6:
                dayName = context.getString(R.string.hayni);
                break;
            case 7:
                dayName = context.getString(R.string.shama);
                break;
        }
        return dayName;
    }

    /**
     * Returns the six times in the order fajr, shuruq, dhuhr, asr, maghrib, isha, with each
     * prayer's adjustment minutes added. They come from the timetable row when "xshtajegir" is on
     * and from PrayTime otherwise, and no season or daylight-time shift is applied. PrayTime runs
     * on every call, even when the row is used. If the query finds no row, every entry stays null,
     * on the computed path too, because the loop runs only after moveToFirst succeeds.
     */
    public static LocalTime[] fetchPrayerTimeOfADayOfKarachi(Context context, String shwenakan, int mang, int Rozhakanlmang) {
        LocalTime[] times = new LocalTime[6];

        databaseHelper = new DatabaseHelper(context);
        int[] adjustTimes = new int[6];

        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);

        SQLiteDatabase db = databaseHelper.getReadableDatabase();

        boolean is = sharedPreferences.getBoolean("xshtajegir", true);
        final String[] prayerTimes;
        final PrayTime praytime;
        praytime = PrayTime.instancePrayTime(context);
        praytime.setTimeFormat(0);
        prayerTimes = praytime.getPrayerTimes(context, Rozhakanlmang, mang);
        adjustTimes[0] = sharedPreferences.getInt(context.getResources().getString(R.string.pref_adujust_fajr), 0);
        adjustTimes[1] = sharedPreferences.getInt(context.getResources().getString(R.string.pref_adujust_shruq), 0);
        adjustTimes[2] = sharedPreferences.getInt(context.getResources().getString(R.string.pref_adujust_dhur), 0);
        adjustTimes[3] = sharedPreferences.getInt(context.getResources().getString(R.string.pref_adujust_asr), 0);
        adjustTimes[4] = sharedPreferences.getInt(context.getResources().getString(R.string.pref_adujust_maghrib), 0);
        adjustTimes[5] = sharedPreferences.getInt(context.getResources().getString(R.string.pref_adujust_isha), 0);

        Cursor cursor = db.rawQuery("SELECT Bangybayani, Xorhalatn, Banginiwaro, Bangiasr, Bangimaghrib, Bangieisha FROM PrayerTimesforKurdistantable WHERE shwenakan= ? AND mang=" + mang + " AND Rozhakanlamang=" + Rozhakanlmang, new String[]{String.valueOf(shwenakan)});
        if (cursor.moveToFirst()) {
            for (int i = 0; i < 6; i++) {
                if (is) {
                    // Column index i follows the order of the SELECT list, which matches the order
                    // of adjustTimes.
                    times[i] = LocalTime.parse((cursor).getString(i), PrayerTimesOfDay.TIME_FORMATTER).plusMinutes(adjustTimes[i]);
                } else {
                    times[i] = LocalTime.parse((prayerTimes[i]), PrayerTimesOfDay.TIME_FORMATTER).plusMinutes(adjustTimes[i]);
                }
            }
        }
        cursor.close();
        db.close();
        return times;
    }

    /**
     * Same lookup and adjustment as fetchPrayerTimeOfADayOfKarachi, but each time is placed on the
     * device's current date, whatever mang and Rozhakanlmang were asked for. Entries stay null
     * when no timetable row matches.
     */
    public static LocalDateTime[] hghd(Context context, String shwenakan, int mang, int Rozhakanlmang) {
        LocalDateTime[] times = new LocalDateTime[6];

        databaseHelper = new DatabaseHelper(context);
        int[] adjustTimes = new int[6];

        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);

        SQLiteDatabase db = databaseHelper.getReadableDatabase();

        boolean is = sharedPreferences.getBoolean("xshtajegir", true);
        final String[] prayerTimes;
        final PrayTime praytime;
        praytime = PrayTime.instancePrayTime(context);
        praytime.setTimeFormat(0);
        prayerTimes = praytime.getPrayerTimes(context, Rozhakanlmang, mang);
        adjustTimes[0] = sharedPreferences.getInt(context.getResources().getString(R.string.pref_adujust_fajr), 0);
        adjustTimes[1] = sharedPreferences.getInt(context.getResources().getString(R.string.pref_adujust_shruq), 0);
        adjustTimes[2] = sharedPreferences.getInt(context.getResources().getString(R.string.pref_adujust_dhur), 0);
        adjustTimes[3] = sharedPreferences.getInt(context.getResources().getString(R.string.pref_adujust_asr), 0);
        adjustTimes[4] = sharedPreferences.getInt(context.getResources().getString(R.string.pref_adujust_maghrib), 0);
        adjustTimes[5] = sharedPreferences.getInt(context.getResources().getString(R.string.pref_adujust_isha), 0);

        Cursor cursor = db.rawQuery("SELECT Bangybayani, Xorhalatn, Banginiwaro, Bangiasr, Bangimaghrib, Bangieisha FROM PrayerTimesforKurdistantable WHERE shwenakan= ? AND mang=" + mang + " AND Rozhakanlamang=" + Rozhakanlmang, new String[]{String.valueOf(shwenakan)});
        if (cursor.moveToFirst()) {
            for (int i = 0; i < 6; i++) {
                if (is) {
                    times[i] = new org.joda.time.LocalDateTime().toLocalDate().toLocalDateTime(LocalTime.parse((cursor).getString(i), PrayerTimesOfDay.TIME_FORMATTER).plusMinutes(adjustTimes[i]));
                } else {
                    times[i] = new org.joda.time.LocalDateTime().toLocalDate().toLocalDateTime(LocalTime.parse((prayerTimes[i]), PrayerTimesOfDay.TIME_FORMATTER).plusMinutes(adjustTimes[i]));

                }
            }
        }
        cursor.close();
        db.close();
        return times;
    }
}
