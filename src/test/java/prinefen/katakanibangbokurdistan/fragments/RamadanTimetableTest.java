/*
 * Checks the Ramadan timetable opened from the drawer. A Timber tree planted for each test records
 * the log lines, so a test can wait for the start-date fetch to give up. openRamadan waits until
 * the ListView has an adapter, and row() asks that adapter for one row's view and reads its nine
 * texts. The start date stored in Pref.RamazanDate sets the first day; when none is stored, the
 * table begins at a calculated start.
 */
package prinefen.katakanibangbokurdistan.fragments;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import org.joda.time.DateTimeUtils;
import org.joda.time.LocalDateTime;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import prinefen.katakanibangbokurdistan.Launch;
import prinefen.katakanibangbokurdistan.R;
import prinefen.katakanibangbokurdistan.activities.PrayerTimesActivity;
import prinefen.katakanibangbokurdistan.utilities.Pref;
import timber.log.Timber;

/** S9: the Ramadan timetable, opened from the drawer; its start-date fetch cannot reach its host here. */
@RunWith(RobolectricTestRunner.class)
public class RamadanTimetableTest {

    /** Keeps what the code logs, so the test can tell when the fetch has ended. */
    private static final class LogRecorder extends Timber.Tree {
        /**
         * The network thread can add lines while the test thread streams the list, and
         * CopyOnWriteArrayList allows both at once.
         */
        final List<String> lines = new CopyOnWriteArrayList<>();

        @Override
        protected void log(int priority, String tag, String message, Throwable t) {
            // Each line is stored as "tag: message", so a test can match it by prefix, such as
            // "RamazanSync: Network failed".
            lines.add(tag + ": " + message);
        }
    }

    private final LogRecorder log = new LogRecorder();

    @Before
    public void listen() {
        Timber.plant(log);
    }

    @After
    public void tearDown() {
        DateTimeUtils.setCurrentMillisSystem();
        // Uprooting stops the recorder from collecting lines during later tests.
        Timber.uproot(log);
    }

    private static void fixClock(int year, int month, int day) {
        DateTimeUtils.setCurrentMillisFixed(new LocalDateTime(year, month, day, 12, 0).toDateTime().getMillis());
    }

    private static Fragment openRamadan() throws InterruptedException {
        PrayerTimesActivity activity = Launch.main(Launch.SLEMANI).get();
        Fragment fragment = Launch.openDrawerItem(activity, R.id.d_ramazan);
        // The rows are read on a background thread and handed to the main looper.
        ListView list = fragment.requireView().findViewById(R.id.recyclerView_countrySelection);
        // Up to 600 passes, each sleeping 50 ms of real time and advancing the main looper by 100
        // ms, until the background read has set the adapter.
        for (int i = 0; i < 600 && list.getAdapter() == null; i++) {
            Thread.sleep(50);
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        return fragment;
    }

    /** Number, date, weekday and six times of one row, as the screen's adapter draws it. */
    private static String[] row(ListView list, int position) {
        // getView with a null convertView builds a new row view, so any position can be read
        // without laying out the list.
        android.view.View view = list.getAdapter().getView(position, null, list);
        int[] ids = {R.id.zhmara, R.id.barwar, R.id.rozh, R.id.bayani, R.id.xorhalatni, R.id.niwaro, R.id.asr, R.id.maghrib, R.id.eisha};
        String[] texts = new String[ids.length];
        for (int i = 0; i < ids.length; i++) {
            texts[i] = ((TextView) view.findViewById(ids[i])).getText().toString();
        }
        return texts;
    }

    @Test
    public void rowsCountTheDaysFromTheStoredStart() throws Exception {
        fixClock(2025, 3, 10);
        // The stored start is the eve: 1 Ramadan 1446 fell on 1 March 2025.
        Pref.RamazanDate.setDate(Launch.context(), 28, 2, 2025);
        Fragment ramadan = openRamadan();

        ListView list = ramadan.requireView().findViewById(R.id.recyclerView_countrySelection);
        // Position 0 comes before day 1, and the 30 day rows follow it, which makes 31 entries.
        assertEquals(31, list.getAdapter().getCount());
        // 03_timetable.sql, Slemani 3/1 and 3/30, in the default 12-hour format.
        assertArrayEquals(new String[]{"1", "2025-3-1", "Saturday", "05:03", "06:28", "12:11", "03:25", "05:54", "07:14"},
                row(list, 1));
        assertArrayEquals(new String[]{"2", "2025-3-2", "Sunday", "05:02", "06:26", "12:10", "03:25", "05:55", "07:14"},
                row(list, 2));
        assertArrayEquals(new String[]{"30", "2025-3-30", "Sunday", "04:21", "05:47", "12:03", "03:36", "06:18", "07:40"},
                row(list, 30));
        assertEquals("2025", ((TextView) ramadan.requireView().findViewById(R.id.year)).getText().toString());
        assertEquals("Ramadan timetable for Sulaymaniyah",
                ((TextView) ramadan.requireView().findViewById(R.id.katakanibangboramazan)).getText().toString());
    }

    @Test
    public void withNoStartStoredTheTableBeginsAtTheCalculatedRamadan() throws Exception {
        // The clock is on 10 February 2025 and no start is stored, so the calculated start is
        // used; its first day is still 2025-3-1.
        fixClock(2025, 2, 10);
        Fragment ramadan = openRamadan();

        ListView list = ramadan.requireView().findViewById(R.id.recyclerView_countrySelection);
        assertEquals("1", row(list, 1)[0]);
        assertEquals("2025-3-1", row(list, 1)[1]);
    }

    @Test
    public void whenTheFetchFailsTheStoredStartStands() throws Exception {
        Context context = Launch.context();
        Pref.RamazanDate.setDate(context, 28, 2, 2025);
        openRamadan();

        // The fetch answers on OkHttp's thread; wait until it has given up.
        for (int i = 0; i < 300 && log.lines.stream().noneMatch(l -> l.startsWith("RamazanSync: Network failed")); i++) {
            Thread.sleep(100);
        }
        assertTrue(log.lines.toString(), log.lines.stream().anyMatch(l -> l.startsWith("RamazanSync: Network failed")));
        // After the failed fetch, the stored 28/2/2025 is unchanged.
        assertEquals(28, Pref.RamazanDate.getDay(context));
        assertEquals(2, Pref.RamazanDate.getMonth(context));
        assertEquals(2025, Pref.RamazanDate.getYear(context));
    }
}
