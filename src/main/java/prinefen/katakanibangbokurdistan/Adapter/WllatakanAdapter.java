/*
 * Adapts a list of Wllat items to a RecyclerView, inflating an item_wllat row per entry and
 * handing each holder the country-selection listener. Two lists are kept: the full list given at
 * construction, and the shown list that search narrows by matching names and resets on an empty
 * query.
 */
package prinefen.katakanibangbokurdistan.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import prinefen.katakanibangbokurdistan.R;
import prinefen.katakanibangbokurdistan.fragment.Wllat_Fragment;
import prinefen.katakanibangbokurdistan.models.Wllat;

public class WllatakanAdapter extends RecyclerView.Adapter<WllatViewHolder> {

    private final List<Wllat> allCountries;
    /**
     * Starts as the same list object as allCountries; search either points it back there or
     * replaces it with a new filtered ArrayList.
     */
    private List<Wllat> countries;
    private final Wllat_Fragment.OnCountrySelectedListener onCountrySelectedListener;

    public WllatakanAdapter(List<Wllat> list, Wllat_Fragment.OnCountrySelectedListener onCountrySelectedListener) {
        this.allCountries = list;
        this.countries = list;
        this.onCountrySelectedListener = onCountrySelectedListener;
    }

    @Override
    public WllatViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Context context = viewGroup.getContext();
        return new WllatViewHolder(context, LayoutInflater.from(context).inflate(R.layout.item_wllat, viewGroup, false), this.onCountrySelectedListener);
    }

    @Override
    public void onBindViewHolder(WllatViewHolder wllatViewHolder, int i) {
        wllatViewHolder.setFrom(this.countries.get(i));
    }

    @Override
    public int getItemCount() {
        List<Wllat> list = this.countries;
        // A null list given to the constructor yields an empty view instead of a
        // NullPointerException.
        return list != null ? list.size() : 0;
    }

    /**
     * Each name is lower-cased with the English locale and kept when it contains the trimmed
     * query, so "erb" keeps "Erbil" ("erbil" contains "erb"), while only-whitespace input restores
     * the full list.
     */
    public void search(String str) {
        int i = 0;
        String trim = str.trim();
        if (trim.isEmpty()) {
            this.countries = this.allCountries;
            notifyDataSetChanged();
            return;
        }
        this.countries = new ArrayList<>();
        int size = this.allCountries.size();
        while (i < size) {
            Wllat from = this.allCountries.get(i);
            String lowerCase = from.name.toLowerCase(Locale.ENGLISH);
            if (lowerCase.contains(trim)) {
                this.countries.add(from);
            }
            i++;
        }
        notifyDataSetChanged();
    }
}
