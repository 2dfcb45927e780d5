package prinefen.katakanibangbokurdistan.widgetproviders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.XmlResourceParser;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import org.joda.time.DateTimeUtils;
import org.joda.time.LocalDate;
import org.joda.time.LocalTime;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.util.ReflectionHelpers;
import org.xmlpull.v1.XmlPullParser;

import java.util.Calendar;
import java.util.List;

import prinefen.katakanibangbokurdistan.Launch;
import prinefen.katakanibangbokurdistan.R;
import prinefen.katakanibangbokurdistan.activities.PrayerTimesActivity;
import prinefen.katakanibangbokurdistan.broadcastreceivers.InternalBroadcastReceiver;
import prinefen.katakanibangbokurdistan.models.PrayerTimesOfDay;
import prinefen.katakanibangbokurdistan.utilities.Preferences;

/**
 * Home-screen widgets: each provider, added through the app-widget manager with the layout its
 * provider XML names, draws today's times of the current place and marks the next prayer; the
 * minute tick redraws them; a tap opens the main screen.
 */
@RunWith(RobolectricTestRunner.class)
public class WidgetsTest {

    private final Context context = Launch.context();
    private final AppWidgetManager manager = AppWidgetManager.getInstance(context);
    private final ShadowAppWidgetManager shadowManager = Shadows.shadowOf(manager);

    /** Today's row of the place's timetable; the widgets read "today" from the device calendar. */
    private PrayerTimesOfDay today;
    private LocalDate date;

    @Before
    public void setUp() {
        Launch.prepare(Launch.SLEMANI);
        Calendar calendar = Calendar.getInstance();
        date = new LocalDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH));
        today = PrayerTimesOfDay.getPrayerTimesForNextdays(context, Launch.SLEMANI,
                date.getYear(), date.getMonthOfYear(), date.getDayOfMonth()).get();
        // Half an hour before Maghrib: Asr has passed and Maghrib is next, on any weekday.
        at(today.maghrib.minusMinutes(30));
    }

    @After
    public void resetClock() {
        DateTimeUtils.setCurrentMillisSystem();
    }

    private void at(LocalTime time) {
        DateTimeUtils.setCurrentMillisFixed(date.toLocalDateTime(time).toDateTime().getMillis());
    }

    private static String hhmm(LocalTime time) {
        return time.toString("hh:mm");
    }

    @Test
    public void eachWidgetDrawsTodaysTimesAndTheNextPrayer() {
        int horizontal = add(WidgetProviderClock2.class);
        int big = add(WidgetBig.class);
        int vertical = add(WidgetVertical.class);
        int next = add(WidgetNextPrayer.class);
        int two = add(WidgetTwoPrayer.class);

        for (int id : new int[]{horizontal, big, vertical}) {
            View view = shadowManager.getViewFor(id);
            assertEquals(placeName(), text(view, R.id.textView_prayerTimes_placeName));
            assertEquals(hhmm(today.fajr), text(view, R.id.textView_prayerTimes_fajrTime).trim());
            assertEquals(hhmm(today.maghrib), text(view, R.id.textView_prayerTimes_maghribTime).trim());
            assertEquals(hhmm(today.isha), text(view, R.id.textView_prayerTimes_ishaTime).trim());
            assertEquals(context.getString(R.string.prayerTime_maghrib), text(view, R.id.textView_prayerTimes_maghribTimeName));
            assertMarked(view, R.id.textView_prayerTimes_maghribTime, R.id.textView_prayerTimes_asrTime);
        }
        View bigView = shadowManager.getViewFor(big);
        assertEquals(context.getString(R.string.prayerTimes_cardTitle_remainingTime, context.getString(R.string.katbang_maghrib)),
                text(bigView, R.id.textView_prayerTimes_remainingTimeInfo));
        assertEquals(View.VISIBLE, bigView.findViewById(R.id.linearLayout_prayerTimes_remainingTime).getVisibility());

        View nextView = shadowManager.getViewFor(next);
        assertEquals(context.getString(R.string.prayerTime_maghrib), text(nextView, R.id.nextprayerTimeName));
        assertTrue(text(nextView, R.id.nextprayerTime).startsWith(hhmm(today.maghrib)));

        View twoView = shadowManager.getViewFor(two);
        assertEquals(context.getString(R.string.prayerTime_asr), text(twoView, R.id.tv_fajr_name));
        assertTrue(text(twoView, R.id.tv_fajr_time).startsWith(hhmm(today.asr)));
        assertEquals(context.getString(R.string.prayerTime_maghrib), text(twoView, R.id.tv_sunrise_name));
        assertTrue(text(twoView, R.id.tv_sunrise_time).startsWith(hhmm(today.maghrib)));

        // A tap on any of them opens the main screen.
        for (int id : new int[]{horizontal, big, vertical, next, two}) {
            assertTrue(shadowManager.getViewFor(id).performClick());
            Intent started = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertNotNull(started);
            assertEquals(PrayerTimesActivity.class.getName(), started.getComponent().getClassName());
        }
    }

    @Test
    public void timeTickRedrawsTheWidgets() {
        freshProcessWideListeners();
        int horizontal = add(WidgetProviderClock2.class);
        int next = add(WidgetNextPrayer.class);

        // The minute after Maghrib: the next one is Isha.
        at(today.maghrib.plusMinutes(1));
        context.sendBroadcast(new Intent(Intent.ACTION_TIME_TICK));
        Launch.idle();

        assertMarked(shadowManager.getViewFor(horizontal), R.id.textView_prayerTimes_ishaTime, R.id.textView_prayerTimes_maghribTime);
        assertEquals(context.getString(R.string.prayerTime_isha), text(shadowManager.getViewFor(next), R.id.nextprayerTimeName));
    }

    @Test
    public void legacySettingDrawsTheSharedHorizontalLayout() {
        Preferences.SHOW_LEGACY_WIDGET.set(true);
        int next = add(WidgetNextPrayer.class);

        View view = shadowManager.getViewFor(next);
        assertEquals(hhmm(today.maghrib), text(view, R.id.textView_prayerTimes_maghribTime).trim());
        assertMarked(view, R.id.textView_prayerTimes_maghribTime, R.id.textView_prayerTimes_asrTime);
    }

    /**
     * LocalBroadcastManager and the listener list of InternalBroadcastReceiver live as long as the
     * process, while each test gets a new App: an earlier test's would deliver the tick with that
     * test's context. Start them afresh, as a new process does.
     */
    private static void freshProcessWideListeners() {
        ReflectionHelpers.setStaticField(LocalBroadcastManager.class, "mInstance", null);
        ReflectionHelpers.<List<?>>getStaticField(InternalBroadcastReceiver.class, "sReceivers").clear();
        InternalBroadcastReceiver.loadAll();
    }

    /**
     * Adds one instance of the provider with the initial layout of the provider XML its manifest
     * entry names, and hands it a size as a launcher does once the widget is placed.
     */
    private int add(Class<? extends AppWidgetProvider> provider) {
        int id = shadowManager.createWidget(provider, initialLayout(provider));
        Bundle size = new Bundle();
        size.putInt(AppWidgetManager.OPTION_APPWIDGET_MIN_WIDTH, 250);
        size.putInt(AppWidgetManager.OPTION_APPWIDGET_MAX_WIDTH, 320);
        size.putInt(AppWidgetManager.OPTION_APPWIDGET_MIN_HEIGHT, 250);
        size.putInt(AppWidgetManager.OPTION_APPWIDGET_MAX_HEIGHT, 320);
        manager.updateAppWidgetOptions(id, size);
        return id;
    }

    private int initialLayout(Class<? extends AppWidgetProvider> provider) {
        try {
            ActivityInfo receiver = context.getPackageManager().getReceiverInfo(
                    new ComponentName(context, provider), PackageManager.GET_META_DATA);
            int xml = receiver.metaData.getInt(AppWidgetManager.META_DATA_APPWIDGET_PROVIDER);
            XmlResourceParser parser = context.getResources().getXml(xml);
            while (parser.next() != XmlPullParser.START_TAG) {
                // skip to the root element
            }
            assertEquals("appwidget-provider", parser.getName());
            return parser.getAttributeResourceValue("http://schemas.android.com/apk/res/android", "initialLayout", 0);
        } catch (Exception e) {
            throw new AssertionError(provider.getSimpleName() + " has no widget provider XML", e);
        }
    }

    private String placeName() {
        return Launch.SLEMANI.getPlaceName(context, false).get();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The next prayer's row is the one drawn in black on the highlight; the others stay white. */
    private void assertMarked(View root, int nextTimeId, int otherTimeId) {
        int black = context.getColor(R.color.Black);
        assertEquals(black, ((TextView) root.findViewById(nextTimeId)).getCurrentTextColor());
        assertEquals(context.getColor(android.R.color.white), ((TextView) root.findViewById(otherTimeId)).getCurrentTextColor());
    }
}
