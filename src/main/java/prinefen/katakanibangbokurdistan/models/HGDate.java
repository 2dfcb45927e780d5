package prinefen.katakanibangbokurdistan.models;

import org.joda.time.Chronology;
import org.joda.time.DateTimeZone;
import org.joda.time.LocalDate;
import org.joda.time.chrono.ISOChronology;
import org.joda.time.chrono.IslamicChronology;

/**
 * A day that is held either as a Hijri or as a Gregorian date and converts between the two, in
 * place, with the tabular Islamic calendar that HijriDate uses. A new instance holds today's
 * Gregorian date.
 */
public class HGDate {
    private static final Chronology ISLAMIC = IslamicChronology.getInstanceUTC();
    private static final Chronology ISO = ISOChronology.getInstanceUTC();

    private LocalDate date;

    public HGDate() {
        LocalDate today = LocalDate.now();
        date = new LocalDate(today.getYear(), today.getMonthOfYear(), today.getDayOfMonth(), ISO);
    }

    /**
     * Holds the Hijri date year/month/day (month 1 = Muharram).
     */
    public void setHigri(int year, int month, int day) {
        date = new LocalDate(year, month, day, ISLAMIC);
    }

    /**
     * Turns the held date into its Gregorian day; a Gregorian date stays as it is.
     */
    public void toGregorian() {
        date = withChronology(ISO);
    }

    /**
     * Turns the held date into its Hijri day; a Hijri date stays as it is.
     */
    public void toHigri() {
        date = withChronology(ISLAMIC);
    }

    private LocalDate withChronology(Chronology chronology) {
        long startOfDay = date.toDateTimeAtStartOfDay(DateTimeZone.UTC).getMillis();
        return new LocalDate(startOfDay, chronology);
    }

    public int getDay() {
        return date.getDayOfMonth();
    }

    /** 1-based, in the calendar the date is held in. */
    public int getMonth() {
        return date.getMonthOfYear();
    }

    public int getYear() {
        return date.getYear();
    }

    /**
     * "day/month/year" in the calendar the date is held in, for example "1/9/1446".
     */
    @Override
    public String toString() {
        return getDay() + "/" + getMonth() + "/" + getYear();
    }
}
