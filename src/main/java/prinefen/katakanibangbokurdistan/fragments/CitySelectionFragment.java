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
import prinefen.katakanibangbokurdistan.adapters.CitiesAdapter;
import prinefen.katakanibangbokurdistan.models.City;
import prinefen.katakanibangbokurdistan.utilities.CitySelectionViewModel;

/**
 * Shows the cities of one country, filters them as the user types, and passes the tapped city to
 * the listener. The second step after CountrySelectionFragment.
 */
public class CitySelectionFragment extends Fragment implements FloatingSearchView.OnQueryChangeListener {
    /**
     * Time the search waits after the last keystroke. Each keystroke restarts the wait.
     */
    private static final long SEARCH_DELAY = 300; // milliseconds
    private static final String ARG_COUNTRY_CODE = "countryCode";

    private BangbezhActivity bangbezhActivity;
    private Context context;

    private MultiStateView multiStateViewLayout;
    private FloatingSearchView floatingSearchView;
    private RecyclerView recyclerViewCitySelection;

    private CitiesAdapter citiesAdapter;

    private CitySelectionViewModel viewModel;
    private OnCitySelectedListener onCitySelectedListener;

    /**
     * Bound to the main looper, so the delayed search touches the ViewModel on the UI thread.
     */
    private final Handler searchHandler = new Handler(Looper.getMainLooper());
    private Runnable searchRunnable;

    public interface OnCitySelectedListener {
        void onCitySelected(City city);
    }

    /**
     * The country code goes into the arguments, so an instance the framework re-creates still
     * lists the same country. The listener is kept only in a field; the host sets it again.
     */
    public static CitySelectionFragment with(String countryCode, OnCitySelectedListener onCitySelectedListener) {
        CitySelectionFragment fragment = new CitySelectionFragment();
        Bundle arguments = new Bundle();
        arguments.putString(ARG_COUNTRY_CODE, countryCode);
        fragment.setArguments(arguments);
        fragment.setOnCitySelectedListener(onCitySelectedListener);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Scoped to this fragment, so the loaded list and the query survive configuration changes.
        viewModel = new ViewModelProvider(this).get(CitySelectionViewModel.class);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_cityselection, container, false);

        multiStateViewLayout = view.findViewById(R.id.multiStateView_citySelection);
        floatingSearchView = view.findViewById(R.id.floatingSearchView_citySearch);
        recyclerViewCitySelection = view.findViewById(R.id.recyclerView_citySelection);

        // The views must be bound first. Observing comes last, so the first result finds the
        // RecyclerView already set up.
        setupRecyclerView();
        setupSearchView();
        observeCities();

        return view;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);

        this.context = context;

        // Any other host throws, so bangbezhActivity is never null once attached.
        if (context instanceof BangbezhActivity) {
            bangbezhActivity = (BangbezhActivity) context;
        } else {
            throw new IllegalStateException("CitySelectionFragment must be attached to BangbezhActivity");
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // The ViewModel loads the cities once; later calls only keep the code.
        String countryCode = getArguments() != null ? getArguments().getString(ARG_COUNTRY_CODE) : null;
        viewModel.init(context, countryCode);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops a pending search so it cannot run after the fragment is gone.
        if (searchRunnable != null) {
            searchHandler.removeCallbacks(searchRunnable);
        }
    }

    private void setupRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);

        recyclerViewCitySelection.setLayoutManager(layoutManager);
        recyclerViewCitySelection.setHasFixedSize(true);
        recyclerViewCitySelection.setItemAnimator(new DefaultItemAnimator());
        recyclerViewCitySelection.addItemDecoration(new DividerItemDecoration(context, DividerItemDecoration.VERTICAL));
    }

    private void setupSearchView() {
        floatingSearchView.setOnQueryChangeListener(this);
    }

    private void observeCities() {
        // The list is loading until the ViewModel delivers its first value.
        multiStateViewLayout.setViewState(MultiStateView.VIEW_STATE_LOADING);

        // Tied to the view lifecycle, so the observer is removed in onDestroyView and a recreated
        // view does not get a second one.
        viewModel.getCities().observe(getViewLifecycleOwner(), cities -> {
            citiesAdapter = new CitiesAdapter(cities, onCitySelectedListener);
            recyclerViewCitySelection.setAdapter(citiesAdapter);

            // A failed load arrives as an empty list too, so it shows the empty state.
            multiStateViewLayout.setViewState(cities.isEmpty() ?
                    MultiStateView.VIEW_STATE_EMPTY :
                    MultiStateView.VIEW_STATE_CONTENT
            );

            // The query kept by the ViewModel is applied again to the new adapter.
            String query = viewModel.getSearchQuery().getValue();
            if (query != null && !query.isEmpty()) {
                citiesAdapter.search(query);
            }

            if (bangbezhActivity != null) {
                bangbezhActivity.setTitle(R.string.placeSelection_city);
            }
        });

        viewModel.getSearchQuery().observe(getViewLifecycleOwner(), query -> {
            // The adapter is null until the cities are loaded; the query is applied then.
            if (citiesAdapter != null) {
                citiesAdapter.search(query);
            }
        });
    }

    @Override
    public void onSearchTextChanged(String oldQuery, final String newQuery) {
        // Debounce. Only the last query within 300 ms runs.
        if (searchRunnable != null) {
            searchHandler.removeCallbacks(searchRunnable);
        }

        searchRunnable = () -> {
            Log.debug(getClass(), "Searching for city with query '%s'", newQuery);
            viewModel.setSearchQuery(newQuery);
        };

        searchHandler.postDelayed(searchRunnable, SEARCH_DELAY);
    }

    public void setOnCitySelectedListener(OnCitySelectedListener onCitySelectedListener) {
        this.onCitySelectedListener = onCitySelectedListener;
    }
}
