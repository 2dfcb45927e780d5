package prinefen.katakanibangbokurdistan.models;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import prinefen.katakanibangbokurdistan.R;
import prinefen.katakanibangbokurdistan.fragment.Shar_Fragment;

/**
 * RecyclerView adapter over Shar items, with a name filter.
 */
public class SharakanAdapter extends RecyclerView.Adapter<SharViewHolder> {

    private List<Shar> allCities;
    private List<Shar> cities;
    private Shar_Fragment.OnCitySelectedListener onCitySelectedListener;

    public SharakanAdapter(List<Shar> cities, Shar_Fragment.OnCitySelectedListener onCitySelectedListener) {
        // Both fields start as the caller's list itself, so later changes to that list show up
        // here.
        this.allCities = cities;
        this.cities = allCities;
        this.onCitySelectedListener = onCitySelectedListener;
    }

    @Override
    public SharViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();

        View view = LayoutInflater.from(context).inflate(
                R.layout.item_shar,
                parent,
                false
        );
        return new SharViewHolder(view, onCitySelectedListener);
    }

    @Override
    public void onBindViewHolder(SharViewHolder holder, int position) {
        holder.setFrom(cities.get(position));
    }

    @Override
    public int getItemCount() {
        // A null list shows zero rows.
        return cities != null ? cities.size() : 0;
    }

    /**
     * Blank or whitespace-only text restores the full list. Only the name is lowercased, so the
     * query must already be lowercase: "erb" matches "Erbil", "Erb" matches nothing.
     */
    public void search(String newText) {
        String text = newText.trim();
        if (text.isEmpty()) {
            cities = allCities;
        } else {
            cities = new ArrayList<>();
            Shar currentCity;
            for (int i = 0, size = allCities.size(); i < size; i++) {
                currentCity = allCities.get(i);
                if (currentCity.name.toLowerCase().contains(text)) {
                    cities.add(currentCity);
                }
            }
        }
        notifyDataSetChanged();
    }

}
