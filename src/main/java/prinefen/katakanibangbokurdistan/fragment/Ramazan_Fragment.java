/*
 * Shows the list built by RamazanAdapter inside a MultiStateView, under a heading drawn in the
 * chosen Kurdish font that names the stored place. onAttach keeps the context and the host cast to
 * Activity_Saraky, and onCreateView inflates fragment_ramazan and sets a LinearLayoutManager on
 * the RecyclerView. On every onStart, loadCountries uses both to load the font, write the heading
 * and call updateUI. updateUI then shows the content state, attaches a new adapter and sets the
 * host title, so each return to the screen rebuilds the list.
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
import prinefen.katakanibangbokurdistan.Adapter.RamazanAdapter;
import prinefen.katakanibangbokurdistan.R;
import prinefen.katakanibangbokurdistan.view.LocationUtils;

public class Ramazan_Fragment extends Fragment {

    private MultiStateView multiStateViewLayout;
    private RecyclerView recyclerViewCountrySelection;
    private Activity_Saraky bangbezhActivity;
    private Context context;
    private Typeface KurdishTypeface;
    private View layout;

    public Ramazan_Fragment() {
    }

    /**
     * Factory with no arguments; it returns a new instance exactly as the public constructor does.
     */
    public static Ramazan_Fragment with() {
        return new Ramazan_Fragment();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Needs layout from onCreateView and context from onAttach, which Android calls before
        // onStart.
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
        layout = inflater.inflate(R.layout.fragment_ramazan, container, false);

        multiStateViewLayout = (MultiStateView) layout.findViewById(R.id.multiStateView_countrySelection);
        recyclerViewCountrySelection = (RecyclerView) layout.findViewById(R.id.recyclerView_countrySelection);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        recyclerViewCountrySelection.setLayoutManager(layoutManager);

        return layout;
    }

    private void loadCountries() {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(getContext());
        // The preference value for the font key, or a resource default, is used as an asset path.
        String selectedType = pref.getString(context.getResources().getString(R.string.key_font), context.getString(R.string.rekxstn_font_kurdish_typeface_haramaky));

        // Cached in the field, so repeated starts load the font asset only once per instance.
        if (KurdishTypeface == null) {
            KurdishTypeface = Typeface.createFromAsset(context.getAssets(), selectedType);
        }
        TextView textView = (TextView) layout.findViewById(R.id.katakanibangboramazan);
        textView.setTypeface(KurdishTypeface);
        // The int stored under "idss" picks the place (87707 when none is stored); element 0 of
        // the CityName result is formatted into the ramazan heading.
        final int tag = pref.getInt("idss", 87707);
        textView.setText(getString(R.string.ramazan, LocationUtils.CityName(getActivity(), tag)[0]));
        updateUI();
    }

    private void updateUI() {
        multiStateViewLayout.setViewState(MultiStateView.VIEW_STATE_CONTENT);

        // Provide the adapter
        RamazanAdapter adapter = new RamazanAdapter(getActivity());
        // A new adapter replaces the previous one on every start.
        recyclerViewCountrySelection.setAdapter(adapter);

        // The field is null only if onAttach has not run.
        if (bangbezhActivity != null) {
            bangbezhActivity.setTitle(R.string.dramazan);
        }
    }
}
