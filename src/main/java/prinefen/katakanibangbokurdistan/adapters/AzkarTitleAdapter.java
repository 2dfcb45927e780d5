/*
 * Shows AzkarTitle items in a RecyclerView and filters them by name. The adapter keeps the list it
 * was given and a current list that is either that same list or a filtered copy. search swaps the
 * current list, and notifyDataSetChanged makes the RecyclerView rebind from it.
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
import prinefen.katakanibangbokurdistan.adapters.viewholders.AzkarTitleViewHolder;
import prinefen.katakanibangbokurdistan.models.AzkarTitle;

public class AzkarTitleAdapter extends RecyclerView.Adapter<AzkarTitleViewHolder> {

    /**
     * The list given to the constructor, never replaced, and the source for every search.
     */
    private final List<AzkarTitle> allCountries;
    /**
     * The same reference as allCountries when no filter applies, otherwise a new ArrayList holding
     * only the matches.
     */
    private List<AzkarTitle> countries;

    public AzkarTitleAdapter(List<AzkarTitle> countries) {
        allCountries = countries;
        this.countries = allCountries;
    }

    @Override
    public AzkarTitleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.dua_group_item_card, parent, false);

        return new AzkarTitleViewHolder(context, view);
    }

    @Override
    public void onBindViewHolder(AzkarTitleViewHolder holder, int position) {
        AzkarTitle country = countries.get(position);
        holder.setFrom(country);
    }

    @Override
    public int getItemCount() {
        // Reports zero rather than failing when the constructor was given null.
        return countries != null ? countries.size() : 0;
    }

    /**
     * An empty or blank query restores the full list. Otherwise names are lowercased with
     * Locale.ENGLISH and tested with contains against the trimmed query, lowercased the same way.
     */
    public void search(String query) {
        // For example, the query " Morn " becomes "morn" and keeps a title named "Morning Azkar".
        query = query.trim().toLowerCase(Locale.ENGLISH);
        if (query.isEmpty()) {
            countries = allCountries;
        } else {
            countries = new ArrayList<>();
            for (int i = 0, allCountriesSize = allCountries.size(); i < allCountriesSize; i++) {
                AzkarTitle country = allCountries.get(i);
                if (country.name.toLowerCase(Locale.ENGLISH).contains(query)) {
                    countries.add(country);
                }
            }
        }

        // Signals a full change because the filtered list can differ from the old one at any
        // position.
        notifyDataSetChanged();
    }
}
