package prinefen.katakanibangbokurdistan.models;

import org.joda.time.LocalDate;

/**
 * Date arithmetic for the prayer time calculation in PrayerTimesUtils: Julian Days, UTC
 * timestamps and the arithmetical (tabular) Hijri calendar. Months are 1 to 12 throughout.
 */
public final class DateUtils {
    /**
     * Julian Day of 1970-01-01 00:00 UTC, the origin of Java timestamps.
     */
    private static final double UNIX_EPOCH_JULIAN_DAY = 2440587.5;
    /**
     * Julian Day of 1 Muharram 1 AH (16 July 622) at 0h in the arithmetical calendar.
     */
    private static final double ISLAMIC_EPOCH_JULIAN_DAY = 1948439.5;

    private DateUtils() {}

    /**
     * Julian Day at 0h UT of a Gregorian date, so it ends in .5: 2000-01-01 gives 2451544.5.
     * January and February count as months 13 and 14 of the year before, which puts the leap day
     * at the end of the counted year.
     */
    public static double dateToJulian(int year, int month, int day) {
        if (month <= 2) {
            year -= 1;
            month += 12;
        }
        double century = Math.floor(year / 100.0);
        // Days the Gregorian reform dropped against the Julian calendar.
        double gregorianCorrection = 2 - century + Math.floor(century / 4);
        return Math.floor(365.25 * (year + 4716)) + Math.floor(30.6001 * (month + 1)) + day + gregorianCorrection - 1524.5;
    }

    /**
     * Milliseconds since the epoch of a time given as hours after 0h UTC of the date. Hours may
     * be negative or above 24; the moment then falls on the day before or after.
     */
    public static long utcTimeToTimestamp(int year, int month, int day, double hours) {
        long midnight = Math.round((dateToJulian(year, month, day) - UNIX_EPOCH_JULIAN_DAY) * 86400000d);
        return midnight + Math.round(hours * 3600000d);
    }

    /**
     * The arithmetical Hijri date of a Julian Day as {year, month, day}; month 9 is Ramadan. It
     * uses the 30-year cycle with 11 leap years, so it may differ by a day from a sighted month.
     */
    public static int[] getHijriFromJulianDay(double julianDay) {
        double day0 = Math.floor(julianDay) + 0.5;
        // Julian Days turn at noon; floor + 0.5 takes the 0h that starts the civil day.
        if (day0 > julianDay) day0 -= 1;
        int year = (int) Math.floor((30 * (day0 - ISLAMIC_EPOCH_JULIAN_DAY) + 10646) / 10631);
        int month = (int) Math.min(12, Math.ceil((day0 - (29 + islamicToJulian(year, 1, 1))) / 29.5) + 1);
        int day = (int) (day0 - islamicToJulian(year, month, 1)) + 1;
        return new int[]{year, month, day};
    }

    /**
     * The local date of a timestamp as {year, month, day}, in the order PrayerTimesUtils takes
     * them.
     */
    public static int[] getDayMonthYear(long millis) {
        LocalDate date = new LocalDate(millis);
        return new int[]{date.getYear(), date.getMonthOfYear(), date.getDayOfMonth()};
    }

    /**
     * Julian Day at 0h of an arithmetical Hijri date: odd months have 30 days, even ones 29, and
     * the leap years of the cycle add a day to the last month.
     */
    private static double islamicToJulian(int year, int month, int day) {
        return day + Math.ceil(29.5 * (month - 1)) + (year - 1) * 354
                + Math.floor((3 + 11 * year) / 30.0) + ISLAMIC_EPOCH_JULIAN_DAY - 1;
    }
}
