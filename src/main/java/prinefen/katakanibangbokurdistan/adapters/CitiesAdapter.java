/*
 * Feeds a list of cities to a RecyclerView and narrows it by name. The list given to the
 * constructor stays in allCities, while cities is what is shown: either that same list or a new
 * filtered one that search builds. Binding reads from the shown list, so positions refer to the
 * filtered rows. Every holder gets the selection listener when it is created.
 */
package prinefen.katakanibangbokurdistan.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import prinefen.katakanibangbokurdistan.R;
import prinefen.katakanibangbokurdistan.adapters.viewholders.CityViewHolder;
import prinefen.katakanibangbokurdistan.fragments.CitySelectionFragment;
import prinefen.katakanibangbokurdistan.models.City;

/**
 * RecyclerView adapter over City items, with a name filter.
 */
public class CitiesAdapter extends RecyclerView.Adapter<CityViewHolder> {

    /**
     * The unfiltered source. Each search filters from it, so shortening a query brings dropped
     * rows back.
     */
    private List<City> allCities;
    /**
     * Starts as the same list object as allCities; only search points it elsewhere.
     */
    private List<City> cities;
    private CitySelectionFragment.OnCitySelectedListener onCitySelectedListener;

    public CitiesAdapter(List<City> cities, CitySelectionFragment.OnCitySelectedListener onCitySelectedListener) {
        this.allCities = cities;
        this.cities = allCities;
        this.onCitySelectedListener = onCitySelectedListener;
    }

    @Override
    public CityViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();

        View view = LayoutInflater.from(context).inflate(
                R.layout.item_city,
                parent,
                false
        );
        // The same listener goes to every holder created here.
        return new CityViewHolder(view, onCitySelectedListener);
    }

    @Override
    public void onBindViewHolder(CityViewHolder holder, int position) {
        holder.setFrom(cities.get(position));
    }

    @Override
    public int getItemCount() {
        return cities != null ? cities.size() : 0;
    }

    /**
     * Blank or whitespace-only text restores the full list. The name and the query are both
     * lowercased: "erb" and "Erb" match "Erbil".
     */
    public void search(String newText) {
        // Lowercases with the device's default locale; the names below are lowercased the same
        // way.
        String text = newText.trim().toLowerCase();
        if (text.isEmpty()) {
            cities = allCities;
        } else {
            cities = new ArrayList<>();
            City currentCity;
            for (int i = 0, size = allCities.size(); i < size; i++) {
                currentCity = allCities.get(i);
                // Matches anywhere in the name, so "bil" also finds "Erbil". Matching rows keep
                // their original order.
                if (currentCity.name.toLowerCase().contains(text)) {
                    cities.add(currentCity);
                }
            }
        }
        // Redraws every row, because the shown list is replaced as a whole rather than changed
        // item by item.
        notifyDataSetChanged();
    }

}
