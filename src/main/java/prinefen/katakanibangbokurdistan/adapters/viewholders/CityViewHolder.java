package prinefen.katakanibangbokurdistan.adapters.viewholders;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import prinefen.katakanibangbokurdistan.R;
import prinefen.katakanibangbokurdistan.fragments.CitySelectionFragment;
import prinefen.katakanibangbokurdistan.models.City;

/**
 * Binds one city row (layout item_city); tapping the row hands the city to the listener.
 */
public class CityViewHolder extends RecyclerView.ViewHolder {
    private final View cityItemLayout;
    private final TextView cityName;
    private final CitySelectionFragment.OnCitySelectedListener onCitySelectedListener;

    public CityViewHolder(View view, CitySelectionFragment.OnCitySelectedListener onCitySelectedListener) {
        super(view);
        this.cityItemLayout = view;
        this.cityName = view.findViewById(R.id.textView_item_city_name);
        this.onCitySelectedListener = onCitySelectedListener;
    }

    public void setFrom(City city) {
        cityName.setText(city.name);
        // Replaced on each bind so a recycled row selects the city it now shows. A fragment
        // re-created by the framework has no listener until its host sets one again.
        cityItemLayout.setOnClickListener(view -> {
            if (onCitySelectedListener != null) {
                onCitySelectedListener.onCitySelected(city);
            }
        });
    }
}
