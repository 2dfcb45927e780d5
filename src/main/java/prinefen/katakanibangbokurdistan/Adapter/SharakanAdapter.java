/*
 * Shows a list of Shar items and narrows it by a case-insensitive substring search on each name.
 * allCities holds the full list and cities holds the one on screen. search replaces cities and
 * then refreshes every row. Each holder receives the selection listener when it is created.
 */
package prinefen.katakanibangbokurdistan.Adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import prinefen.katakanibangbokurdistan.R;
import prinefen.katakanibangbokurdistan.fragment.Shar_Fragment;
import prinefen.katakanibangbokurdistan.models.Shar;

public class SharakanAdapter extends RecyclerView.Adapter<SharViewHolder> {
    /**
     * The full list, which search only reads and filters from.
     */
    private final List<Shar> allCities;
    private List<Shar> cities;
    private final Shar_Fragment.OnCitySelectedListener onCitySelectedListener;

    public SharakanAdapter(List<Shar> cities,
                           Shar_Fragment.OnCitySelectedListener onCitySelectedListener) {
        super();
        // Both fields start as the same list, so the unfiltered view shows the caller's list
        // itself.
        this.cities = this.allCities = cities;
        this.onCitySelectedListener = onCitySelectedListener;
    }

    @NonNull
    @Override
    public SharViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_shar, parent, false);
        return new SharViewHolder(view, onCitySelectedListener);
    }

    @Override
    public void onBindViewHolder(@NonNull SharViewHolder holder, int position) {
        holder.setFrom(cities.get(position));
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows.
        return cities == null ? 0 : cities.size();
    }

    public void search(String text) {
        // Trimmed and lowercased so a query of " CHAM " matches a name such as "Chamchamal".
        text = text.trim().toLowerCase();

        // An empty query after trimming restores the full list.
        if (text.isEmpty()) {
            this.cities = allCities;
        } else {
            // A fresh list is built on each non-empty search, so allCities is never changed.
            this.cities = new ArrayList<>();
            for (int i = 0, n = allCities.size(); i < n; i++) {
                Shar city = allCities.get(i);

                if (city.name.toLowerCase().contains(text)) {
                    this.cities.add(city);
                }
            }
        }

        // Every row is rebound, since the shown list can change in any position.
        notifyDataSetChanged();
    }
}
