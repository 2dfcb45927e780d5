/*
 * Rotates an on-screen compass dial to follow the device heading and points an arrow toward the
 * Kaaba from a known position. Accelerometer and magnetometer readings arrive in onSensorChanged,
 * which turns them into an azimuth, smooths it with lowPass and animates the dial from the
 * previous angle to the new one. The Kaaba bearing comes first from saved prayer coordinates in
 * initMembers and is refreshed by updateCompassBearing when a location fix arrives, either from
 * the GPS button's one-shot fused request or from LocationListener callbacks. onGlobalLayout sizes
 * the dial to the measured fragment, and a menu item switches between this compass and a map in a
 * child container.
 */
package prinefen.katakanibangbokurdistan.fragments;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.view.MenuProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Lifecycle;

import com.github.mehmetakiftutuncu.toolbelt.Optional;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;

import java.text.DecimalFormat;
import java.util.Arrays;

import timber.log.Timber;

import prinefen.katakanibangbokurdistan.R;
import prinefen.katakanibangbokurdistan.activities.BangbezhActivity;
import prinefen.katakanibangbokurdistan.models.Place;
import prinefen.katakanibangbokurdistan.utilities.LocaleUtils;
import prinefen.katakanibangbokurdistan.utilities.Pref;
import prinefen.katakanibangbokurdistan.views.CompassArrowView;

/**
 * A simple {@link Fragment} subclass.
 */
public class CompassFragment extends Fragment implements ViewTreeObserver.OnGlobalLayoutListener, SensorEventListener, LocationListener {

    /**
     * Log tag shared by every Timber call in this class.
     */
    private static final String TAG = "Compass";

    /**
     * Host activity, cast in onAttach, used for titles, strings and system services; attaching to
     * any other activity type fails with ClassCastException.
     */
    private BangbezhActivity bangbezhActivity;
    private View fragmentView;

    /**
     * True only while both sensors were registered by onCreateView, so onDestroyView and
     * unregisterSensors skip unregistering when registration never happened.
     */
    private boolean isCompassWorking = false;

    private SensorManager mSensorManager;
    private Sensor mAccelerometer;
    private Sensor mMagnetometer;
    /**
     * 3x3 rotation matrix in row-major order, filled by SensorManager.getRotationMatrix and read
     * by getOrientation.
     */
    private final float[] rotationMatrix = new float[9];
    /**
     * Azimuth, pitch and roll in radians; only index 0, the azimuth, is used.
     */
    private final float[] mOrientation = new float[3];
    private final float[] mLastAccelerometer = new float[3];
    private final float[] mLastMagnetometer = new float[3];
    /**
     * Both flags must be true before a heading is computed, so nothing is drawn until each sensor
     * has reported at least once.
     */
    private boolean mLastAccelerometerSet = false;
    private boolean mLastMagnetometerSet = false;
    /**
     * Wall-clock milliseconds of the last filtered sample; 0 means no sample yet, which lowPass
     * treats as a zero time step.
     */
    private long SensorSendTime;

    private RelativeLayout lytCompassContainer;
    private TextView Arasta, lblAngle;

    /**
     * Last measured view size; onGlobalLayout redoes the sizing only when the measured size
     * differs, and initMembers resets both to 0 to force one pass.
     */
    float fragmentWidth = 0, fragmentHeight = 0;
    /**
     * Bearing to the Kaaba in whole degrees, truncated from LocaleUtils.bearingToKaaba and
     * compared with the negated heading for the alignment check.
     */
    private int kaabaBearing;
    /**
     * Remembers whether the last reading was aligned so the phone vibrates once when alignment
     * begins, not on every aligned sample.
     */
    private boolean isAlignedWithKaaba = false;
    private Optional<String> maybePlaceName;
    /**
     * Angle the dial was last rotated to, in the negated range (-360, 0]; it is the start angle of
     * the next rotation and the previous value for lowPass.
     */
    private double previousAzimuthInDegrees = 0;

    // GPS members
    private LocationManager locationManager;
    /**
     * Set in onAttach; used for toasts, permission checks and services even after the view is
     * gone.
     */
    private Context context;
    private ImageView btnGetGps;
    /**
     * True while the compass is shown and the menu item offers the map; false after the map has
     * been swapped in.
     */
    Boolean Menuitemshow = true;
    /**
     * Menu captured in onCreateMenu so the toggle can change its first item's icon and title
     * later.
     */
    Menu mitem;
    /**
     * Created lazily in requestLocationUpdate on the first button press.
     */
    private FusedLocationProviderClient fusedLocationClient;
    /**
     * Held so onDestroyView can remove a pending one-shot request.
     */
    private LocationCallback locationCallback;

    // Create permission request launcher
    private final ActivityResultLauncher<String> requestPermissionLauncher =
            registerForActivityResult(new ActivityResultContracts.RequestPermission(), isGranted -> {
                // The launcher is registered as a field initializer because AndroidX requires
                // result launchers to be registered before the fragment is created; on grant the
                // location request is retried from the start.
                if (isGranted) {
                    requestLocationUpdate();
                } else {
                    Toast.makeText(context, "Location permission denied", Toast.LENGTH_SHORT).show();
                    showLoadingState(false);
                }
            });

    /**
     * Stores the context and the host activity before onCreateView, which needs both.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        bangbezhActivity = (BangbezhActivity) context;
    }


    /***** Lifecycle Callbacks START *****/

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        fragmentView = inflater.inflate(R.layout.fragment_compass, container, false);
        // Runs before initMembers so locationManager is ready for the last-known-location lookup
        // there.
        bangbezhActivity.setTitle(R.string.dqibla);

        locationManager = (LocationManager) bangbezhActivity.getSystemService(Context.LOCATION_SERVICE);

        // initMembers needs fragmentView, so it must follow the inflate above.
        initMembers();

        // Setup GPS button
        btnGetGps = fragmentView.findViewById(R.id.btn_get_gps);
        if (btnGetGps != null) {
            // The button's first icon is saved so showLoadingState can put it back after the
            // spinner.
            originalGpsDrawable = btnGetGps.getDrawable();
            btnGetGps.setOnClickListener(v -> requestLocationUpdate());
        }

        // Register sensors with error checking
        if (mAccelerometer == null || mMagnetometer == null) {
            // Without both sensors no heading can be computed, so the dial stays still but
            // location and menu still work.
            Toast.makeText(context, "Required sensors not available", Toast.LENGTH_LONG).show();
            Timber.tag(TAG).e("Sensors missing: Accel=%b, Mag=%b", 
                mAccelerometer == null, mMagnetometer == null);
        } else {
            // SENSOR_DELAY_GAME gives frequent samples so the 500 ms rotations chain smoothly.
            isCompassWorking = true;
            mSensorManager.registerListener(this, mAccelerometer, SensorManager.SENSOR_DELAY_GAME);
            mSensorManager.registerListener(this, mMagnetometer, SensorManager.SENSOR_DELAY_GAME);
            Timber.tag(TAG).d("Sensors registered successfully");
        }

        // The menu provider is tied to the view lifecycle, so it must be set up after the view
        // exists.
        setupMenu();

        return fragmentView;
    }

    /**
     * When the fragment is created or restored, we should restore data to its members.
     */
    @SuppressWarnings("deprecation")
    public void initMembers() {
        /**
         * Initialize widgets, calculate useful data.
         */

        fragmentWidth = 0;
        // Zeroing the stored size makes the next onGlobalLayout differ from it and resize the dial
        // even if the size has not changed.
        fragmentHeight = 0;

        // Sensor handles are fetched again on every call, including from onResume, so the
        // references match the current service.
        mSensorManager = (SensorManager) bangbezhActivity.getSystemService(Context.SENSOR_SERVICE);
        mAccelerometer = mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        mMagnetometer = mSensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);

        lytCompassContainer = (RelativeLayout) fragmentView.findViewById(R.id.lyt_compass_container);
        if (lytCompassContainer == null) {
            Timber.tag(TAG).e("Compass container not found");
        }

        Arasta = (TextView) fragmentView.findViewById(R.id.arasta);
        lblAngle = (TextView) fragmentView.findViewById(R.id.lbl_angle);
        TextView lblPlace = (TextView) fragmentView.findViewById(R.id.shwenqibla);
        CompassArrowView imgCompassArrow = (CompassArrowView) fragmentView.findViewById(R.id.img_compass_arrow_direction);

        View compassView = fragmentView.findViewById(R.id.lyt_compass);
        if (compassView == null) {
            Timber.tag(TAG).e("Compass view (lyt_compass) not found in layout");
        }

        // Adding the listener here lets onGlobalLayout size the dial once the view has been
        // measured.
        fragmentView.getViewTreeObserver().addOnGlobalLayoutListener(this);

        // Get initial location
        if (locationManager != null && checkLocationPermission()) {
            // Requires the fine-location permission; the cached GPS fix gives an early bearing
            // without waiting for a new fix.
            @SuppressLint("MissingPermission")
            Location location = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            if (location != null) {
                updateCompassBearing(location.getLatitude(), location.getLongitude());
            }
        }

        // The bearing computed from these saved prayer coordinates below replaces any bearing set
        // from the cached fix above.
        double latitude = Pref.Prayers.latitude(context);
        double longitude = Pref.Prayers.longitude(context);
        Timber.tag(TAG).d("Lat: " + latitude + ", Long: " + longitude);

        // The bearing is truncated to whole degrees, so 123.9 becomes 123 for the label and the
        // alignment test.
        kaabaBearing = (int) LocaleUtils.bearingToKaaba(latitude, longitude);
        lblAngle.setText(bangbezhActivity.getString(R.string.angle, LocaleUtils.formatNumber(kaabaBearing)));

        // A zero-length rotation from 0 to the bearing about the arrow's center, with fill-after,
        // leaves the arrow turned to the bearing at once.
        Animation currentAnimation = new RotateAnimation(0, kaabaBearing, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);

        currentAnimation.setDuration(0);
        currentAnimation.setRepeatCount(0);
        currentAnimation.setRepeatMode(Animation.REVERSE);
        currentAnimation.setFillAfter(true);

        imgCompassArrow.startAnimation(currentAnimation);

        // A place name is shown only when a current place is saved; otherwise the label keeps its
        // layout text.
        Optional<Place> maybePlace = Pref.Places.getCurrentPlace(getContext());

        if (maybePlace.isDefined()) {
            Place place = maybePlace.get();
            maybePlaceName = place.getPlaceName(context);
            lblPlace.setText(maybePlaceName.get());
        }
    }


    @Override
    public void onResume() {
        // Sensors are registered here as well as in onCreateView because onPause unregisters them
        // each time the fragment leaves the foreground.
        super.onResume();
        // Re-register listeners with error checking
        if (mSensorManager != null && mAccelerometer != null && mMagnetometer != null) {
            boolean accelSuccess = mSensorManager.registerListener(this, mAccelerometer, SensorManager.SENSOR_DELAY_GAME);
            boolean magSuccess = mSensorManager.registerListener(this, mMagnetometer, SensorManager.SENSOR_DELAY_GAME);
            
            if (accelSuccess && magSuccess) {
                Timber.tag(TAG).d("Sensors registered on resume");
            } else {
                Timber.tag(TAG).e("Sensor registration failed on resume: Accel=%b, Mag=%b", 
                    accelSuccess, magSuccess);
            }
        } else {
            Timber.tag(TAG).e("Sensor registration skipped - null references");
        }
        // Rebuilds widgets and the bearing on each resume so a changed saved location is picked
        // up.
        initMembers();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Unregisters without checking isCompassWorking; the sensor manager exists here because
        // onCreateView always runs initMembers first.
        mSensorManager.unregisterListener(this, mAccelerometer);
        mSensorManager.unregisterListener(this, mMagnetometer);

        // Stops any LocationListener updates for this fragment while paused.
        if (checkLocationPermission() && locationManager != null) {
            locationManager.removeUpdates(this);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Guarded so unregistering runs only when onCreateView registered both sensors.
        if (isCompassWorking) {
            mSensorManager.unregisterListener(this, mAccelerometer);
            mSensorManager.unregisterListener(this, mMagnetometer);
            isCompassWorking = false;
        }
        if (checkLocationPermission() && locationManager != null) {
            locationManager.removeUpdates(this);
        }
        // Cancels a one-shot fused request still waiting, so its callback cannot reach a destroyed
        // view.
        if (fusedLocationClient != null && locationCallback != null) {
            fusedLocationClient.removeLocationUpdates(locationCallback);
        }
    }

    /***** Lifecycle Callbacks END *****/


    /***** Sensor Overriding START *****/

    public double lowPass(double currentVal, double prevVal, double currentTime) {
        // On the first sample the stored time equals the current one, so dt is 0 and alpha is 0,
        // returning prevVal unchanged.
        if (SensorSendTime == 0) {
            SensorSendTime = (long) currentTime;
        }
        // Smoothing factor grows with the time elapsed since the last sample
        double dt = (currentTime - SensorSendTime) / 1000;
        // Milliseconds become seconds in dt, and the stored time moves forward for the next call.
        SensorSendTime = (long) currentTime;
        // alpha = dt / (dt + 1) rises with the gap between samples: a 20 ms gap gives 0.02 / 1.02,
        // about 0.02, so about 2 percent of the new value is mixed in, while a 1 s gap gives 0.5.
        double alpha = dt / (dt + 1);
        // Weighted blend; with previous -100, new -110 and alpha 0.02 the result is about -100.2.
        double result = alpha * currentVal + (1 - alpha) * prevVal;
        Timber.tag(TAG).d("LowPass - Input: " + currentVal + ", Output: " + result + ", Alpha: " + alpha);
        return result;
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // Wall-clock time drives the filter rather than event.timestamp, so lowPass measures real
        // gaps between callbacks.
        double currentTime = System.currentTimeMillis();

        // Each event updates only its own sensor's latest copy; the heading uses the newest pair,
        // whichever sensor fired.
        if (event.sensor == mAccelerometer) {
            // Copies event.values because the framework may reuse that array for later events.
            System.arraycopy(event.values, 0, mLastAccelerometer, 0, event.values.length);
            mLastAccelerometerSet = true;
            Timber.tag(TAG).d("Accelerometer: %s", Arrays.toString(mLastAccelerometer));
        } else if (event.sensor == mMagnetometer) {
            System.arraycopy(event.values, 0, mLastMagnetometer, 0, event.values.length);
            mLastMagnetometerSet = true;
            Timber.tag(TAG).d("Magnetometer: %s", Arrays.toString(mLastMagnetometer));
        }

        if (mLastAccelerometerSet && mLastMagnetometerSet) {
            // getRotationMatrix returns false when the readings cannot give a rotation, such as in
            // free fall, so the frame is skipped and the dial keeps its last angle.
            if (!SensorManager.getRotationMatrix(rotationMatrix, null, mLastAccelerometer, mLastMagnetometer)) {
                Timber.tag(TAG).e("Failed to get rotation matrix");
                return;
            }
            // The azimuth is turned to degrees, shifted into 0 to 360 and then negated, so the
            // dial rotates against the heading; -0.5 rad becomes about 331.35 and then -331.35.
            SensorManager.getOrientation(rotationMatrix, mOrientation);

            // Azimuth in radians
            double azimuthInRadians = mOrientation[0];
            // Azimuth in degrees (0-360)
            double azimuthInDegrees = (float) (Math.toDegrees(azimuthInRadians) + 360) % 360f;
            // Reverse direction
            azimuthInDegrees = -azimuthInDegrees;

            // Handle angle wrap-around
            if (Math.abs(azimuthInDegrees - previousAzimuthInDegrees) > 300) {
                // A jump of more than 300 degrees means the heading crossed north, such as -359 to
                // -1; snapping the previous angle to the new one stops the dial from spinning the
                // long way, and lowPass then returns the new angle unchanged.
                previousAzimuthInDegrees = azimuthInDegrees;
            }

            // Apply low-pass filter
            azimuthInDegrees = lowPass(azimuthInDegrees, previousAzimuthInDegrees, currentTime);

            // Rotate animation with error checking
            View compassView = fragmentView.findViewById(R.id.lyt_compass);
            // The dial is looked up on every sample, and the sample is dropped if the layout lacks
            // it.
            if (compassView == null) {
                Timber.tag(TAG).e("Compass view not found during rotation");
                return;
            }

            // Rotates about the dial's center from the last drawn angle to the filtered one.
            RotateAnimation rotateAnimation = new RotateAnimation(
                    (float) previousAzimuthInDegrees, (float) azimuthInDegrees,
                    Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            // 500 ms with fill-after keeps the dial at the end angle; a later sample starts a new
            // animation from the stored previous angle.
            rotateAnimation.setDuration(500);
            rotateAnimation.setFillAfter(true);

            Timber.tag(TAG).d("Rotating from " + previousAzimuthInDegrees + " to " + azimuthInDegrees);
            compassView.startAnimation(rotateAnimation);

            // Stored after the animation starts so the next sample animates from this frame's end
            // angle.
            previousAzimuthInDegrees = azimuthInDegrees;

            // Truncates toward zero, so -45.7 becomes -45.
            int intAzimuth = (int) azimuthInDegrees;

            // Shows the absolute heading, so -123 is displayed as 123.
            Arasta.setText(bangbezhActivity.getString(R.string.direction, new DecimalFormat("#").format
                    (LocaleUtils.formatNumber(Math.abs(intAzimuth)))));

            // Vibration when the heading first becomes aligned with Kaaba
            boolean wasAlignedWithKaaba = isAlignedWithKaaba;
            // Aligned when the truncated negated heading equals the bearing exactly, such as an
            // azimuth of -45.7 giving -45 against a bearing of 45.
            isAlignedWithKaaba = intAzimuth == -kaabaBearing;
            // Vibrates only on the change from not aligned to aligned.
            if (isAlignedWithKaaba && !wasAlignedWithKaaba) {
                Vibrator vibrator = (Vibrator) bangbezhActivity.getSystemService(Context.VIBRATOR_SERVICE);
                // API 26 and later use VibrationEffect; older versions fall back to the plain
                // duration call.
                if (Build.VERSION.SDK_INT >= 26) {
                    if (vibrator != null) {
                        vibrator.vibrate(VibrationEffect.createOneShot(500, VibrationEffect.DEFAULT_AMPLITUDE));
                    }
                } else {
                    if (vibrator != null) {
                        vibrator.vibrate(500);
                    }
                }
            }
        }
    }

    /**
     * Accuracy changes are ignored; readings are used as they arrive.
     */
    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    /***** Sensor Overriding END *****/

    @Override
    public void onGlobalLayout() {
        /**
         * Listeners
         */

        if (fragmentView.getMeasuredWidth() != fragmentWidth || fragmentView.getMeasuredHeight() != fragmentHeight) {
            // Storing the new size first means later layout passes at the same size return at
            // once.
            fragmentWidth = fragmentView.getMeasuredWidth();
            fragmentHeight = fragmentView.getMeasuredHeight();

            // A width equal to the height takes the landscape branch.
            if (fragmentWidth < fragmentHeight) { // Portrait mode
                float width = fragmentView.getMeasuredWidth() * 0.83f;
                float height = fragmentView.getMeasuredHeight() * 0.75f;

                // Keeps the container at a 3:4 width-to-height ratio; on a 1080x1920 view width
                // 896.4 is below 1440 x 0.75 = 1080, so height becomes 896.4 / 0.75 = 1195.2.
                if (width > height * 0.75f) {
                    width = height * 0.75f;
                } else {
                    height = width / 0.75f;
                }

                // Casts to RelativeLayout.LayoutParams, so the container's parent must be a
                // RelativeLayout.
                RelativeLayout.LayoutParams lytCompassContainerLayout = (RelativeLayout.LayoutParams) lytCompassContainer.getLayoutParams();
                lytCompassContainerLayout.width = (int) width;
                lytCompassContainerLayout.height = (int) height;
                lytCompassContainer.setLayoutParams(lytCompassContainerLayout);

                // The shadow is a square as wide as the container.
                RelativeLayout.LayoutParams lytCompassShadowLayout = (RelativeLayout.LayoutParams) fragmentView.findViewById
                        (R.id.lyt_compass_shadow).getLayoutParams();
                lytCompassShadowLayout.width = (int) width;
                lytCompassShadowLayout.height = (int) width;
                fragmentView.findViewById(R.id.lyt_compass_shadow).setLayoutParams(lytCompassShadowLayout);

                // The dial fills 90 percent of the square with a margin of one twentieth of the
                // width on each side; for width 896.4 that is a dial of 806 px and a margin of 44
                // px.
                RelativeLayout.LayoutParams lytCompassLayout = (RelativeLayout.LayoutParams) fragmentView.findViewById(R.id.lyt_compass).getLayoutParams();
                lytCompassLayout.width = (int) (width * 0.9f);
                lytCompassLayout.height = (int) (width * 0.9f);
                int offset = (int) (width / 20.0f);
                lytCompassLayout.setMargins(offset, offset, offset, offset);
                fragmentView.findViewById(R.id.lyt_compass).setLayoutParams(lytCompassLayout);

                // Text size scales with the width, about 96 px for width 896.4.
                Arasta.setTextSize(TypedValue.COMPLEX_UNIT_PX, width * 0.107f);
                lblAngle.setTextSize(TypedValue.COMPLEX_UNIT_PX, width * 0.107f);
            } else { // Landscape mode
                // Landscape keeps a 1.7 width-to-height ratio; on a 1920x1080 view width 1267.2 is
                // below 972 x 1.7 = 1652.4, so height becomes 1267.2 / 1.7, about 745.4.
                float width = fragmentView.getMeasuredWidth() * 0.66f;
                float height = fragmentView.getMeasuredHeight() * 0.9f;

                if (width > height * 1.7f) {
                    width = height * 1.7f;
                } else {
                    height = width / 1.7f;
                }

                RelativeLayout.LayoutParams lytCompassContainerLayout = (RelativeLayout.LayoutParams) lytCompassContainer.getLayoutParams();
                lytCompassContainerLayout.width = (int) width;
                lytCompassContainerLayout.height = (int) height;
                lytCompassContainer.setLayoutParams(lytCompassContainerLayout);

                RelativeLayout.LayoutParams lytCompassShadowLayout = (RelativeLayout.LayoutParams) fragmentView.findViewById
                        (R.id.lyt_compass_shadow).getLayoutParams();
                // In landscape the square shadow and dial follow the height, as the container is
                // wider than it is tall.
                lytCompassShadowLayout.width = (int) height;
                lytCompassShadowLayout.height = (int) height;
                fragmentView.findViewById(R.id.lyt_compass_shadow).setLayoutParams(lytCompassShadowLayout);

                RelativeLayout.LayoutParams lytCompassLayout = (RelativeLayout.LayoutParams) fragmentView.findViewById(R.id.lyt_compass).getLayoutParams();
                // 90 percent of the height with a margin of one twentieth of it, about 670 px and
                // 37 px for height 745.4.
                lytCompassLayout.width = (int) (height * 0.9f);
                lytCompassLayout.height = (int) (height * 0.9f);
                int offset = (int) (height / 20.0f);
                lytCompassLayout.setMargins(offset, offset, offset, offset);
                fragmentView.findViewById(R.id.lyt_compass).setLayoutParams(lytCompassLayout);

                // About 97 px for height 745.4.
                Arasta.setTextSize(TypedValue.COMPLEX_UNIT_PX, height * 0.13f);
                lblAngle.setTextSize(TypedValue.COMPLEX_UNIT_PX, height * 0.13f);
            }
        }
    }


    /**
     * Private
     */


    private void setupMenu() {
        // Tied to the view lifecycle at RESUMED, the menu items appear only while this view is
        // resumed and the provider is removed with the view.
        requireActivity().addMenuProvider(new MenuProvider() {
            @Override
            public void onCreateMenu(@NonNull Menu menu, @NonNull MenuInflater menuInflater) {
                // Clearing first drops items left by other providers before the compass menu is
                // inflated.
                menu.clear();
                // Stored for the toggle below, which edits item 0, so the menu resource's first
                // item must be the toggle.
                mitem = menu;
                menuInflater.inflate(R.menu.menu_compass, menu);
            }

            @Override
            public boolean onMenuItemSelected(@NonNull MenuItem menuItem) {
                // Handle menu item selection
                if (menuItem.getItemId() == R.id.view) {
                    // The map goes into a child container inside this fragment's layout, not into
                    // the activity container.
                    FragmentManager fragmentManager = getChildFragmentManager();
                    FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

                    // The flag picks the direction: show the map, or return to a fresh compass.
                    if (Menuitemshow) {
                        MapFragment mapFragment = new MapFragment();

                        // Replace the fragment and specify a tag
                        fragmentTransaction.replace(R.id.frag_compass, mapFragment, "MapFragmentTag");

                        // Sensors stop while the map covers the dial so orientation samples are
                        // not processed in the background.
                        unregisterSensors();
                        fragmentTransaction.commit();

                        // The item now offers a way back to the compass, using the compass title.
                        mitem.getItem(0).setIcon(R.drawable.ic_location_on_white_36dp);
                        mitem.getItem(0).setTitle(R.string.dqibla);
                        Menuitemshow = false;
                    } else {
                        // Returning builds a new compass instead of restarting this one, whose
                        // sensors were unregistered.
                        CompassFragment compassFragment = new CompassFragment();

                        // Remove the MapFragment when going back to compass
                        Fragment mapFragment = fragmentManager.findFragmentByTag("MapFragmentTag");
                        // The map is found by the tag given when it was added; if it is already
                        // gone only the replacement below runs.
                        if (mapFragment != null) {
                            fragmentTransaction.remove(mapFragment);
                        }

                        // The child commit comes before the parent replace, which removes this
                        // fragment and its child container.
                        fragmentTransaction.commit();

                        // The fresh compass takes this one's place in the activity's container,
                        // so its sensors and menu are the live ones.
                        getParentFragmentManager().beginTransaction()
                                .replace(R.id.frameLayout_prayerTimesContainer, compassFragment)
                                .commit();

                        // Sets the map icon back on this menu, which the new compass's own
                        // provider then replaces.
                        mitem.getItem(0).setIcon(R.drawable.ic_action_map); // Initial icon for "view map"
                        Menuitemshow = true;
                    }
                    // Returns false in every case, so the selection is reported as not consumed.
                    return false;
                }
                return false;
            }
        }, getViewLifecycleOwner(), Lifecycle.State.RESUMED);
    }

    /**
     * Guarded by the flag so repeated calls unregister only once.
     */
    private void unregisterSensors() {
        if (isCompassWorking) {
            mSensorManager.unregisterListener(this, mAccelerometer);
            mSensorManager.unregisterListener(this, mMagnetometer);
            isCompassWorking = false;
        }
    }

    private void requestLocationUpdate() {
        // The client is built once and reused for later presses.
        if (fusedLocationClient == null) {
            fusedLocationClient = LocationServices.getFusedLocationProviderClient(context);
        }

        // Without permission the launcher prompts, and its callback calls this method again on
        // grant.
        if (!checkLocationPermission()) {
            requestPermissionLauncher.launch(android.Manifest.permission.ACCESS_FINE_LOCATION);
            return;
        }

        // Only the GPS provider is checked; with it off the user sees a message and no request is
        // sent.
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        boolean isGPSEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);

        if (!isGPSEnabled) {
            Toast.makeText(context, R.string.location_required_title, Toast.LENGTH_SHORT).show();
            return;
        }

        try {
            // The spinner starts before the request and is stopped by the location callback or the
            // SecurityException handler.
            showLoadingState(true);
            Toast.makeText(context, R.string.state_loading, Toast.LENGTH_SHORT).show();

            // Create LocationRequest using builder pattern (100 ms interval)
            LocationRequest locationRequest = new LocationRequest.Builder(100)
                .setMaxUpdates(1)
                .setMinUpdateIntervalMillis(0)
                .build();

            // Each press builds a new callback and replaces the field, so onDestroyView removes
            // only the most recent one.
            locationCallback = new LocationCallback() {
                @Override
                public void onLocationResult(@NonNull LocationResult result) {
                    Location location = result.getLastLocation();
                    if (location != null) {
                        onLocationChanged(location);
                    }
                    // Remove updates after receiving first location
                    fusedLocationClient.removeLocationUpdates(this);
                    // Hides the spinner even when the result has no location; onLocationChanged
                    // also hides it, and a second call has no further effect.
                    showLoadingState(false);
                }
            };

            // Delivered on the main looper so the callback can change views directly.
            fusedLocationClient.requestLocationUpdates(
                locationRequest,
                locationCallback,
                Looper.getMainLooper());
        } catch (SecurityException e) {
            // A revoked permission between the check and the request lands here; the spinner is
            // cleared so the button does not keep spinning.
            Timber.tag(TAG).e("Location permission error: %s", e.getMessage());
            Toast.makeText(context, "Location permission required", Toast.LENGTH_SHORT).show();
            showLoadingState(false);
        }
    }

    /**
     * Only fine location counts as granted; coarse-only access makes this return false.
     */
    private boolean checkLocationPermission() {
        return ActivityCompat.checkSelfPermission(context, android.Manifest.permission.ACCESS_FINE_LOCATION)
            == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Kept so a later call can stop the frame animation started while loading.
     */
    private AnimationDrawable loadingAnimation;
    /**
     * Captured in onCreateView, so it stays null when the layout has no GPS button.
     */
    private Drawable originalGpsDrawable;

/**
 * Does nothing when the layout has no GPS button.
 */
private void showLoadingState(boolean isLoading) {
    if (btnGetGps != null) {
        if (isLoading) {
            try {
                // The spinner replaces the button icon, and a 1000 ms full turn repeats until
                // cleared.
                btnGetGps.setImageResource(R.drawable.ic_loading);

                // Apply rotation animation
                RotateAnimation rotate = new RotateAnimation(
                        0, 360,
                        Animation.RELATIVE_TO_SELF, 0.5f,
                        Animation.RELATIVE_TO_SELF, 0.5f
                );
                rotate.setDuration(1000);
                rotate.setRepeatCount(Animation.INFINITE);
                btnGetGps.startAnimation(rotate);

                // Start the frame animation if the spinner provides one
                Drawable drawable = btnGetGps.getDrawable();
                // A frame animation starts only when the spinner drawable is an AnimationDrawable;
                // otherwise only the rotation runs.
                if (drawable instanceof AnimationDrawable) {
                    loadingAnimation = (AnimationDrawable) drawable;
                    loadingAnimation.start();
                } else {
                    Timber.tag(TAG).w("Loading spinner is not an AnimationDrawable");
                }
            } catch (Exception e) {
                Timber.tag(TAG).e("Error setting loading state: %s", e.getMessage());
                btnGetGps.setImageDrawable(originalGpsDrawable);
            }
        } else {
            // Stops the frame animation only if one is running, then clears the rotation and puts
            // the saved icon back.
            if (loadingAnimation != null && loadingAnimation.isRunning()) {
                loadingAnimation.stop();
            }
            btnGetGps.clearAnimation();
            btnGetGps.setImageDrawable(originalGpsDrawable);
            btnGetGps.setImageDrawable(originalGpsDrawable);
        }
    }
}

    /**
     * Handles fixes from the fused callback and from LocationListener updates alike: the bearing
     * is recomputed, a toast is shown and the spinner is cleared.
     */
    @Override
    public void onLocationChanged(@NonNull Location location) {
        // Update compass bearing with new location
        updateCompassBearing(location.getLatitude(), location.getLongitude());
        Toast.makeText(context, R.string.location_updated, Toast.LENGTH_SHORT).show();
        showLoadingState(false);
    }

    /**
     * Provider changes are ignored; the GPS check happens only when the button is pressed.
     */
    @Override
    public void onProviderEnabled(String provider) {}

    @Override
    public void onProviderDisabled(String provider) {}

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {}

    /**
     * Recomputes the bearing for the given coordinates, updates the angle label and turns the
     * arrow at once, the same way initMembers does for the saved coordinates.
     */
    private void updateCompassBearing(double latitude, double longitude) {
        // Debug output
        Timber.tag(TAG).d("New coordinates - Lat: " + latitude + ", Long: " + longitude);

        // Truncated to whole degrees, so it can be compared with the truncated heading in
        // onSensorChanged.
        kaabaBearing = (int) LocaleUtils.bearingToKaaba(latitude, longitude);
        lblAngle.setText(bangbezhActivity.getString(R.string.angle, LocaleUtils.formatNumber(kaabaBearing)));

        CompassArrowView imgCompassArrow = (CompassArrowView) fragmentView.findViewById(R.id.img_compass_arrow_direction);
        Animation currentAnimation = new RotateAnimation(0, kaabaBearing, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);

        // Zero duration and no repeat make the rotation a jump, so the arrow shows the new bearing
        // immediately.
        currentAnimation.setDuration(0);
        currentAnimation.setRepeatCount(0);
        currentAnimation.setRepeatMode(Animation.REVERSE);
        // Fill-after keeps the arrow at the bearing after the animation ends; without it the arrow
        // would return to 0.
        currentAnimation.setFillAfter(true);

        // The arrow is looked up here rather than kept in a field, so it is read from the current
        // fragmentView.
        imgCompassArrow.startAnimation(currentAnimation);
    }
}
