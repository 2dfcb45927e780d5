/*
 * Shows a searchable list of countries and hands the tapped one to the listener given to with().
 * The view model loads countries on every onStart and publishes LOADING, ERROR or SUCCESS
 * resources; the observer switches the MultiStateView and, on SUCCESS, builds a fresh
 * CountriesAdapter. Typing in the search box schedules a delayed search on the main thread, and a
 * newer keystroke cancels the pending one. The observer and the search runnable both run on the
 * main looper, so they never touch countriesAdapter at the same time.
 */
package prinefen.katakanibangbokurdistan.fragments;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.arlib.floatingsearchview.FloatingSearchView;
import com.github.mehmetakiftutuncu.toolbelt.Log;
import com.kennyc.view.MultiStateView;

import prinefen.katakanibangbokurdistan.R;
import prinefen.katakanibangbokurdistan.activities.BangbezhActivity;
import prinefen.katakanibangbokurdistan.adapters.CountriesAdapter;
import prinefen.katakanibangbokurdistan.models.Country;
import prinefen.katakanibangbokurdistan.utilities.CountrySelectionViewModel;

public class CountrySelectionFragment extends Fragment implements FloatingSearchView.OnQueryChangeListener {
    /**
     * Debounce window: if "i", "r", "a" are typed 100 ms apart, the first two runnables are
     * cancelled and only "ira" is searched, 300 ms after the last key.
     */
    private static final long SEARCH_DELAY = 300; // milliseconds

    private BangbezhActivity bangbezhActivity;
    private Context context;

    private MultiStateView multiStateViewLayout;
    private FloatingSearchView floatingSearchView;
    private RecyclerView recyclerViewCountrySelection;

    private CountriesAdapter countriesAdapter;

    private CountrySelectionViewModel viewModel;
    private OnCountrySelectedListener onCountrySelectedListener;

    /**
     * Bound to the main looper so the delayed search runs on the UI thread, where the adapter and
     * RecyclerView may be touched.
     */
    private final Handler searchHandler = new Handler(Looper.getMainLooper());
    private Runnable searchRunnable;

    public interface OnCountrySelectedListener {
        void onCountrySelected(Country country);
    }

    /**
     * The listener is passed straight to each adapter built on SUCCESS, so it must be set here or
     * through the setter before countries arrive.
     */
    public static CountrySelectionFragment with(OnCountrySelectedListener onCountrySelectedListener) {
        CountrySelectionFragment fragment = new CountrySelectionFragment();
        fragment.setOnCountrySelectedListener(onCountrySelectedListener);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ViewModelProvider(this) scopes the view model to this fragment, so the same instance and
        // its loaded data are returned when the view is re-created.
        viewModel = new ViewModelProvider(this).get(CountrySelectionViewModel.class);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_countryselection, container, false);

        // The views must be looked up before the setup calls below, which use these fields
        // directly.
        multiStateViewLayout = view.findViewById(R.id.multiStateView_countrySelection);
        floatingSearchView = view.findViewById(R.id.floatingSearchView_countrySearch);
        recyclerViewCountrySelection = view.findViewById(R.id.recyclerView_countrySelection);

        setupRecyclerView();
        setupSearchView();
        // Observing runs last because a cached value can be delivered as soon as observation
        // starts, and the handler needs the adapter target and search view ready.
        observeCountries();

        return view;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);

        this.context = context;

        // Any other host fails at attach time, so the later setTitle call can rely on the activity
        // type.
        if (context instanceof BangbezhActivity) {
            bangbezhActivity = (BangbezhActivity) context;
        } else {
            throw new IllegalStateException("CountrySelectionFragment must be attached to BangbezhActivity");
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, so returning to the fragment reloads and can deliver another
        // SUCCESS that rebuilds the adapter.
        viewModel.loadCountries(context);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A search posted shortly before destruction would otherwise still run 300 ms later
        // against a torn-down fragment.
        if (searchRunnable != null) {
            searchHandler.removeCallbacks(searchRunnable);
        }
    }

    private void setupRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);

        recyclerViewCountrySelection.setLayoutManager(layoutManager);
        // Declares that adapter content changes do not change the RecyclerView's own size, which
        // lets it skip extra layout passes.
        recyclerViewCountrySelection.setHasFixedSize(true);
        recyclerViewCountrySelection.setItemAnimator(new DefaultItemAnimator());
        recyclerViewCountrySelection.addItemDecoration(new DividerItemDecoration(context, DividerItemDecoration.VERTICAL));
    }

    private void setupSearchView() {
        floatingSearchView.setOnQueryChangeListener(this);
    }

    private void observeCountries() {
        // Observation is tied to the view lifecycle, so it stops when the view is destroyed and a
        // new one starts on re-creation.
        viewModel.getCountries().observe(getViewLifecycleOwner(), resource -> {
            switch (resource.status) {
                case SUCCESS:
                    // A new adapter is built on every SUCCESS. The query in the search box is
                    // applied to it again.
                    countriesAdapter = new CountriesAdapter(resource.data, onCountrySelectedListener);
                    recyclerViewCountrySelection.setAdapter(countriesAdapter);

                    String currentQuery = floatingSearchView.getQuery();
                    if (currentQuery != null && !currentQuery.isEmpty()) {
                        countriesAdapter.search(currentQuery);
                    }

                    // An empty list from a successful load shows the empty state instead of an
                    // empty content list.
                    multiStateViewLayout.setViewState(resource.data.isEmpty() ?
                            MultiStateView.VIEW_STATE_EMPTY : // If no countries are loaded
                            MultiStateView.VIEW_STATE_CONTENT // If some countries are loaded
                    );

                    if (bangbezhActivity != null) {
                        bangbezhActivity.setTitle(R.string.placeSelection_country);
                    }
                    break;

                case ERROR:
                    multiStateViewLayout.setViewState(MultiStateView.VIEW_STATE_ERROR);
                    Log.error(getClass(), "Failed to load countries: %s", resource.message);
                    break;

                case LOADING:
                    multiStateViewLayout.setViewState(MultiStateView.VIEW_STATE_LOADING);
                    break;
            }
        });
    }

    @Override
    public void onSearchTextChanged(String oldQuery, final String newQuery) {
        // Cancelling the previous runnable is what makes the delay a debounce: only the last query
        // within 300 ms of typing is applied.
        if (searchRunnable != null) {
            searchHandler.removeCallbacks(searchRunnable);
        }

        searchRunnable = () -> {
            Log.debug(getClass(), "Searching for country with query '%s'", newQuery);

            // The adapter is null until the first SUCCESS, so queries typed before then are
            // applied when that SUCCESS arrives.
            if (countriesAdapter != null) {
                countriesAdapter.search(newQuery);
            }
        };

        searchHandler.postDelayed(searchRunnable, SEARCH_DELAY);
    }

    /**
     * Replacing the listener later does not reach an adapter that is already built; it only
     * affects adapters created on the next SUCCESS.
     */
    public void setOnCountrySelectedListener(OnCountrySelectedListener onCountrySelectedListener) {
        this.onCountrySelectedListener = onCountrySelectedListener;
    }
}
