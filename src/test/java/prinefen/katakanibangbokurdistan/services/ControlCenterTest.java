/*
 * Checks the quick-settings tile service. It must be found through the tile intent and show the
 * next prayer's name and time while listening. It must switch to the following prayer when the
 * main screen starts after a prayer has passed. On tap, it must open the place update screen once
 * and toast the next prayer. setUp reads today's Slemani row for the device's day and fixes Joda's
 * clock half an hour before maghrib, the state each test starts from.
 */
package prinefen.katakanibangbokurdistan.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.content.Intent;
import android.service.quicksettings.Tile;
import android.service.quicksettings.TileService;

import org.joda.time.DateTimeUtils;
import org.joda.time.LocalDate;
import org.joda.time.LocalTime;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;

import prinefen.katakanibangbokurdistan.Launch;
import prinefen.katakanibangbokurdistan.R;
import prinefen.katakanibangbokurdistan.activities.Activity_GPS;
import prinefen.katakanibangbokurdistan.models.PrayerTimesOfDay;

/** Quick-settings tile: the next prayer of the current place, and a tap that opens the place update. */
@RunWith(RobolectricTestRunner.class)
public class ControlCenterTest {

    private final Context context = Launch.context();

    /** Today's row of the place's timetable; the tile reads "today" from the device calendar. */
    private PrayerTimesOfDay today;
    private LocalDate date;

    @Before
    public void setUp() {
        Launch.prepare(Launch.SLEMANI);
        Calendar calendar = Calendar.getInstance();
        // Calendar.MONTH counts from 0, hence the +1. The date is taken before the Joda clock is
        // fixed, so it is the device's real day.
        date = new LocalDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH));
        today = PrayerTimesOfDay.getPrayerTimesForNextdays(context, Launch.SLEMANI,
                date.getYear(), date.getMonthOfYear(), date.getDayOfMonth()).get();
        // Half an hour before Maghrib: Maghrib is next.
        at(today.maghrib.minusMinutes(30));
    }

    private void at(LocalTime time) {
        // Pins Joda's clock to the given time on the test's date, so the tile and this test agree
        // on the day.
        DateTimeUtils.setCurrentMillisFixed(date.toLocalDateTime(time).toDateTime().getMillis());
    }

    @After
    public void resetClock() {
        // Restores the system clock so that a fixed time does not carry into later tests.
        DateTimeUtils.setCurrentMillisSystem();
    }

    @Test
    public void tileShowsTheNextPrayerOnceListening() {
        // The system finds the tile by its manifest entry.
        assertEquals(ControlCenter.class.getName(), context.getPackageManager()
                .resolveService(new Intent(TileService.ACTION_QS_TILE).setPackage(context.getPackageName()), 0)
                .serviceInfo.name);

        ControlCenter tileService = Robolectric.buildService(ControlCenter.class).create().get();
        // The tile is read only after onStartListening, the point at which it is expected to be
        // filled.
        tileService.onStartListening();

        Tile tile = tileService.getQsTile();
        assertEquals(context.getString(R.string.prayerTime_maghrib), tile.getLabel().toString());
        // Maghrib falls after noon, so the 12-hour hh:mm text is followed by the app's PM string.
        assertEquals(today.maghrib.toString("hh:mm ") + context.getString(R.string.PMtext), tile.getSubtitle().toString());
        assertEquals(Tile.STATE_ACTIVE, tile.getState());
        tileService.onStopListening();
    }

    @Test
    public void mainScreenStartRefreshesAListeningTile() {
        ControlCenter tileService = Robolectric.buildService(ControlCenter.class).create().get();
        tileService.onStartListening();

        // Maghrib has just passed when the app is opened: its UPDATE_TILE broadcast moves the tile on.
        at(today.maghrib.plusMinutes(1));
        Launch.main(Launch.SLEMANI);

        assertEquals(context.getString(R.string.prayerTime_isha), tileService.getQsTile().getLabel().toString());
        tileService.onStopListening();
    }

    @Test
    public void tapOpensThePlaceUpdateOnce() {
        ControlCenter tileService = Robolectric.buildService(ControlCenter.class).create().get();
        tileService.onClick();

        ShadowApplication application = Shadows.shadowOf(RuntimeEnvironment.getApplication());
        Intent started = application.getNextStartedActivity();
        assertEquals(Activity_GPS.class.getName(), started.getComponent().getClassName());
        assertEquals("update", started.getStringExtra("Location"));
        // The second call returning null proves the tap started only one activity.
        assertNull(application.getNextStartedActivity());
        // The clock is still 30 minutes before maghrib, so the toast names maghrib's time.
        assertEquals("Next Prayer: " + today.maghrib.toString("hh:mm ") + context.getString(R.string.PMtext),
                ShadowToast.getTextOfLatestToast());
    }
}
