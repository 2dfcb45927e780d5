package prinefen.katakanibangbokurdistan.utilities;

import org.joda.time.DateTimeConstants;
import org.joda.time.LocalTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

/**
 * Time spans within one day, given as LocalTime so they print with the formatters below: a span
 * of 1 h 5 min prints as "1:05". Every span wraps past midnight, so from 23:00 to 01:00 is two
 * hours, never negative.
 */
public class RemainingTime {

    /** Countdown with seconds, e.g. "2:07:45". */
    public static final DateTimeFormatter FORMATTER = DateTimeFormat.forPattern("H:mm:ss");
    /** Countdown or duration without seconds, e.g. "2:07". */
    public static final DateTimeFormatter FORMATTER_WITHOUT_SECONDS = DateTimeFormat.forPattern("H:mm");

    /**
     * Time left from now until target. A target earlier in the day than now is taken as
     * tomorrow's.
     */
    public static LocalTime to(LocalTime target) {
        return fix(LocalTime.now(), target);
    }

    /**
     * The span from start to end. An end before the start is taken as the next day's, as with the
     * night from maghrib to the next fajr.
     */
    public static LocalTime fix(LocalTime start, LocalTime end) {
        return LocalTime.fromMillisOfDay(spanMillis(start, end));
    }

    /**
     * The middle of the night, halfway between maghrib and the next day's fajr.
     */
    public static LocalTime midnight(LocalTime maghrib, LocalTime nextFajr) {
        return maghrib.plusMillis(spanMillis(maghrib, nextFajr) / 2);
    }

    /**
     * The start of the last third of the night, two thirds of the way from maghrib to the next
     * day's fajr.
     */
    public static LocalTime thirdnight(LocalTime maghrib, LocalTime nextFajr) {
        return maghrib.plusMillis((int) (spanMillis(maghrib, nextFajr) * 2L / 3));
    }

    private static int spanMillis(LocalTime start, LocalTime end) {
        int millis = end.getMillisOfDay() - start.getMillisOfDay();
        if (millis < 0) millis += DateTimeConstants.MILLIS_PER_DAY;
        return millis;
    }
}
