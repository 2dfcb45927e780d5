/*
 * Feeds a list of countries to a RecyclerView and narrows it by name. allCountries keeps the list
 * given to the constructor; countries is what is shown, either that same list or a new filtered
 * one built by search. Binding reads from the shown list, so positions refer to the filtered rows.
 * Each holder gets the context and the selection listener when it is created.
 */
package prinefen.katakanibangbokurdistan.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import prinefen.katakanibangbokurdistan.R;
import prinefen.katakanibangbokurdistan.adapters.viewholders.CountryViewHolder;
import prinefen.katakanibangbokurdistan.fragments.CountrySelectionFragment;
import prinefen.katakanibangbokurdistan.models.Country;

/**
 * RecyclerView adapter over Country items, with a name filter.
 */
public class CountriesAdapter extends RecyclerView.Adapter<CountryViewHolder> {

    /**
     * The unfiltered source that every search scans.
     */
    private List<Country> allCountries;
    /**
     * Starts as the same list object as allCountries; search replaces it with a new list or resets
     * it.
     */
    private List<Country> countries;
    private CountrySelectionFragment.OnCountrySelectedListener onCountrySelectedListener;

    public CountriesAdapter(List<Country> countries, CountrySelectionFragment.OnCountrySelectedListener onCountrySelectedListener) {
        this.allCountries = countries;
        this.countries = allCountries;
        this.onCountrySelectedListener = onCountrySelectedListener;
    }

    @Override
    public CountryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();

        View view = LayoutInflater.from(context).inflate(
                R.layout.item_county,
                parent,
                false
        );
        // Unlike the city rows, the holder here also takes the context.
        return new CountryViewHolder(context, view, onCountrySelectedListener);
    }

    @Override
    public void onBindViewHolder(CountryViewHolder holder, int position) {
        holder.setFrom(countries.get(position));
    }

    @Override
    public int getItemCount() {
        return countries != null ? countries.size() : 0;
    }


    /**
     * Blank or whitespace-only text restores the full list. Otherwise the name is kept when its
     * lowercase form contains the query, lowercased the same way.
     */
    public void search(String newText) {
        // Locale.ENGLISH makes lowercasing the same on every device. For example, "I" always
        // becomes "i", even when the device's default locale is Turkish.
        String text = newText.trim().toLowerCase(Locale.ENGLISH);
        if (text.isEmpty()) {
            countries = allCountries;
        } else {
            countries = new ArrayList<>();
            Country currentCountry;
            // Scans the full list rather than the previous result, so removing characters from the
            // query widens the list again.
            for (int i = 0, size = allCountries.size(); i < size; i++) {
                currentCountry = allCountries.get(i);
                if (currentCountry.name.toLowerCase(Locale.ENGLISH).contains(text)) {
                    countries.add(currentCountry);
                }
            }
        }
        // Redraws every row, because the shown list is replaced as a whole.
        notifyDataSetChanged();
    }

}
