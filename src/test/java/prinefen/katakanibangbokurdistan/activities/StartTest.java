/*
 * Drives the app's first screens under Robolectric on a 360×640 dp xhdpi screen. Each test builds
 * an activity from the intent the previous screen started, then reads the outcome from views,
 * stored preferences or the bundled database. The helpers text, timetable and awaitPlace turn what
 * the screen shows, today's row of the timetable table and the stored current place into values to
 * compare. Several tests fix Joda's clock, and resetClock sets it back to the system clock after
 * each test so that a fixed time never reaches the next one.
 */
package prinefen.katakanibangbokurdistan.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.location.Location;
import android.location.LocationManager;
import android.os.SystemClock;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.joda.time.DateTimeUtils;
import org.joda.time.LocalDate;
import org.joda.time.LocalTime;
import cat.ereza.customactivityoncrash.provider.CaocInitProvider;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import prinefen.katakanibangbokurdistan.Launch;
import prinefen.katakanibangbokurdistan.R;
import prinefen.katakanibangbokurdistan.database.Database;
import prinefen.katakanibangbokurdistan.fragments.NoPlacesFoundFragment;
import prinefen.katakanibangbokurdistan.fragments.PrayerTimesFragment;
import prinefen.katakanibangbokurdistan.models.Place;
import prinefen.katakanibangbokurdistan.models.PrayerTimesOfDay;
import prinefen.katakanibangbokurdistan.utilities.Pref;

/** The program's start: first run, choosing a place, home, the crash screen and the invite. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartTest {

    /**
     * The application context, shared by the database, preference and resource lookups below.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @After
    public void resetClock() {
        DateTimeUtils.setCurrentMillisSystem();
    }

    /**
     * Reads a view's text as a String. An id missing from the layout fails here with a
     * NullPointerException rather than with an assertion message.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Reads one time column of today's row for a city, matching month and day of Joda's current
     * date. It reformats the value with the app's own time format so it can be compared with the
     * home screen's text. Only the column name is spliced into the SQL; the city, month and day go
     * in as bound arguments.
     */
    private String timetable(String column, String city) {
        LocalDate today = LocalDate.now();
        try (Cursor c = new Database(context).getReadableDatabase().rawQuery(
                "SELECT " + column + " FROM PrayerTimesforKurdistantable WHERE shwenakan=? AND mang=? AND Rozhakanlamang=?",
                new String[]{city, String.valueOf(today.getMonthOfYear()), String.valueOf(today.getDayOfMonth())})) {
            // Uses the first matching row. With no row for the date the cursor has no position,
            // and getString throws.
            c.moveToFirst();
            return LocalTime.parse(c.getString(0)).toString(PrayerTimesOfDay.timeformat(context));
        }
    }

    /** Waits for a background lookup (the GPS screen's) to store the current place. */
    private Place awaitPlace() throws InterruptedException {
        // Polls up to 100 times with 50 ms sleeps, about five seconds, calling Launch.idle after
        // each sleep. The place is read once more after the loop, so a lookup that never finishes
        // fails the test on get().
        for (int i = 0; i < 100 && Pref.Places.getCurrentPlace(context).isEmpty(); i++) {
            Thread.sleep(50);
            Launch.idle();
        }
        return Pref.Places.getCurrentPlace(context).get();
    }

    @Test
    public void firstRunGoesThroughTheDataStepToTheNoPlaceScreen() throws InterruptedException {
        // On a first run the main screen starts the data step at once and finishes itself.
        PrayerTimesActivity first = Robolectric.buildActivity(PrayerTimesActivity.class).setup().get();
        Intent data = shadowOf(first).getNextStartedActivity();
        assertEquals(DataActivity.class.getName(), data.getComponent().getClassName());
        assertTrue(first.isFinishing());

        DataActivity dataActivity = Robolectric.buildActivity(DataActivity.class, data).setup().get();
        Intent back = null;
        // The data step works in the background, so its next start is polled for up to 100 × 50 ms
        // instead of being read once.
        for (int i = 0; i < 100 && back == null; i++) {
            Thread.sleep(50);
            Launch.idle();
            back = shadowOf(dataActivity).getNextStartedActivity();
        }
        assertEquals(PrayerTimesActivity.class.getName(), back.getComponent().getClassName());
        // A full bar shows the data step ran to its end before it returned to the main screen.
        assertEquals(100, ((ProgressBar) dataActivity.findViewById(R.id.progressBar)).getProgress());

        // Started from the intent the data step sent, the main screen has no chosen place and
        // shows the empty-state fragment.
        PrayerTimesActivity main = Robolectric.buildActivity(PrayerTimesActivity.class, back).setup().get();
        assertTrue(Launch.shown(main) instanceof NoPlacesFoundFragment);
    }

    @Test
    public void choosingCountryAndCityByHandShowsThatCityWithTodaysTimetable() {
        // Launch.main is given null rather than a place. The second add-place button opens the
        // manual picker; the first one opens the GPS screen in a later test.
        PrayerTimesActivity main = Launch.main(null).get();
        main.findViewById(R.id.fab_addPlace2).performClick();
        Intent pick = shadowOf(main).getNextStartedActivity();
        PlaceSelectionActivity selection = Robolectric.buildActivity(PlaceSelectionActivity.class, pick).setup().get();
        Launch.idle();
        // The search finds the country whatever the case of the letters typed.
        ((TextView) ((android.view.ViewGroup) selection.findViewById(R.id.floatingSearchView_countrySearch)).getChildAt(0)).setText("IRAQ");
        // Advances the main looper by 300 ms so that work the search posted with a delay has run
        // before the list is counted. Exactly one country row must remain.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(300));
        assertEquals(1, ((RecyclerView) selection.findViewById(R.id.recyclerView_countrySelection)).getAdapter().getItemCount());
        clickRow(selection, R.id.recyclerView_countrySelection, "Iraq");
        clickRow(selection, R.id.recyclerView_citySelection, "Sulaymaniyah");
        // Picking the city is enough to store it as the current place, before any main screen is
        // opened again.
        assertEquals(Launch.SLEMANI, Pref.Places.getCurrentPlace(context).get());

        // A new main screen shows the prayer times fragment, and three of its times are compared
        // with the same columns read straight from the database for "Slemani".
        PrayerTimesActivity home = Launch.main(null).get();
        assertTrue(Launch.shown(home) instanceof PrayerTimesFragment);
        assertEquals("Sulaymaniyah", text(home, R.id.textView_prayerTimes_location));
        assertTrue(text(home, R.id.textView_prayerTimes_fajrTime).contains(timetable("Bangybayani", "Slemani")));
        assertTrue(text(home, R.id.textView_prayerTimes_dhuhrTime).contains(timetable("Banginiwaro", "Slemani")));
        assertTrue(text(home, R.id.textView_prayerTimes_ishaTime).contains(timetable("Bangieisha", "Slemani")));
    }

    /**
     * Finds the first row whose text contains label and clicks it. The list is measured and laid
     * out by hand so that its rows exist as children. The width is 720 px, the configured 360 dp
     * at 2 px per dp on xhdpi. The height is 4000 px, and a row below that height would not be a
     * child, so the search would end in an AssertionError.
     */
    private static void clickRow(Activity activity, int recyclerId, String label) {
        Launch.idle();
        RecyclerView list = activity.findViewById(recyclerId);
        assertNotNull(list);
        list.measure(0, 0);
        list.layout(0, 0, 720, 4000);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (containsText(list.getChildAt(i), label)) {
                list.getChildAt(i).performClick();
                Launch.idle();
                return;
            }
        }
        throw new AssertionError("no row " + label);
    }

    /**
     * Searches the view tree depth first for a TextView whose text contains label as a substring.
     * "Iraq" therefore also matches a longer text that includes it.
     */
    private static boolean containsText(android.view.View view, String label) {
        if (view instanceof TextView) return ((TextView) view).getText().toString().contains(label);
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (containsText(group.getChildAt(i), label)) return true;
            }
        }
        return false;
    }

    @Test
    public void locationFixNearAnotherCityChoosesThatCity() throws InterruptedException {
        PrayerTimesActivity main = Launch.main(null).get();
        // Location permissions are granted on the application before the GPS screen is built.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        main.findViewById(R.id.fab_addPlace).performClick();
        Intent gps = shadowOf(main).getNextStartedActivity();
        assertEquals(Activity_GPS.class.getName(), gps.getComponent().getClassName());
        // The screen is only created here. The GPS provider is switched on in between, before
        // start and resume run.
        ActivityController<Activity_GPS> screen = Robolectric.buildActivity(Activity_GPS.class, gps).create();
        LocationManager manager = (LocationManager) screen.get().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        screen.start().resume().visible();

        // The fix carries the current wall-clock time and the current elapsed-realtime stamp.
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(36.20);   // just outside Erbil
        fix.setLongitude(44.02);
        fix.setTime(System.currentTimeMillis());
        fix.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        shadowOf(manager).simulateLocation(fix);
        Launch.idle();
        // awaitPlace is needed because the place is stored from a background lookup. The expected
        // place is the city nearest to the fix, not the one the coordinates are named after.
        assertEquals(new Place("IQ", "87709"), awaitPlace());
    }

    @Test
    public void homeShowsTheNextPrayerAndTheTimeLeftAtASetClock() {
        // Fixes Joda's clock at 10:00 today; resetClock undoes it.
        DateTimeUtils.setCurrentMillisFixed(LocalDate.now().toDateTime(new LocalTime(10, 0)).getMillis());
        PrayerTimesActivity home = Launch.main(Launch.SLEMANI).get();
        LocalTime dhuhr = LocalTime.parse(timetable("Banginiwaro", "Slemani"), PrayerTimesOfDay.timeformat(context));
        // The expected countdown is dhuhr minus 10:00, built by adding the difference to midnight
        // and shown as H:mm:ss. For a dhuhr at 12:15 this gives 2:15:00. The expectation holds
        // only while dhuhr falls after 10:00.
        String left = new LocalTime(0, 0).plusMillis(dhuhr.getMillisOfDay() - new LocalTime(10, 0).getMillisOfDay())
                .toString("H:mm:ss");
        assertEquals(left, text(home, R.id.textView_prayerTimes_remainingTime));
        // The name shown for the next prayer follows PrayerTimesOfDay.isFriday, so the expectation
        // asks that same method instead of deriving the weekday from the fixed clock.
        String noon = PrayerTimesOfDay.isFriday() ? "jwm3a" : "dhuhr";
        assertTrue(text(home, R.id.textView_prayerTimes_remainingTimeInfo)
                .contains(PrayerTimesOfDay.prayerTimeLocalizedNameString(context, noon)));
    }

    @Test
    public void uncaughtExceptionOpensTheCrashScreen() {
        // On a device the crash library's provider installs its handler before App.onCreate,
        // which then chains its own handler in front of it; Robolectric starts no providers.
        Robolectric.setupContentProvider(CaocInitProvider.class);
        // A second onCreate on the same application is needed because Robolectric ran the first
        // one before the provider existed.
        RuntimeEnvironment.getApplication().onCreate();
        // A main screen is running when the exception arrives.
        Launch.main(Launch.SLEMANI);
        SecurityManager saved = System.getSecurityManager();
        // The temporary security manager turns System.exit into a SecurityException, so the JVM
        // survives the crash library's exit. Its empty checkPermission lets every other check
        // pass, including the restore of the saved manager in finally.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }

            @Override
            public void checkPermission(java.security.Permission perm) {
            }
        });
        try {
            // Calls the default handler directly on the test thread with a made-up exception
            // instead of throwing one.
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(),
                    new IllegalStateException("boom"));
        } catch (SecurityException expectedExit) {
            // the crash library ends the process after starting the error screen
        } finally {
            System.setSecurityManager(saved);
        }
        // The crash screen's start is read from the application's record rather than from an
        // activity's.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ErrorActivity.class.getName(), next.getComponent().getClassName());
        ErrorActivity error = Robolectric.buildActivity(ErrorActivity.class, next).setup().get();
        // One label a line beside each line of the device's details.
        assertEquals(text(error, R.id.errorInfoLabelsView).split("\n").length,
                text(error, R.id.errorInfosView).split("\n").length);
    }

    @Test
    public void inviteItemSharesTheInviteText() {
        PrayerTimesActivity home = Launch.main(Launch.SLEMANI).get();
        // The drawer's invite item must wrap an ACTION_SEND in a chooser. The text it sends must
        // equal the tinvite string exactly.
        home.findViewById(R.id.d_invite).performClick();
        Intent chooser = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(context.getText(R.string.tinvite).toString(), send.getStringExtra(Intent.EXTRA_TEXT));
    }
}
