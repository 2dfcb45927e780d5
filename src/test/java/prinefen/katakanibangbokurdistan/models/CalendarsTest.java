/*
 * Checks the calendar conversions against fixed Gregorian days. A Hijri date must convert both
 * ways, and a Jalali date plus 1321 gives the Kurdish year. The holiday list for a Gregorian year
 * must hold dated Hijri entries. Each test builds its own values, so the tests share no state and
 * run in any order.
 */
package prinefen.katakanibangbokurdistan.models;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.core.util.Pair;

import org.joda.time.LocalDate;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** Hijri and Kurdish (Jalali + 1321) dates of known Gregorian days, and the year's holidays. */
@RunWith(RobolectricTestRunner.class)
public class CalendarsTest {

    @Test
    public void hijriDateOfKnownDaysBothWays() {
        // 1445-09-01 must map back to the same Gregorian day, so fromLocalDate and getLocalDate
        // are checked as inverses of each other.
        HijriDate ramadan = HijriDate.fromLocalDate(new LocalDate(2024, 3, 11));
        assertEquals(1445, ramadan.getYear());
        assertEquals(9, ramadan.getMonth());
        assertEquals(1, ramadan.getDay());
        assertEquals(new LocalDate(2024, 3, 11), ramadan.getLocalDate());
    }

    @Test
    public void kurdishYearIsJalaliPlus1321() {
        // 20 March 2024 is day 1 of month 1 of 1403, and adding 1321 gives 2724. The day before
        // still falls in month 12 of 1402.
        JalaliCalendar nawroz = JalaliCalendar.gregorian2jalali(2024, 3, 20);
        assertEquals(1403, nawroz.getYear());
        assertEquals(1, nawroz.getMonth());
        assertEquals(1, nawroz.getDay());
        assertEquals(2724, nawroz.getYear() + 1321);
        JalaliCalendar lastDay = JalaliCalendar.gregorian2jalali(2024, 3, 19);
        assertEquals(1402, lastDay.getYear());
        assertEquals(12, lastDay.getMonth());
    }

    @Test
    public void holidaysOfAYearCarryTheirHijriDates() {
        List<Pair<HijriDate, Integer>> holidays = HijriDate.getHolydaysForGregYear(2024);
        boolean eidAlFitr = false;
        for (Pair<HijriDate, Integer> holiday : holidays) {
            assertEquals(2024, holiday.first.getLocalDate().getYear());
            if (holiday.second == 11) {
                assertEquals(10, holiday.first.getMonth());
                assertEquals(1, holiday.first.getDay());
                assertEquals(new LocalDate(2024, 4, 10), holiday.first.getLocalDate());
                eidAlFitr = true;
            }
        }
        // Without this check the loop would pass on a list lacking the entry keyed 11, since its
        // asserts only run for entries that are present.
        assertTrue(eidAlFitr);
    }
}
