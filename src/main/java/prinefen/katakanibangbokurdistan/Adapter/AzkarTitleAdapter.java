/*
 * Shows AzkarTitle entries in a RecyclerView and filters them by name. The list passed in is kept
 * as allCountries, while countries is the list that is bound and counted. search replaces
 * countries with either the full list or a new filtered list, then refreshes every row.
 */
package prinefen.katakanibangbokurdistan.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import prinefen.katakanibangbokurdistan.R;
import prinefen.katakanibangbokurdistan.models.AzkarTitle;

public class AzkarTitleAdapter extends RecyclerView.Adapter<AzkarTitleViewHolder> {

    private final List<AzkarTitle> allCountries;
    /**
     * Either the same list as allCountries or a new filtered list. It is never changed in place,
     * so filtering leaves the caller's list untouched.
     */
    private List<AzkarTitle> countries;

    public AzkarTitleAdapter(List<AzkarTitle> allCountries) {
        this.allCountries = allCountries;
        this.countries = allCountries;
    }

    @NonNull
    @Override
    public AzkarTitleViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        View countryItemLayout = LayoutInflater.from(context).inflate(R.layout.dua_group_item_card, parent, false);
        return new AzkarTitleViewHolder(context, countryItemLayout);
    }

    @Override
    public void onBindViewHolder(@NonNull AzkarTitleViewHolder viewHolder, int position) {
        // position indexes the list currently shown, so it agrees with getItemCount after a
        // search.
        viewHolder.setFrom(countries.get(position));
    }

    @Override
    public int getItemCount() {
        return countries != null ? countries.size() : 0;
    }

    /**
     * Only surrounding spaces are trimmed from the query. Names are lowercased with
     * Locale.ENGLISH, and so is the query. An empty query restores the full list
     * instead of copying it.
     */
    public void search(String text) {
        text = text.trim().toLowerCase(Locale.ENGLISH);
        if (text.isEmpty()) {
            countries = allCountries;
        } else {
            countries = new ArrayList<>();
            for (int i = 0, l = allCountries.size(); i < l; i++) {
                AzkarTitle from = allCountries.get(i);
                // Substring match: for example, the query ab matches the names Abc and Kabir.
                if (from.name.toLowerCase(Locale.ENGLISH).contains(text))
                    countries.add(from);
            }
        }
        notifyDataSetChanged();
    }
}
