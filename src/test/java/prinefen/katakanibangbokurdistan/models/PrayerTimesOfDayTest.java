/*
 * Checks how PrayerTimesOfDay gets a place's six daily times. A place with a timetable row reads
 * it, a place without one gets computed times, and a per-prayer adjustment preference shifts only
 * that prayer. The last test builds a day by hand and moves Joda's clock to check which prayer is
 * next and which has passed, including the wrap to tomorrow's fajr after isha.
 */
package prinefen.katakanibangbokurdistan.models;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import androidx.preference.PreferenceManager;

import org.joda.time.DateTimeUtils;
import org.joda.time.LocalDate;
import org.joda.time.LocalTime;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Calendar;

import prinefen.katakanibangbokurdistan.R;
import prinefen.katakanibangbokurdistan.utilities.Pref;

/** Times of a day for a place: from the asset timetable, or computed, with the adjustments applied. */
@RunWith(RobolectricTestRunner.class)
public class PrayerTimesOfDayTest {

    /**
     * SLEMANI has a timetable row. KIRKUK has no database name, so its times are computed.
     */
    private static final Place SLEMANI = new Place("IQ", "87707");
    private static final Place KIRKUK = new Place("IQ", "87711");

    private final Context context = RuntimeEnvironment.getApplication();

    @After
    public void resetClock() {
        // Joda's fixed clock is process-wide, so without this reset a frozen time would leak into
        // the next test.
        DateTimeUtils.setCurrentMillisSystem();
    }

    /**
     * Parses an HH:mm string such as 02:55 into a LocalTime, for comparison with the day's fields.
     */
    private static LocalTime t(String hhmm) {
        return LocalTime.parse(hhmm);
    }

    @Test
    public void timetablePlaceGivesTheRowOfThatDay() {
        Pref.Places.setCurrentPlace(context, SLEMANI);
        PrayerTimesOfDay day = PrayerTimesOfDay.getPrayerTimesForNextdays(context, SLEMANI, 2026, 6, 21).get();
        // 03_timetable.sql: ('Slemani',6,21,'02:55','04:43','12:00','15:49','19:17','20:58')
        assertEquals(t("02:55"), day.fajr);
        assertEquals(t("04:43"), day.shuruq);
        assertEquals(t("12:00"), day.dhuhr);
        assertEquals(t("15:49"), day.asr);
        assertEquals(t("19:17"), day.maghrib);
        assertEquals(t("20:58"), day.isha);
    }

    @Test
    public void adjustmentSettingMovesThatPrayerOnly() {
        Pref.Places.setCurrentPlace(context, SLEMANI);
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putInt(context.getString(R.string.pref_adujust_fajr), 7).commit();
        PrayerTimesOfDay day = PrayerTimesOfDay.getPrayerTimesForNextdays(context, SLEMANI, 2026, 6, 21).get();
        // 02:55 from the table plus the stored 7 minutes gives 03:02, while dhuhr keeps its table
        // value of 12:00.
        assertEquals(t("03:02"), day.fajr);
        assertEquals(t("12:00"), day.dhuhr);
    }

    @Test
    public void placeWithoutTimetableGetsComputedTimesInOrder() {
        Pref.Places.setCurrentPlace(context, KIRKUK);
        assertTrue(KIRKUK.getDbName(context).isEmpty());
        PrayerTimesOfDay day = PrayerTimesOfDay.getPrayerTimesForToday(context, KIRKUK).get();
        // Computed times must keep the day's order from fajr through isha.
        assertTrue(day.fajr.isBefore(day.shuruq));
        assertTrue(day.shuruq.isBefore(day.dhuhr));
        assertTrue(day.dhuhr.isBefore(day.asr));
        assertTrue(day.asr.isBefore(day.maghrib));
        assertTrue(day.maghrib.isBefore(day.isha));
        // Computed for Kirkuk's coordinates, not read from Slemani's row of today.
        LocalDate today = LocalDate.now();
        Pref.Places.setCurrentPlace(context, SLEMANI);
        PrayerTimesOfDay slemani = PrayerTimesOfDay.getPrayerTimesForNextdays(context, SLEMANI,
                today.getYear(), today.getMonthOfYear(), today.getDayOfMonth()).get();
        assertNotEquals(slemani.dhuhr, day.dhuhr);
    }

    @Test
    public void nextAndPastPrayerFollowTheClock() {
        PrayerTimesOfDay day = new PrayerTimesOfDay("6", "21", t("02:55"), t("04:43"), t("12:00"),
                t("15:49"), t("19:17"), t("20:58"));
        // The Friday check reads java.util.Calendar, which the fixed Joda clock does not move. On
        // a Friday, the noon prayer is therefore expected as Jwm3a instead of Dhuhr.
        boolean friday = Calendar.getInstance().get(Calendar.DAY_OF_WEEK) == Calendar.FRIDAY;
        PrayerTimeType noon = friday ? PrayerTimeType.Jwm3a : PrayerTimeType.Dhuhr;

        // At 10:00 the next time is 12:00, and the last one passed is shuruq at 04:43.
        DateTimeUtils.setCurrentMillisFixed(LocalDate.now().toDateTime(t("10:00")).getMillis());
        assertEquals(noon, day.nextPrayerTimeType());
        assertEquals(t("12:00"), day.nextPrayerTime());
        assertEquals(PrayerTimeType.Shuruq, day.pastPrayerTimeType());

        // At 13:00 noon has passed, and asr at 15:49 is next.
        DateTimeUtils.setCurrentMillisFixed(LocalDate.now().toDateTime(t("13:00")).getMillis());
        assertEquals(PrayerTimeType.Asr, day.nextPrayerTimeType());
        assertEquals(noon, day.pastPrayerTimeType());

        // After isha the next prayer is tomorrow's fajr.
        DateTimeUtils.setCurrentMillisFixed(LocalDate.now().toDateTime(t("22:30")).getMillis());
        assertEquals(PrayerTimeType.Fajr, day.nextPrayerTimeType());
        // nextPrayerTimewith carries a date, so the wrap shows as tomorrow's date rather than only
        // an earlier clock time.
        assertEquals(LocalDate.now().plusDays(1), day.nextPrayerTimewith().toLocalDate());
        assertEquals(PrayerTimeType.Isha, day.pastPrayerTimeType());
    }
}
