package prinefen.katakanibangbokurdistan.fragments;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.os.Vibrator;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVibrator;

import java.time.Duration;

import prinefen.katakanibangbokurdistan.Launch;
import prinefen.katakanibangbokurdistan.R;
import prinefen.katakanibangbokurdistan.activities.PrayerTimesActivity;
import prinefen.katakanibangbokurdistan.models.Place;

/** S8: the qibla compass from the drawer, turned by the accelerometer and magnetometer, and its map. */
@RunWith(RobolectricTestRunner.class)
// Instrumented so that its clock (the low-pass filter's time step) is Robolectric's.
@Config(qualifiers = "w360dp-h640dp-xhdpi",
        instrumentedPackages = "prinefen.katakanibangbokurdistan.fragments.CompassFragment")
public class CompassFragmentTest {

    private static final Place RABAT = new Place("MA", "88201");

    private final Context context = RuntimeEnvironment.getApplication();
    private final SensorManager sensors = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);

    @Before
    public void addSensors() {
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_MAGNETIC_FIELD));
    }

    /** Holds the phone flat with its top toward the heading (degrees from north) for a while. */
    private void face(double heading) {
        double a = Math.toRadians(heading);
        for (int i = 0; i < 5; i++) {
            // Long gaps make the compass's low-pass filter follow at once.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(100));
            send(Sensor.TYPE_ACCELEROMETER, 0f, 0f, 9.81f);
            send(Sensor.TYPE_MAGNETIC_FIELD, (float) (-20 * Math.sin(a)), (float) (20 * Math.cos(a)), -40f);
        }
    }

    private void send(int type, float... values) {
        shadowOf(sensors).sendSensorEventToListeners(
                SensorEventBuilder.newBuilder().setSensor(sensors.getDefaultSensor(type)).setValues(values).build());
    }

    private static String text(PrayerTimesActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private ShadowVibrator vibrator() {
        return shadowOf((Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE));
    }

    /** Opens the compass for the place and checks it against the place's qibla, in whole degrees. */
    private void assertTurnsToQibla(Place place, double qibla) {
        ShadowVibrator.reset();
        ActivityController<PrayerTimesActivity> controller = Launch.main(place);
        PrayerTimesActivity activity = controller.get();
        assertTrue(Launch.openDrawerItem(activity, R.id.d_qibla) instanceof CompassFragment);
        assertEquals("Qibla angle: " + (int) qibla + "°", text(activity, R.id.lbl_angle));

        face(qibla - 30);
        assertEquals("Direction: " + (int) (qibla - 30) + "°", text(activity, R.id.arasta));
        assertEquals(0, vibrator().getMilliseconds());

        face(qibla);
        assertEquals("Direction: " + (int) qibla + "°", text(activity, R.id.arasta));
        assertEquals(500, vibrator().getMilliseconds());
        controller.pause().stop().destroy();
    }

    /**
     * Slemani's qibla is 200.6° and Rabat's, far west, 94.6° (great-circle bearings to the Kaaba):
     * the dial turns with the phone, and the phone buzzes only once its top faces that bearing.
     */
    @Test
    public void compassTurnsToTheQiblaOfThePlace() {
        assertTurnsToQibla(Launch.SLEMANI, 200.6);
        assertTurnsToQibla(RABAT, 94.6);
    }

    /** The menu item swaps the compass for the map of the way to Makkah, and back. */
    @Test
    public void menuOpensTheMapAndReturnsToTheCompass() {
        PrayerTimesActivity activity = Launch.main(Launch.SLEMANI).get();
        CompassFragment compass = (CompassFragment) Launch.openDrawerItem(activity, R.id.d_qibla);
        Toolbar toolbar = activity.findViewById(R.id.toolbar);

        toolbar.getMenu().performIdentifierAction(R.id.view, 0);
        Launch.idle();
        Fragment map = compass.getChildFragmentManager().findFragmentById(R.id.frag_compass);
        assertTrue(map instanceof MapFragment);
        assertNotNull(map.getView().findViewById(R.id.map));

        toolbar.getMenu().performIdentifierAction(R.id.view, 0);
        Launch.idle();
        assertTrue(Launch.shown(activity) instanceof CompassFragment);
        assertNotSame(compass, Launch.shown(activity));
        face(200.6);
        assertEquals("Direction: 200°", text(activity, R.id.arasta));
        assertEquals(500, vibrator().getMilliseconds());
    }

    /** The location button asks for the fine location permission; refused, it says so. */
    @Test
    public void locationButtonAsksForThePermissionAndTellsWhenRefused() {
        PrayerTimesActivity activity = Launch.main(Launch.SLEMANI).get();
        Launch.openDrawerItem(activity, R.id.d_qibla);
        activity.findViewById(R.id.btn_get_gps).performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertArrayEquals(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, request.requestedPermissions);

        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED});
        Launch.idle();
        assertEquals("Location permission denied", ShadowToast.getTextOfLatestToast());
    }
}
