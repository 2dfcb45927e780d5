package prinefen.katakanibangbokurdistan.adapters.viewholders;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import prinefen.katakanibangbokurdistan.R;
import prinefen.katakanibangbokurdistan.fragments.CountrySelectionFragment;
import prinefen.katakanibangbokurdistan.models.Country;

/**
 * Binds one country row (layout item_county); tapping the row hands the country to the listener.
 */
public class CountryViewHolder extends RecyclerView.ViewHolder {
    private final View countryItemLayout;
    private final TextView countryName;
    private final TextView countryNativeName;
    private final CountrySelectionFragment.OnCountrySelectedListener onCountrySelectedListener;

    public CountryViewHolder(Context context, View view, CountrySelectionFragment.OnCountrySelectedListener onCountrySelectedListener) {
        super(view);
        this.countryItemLayout = view;
        this.countryName = view.findViewById(R.id.textView_item_country_name);
        this.countryNativeName = view.findViewById(R.id.textView_item_country_nativeName);
        this.onCountrySelectedListener = onCountrySelectedListener;
    }

    public void setFrom(Country country) {
        countryName.setText(country.name);
        countryNativeName.setText(country.nativeName);
        // Replaced on each bind so a recycled row selects the country it now shows. A fragment
        // re-created by the framework has no listener until its host sets one again.
        countryItemLayout.setOnClickListener(view -> {
            if (onCountrySelectedListener != null) {
                onCountrySelectedListener.onCountrySelected(country);
            }
        });
    }
}
