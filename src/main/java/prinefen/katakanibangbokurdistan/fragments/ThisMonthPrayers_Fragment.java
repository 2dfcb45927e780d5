/*
 * Lists this month's prayer times in a RecyclerView inside a PrayerTimesActivity. onCreateView
 * inflates the layout and gives the list a linear layout manager. onStart, which runs after
 * onCreateView, then loads the chosen font and fills a heading with the current city name and
 * month number. It also shows the content state, attaches a new ThisMonthPrayerAdapter and sets
 * the activity title.
 */
package prinefen.katakanibangbokurdistan.fragments;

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

import com.github.mehmetakiftutuncu.toolbelt.Optional;
import com.kennyc.view.MultiStateView;

import org.joda.time.LocalDate;

import prinefen.katakanibangbokurdistan.R;
import prinefen.katakanibangbokurdistan.activities.PrayerTimesActivity;
import prinefen.katakanibangbokurdistan.adapters.ThisMonthPrayerAdapter;
import prinefen.katakanibangbokurdistan.models.Place;
import prinefen.katakanibangbokurdistan.utilities.Pref;

public class ThisMonthPrayers_Fragment extends Fragment {
    private Typeface KurdishTypeface;
    private RecyclerView recyclerViewCountrySelection;
    private MultiStateView multiStateViewLayout;
    private PrayerTimesActivity bangbezhActivity;
    private Context context;
    private View layout;

    /**
     * Plain factory; the fragment takes no arguments.
     */
    public static ThisMonthPrayers_Fragment with() {
        return new ThisMonthPrayers_Fragment();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, so the heading, adapter and title refresh each time the fragment
        // becomes visible again.
        loadCountries();
    }

    @Override
    public void onAttach(Context context)
    {
        super.onAttach(context);
        try
        {
            this.context = context;
            // The host must be a PrayerTimesActivity, because its title and city lookup are used
            // later.
            bangbezhActivity = (PrayerTimesActivity) context;

        } catch (ClassCastException e) {
            // A host of any other type fails the cast here, and the failure is rethrown with the
            // context in the message.
            throw new ClassCastException(context + " must extend BangbezhActivity!");

        }

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        //Get Layout from inflater
        layout = inflater.inflate(R.layout.fragment_nextdays, container, false);
        multiStateViewLayout = (MultiStateView) layout.findViewById(R.id.multiStateView_countrySelection);
        recyclerViewCountrySelection = (RecyclerView) layout.findViewById(R.id.recyclerView_countrySelection);

        //Linear Layout Manager for Recycler View
        final RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(context);
        recyclerViewCountrySelection.setLayoutManager(layoutManager);
        return layout;

    }

    private void loadCountries() {

//get Preferences
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getContext());


        // The stored font preference is used as an asset path, falling back to the default font
        // resource string.
        String fontName = prefs.getString(
                context.getResources().getString(R.string.key_font),
                context.getString(R.string.rekxstn_font_kurdish_typeface_haramaky));

        // Created once per fragment instance; later starts reuse it even if the font preference
        // has changed.
        if (KurdishTypeface == null)
            KurdishTypeface = Typeface.createFromAsset(context.getAssets(), fontName);

        TextView evenmonth = (TextView) layout.findViewById(R.id.Place_nextdays);
        // The current place's city name; empty when no place is set or its name is not found.
        Optional<Place> currentPlace = Pref.Places.getCurrentPlace(bangbezhActivity);
        String city = currentPlace.isDefined() ? currentPlace.get().getPlaceName(bangbezhActivity).getOrElse("") : "";
        // Month of year from 1 to 12 in the device's default zone. March gives 3, which is passed
        // with the city as format arguments to the thismonth string.
        int h =LocalDate.now().getMonthOfYear();
       evenmonth.setText(getString(R.string.thismonth,city,h));
        updateUI();

    }
    private void updateUI() {
        // Goes straight to the content state; no loading or empty state is shown here.
        multiStateViewLayout.setViewState(MultiStateView.VIEW_STATE_CONTENT);
        // A new adapter on each start replaces the previous one.
        final ThisMonthPrayerAdapter adapter = new ThisMonthPrayerAdapter(getActivity());
        recyclerViewCountrySelection.setAdapter(adapter);
        if (bangbezhActivity != null)
        {
            bangbezhActivity.setTitle(R.string.drozhandwatr);
        }
    }

}
