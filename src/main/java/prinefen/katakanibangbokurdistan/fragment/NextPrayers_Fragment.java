/*
 * Shows the list built by NextPrayerAdapter inside a MultiStateView, under a heading that names
 * the stored place. Android calls onAttach, then onCreateView, then onStart. onAttach keeps the
 * context and the host cast to Activity_Saraky. onCreateView inflates the layout and gives the
 * RecyclerView a LinearLayoutManager. onStart calls loadCountries, which reads the font and place
 * preferences, writes the heading and hands off to updateUI; updateUI shows the content state,
 * attaches a new adapter and sets the host title. loadCountries reads both context and layout, so
 * it depends on the two earlier callbacks having run.
 */
package prinefen.katakanibangbokurdistan.fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.kennyc.view.MultiStateView;

import prinefen.katakanibangbokurdistan.Activity.Activity_Saraky;
import prinefen.katakanibangbokurdistan.Adapter.NextPrayerAdapter;
import prinefen.katakanibangbokurdistan.R;
import prinefen.katakanibangbokurdistan.view.LocationUtils;

public class NextPrayers_Fragment extends Fragment {

    private MultiStateView multiStateViewLayout;
    private RecyclerView recyclerViewCountrySelection;
    private Activity_Saraky bangbezhActivity;
    private Context context;
    private Typeface KurdishTypeface;
    private View layout;

    public NextPrayers_Fragment() {
    }

    /**
     * Factory with no arguments; it returns a new instance exactly as the public constructor does.
     */
    public static NextPrayers_Fragment with() {
        return new NextPrayers_Fragment();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, not just once, so the heading and adapter are rebuilt each time the
        // fragment becomes visible again.
        loadCountries();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        try {
            this.context = context;
            // The cast throws ClassCastException when the host is not an Activity_Saraky; the
            // catch rethrows it with a message naming the context, so attaching to any other host
            // aborts.
            this.bangbezhActivity = (Activity_Saraky) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context + " must extend BangbezhActivity!");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        layout = inflater.inflate(R.layout.fragment_nextdays, container, false);

        multiStateViewLayout = (MultiStateView) layout.findViewById(R.id.multiStateView_countrySelection);
        recyclerViewCountrySelection = (RecyclerView) layout.findViewById(R.id.recyclerView_countrySelection);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        recyclerViewCountrySelection.setLayoutManager(layoutManager);

        return layout;
    }

    private void loadCountries() {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(getContext());
        // The preference key for the font comes from a string resource and its default from
        // another; whichever value results is used as an asset path.
        String selectedType = pref.getString(context.getResources().getString(R.string.key_font), context.getString(R.string.rekxstn_font_kurdish_typeface_haramaky));

        // Cached in the field, so repeated onStart calls load the asset only once per fragment
        // instance.
        if (KurdishTypeface == null) {
            KurdishTypeface = Typeface.createFromAsset(context.getAssets(), selectedType);
        }
        TextView textView = (TextView) layout.findViewById(R.id.Place_nextdays);

        // The int stored under "idss" picks the place, and 87707 is used when none is stored;
        // element 0 of the CityName result is formatted into the rozhanidwatr heading.
        final int tag = pref.getInt("idss", 87707);
        textView.setText(getString(R.string.rozhanidwatr, LocationUtils.CityName(bangbezhActivity, tag)[0]));


        updateUI();
    }

    private void updateUI() {
        multiStateViewLayout.setViewState(MultiStateView.VIEW_STATE_CONTENT);

        // Provide the adapter
        NextPrayerAdapter adapter = new NextPrayerAdapter(getActivity());
        // A new adapter replaces the previous one on every start.
        recyclerViewCountrySelection.setAdapter(adapter);

        // The field is null only if onAttach has not run.
        if (bangbezhActivity != null) {
            bangbezhActivity.setTitle(R.string.drozhandwatr);
        }
    }
}
