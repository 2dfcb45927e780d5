/*
 * Loads the country list for a selection screen and publishes it as a Resource in LiveData,
 * starting in the loading state. loadCountries runs synchronously on the calling thread, which
 * must be the main thread because it uses setValue.
 */
package prinefen.katakanibangbokurdistan.utilities;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.github.mehmetakiftutuncu.toolbelt.Optional;

import java.util.ArrayList;
import java.util.List;

import prinefen.katakanibangbokurdistan.models.Country;

public class CountrySelectionViewModel extends ViewModel {
    private final MutableLiveData<Resource<List<Country>>> countriesLiveData = new MutableLiveData<>(Resource.loading(null));

    public LiveData<Resource<List<Country>>> getCountries() {
        return countriesLiveData;
    }

    public void loadCountries(Context context) {
        // Emits loading again so that a repeated call passes through the same loading state.
        countriesLiveData.setValue(Resource.loading(null));
        Optional<List<Country>> countriesOptional = Country.getCountries(context);

        if (countriesOptional.isDefined()) {
            countriesLiveData.setValue(Resource.success(countriesOptional.get()));
        } else {
            // A failure still carries an empty list, so observers can render it without a null
            // check.
            countriesLiveData.setValue(Resource.error("Failed to load countries", new ArrayList<>()));
        }
    }
}
