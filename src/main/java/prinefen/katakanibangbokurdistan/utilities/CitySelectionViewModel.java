/*
 * Holds one country's city list and the current search text for a city-selection screen; as a
 * ViewModel it survives configuration changes. init loads the cities once. getCities and
 * getSearchQuery expose the data as LiveData, and setSearchQuery only stores the text for
 * observers to use.
 */
package prinefen.katakanibangbokurdistan.utilities;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.github.mehmetakiftutuncu.toolbelt.Optional;

import java.util.ArrayList;
import java.util.List;

import prinefen.katakanibangbokurdistan.models.City;

public class CitySelectionViewModel extends ViewModel {
    private final MutableLiveData<List<City>> citiesLiveData = new MutableLiveData<>();
    private final MutableLiveData<String> searchQuery = new MutableLiveData<>("");
    private String countryCode;

    /**
     * Must run on the main thread, because loadCities and setSearchQuery use setValue.
     */
    public void init(Context context, String countryCode) {
        this.countryCode = countryCode;

        // Loads only on the first init, so a recreated screen reuses the list. A different country
        // code passed later is stored but does not trigger a reload.
        if (citiesLiveData.getValue() == null) {
            loadCities(context);
        }
    }

    public LiveData<List<City>> getCities() {
        return citiesLiveData;
    }

    public LiveData<String> getSearchQuery() {
        return searchQuery;
    }

    public void setSearchQuery(String query) {
        searchQuery.setValue(query);
    }

    private void loadCities(Context context) {
        Optional<List<City>> cities = City.getCities(context, countryCode);
        // When no cities are found, observers get an empty list rather than null.
        citiesLiveData.setValue(cities.getOrElse(new ArrayList<>()));
    }
}
