/*
 * Lets the user pick a country and then a city in one fragment container, saves the chosen city to
 * the default SharedPreferences and then opens the prayer-times screen. onCreate applies the saved
 * language and theme before inflating the layout. It then shows the city list if one was restored,
 * or else the country list. Picking a country swaps in that country's city list on the back stack.
 * Picking a city copies its fields into this activity and calls launchPrayerTimesActivity, which
 * writes them out and finishes.
 */
package prinefen.katakanibangbokurdistan.Activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;

import androidx.core.app.NotificationManagerCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.Locale;

import prinefen.katakanibangbokurdistan.R;
import prinefen.katakanibangbokurdistan.activities.BangbezhActivity;
import prinefen.katakanibangbokurdistan.activities.PrayerTimesActivity;
import prinefen.katakanibangbokurdistan.fragments.CitySelectionFragment;
import prinefen.katakanibangbokurdistan.fragments.CountrySelectionFragment;
import prinefen.katakanibangbokurdistan.models.City;
import prinefen.katakanibangbokurdistan.models.Country;
import prinefen.katakanibangbokurdistan.utilities.LanguageHelper;
import prinefen.katakanibangbokurdistan.view.LocaleManager;
import prinefen.katakanibangbokurdistan.view.SharedPreferencesUtils;

public class Activity_ManualLocation extends BangbezhActivity implements CountrySelectionFragment.OnCountrySelectedListener, CitySelectionFragment.OnCitySelectedListener
{
    /**
     * Intent extra key. Its value is also the key under which onSaveInstanceState stores the flag.
     */
    public static final String EXTRA_STARTED_FROM_PREFERENCES = "startedFromPreferences";
    /**
     * Stays 0 until a city is picked. It is written to preferences under "idss", which the next
     * run reads back as the previous city.
     */
    private int cityId = 0;
    private boolean startedFromPreferences;
    /**
     * This field and the four after it are null until onCitySelected fills them.
     * launchPrayerTimesActivity needs all of them to be set.
     */
    private String countrycode;
    private String Longitude;
    private String Latitude;
    private String Jegir;
    private String DatabaseName;
    private CountrySelectionFragment wllatFragment;
    private CitySelectionFragment citySelectionFragment;
    private SharedPreferences sharedPreferences;

    @Override
    protected void onCreate(Bundle savedInstance)
    {
        super.onCreate(savedInstance);
        // This local shadows the field of the same name, which is only assigned after
        // setContentView.
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        // The language code defaults to "ku" when none is saved. It is applied to the default
        // Locale and the resource configuration before any view is inflated, so strings resolve in
        // that language.
        String language = sharedPreferences.getString("Language_key", "ku");
        Resources resources = getResources();
        Locale locale = new Locale(language);
        Locale.setDefault(locale);
        DisplayMetrics displayMetrics = resources.getDisplayMetrics();
        Configuration configuration = resources.getConfiguration();
        // setLocale exists from API 17; older devices only have the public locale field.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1)
        {
            configuration.setLocale(locale);
        } else
        {
            configuration.locale = locale;
        }
        resources.updateConfiguration(configuration, displayMetrics);
        LocaleManager.changeLocale(getResources(), language);
        LanguageHelper.adjustFontScale(this, configuration);
        // The theme must be set before setContentView to take effect. A true "mystyle" flag
        // selects Main_style, otherwise Green_style is used.
        if (sharedPreferences.getBoolean("mystyle", false))
        {
            setTheme(R.style.Main_style);
        } else
        {
            setTheme(R.style.Green_style);
        }
        setContentView(R.layout.activity_manuallocation);
        this.sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        FragmentManager fragmentManager = this.getSupportFragmentManager();
        // After recreation the fragments are looked up by the same tags that replaceFragment uses.
        if (savedInstance != null)
        {
            countrycode = savedInstance.getString("countrycode");
            cityId = savedInstance.getInt("cityId");
            startedFromPreferences = savedInstance.getBoolean("startedFromPreferences");
            wllatFragment = (CountrySelectionFragment) fragmentManager.findFragmentByTag("Wllat_Fragment");
            citySelectionFragment = (CitySelectionFragment) fragmentManager.findFragmentByTag("Shar_Fragment");
        }
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        // This flag is read from the launch intent on every creation, and it is false when there
        // are no extras or no such key.
        startedFromPreferences = bundle != null && bundle.getBoolean(EXTRA_STARTED_FROM_PREFERENCES, false);
        if (wllatFragment == null)
        {
            wllatFragment = CountrySelectionFragment.with(this);
        } else
        {
            // Points the restored fragment's callbacks at this activity instance.
            wllatFragment.setOnCountrySelectedListener(this);
        }
        // A restored city list takes priority, so a user who had already picked a country stays on
        // its cities. The first screen is not added to the back stack, so pressing Back from it
        // leaves the activity.
        if (citySelectionFragment != null)
        {
            citySelectionFragment.setOnCitySelectedListener(this);
            replaceFragment(citySelectionFragment, "Shar_Fragment", false);
        } else
        {
            replaceFragment(wllatFragment, "Wllat_Fragment", false);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState)
    {
        outState.putString("countrycode", countrycode);
        outState.putInt("cityId", cityId);
        outState.putBoolean(EXTRA_STARTED_FROM_PREFERENCES, startedFromPreferences);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onCountrySelected(Country country)
    {
        countrycode = country.code;
        CitySelectionFragment cityFragment = CitySelectionFragment.with(String.valueOf(countrycode), this);
        cityFragment.setOnCitySelectedListener(this);
        // This is added to the back stack so that Back returns from the city list to the country
        // list.
        replaceFragment(cityFragment, "Shar_Fragment", true);
    }

    @Override
    public void onCitySelected(City city)
    {
        cityId = city.id;
        DatabaseName = city.dbname;
        Longitude = city.longitude;
        Latitude = city.latitude;
        Jegir = city.Jegir;
        launchPrayerTimesActivity();
    }

    private void replaceFragment(Fragment fragment, String tag, boolean addToBackStack)
    {
        // Replaces whatever is in the container. The tag is what lets onCreate find the fragment
        // again after recreation.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction().replace(R.id.frameLayout_placeSelectionContainer, fragment, tag);
        if (addToBackStack)
        {
            transaction.addToBackStack(tag);
        }
        // commitAllowingStateLoss does not throw if the commit happens after the state has been
        // saved, but that transaction may then not be restored.
        transaction.commitAllowingStateLoss();
    }

    private void launchPrayerTimesActivity()
    {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        int idsss = sharedPreferences.getInt("idss", 87707);
        NotificationManagerCompat.from(this).cancel(idsss);
        editor.putString("shwen", DatabaseName);
        editor.putString("Jegir", Jegir);
        // Jegir must be non-null here. The flag is true only for the exact string "1".
        editor.putBoolean("xshtajegir", Jegir.equals("1"));
        editor.putString("latitudee", Latitude);
        editor.putString("longitudee", Longitude);
        editor.putInt("idss", cityId);
        editor.putBoolean("updatecalc", true);
        // The coordinates are stored both as raw strings and as doubles. parseDouble throws if a
        // city's latitude or longitude is not numeric.
        SharedPreferencesUtils.putDouble(editor, "latitude", Double.parseDouble(Latitude));
        SharedPreferencesUtils.putDouble(editor, "longitude", Double.parseDouble(Longitude));
        // The non-short-circuit | evaluates all twelve comparisons. For example, cityId 87665
        // matches and gets "3", while 87670 is not listed and gets "1".
        if (cityId == 87659 | cityId == 87660 | cityId == 87661 | cityId == 87662 | cityId == 87663 | cityId == 87664 | cityId == 87665 | cityId == 87666 | cityId == 87667 | cityId == 87668 | cityId == 87669 | cityId == 87672)
        {
            editor.putString("prayer_name", "3");
        } else
        {
            editor.putString("prayer_name", "1");
        }
        // apply writes in the background, so the values are already visible in memory to the next
        // activity.
        editor.apply();
        Intent prayerTimesIntent = new Intent(this, PrayerTimesActivity.class);
        // When the screen was opened from preferences it only closes and returns there. Otherwise
        // it also starts PrayerTimesActivity, which still launches after finish() because finish
        // only schedules the close.
        finish();
        if (!startedFromPreferences)
        {
            startActivity(prayerTimesIntent);
        }
    }
}
