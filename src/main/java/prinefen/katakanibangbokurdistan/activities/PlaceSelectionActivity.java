package prinefen.katakanibangbokurdistan.activities;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.preference.PreferenceManager;

import timber.log.Timber;

import prinefen.katakanibangbokurdistan.R;
import prinefen.katakanibangbokurdistan.databinding.ActivityPlaceselectionBinding;
import prinefen.katakanibangbokurdistan.fragments.CitySelectionFragment;
import prinefen.katakanibangbokurdistan.fragments.CountrySelectionFragment;
import prinefen.katakanibangbokurdistan.models.City;
import prinefen.katakanibangbokurdistan.models.Country;
import prinefen.katakanibangbokurdistan.models.Place;
import prinefen.katakanibangbokurdistan.utilities.Pref;

/**
 * Two-step place picker: a country list, then that country's city list. The chosen city becomes
 * the current place before this screen returns to the prayer times.
 */
public class PlaceSelectionActivity extends BangbezhActivity implements CountrySelectionFragment.OnCountrySelectedListener, CitySelectionFragment.OnCitySelectedListener {
    private static final String COUNTRY_FRAGMENT_TAG = "CountrySelectionFragment";
    private static final String CITY_FRAGMENT_TAG = "CitySelectionFragment";
    private static final String STATE_COUNTRY_CODE = "countrycode";

    private String countrycode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme must be applied before the layout is inflated.
        if (Pref.General.Style(this)) {
            setTheme(R.style.Darkmode);
        } else {
            setTheme(R.style.Green_style);
        }
        ActivityPlaceselectionBinding binding = ActivityPlaceselectionBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        FragmentManager fragmentManager = getSupportFragmentManager();
        if (savedInstanceState != null) {
            // After recreation the FragmentManager has already re-attached the fragments. Their
            // listeners live only in fields, so they are pointed at this new instance.
            countrycode = savedInstanceState.getString(STATE_COUNTRY_CODE);
            CountrySelectionFragment countryFragment = (CountrySelectionFragment) fragmentManager.findFragmentByTag(COUNTRY_FRAGMENT_TAG);
            if (countryFragment != null) {
                countryFragment.setOnCountrySelectedListener(this);
            }
            CitySelectionFragment cityFragment = (CitySelectionFragment) fragmentManager.findFragmentByTag(CITY_FRAGMENT_TAG);
            if (cityFragment != null) {
                cityFragment.setOnCitySelectedListener(this);
            }
        } else {
            replaceFragment(CountrySelectionFragment.with(this), COUNTRY_FRAGMENT_TAG, false);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        outState.putString(STATE_COUNTRY_CODE, countrycode);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onCountrySelected(Country country) {
        countrycode = country.code;
        // The city list goes on the back stack so Back returns to the country list.
        replaceFragment(CitySelectionFragment.with(countrycode, this), CITY_FRAGMENT_TAG, true);
    }

    @Override
    public void onCitySelected(City city) {
        // The city row carries its own country ISO; the selected country code is the fallback.
        String countryIso = city.iso != null ? city.iso : countrycode;
        Place place = new Place(countryIso, String.valueOf(city.id));
        Pref.Places.setCurrentPlace(this, place);

        // Coordinates are stored as text in the cities table.
        try {
            Pref.Prayers.setLatitude(this, Double.parseDouble(city.latitude));
            Pref.Prayers.setLongitude(this, Double.parseDouble(city.longitude));
        } catch (NullPointerException | NumberFormatException e) {
            Timber.e(e, "City %d has no usable coordinates", city.id);
        }
        Pref.Prayers.setUpdatenext(this, true);
        Pref.Prayers.setStaticTablePresenet(this, place.getDbName(this).isDefined());

        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(this).edit();
        // Only the listed ids take the "3" name set; every other city gets "1".
        int cityId = city.id;
        if (cityId == 87659 || cityId == 87660 || cityId == 87661 || cityId == 87662 || cityId == 87663 || cityId == 87664 || cityId == 87665 || cityId == 87666 || cityId == 87667 || cityId == 87668 || cityId == 87669 || cityId == 87672) {
            editor.putString("prayer_name", "3");
        } else {
            editor.putString("prayer_name", "1");
        }
        editor.apply();

        launchPrayerTimesActivity();
    }

    private void replaceFragment(Fragment fragment, String tag, boolean addToBackStack) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction().replace(R.id.frameLayout_placeSelectionContainer, fragment, tag);
        if (addToBackStack) {
            transaction.addToBackStack(tag);
        }
        // The replace still runs when called after state has been saved. It may then be lost if
        // the activity is recreated.
        transaction.commitAllowingStateLoss();
    }

    /**
     * The prayer-times screen that opened the place choice is still below; CLEAR_TOP brings it
     * back (and drops anything opened above it) instead of stacking a second one, and its
     * onResume then shows the new place.
     */
    private void launchPrayerTimesActivity() {
        Intent prayerTimesIntent = new Intent(this, PrayerTimesActivity.class);
        prayerTimesIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(prayerTimesIntent);
        finish();
    }
}
