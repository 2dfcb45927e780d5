/*
 * Checks RemainingTime against a fixed Joda clock and fixed times. The wait to a time must wrap
 * past midnight, and the night from maghrib to fajr must yield its length, its middle and the
 * start of its last third.
 */
package prinefen.katakanibangbokurdistan.utilities;

import static org.junit.Assert.assertEquals;

import org.joda.time.DateTimeUtils;
import org.joda.time.LocalDate;
import org.joda.time.LocalTime;
import org.junit.After;
import org.junit.Test;

/** Time left and the night's parts, across midnight. */
public class RemainingTimeTest {

    @After
    public void resetClock() {
        DateTimeUtils.setCurrentMillisSystem();
    }

    @Test
    public void timeLeftWrapsPastMidnight() {
        DateTimeUtils.setCurrentMillisFixed(LocalDate.now().toDateTime(new LocalTime(22, 30)).getMillis());
        // At 22:30, 04:15 is 1:30 to midnight plus 4:15, giving 5:45, while 22:50 is only 0:20
        // ahead.
        assertEquals(new LocalTime(5, 45), RemainingTime.to(new LocalTime(4, 15)));
        assertEquals(new LocalTime(0, 20), RemainingTime.to(new LocalTime(22, 50)));
    }

    @Test
    public void middleAndLastThirdOfTheNight() {
        LocalTime maghrib = new LocalTime(19, 0);
        LocalTime fajr = new LocalTime(4, 0);
        assertEquals(new LocalTime(9, 0), RemainingTime.fix(maghrib, fajr));
        // 19:00 to 04:00 is 9 hours. Half of that, 4:30, gives 23:30, and two thirds, 6 hours,
        // gives 01:00.
        assertEquals(new LocalTime(23, 30), RemainingTime.midnight(maghrib, fajr));
        assertEquals(new LocalTime(1, 0), RemainingTime.thirdnight(maghrib, fajr));
    }
}
