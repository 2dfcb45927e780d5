/*
 * Shows a map with a marker and a line from the user's position to Mecca, plus the straight-line
 * distance in kilometres. onCreateView registers the permission launcher, finds the child map and
 * requests it asynchronously. onMapReady either starts location updates or asks for fine location,
 * and granting the permission leads back to the same start through enableMyLocation.
 * startLocationUpdates shows a quick last-known fix, then listens for high-accuracy fixes until
 * one is within 30 m, and each fix goes through updateLocationUI. onResume restarts updates when
 * permission is held, onPause stops them, and onDestroy dismisses the GPS dialog.
 */
package prinefen.katakanibangbokurdistan.fragments;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.Priority;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;

import java.util.Locale;

import prinefen.katakanibangbokurdistan.R;
import prinefen.katakanibangbokurdistan.activities.PrayerTimesActivity;

public class MapFragment extends Fragment implements OnMapReadyCallback {
    private GoogleMap mMap;
    /**
     * The line currently on the map, kept so that each update can remove it before drawing a new
     * one.
     */
    private Polyline directionLine;
    private PrayerTimesActivity prayerTimesActivity;
    private TextView distance;
    private FusedLocationProviderClient fusedLocationClient;
    /**
     * The single active callback, replaced on every start and removed on pause or after an
     * accurate fix.
     */
    private LocationCallback locationCallback;
    private static final LatLng MECCA = new LatLng(21.4225, 39.8262);
    /**
     * Kept so that onDestroy can dismiss a dialog that is still showing.
     */
    private AlertDialog dialog;
    private ActivityResultLauncher<String> locationPermissionLauncher;
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        prayerTimesActivity = (PrayerTimesActivity) context;
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_direction, container, false);
        // The launcher is registered while the fragment is being created, before it is started, as
        // the Activity Result API requires; a grant continues through enableMyLocation.
        locationPermissionLauncher = registerForActivityResult(
                new ActivityResultContracts.RequestPermission(),
                isGranted -> {
                    if (isGranted) {
                        enableMyLocation();
                    } else {
                        Toast.makeText(prayerTimesActivity, "Location permission denied", Toast.LENGTH_SHORT).show();
                    }
                }
        );
        SupportMapFragment mapFragment = (SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.map);
        distance = view.findViewById(R.id.textView2);
        if (mapFragment != null) {
            // The map arrives later through onMapReady, so mMap stays null until then and
            // updateLocationUI must allow for that.
            mapFragment.getMapAsync(this);
        }
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(prayerTimesActivity);
        return view;
    }
    @SuppressLint("MissingPermission")
    @Override
    public void onMapReady(GoogleMap googleMap) {
        mMap = googleMap;
        if (ActivityCompat.checkSelfPermission(prayerTimesActivity, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            mMap.setMyLocationEnabled(true);
            startLocationUpdates();
        } else {
            // Without permission the marker and camera are still set below, and tracking starts
            // only after the user grants it.
            locationPermissionLauncher.launch(Manifest.permission.ACCESS_FINE_LOCATION);
        }
        mMap.addMarker(new MarkerOptions()
                .position(MECCA)
                .title(getString(R.string.mapmecca))
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_kaabe)));
        // Zoom 5 frames the region around Mecca until a user fix moves the camera.
        mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(MECCA, 5));
    }
    private boolean isGpsEnabled() {
        LocationManager lm = (LocationManager) prayerTimesActivity.getSystemService(Context.LOCATION_SERVICE);
        return lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }
    private void promptEnableGps() {
        // Nothing is shown if GPS is already on or the fragment is detached. Because
        // startLocationUpdates runs on every resume, the prompt can appear again each time.
        if (!isGpsEnabled() && isAdded()) {
            dialog = new AlertDialog.Builder(prayerTimesActivity)
                    .setTitle(R.string.location_required_title)
                    .setMessage(R.string.location_required_message)
                    .setPositiveButton(getString(R.string.dialog_ok), (d, w) -> {
                        if (isAdded()) {
                            startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                        }
                    })
                    .setNegativeButton(getString(R.string.cancel), (d, w) -> {})
                    .setCancelable(false)
                    .create();
            dialog.show();
        }
    }
    @SuppressLint("MissingPermission")
    private void startLocationUpdates() {
        // Guards the direct call from onResume as well as the calls from onMapReady and
        // enableMyLocation.
        if (ActivityCompat.checkSelfPermission(prayerTimesActivity, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            locationPermissionLauncher.launch(Manifest.permission.ACCESS_FINE_LOCATION);
            return;
        }
        promptEnableGps();
        // Requests a fix every 5 s, never more often than every 2 s, batched for at most 10 s, and
        // only after a move of at least 5 m.
        LocationRequest locationRequest = new LocationRequest.Builder(Priority.PRIORITY_HIGH_ACCURACY, 5000)
                .setMinUpdateIntervalMillis(2000)
                .setMaxUpdateDelayMillis(10000)
                .setMinUpdateDistanceMeters(5)
                .build();
        // The last known fix is shown at once, without the accuracy filter, so the line appears
        // before a fresh fix arrives.
        fusedLocationClient.getLastLocation().addOnSuccessListener(location -> {
            if (location != null) {
                updateLocationUI(location);
            }
        });
        // Removing the old callback first stops repeated starts on resume from leaving several
        // listeners active.
        if (locationCallback != null) {
            fusedLocationClient.removeLocationUpdates(locationCallback);
        }
        locationCallback = new LocationCallback() {
            @Override
            public void onLocationResult(LocationResult locationResult) {
                Location location = locationResult.getLastLocation();
                if (location != null) {
                    // Ignore fixes that are too inaccurate and keep waiting
                    if (location.getAccuracy() > 30) {
                        Toast.makeText(prayerTimesActivity, "Waiting for better GPS signal...", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    updateLocationUI(location);
                    // After the first accurate fix, tracking stops until the next start.
                    fusedLocationClient.removeLocationUpdates(locationCallback);
                } else {
                    Toast.makeText(prayerTimesActivity, "Unable to retrieve location", Toast.LENGTH_SHORT).show();
                }
            }
        };
        fusedLocationClient.requestLocationUpdates(locationRequest, locationCallback, null);
    }
    private void updateLocationUI(Location location) {
        // Fixes that arrive after the fragment has detached are dropped, because getString and the
        // views need an attached fragment.
        if (!isAdded()) return;

        LatLng userLatLng = new LatLng(location.getLatitude(), location.getLongitude());
        Location meccaLocation = new Location("Mecca");
        meccaLocation.setLatitude(MECCA.latitude);
        meccaLocation.setLongitude(MECCA.longitude);
        float distanceInMeters = location.distanceTo(meccaLocation);
        // Float metres are rounded to whole kilometres, e.g. 1,234,567 m gives 1234.567, which
        // rounds to 1235.
        int distanceKm = Math.round(distanceInMeters / 1000);
        String result = String.format(Locale.US, getString(R.string.distancetomecca), distanceKm);
        distance.setText(result);
        // The distance text updates even before the map is ready; only the drawing waits for mMap.
        if (mMap == null) return;

        if (directionLine != null) {
            directionLine.remove();
        }
        directionLine = mMap.addPolyline(new PolylineOptions()
                .add(userLatLng, MECCA)
                .width(5)
                .color(ContextCompat.getColor(prayerTimesActivity, R.color.teal_primary)));

        // Zoom drops by 1 for every 10 m of accuracy radius, e.g. 20 m gives 15 - 2 = 13; fixes
        // that passed the filter give zoom 12 to 15, while a looser last-known fix can give lower
        // values.
        mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(userLatLng, 15 - (location.getAccuracy() / 10)));
    }
    @SuppressLint("MissingPermission")
    private void enableMyLocation() {
        if (ActivityCompat.checkSelfPermission(prayerTimesActivity, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            // Called after a grant: it turns on the blue-dot layer and starts tracking.
            mMap.setMyLocationEnabled(true);
            startLocationUpdates();
        }
    }
    @Override
    public void onPause() {
        super.onPause();
        if (locationCallback != null) {
            // Updates stop while the fragment is not in the foreground; onResume starts them
            // again.
            fusedLocationClient.removeLocationUpdates(locationCallback);
        }
    }
    @Override
    public void onResume() {
        super.onResume();
        if (ActivityCompat.checkSelfPermission(prayerTimesActivity, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            startLocationUpdates();
        }
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
