/*
 * Displays a searchable list of AzkarTitle entries in a RecyclerView with divider lines, hosted by
 * Activity_Saraky. onAttach stores the context and host activity, which the later callbacks use.
 * onCreateView builds the list, loads the entries and installs an adapter. It also turns on the
 * options menu, whose search box filters that adapter as the user types. Choosing the Favourite
 * menu item opens BookmarksGroupActivity.
 */
package prinefen.katakanibangbokurdistan.fragment;

import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import prinefen.katakanibangbokurdistan.Activity.Activity_Saraky;
import prinefen.katakanibangbokurdistan.Activity.BookmarksGroupActivity;
import prinefen.katakanibangbokurdistan.Adapter.AzkarTitleAdapter;
import prinefen.katakanibangbokurdistan.R;
import prinefen.katakanibangbokurdistan.models.AzkarTitle;

public class AzkarTitle_Fragment extends Fragment {
    /**
     * Replaced with a fresh list each time the view is created; the adapter gets it directly.
     */
    private List<AzkarTitle> countries;
    private RecyclerView recyclerViewCountrySelection;
    private AzkarTitleAdapter adapter;
    private Context context;
    private Activity_Saraky activity;

    /**
     * Fragments need a public no-argument constructor so the framework can recreate them.
     */
    public AzkarTitle_Fragment() {    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // A host that is not an Activity_Saraky is turned into a ClassCastException whose message
        // names the context, so the fragment cannot attach to another activity.
        try {
            this.context = context;
            activity = (Activity_Saraky) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context + " must extend BangbezhActivity!");
        }
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        // Clears any items already in the menu, so only this fragment's menu is shown.
        menu.clear();
        inflater.inflate(R.menu.menu_dua_group, menu);
        SearchManager searchManager = (SearchManager) context.getSystemService(Context.SEARCH_SERVICE);
        SearchView searchView = (SearchView) menu.findItem(R.id.search).getActionView();
        // The search item's action view may be null, in which case the menu appears without query
        // listening.
        if (searchView != null) {
            searchView.setSearchableInfo(searchManager.getSearchableInfo(activity.getComponentName()));
            searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                @Override
                public boolean onQueryTextSubmit(String s) {
                    // Returning false lets the SearchView perform its default submit behaviour.
                    return false;
                }

                @Override
                public boolean onQueryTextChange(String query) {
                    // Filters on every text change, including when the query becomes empty. It
                    // uses whichever adapter updateUI installed most recently.
                    adapter.search(query);
                    return true;
                }

            });
        }
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The container is passed only for layout parameters; the fragment manager attaches the
        // returned view itself.
        View view = inflater.inflate(R.layout.activity_dua_group, container, false);
        recyclerViewCountrySelection = (RecyclerView) view.findViewById(R.id.duaListView);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        recyclerViewCountrySelection.setLayoutManager(linearLayoutManager);
        DividerItemDecoration linearLayoutManager1 = new DividerItemDecoration(activity, LinearLayoutManager.VERTICAL);
        recyclerViewCountrySelection.addItemDecoration(linearLayoutManager1);
        // Opts this fragment into the options-menu callbacks above and below.
        setHasOptionsMenu(true);

        loadCountries();
        return view;
    }


    private void loadCountries() {
        // The result of get() is cast unchecked to a list; a different element type would only
        // fail later, when an element is read.
        countries = (List<AzkarTitle>) AzkarTitle.getCountries(context).get();
        updateUI();
    }

    private void updateUI() {
        // A new adapter is created on every load, so filtering state from a previous view is
        // discarded.
        adapter = new AzkarTitleAdapter(countries);
        recyclerViewCountrySelection.setAdapter(adapter);
        // Sets the host activity's title each time the list is rebuilt.
        activity.setTitle(R.string.dazkar);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        int id = item.getItemId();
        // Only the Favourite item triggers an action. The method returns true for every item, so
        // the superclass handler is never called and other items do nothing here.
        if (id == R.id.Favourite) {
            startActivity(new Intent(context, BookmarksGroupActivity.class));
        }
        return true;
    }
}
