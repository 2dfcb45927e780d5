/*
 * Shows a qibla compass: the bearing toward the Kaaba is computed once from the stored latitude
 * and longitude and drawn by rotating the arrow view, while accelerometer and magnetometer
 * readings rotate the compass dial. Sensor listeners are registered when the view is created and
 * on resume, and they are removed on pause and when the view is destroyed. Each sensor event
 * updates its cached vector; once both vectors have arrived, the heading is derived, smoothed
 * against the previous heading, animated and printed, and the phone vibrates when the whole-degree
 * heading matches the bearing. A global layout listener resizes the dial and text whenever the
 * fragment's measured size changes, using separate proportions for portrait and landscape.
 */
package prinefen.katakanibangbokurdistan.fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Build;
import android.os.Bundle;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.preference.PreferenceManager;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.text.DecimalFormat;

import prinefen.katakanibangbokurdistan.R;
import prinefen.katakanibangbokurdistan.models.MuslimLocation;
import prinefen.katakanibangbokurdistan.view.CompassArrowView;
import prinefen.katakanibangbokurdistan.view.LocationUtils;

public class CompassFragment extends AbstractFragment implements ViewTreeObserver.OnGlobalLayoutListener, SensorEventListener {
    private View fragmentView;
    private boolean isCompassWorking = false;
    private Sensor mAccelerometer;
    private Sensor mMagnetometer;
    private SensorManager mSensorManager;
    /**
     * Latest raw readings from each sensor, replaced by the event's values array on every matching
     * event.
     */
    private float[] mLastAccelerometer = new float[3];
    private float[] mLastMagnetometer = new float[3];
    /**
     * getRotationMatrix fills the rotation matrix, and getOrientation turns it into azimuth, pitch
     * and roll in radians; only index 0, the azimuth, is used.
     */
    private final float[] mR = new float[9];
    private final float[] mOrientation = new float[3];
    /**
     * Both flags stay false until the first reading of their sensor, so no heading is computed
     * before each sensor has reported once.
     */
    private boolean mLastAccelerometerSet = false;
    private boolean mLastMagnetometerSet = false;
    private final float mCurrentDegree = 0f;
    /**
     * Last measured size handled by onGlobalLayout; initMembers resets it to 0 so the first layout
     * pass always resizes.
     */
    float fragmentWidth = 0, fragmentHeight = 0;
    private RelativeLayout lytCompassContainer;
    private TextView Arasta;
    private CompassArrowView imgCompassArrowDirection;
    private boolean hasResumed = false;
    private TextView lblAngle;
    /**
     * Qibla bearing in whole degrees, truncated from the double returned by bearingToKaaba; it is
     * set in initMembers and compared with the heading in onSensorChanged.
     */
    private int kaabaBearing;

    public CompassFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        fragmentView = inflater.inflate(R.layout.fragment_compass, container, false);
        getMainActivity().setTitle(R.string.dqibla);
        initMembers();
        // getDefaultSensor returns null when a device lacks that sensor, so listeners are
        // registered and isCompassWorking is set only when both sensors exist.
        if (mAccelerometer != null && mMagnetometer != null) {
            isCompassWorking = true;
            mSensorManager.registerListener(this, mAccelerometer,
                    SensorManager.SENSOR_DELAY_GAME);
            mSensorManager.registerListener(this, mMagnetometer,
                    SensorManager.SENSOR_DELAY_GAME);

        }

        return fragmentView;
    }

    public void initMembers() {
        fragmentWidth = 0;
        fragmentHeight = 0;

        WindowManager mWindowManager = (WindowManager) getMainActivity().getSystemService(Context.WINDOW_SERVICE);
        mWindowManager.getDefaultDisplay();
        mSensorManager = (SensorManager) getMainActivity().getSystemService(
                Context.SENSOR_SERVICE);
        mAccelerometer = mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        mMagnetometer = mSensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);
        lytCompassContainer = (RelativeLayout) fragmentView.findViewById(R.id.lyt_compass_container);
        Arasta = (TextView) fragmentView.findViewById(R.id.arasta);
        lblAngle = (TextView) fragmentView.findViewById(R.id.lbl_angle);
        TextView textView = (TextView) fragmentView.findViewById(R.id.shwenqibla);
        imgCompassArrowDirection = (CompassArrowView) fragmentView.findViewById(R.id.img_compass_arrow_direction);
        // The listener stays attached, so onGlobalLayout runs on every layout pass of this view
        // tree.
        fragmentView.getViewTreeObserver().addOnGlobalLayoutListener(this);
        hasResumed = true;
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(getMainActivity());
        // Coordinates are stored as strings, and the defaults apply when nothing was saved;
        // Double.parseDouble throws if a stored value is not numeric.
        String longit = sp.getString("longitudee", "44.821973");
        kaabaBearing = (int) LocationUtils.bearingToKaaba(Double.parseDouble(sp.getString("latitudee", "35.52918")), Double.parseDouble(longit));
        lblAngle.setText(getMainActivity().getString(R.string.angle, kaabaBearing));
        // A pivot type of 1 is Animation.RELATIVE_TO_SELF, so the arrow turns about its centre;
        // with zero duration and fill-after it jumps straight to kaabaBearing and stays there.
        RotateAnimation ra = new RotateAnimation(0, kaabaBearing, 1, 0.5F, 1, 0.5F);
        ra.setDuration(0);
        ra.setRepeatCount(0);
        ra.setRepeatMode(2);
        ra.setFillAfter(true);
        imgCompassArrowDirection.startAnimation(ra);
        int ids = sp.getInt("idss", 87707);
        // CityName returns an array for the stored city id, and element 0 is shown as the place
        // name.
        String s = LocationUtils.CityName(this.getActivity(), ids)[0];
        textView.setText(s);


    }

    @Override
    public void onResume() {
        super.onResume();
        mSensorManager.registerListener(this, mAccelerometer,
                SensorManager.SENSOR_DELAY_GAME);
        mSensorManager.registerListener(this, mMagnetometer,
                SensorManager.SENSOR_DELAY_GAME);
    }

    @Override
    public void onPause() {
        super.onPause();
        // to stop the listener and save battery
        mSensorManager.unregisterListener(this, mAccelerometer);
        mSensorManager.unregisterListener(this, mMagnetometer);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (isCompassWorking) {
            mSensorManager.unregisterListener(this, mAccelerometer);
            mSensorManager.unregisterListener(this, mMagnetometer);
            isCompassWorking = false;
        }
    }

    /**
     * Heading last drawn, in the negative range produced in onSensorChanged; each new dial
     * animation starts from it.
     */
    private double previousAzimuthInDegrees = 0;

    /**
     * Wall-clock time in milliseconds of the previous lowPass call.
     */
    private long SensorSendTime;

    // smoothing factor grows with the time elapsed since the previous reading
    public double lowPass(double x, double y, double timestamp) {
        // With dt as the seconds since the previous call, alpha = dt / (dt + 1): readings 0.5 s
        // apart give 0.5 / 1.5 ≈ 0.33, so a third of the new value is blended in. On the first
        // call SensorSendTime is 0, so alpha is effectively 1 and the new value passes through.
        double alpha = ((timestamp - (double) SensorSendTime) / 1000.0D) / (((timestamp - (double) SensorSendTime) / 1000.0D) + 1.0D);
        // Stored before returning, so the next call measures its gap from this reading.
        SensorSendTime = (long) timestamp;
        return x * alpha + y * (1.0D - alpha);
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // lowPass receives milliseconds from the system clock, not the event's own timestamp.
        final double currentTimestamp = System.currentTimeMillis();
        if (event.sensor == mAccelerometer) {
            mLastAccelerometer = event.values;
            mLastAccelerometerSet = true;
        } else if (event.sensor == mMagnetometer) {
            mLastMagnetometer = event.values;
            mLastMagnetometerSet = true;
        }

        if (mLastAccelerometerSet && mLastMagnetometerSet) {
            // The inclination matrix argument is null because only the rotation matrix is needed.
            SensorManager.getRotationMatrix(mR, null, mLastAccelerometer, mLastMagnetometer);
            SensorManager.getOrientation(mR, mOrientation);
            // The cast and the minus bind before %, so this computes -(deg + 360) % 360, which has
            // a negative remainder: an azimuth of 90° gives -450 % 360 = -90, and every result
            // lies in (-360, 0].
            double azimuthInDegress = -(float) (Math.toDegrees(mOrientation[0]) + 360) % 360;
            // When the heading wraps, for example from -359 to -1, the gap exceeds 300. Resetting
            // the previous value makes lowPass return the new heading unchanged, so the dial
            // starts from it instead of spinning nearly a full turn.
            if (Math.abs(azimuthInDegress - previousAzimuthInDegrees) > 300) {
                previousAzimuthInDegrees = azimuthInDegress;
            }
            azimuthInDegress = lowPass(azimuthInDegress, previousAzimuthInDegrees, currentTimestamp);

            // Animates about the dial's centre from the angle last drawn to the smoothed one.
            RotateAnimation ra = new RotateAnimation(
                    (float) previousAzimuthInDegrees,
                    (float) azimuthInDegress,
                    Animation.RELATIVE_TO_SELF, 0.5f,
                    Animation.RELATIVE_TO_SELF, 0.5f);

            ra.setDuration(500);

            // keep the rotated state after the animation ends
            ra.setFillAfter(true);

            //Start animations
            View lytCompass = getView().findViewById(R.id.lyt_compass);
            lytCompass.startAnimation(ra);
            // Saved after starting the animation, so the next event begins from the angle now
            // shown.
            previousAzimuthInDegrees = azimuthInDegress;
            // The pattern "#" rounds to a whole number, and stripping the minus sign prints the
            // heading as a positive degree count.
            DecimalFormat hzFormat = new DecimalFormat("#");
            Arasta.setText(getMainActivity().getString(R.string.direction, hzFormat.format(previousAzimuthInDegrees).replace("-", "")));
            // The cast truncates toward zero, so -123.7 becomes -123 and vibrates when
            // kaabaBearing is 123; because the heading is negated, this matches when the heading
            // equals the qibla bearing.
            if ((int) azimuthInDegress == -kaabaBearing) {
                Vibrator v = (Vibrator) getMainActivity().getSystemService(Context.VIBRATOR_SERVICE);
                long milliseconds = 500;
                // VibrationEffect exists only from API 26 (O); older versions use the duration
                // overload instead.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    if (v != null) {
                        v.vibrate(VibrationEffect.createOneShot(milliseconds, VibrationEffect.DEFAULT_AMPLITUDE));
                    }
                } else {
                    if (v != null) {
                        v.vibrate(milliseconds);
                    }
                }
            }
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int i) {
        //Do nothing
    }


    @Override
    public void onGlobalLayout() {
        float width = (float) fragmentView.getMeasuredWidth();
        float height = (float) fragmentView.getMeasuredHeight();

        // The setLayoutParams calls below request another layout pass, which calls this method
        // again; comparing with the stored size stops the resize from repeating when nothing
        // changed.
        if (width != fragmentWidth || height != fragmentHeight) {
            fragmentWidth = (float) fragmentView.getMeasuredWidth();
            fragmentHeight = (float) fragmentView.getMeasuredHeight();
            // Portrait example for a 1000 x 2000 px view: widthNew is 830 and heightNew is 1500.
            // Because 830 is not above 1125, heightNew becomes 830 / 0.75 ≈ 1106.7, which keeps a
            // 3:4 box.
            if (fragmentWidth < fragmentHeight) {
                float widthNew = fragmentView.getMeasuredWidth() * 0.83f;
                float heightNew = fragmentView.getMeasuredHeight() * 0.75f;

                if (widthNew > heightNew * 0.75f) {
                    widthNew = heightNew * 0.75f;
                } else {
                    heightNew = widthNew / 0.75f;
                }

                RelativeLayout.LayoutParams lytContainer = (RelativeLayout.LayoutParams) lytCompassContainer.getLayoutParams();
                lytContainer.width = (int) widthNew;
                lytContainer.height = (int) heightNew;
                lytCompassContainer.setLayoutParams(lytContainer);

                RelativeLayout.LayoutParams lytShadow = (RelativeLayout.LayoutParams) fragmentView.findViewById(R.id.lyt_compass_shadow).getLayoutParams();
                lytShadow.width = (int) widthNew;
                // The shadow is a square as wide as the container.
                lytShadow.height = (int) widthNew;
                fragmentView.findViewById(R.id.lyt_compass_shadow).setLayoutParams(lytShadow);

                RelativeLayout.LayoutParams lytCompass = (RelativeLayout.LayoutParams) fragmentView.findViewById(R.id.lyt_compass).getLayoutParams();
                // The dial is 90% of that width with a 5% margin on each side, which gives 747 px
                // and 41 px margins in the example above.
                lytCompass.width = lytCompass.height = (int) (widthNew * 0.9f);
                int margin = (int) (widthNew / 20f);
                lytCompass.setMargins(margin, margin, margin, margin);
                fragmentView.findViewById(R.id.lyt_compass).setLayoutParams(lytCompass);
                // Text size in pixels scales with the box: 830 * 0.107 ≈ 88.8 px.
                Arasta.setTextSize(TypedValue.COMPLEX_UNIT_PX, widthNew * 0.107f);
                lblAngle.setTextSize(TypedValue.COMPLEX_UNIT_PX, widthNew * 0.107f);
            } else {
                // Landscape example for a 2000 x 1000 px view: widthNew is 1320 and heightNew is
                // 900. Because 1320 is not above 1530, heightNew becomes 1320 / 1.7 ≈ 776.5, a
                // 1.7:1 box.
                float widthNew = (float) fragmentView.getMeasuredWidth() * 0.66F;
                float heightNew = (float) fragmentView.getMeasuredHeight() * 0.90F;
                if (widthNew > heightNew * 1.7F) {
                    widthNew = heightNew * 1.7F;
                } else {
                    heightNew = widthNew / 1.7F;
                }

                RelativeLayout.LayoutParams lytContainer = (RelativeLayout.LayoutParams) this.lytCompassContainer.getLayoutParams();
                lytContainer.width = (int) widthNew;
                lytContainer.height = (int) heightNew;
                this.lytCompassContainer.setLayoutParams(lytContainer);
                RelativeLayout.LayoutParams lytShadow = (RelativeLayout.LayoutParams) this.fragmentView.findViewById(R.id.lyt_compass_shadow).getLayoutParams();
                // Here the shadow and dial are sized from the height, which gives a 776 px shadow,
                // a 698 px dial and 38 px margins in that example.
                lytShadow.width = (int) heightNew;
                lytShadow.height = (int) heightNew;
                this.fragmentView.findViewById(R.id.lyt_compass_shadow).setLayoutParams(lytShadow);
                RelativeLayout.LayoutParams lytCompass = (RelativeLayout.LayoutParams) this.fragmentView.findViewById(R.id.lyt_compass).getLayoutParams();
                lytCompass.width = lytCompass.height = (int) (heightNew * 0.9f);
                int margin = (int) (heightNew / 20.0F);
                lytCompass.setMargins(margin, margin, margin, margin);
                this.fragmentView.findViewById(R.id.lyt_compass).setLayoutParams(lytCompass);
                // 776.5 * 0.13 ≈ 100.9 px text in that example.
                Arasta.setTextSize(TypedValue.COMPLEX_UNIT_PX, heightNew * 0.13f);
                lblAngle.setTextSize(TypedValue.COMPLEX_UNIT_PX, heightNew * 0.13f);
            }

        }

    }

    @Override
    public GEOLOCATION_TYPE getGeolocationTypeNeeded() {
        return GEOLOCATION_TYPE.ONCE;
    }

    @Override
    public void onLocationChanged(MuslimLocation location) {
        manageFoundLocation(location);
    }

    public void manageFoundLocation(MuslimLocation location) {
    }


    @Override
    public int getLocationDetailsTextResId() {
        return R.string.location_details_qibla;
    }

    // ***************************************************** Low pass

    public double lowPassPointerLevel(double newOne, double oldOne, double timestamp) {
        // alpha = t / (0.25 + t): t = 0.25 gives 0.5, an even blend of new and old, and larger t
        // weights the new value more.
        double period = 0.25;
        double pointer_filter_alpha = (double) timestamp / (period + (double) timestamp);
        return ((pointer_filter_alpha * newOne) + ((1.0 - pointer_filter_alpha) * oldOne));
    }

}
