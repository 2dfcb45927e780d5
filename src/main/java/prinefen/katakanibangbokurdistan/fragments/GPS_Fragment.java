/*
 * Turns the device's current location into the selected prayer place. Once onResume has bound the
 * views, manageFoundLocation starts a background thread, and applyCity resolves country, city,
 * coordinates and place id through LocaleUtils. It then stores the place and coordinates through
 * Pref, writes calculation flags to the default shared preferences and cancels the notification
 * whose id is stored there. The button is then wired to set the remaining flags and finish the
 * host. Locations come from the activity's onLocationChanged callback or, on resume, from the
 * location the activity already holds.
 */
package prinefen.katakanibangbokurdistan.fragments;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.NotificationManagerCompat;
import androidx.fragment.app.Fragment;
import androidx.preference.PreferenceManager;

import com.google.android.material.button.MaterialButton;

import timber.log.Timber;

import prinefen.katakanibangbokurdistan.Application.App;
import prinefen.katakanibangbokurdistan.R;
import prinefen.katakanibangbokurdistan.activities.Activity_GPS;
import prinefen.katakanibangbokurdistan.activities.PrayerTimesActivity;
import prinefen.katakanibangbokurdistan.models.MuslimLocation;
import prinefen.katakanibangbokurdistan.models.Place;
import prinefen.katakanibangbokurdistan.utilities.LocaleUtils;
import prinefen.katakanibangbokurdistan.utilities.Pref;

public class GPS_Fragment extends Fragment {

    private String countryIso, cityName;
    private MaterialButton basha;
    private TextView Name;
    private Double Latitude;
    private Double Longitude;
    private String countryname;
    private String ids;
    /**
     * Gate for manageFoundLocation: a location that arrives before onResume has looked up the
     * views is ignored.
     */
    private boolean hasResumed = false;
    private Activity_GPS activityGPS;
    private View fragmentView;
    private SharedPreferences sharedPreferences;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof Activity_GPS) {
            activityGPS = (Activity_GPS) context;
        }
    }
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        fragmentView = inflater.inflate(R.layout.fragment_prayer_time, container, false);
        // Read from the application context so the preferences do not depend on the host activity.
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(App.get());
        return fragmentView;
    }
    @Override
    public void onResume() {
        super.onResume();
        // The view lookups have to happen before setText and before any location is handled,
        // because applyCity uses Name and basha.
        initMembers();
        Name.setText(R.string.app_name);
        // Covers a location that was found while this fragment was not resumed.
        if (Activity_GPS.getCurrentLocation() != null) {
            manageFoundLocation(Activity_GPS.getCurrentLocation());
        }
    }
    public void initMembers() {
        Name = fragmentView.findViewById(R.id.estashwen);
        basha = fragmentView.findViewById(R.id.basha);
        hasResumed = true;
    }
    public int getLocationDetailsTextResId() {
        return R.string.location_details_salat;
    }
    public Activity_GPS.GEOLOCATION_TYPE getGeolocationTypeNeeded() {
        return Activity_GPS.GEOLOCATION_TYPE.ONCE;
    }
    public void onLocationChanged(MuslimLocation location) {
        manageFoundLocation(location);
    }
    public void manageFoundLocation(MuslimLocation location) {
        if (hasResumed) {
            // Seeds countryIso from the device locale, so the Place built in applyCity still has a
            // country if the lookup returns null.
            countryIso = LocaleUtils.getCountryIso(getActivity());
            // The geocoding lookup runs off the UI thread; only the Name text is posted back
            // through runOnUiThread.
            new Thread(this::applyCity).start();
        }
    }
    public void applyCity() {


        try {
            String[] str = LocaleUtils.getCountryIsoAndCityName(activityGPS, Activity_GPS.getCurrentLocation());

            // Only indices 0, 1 and 4 to 7 of the lookup result are read; when the result is null,
            // every field keeps the value from the previous run.
            if (str != null) {
                countryIso = str[0];
                cityName = str[1];
                Latitude = Double.valueOf(str[4]);
                Longitude = Double.valueOf(str[5]);
                ids = str[6];
                countryname = str[7];
            }


            SharedPreferences.Editor editor = sharedPreferences.edit();
            // Reads the stored notification id, using 87707 when none is stored, and cancels that
            // notification before the place changes.
            int last_notification_id = sharedPreferences.getInt("idss", 87707);
            NotificationManagerCompat notificationManager = NotificationManagerCompat.from(activityGPS);
            notificationManager.cancel(last_notification_id);
            Place place = new Place(countryIso, ids);
            Pref.Places.setCurrentPlace(activityGPS, place);
            Pref.Prayers.setLongitude(activityGPS, Longitude);
            Pref.Prayers.setLatitude(activityGPS, Latitude);
            // Ten fixed place ids select prayer_name "3"; every other id selects "1".
            if (ids.equals("87656") || ids.equals("87657") || ids.equals("87658") || ids.equals("87659") || ids.equals("87660") || ids.equals("87661") || ids.equals("87662") || ids.equals("87663") || ids.equals("87664") || ids.equals("87669")) {
                editor.putString("prayer_name", "3");
            } else {
                editor.putString("prayer_name", "1");
            }
            editor.putBoolean("updatecalc", true);
            // Uses its own editor and apply, separate from the editor that carries prayer_name and
            // updatecalc.
            sharedPreferences.edit().putBoolean("first_time_xshtaJegir", true).apply();
            editor.apply();
            // The place is already saved above; the click sets the update flag, records whether
            // the place's database is defined and finishes the host activity.
            basha.setOnClickListener(v -> {
                Intent i = new Intent(getActivity(), PrayerTimesActivity.class);
                i.putExtras(place.toBundle());

                NoPlacesFoundFragment toProdsFragment = new NoPlacesFoundFragment();
                Bundle bundle = new Bundle();
                String resultText = countryname + "," + cityName;
                bundle.putString("location_text", resultText); // Pass only location
                toProdsFragment.setArguments(bundle);
                Pref.Prayers.setUpdatenext(getActivity(), true);

                Place currentPlace = place;
                boolean isDefined = currentPlace.getDbName(getActivity()).isDefined(); // Check if places are defined
                Pref.Prayers.setStaticTablePresenet(getActivity(), isDefined);
                activityGPS.finish();

            });
            // countryname and cityName are read inside the posted runnable, so the label shows
            // their values when it runs on the UI thread.
            activityGPS.runOnUiThread(() -> Name.setText(activityGPS.getString(R.string.salat_at, countryname + "," + cityName)));

            // A "Location" argument makes the screen close at once after the place is applied,
            // without waiting for the button.
            if (getArguments() != null && getArguments().containsKey("Location")) {
                String locationData = getArguments().getString("Location", "default_value");
                Timber.tag("Fragment_GPS").d("Received location: %s", locationData);
                activityGPS.finish();
            } else {
                Timber.tag("Fragment_GPS").d("No location data received.");
            }
        } catch (Exception e) {
            Timber.tag("Fragment_GPS").e(e, "Could not apply the found location.");
        }

    }
}
