package prinefen.katakanibangbokurdistan.models;

/**
 * A date of the Solar Hijri (Jalali) calendar, whose year begins at Nowruz. Months 1 to 6 have
 * 31 days, 7 to 11 have 30, and the 12th has 29, or 30 in a leap year. The Kurdish calendar
 * counts the same days and months; its year is the Jalali year + 1321.
 */
public class JalaliCalendar {

    /** Days before each Gregorian month in a common year. */
    private static final int[] GREGORIAN_DAYS_BEFORE_MONTH = {0, 31, 59, 90, 120, 151, 181, 212, 243, 273, 304, 334};

    private final int year;
    private final int month;
    private final int day;

    private JalaliCalendar(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }

    /**
     * Converts a Gregorian date (month 1 to 12) with the arithmetic 33-year cycle, which matches
     * the official calendar for the years around today. Example: 2024-03-20 gives 1403-01-01.
     */
    public static JalaliCalendar gregorian2jalali(int gy, int gm, int gd) {
        // February's leap day is counted from the following year's March on, so a date in
        // January or February counts leap days only up to the previous year.
        int gy2 = (gm > 2) ? (gy + 1) : gy;
        // Days since a fixed origin; 355666 lines the count up with Jalali day 1 of the cycle.
        long days = 355666 + (365L * gy) + ((gy2 + 3) / 4) - ((gy2 + 99) / 100) + ((gy2 + 399) / 400)
                + gd + GREGORIAN_DAYS_BEFORE_MONTH[gm - 1];

        // 12053 days make 33 Jalali years, 1461 days four years.
        long jy = -1595 + (33 * (days / 12053));
        days %= 12053;
        jy += 4 * (days / 1461);
        days %= 1461;
        if (days > 365) {
            jy += (days - 1) / 365;
            days = (days - 1) % 365;
        }

        int jm;
        int jd;
        // The first six months have 31 days (186 in all), the rest 30.
        if (days < 186) {
            jm = 1 + (int) (days / 31);
            jd = 1 + (int) (days % 31);
        } else {
            jm = 7 + (int) ((days - 186) / 30);
            jd = 1 + (int) ((days - 186) % 30);
        }
        return new JalaliCalendar((int) jy, jm, jd);
    }

    public int getYear() {
        return year;
    }

    /** 1 for the month that begins at Nowruz, up to 12. */
    public int getMonth() {
        return month;
    }

    public int getDay() {
        return day;
    }
}
