/*
 * Shows the place detected by GPS and saves it as the app's current city. On each resume the views
 * are bound, and if Activity_GPS already holds a location it is processed; location updates take
 * the same path through manageFoundLocation. Once initMembers has run, that method prepares
 * today's prayer times and starts a background thread. The thread looks up city details for the
 * location, writes them to the default SharedPreferences and then updates the title on the UI
 * thread.
 */
package prinefen.katakanibangbokurdistan.fragment;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.app.NotificationManagerCompat;

import java.util.Date;

import prinefen.katakanibangbokurdistan.Activity.Activity_GPS;
import prinefen.katakanibangbokurdistan.R;
import prinefen.katakanibangbokurdistan.models.DateUtils;
import prinefen.katakanibangbokurdistan.models.MuslimLocation;
import prinefen.katakanibangbokurdistan.models.PrayerTimesUtils;
import prinefen.katakanibangbokurdistan.models.Prefs;
import prinefen.katakanibangbokurdistan.view.LocationUtils;
import prinefen.katakanibangbokurdistan.view.SharedPreferencesUtils;

public class GPS_Fragment extends AAbstractFragment {

    private View fragmentView;
    private TextView Name;
    private String DbName;
    private String cityName;
    private String Jegir;
    private String Latitude;
    private String Longitude;
    private String ids;
    private SharedPreferences sharedPreferences;
    private String countryIso;
    private String countryname;
    private boolean hasResumed = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        fragmentView = inflater.inflate(R.layout.fragment_prayer_time, container, false);
        // applyCity writes through these preferences, so it relies on onCreateView having run
        // first.
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getActivityGPS());


        return fragmentView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so views are found again and the click listener is attached again
        // each time.
        initMembers();
        Name.setText(R.string.app_name);
        if (Activity_GPS.getCurrentLocation() != null) {
            manageFoundLocation(Activity_GPS.getCurrentLocation());
        }

    }

    public void initMembers() {
        this.Name = (TextView) this.fragmentView.findViewById(R.id.estashwen);
        ((Button) this.fragmentView.findViewById(R.id.basha)).setOnClickListener(view -> getActivityGPS().finish());
        hasResumed = true;
    }

    @Override
    public AAbstractFragment.GEOLOCATION_TYPE getGeolocationTypeNeeded() {
        return AAbstractFragment.GEOLOCATION_TYPE.ONCE;
    }

    @Override
    public void onLocationChanged(MuslimLocation location) {
        manageFoundLocation(location);
    }

    public void manageFoundLocation(MuslimLocation location) {
        // initMembers sets hasResumed, so locations that arrive before the first resume are
        // ignored.
        if (hasResumed) {
            int[] date = DateUtils.getDayMonthYear(new Date().getTime());
            countryIso = LocationUtils.getCountryIso(getActivity());
            PrayerTimesUtils prayerTimesUtils = new PrayerTimesUtils(getActivityGPS(), date[0], date[1], date[2], location.getLocationLatitude(), location.getLocationLongitude(), "0", "0");
            if (countryIso != null) {
                prayerTimesUtils.changeCountry(countryIso);
            }
            // The lookup and preference writes run off the UI thread; applyCity posts back with
            // runOnUiThread before touching views.
            new Thread(this::applyCity).start();
        }
    }

    public void applyCity() {

        try {
            // Reads the location again from Activity_GPS rather than using the one passed to
            // manageFoundLocation.
            MuslimLocation location = Activity_GPS.getCurrentLocation();
            String[] xx = LocationUtils.getCountryIsoAndCityName(getActivity(), location);
            // The lookup returns eight strings in this fixed order; when it returns null, the
            // fields keep their earlier values.
            if (xx != null) {
                countryIso = xx[0].toLowerCase();
                cityName = xx[1];
                DbName = xx[2];
                Jegir = xx[3];
                Latitude = xx[4];
                Longitude = xx[5];
                ids = xx[6];
                countryname = xx[7];
            }

            //بەپێ لای و درێژی دۆزینەوەی شار لەناو شارەکانی داتابەیس
            SharedPreferences.Editor editor = sharedPreferences.edit();
            int idss = sharedPreferences.getInt("idss", 87707);
            NotificationManagerCompat notificationManager = NotificationManagerCompat.from(getActivityGPS());
            // The notification posted under the previous city id is cancelled before the new id
            // replaces it.
            notificationManager.cancel(idss);
            editor.putString("shwen", DbName);
            editor.putString("Jegir", Jegir);
            editor.putString("latitudee", Latitude);
            editor.putString("longitudee", Longitude);
            editor.putBoolean("updatecalc", true);
            // Integer.parseInt and Double.parseDouble throw on null or non-numeric values, which
            // jumps to the catch below, and apply() is then never reached.
            editor.putInt("idss", Integer.parseInt(ids));
            SharedPreferencesUtils.putDouble(editor, "latitude", Double.parseDouble(Latitude));
            SharedPreferencesUtils.putDouble(editor, "longitude", Double.parseDouble(Longitude));
            // Stored as true only when Jegir is exactly "1".
            editor.putBoolean("xshtajegir", Jegir.equals("1"));
            // Ten listed city ids store prayer_name "3", and every other id stores "1".
            if (ids.equals("87656") || ids.equals("87657") || ids.equals("87658") || ids.equals("87659") || ids.equals("87660") || ids.equals("87661") || ids.equals("87662") || ids.equals("87663") || ids.equals("87664") || ids.equals("87669")) {
                editor.putString("prayer_name", "3");
            } else {
                editor.putString("prayer_name", "1");
            }
            // apply() updates the in-memory values at once and writes them to disk asynchronously.
            editor.apply();
            Prefs.setCurrentPlace(getActivityGPS(), cityName);
            // Views may be changed only on the UI thread, so the title and the prayer-time refresh
            // are posted there.
            getActivityGPS().runOnUiThread(() -> {

                Name.setText(getActivityGPS().getString(R.string.salat_at, countryname + "," + cityName));

                int[] date = DateUtils.getDayMonthYear(new Date().getTime());
                PrayerTimesUtils prayerTimesUtils = new PrayerTimesUtils(getActivityGPS(), date[0], date[1], date[2], Activity_GPS.getCurrentLocation().getLocationLatitude(), Activity_GPS.getCurrentLocation().getLocationLongitude(), "0", "0");
                if (countryIso != null) {
                    prayerTimesUtils.changeCountry(countryIso);
                }
            });


        } catch (Exception e) {
            // Any failure in the lookup, parsing or preference writes is logged as a warning, and
            // the title set in onResume stays.
            Log.w("GPS_Fragment", "City could not be applied", e);
        }
    }


    @Override
    public int getLocationDetailsTextResId() {
        return R.string.location_details_salat;
    }
}
