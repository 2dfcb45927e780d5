/*
 * Shows a list of titled entries in a RecyclerView inside a PrayerTimesActivity host, with a
 * search box that filters the list as the user types. onAttach saves the host context, checks its
 * type and sets the title. onCreateView builds the list, registers the menu and fills the adapter.
 * The menu is tied to the view's lifecycle. Besides search, it can open bookmarks, start
 * downloading all audio, or go back to PrayerTimesActivity.
 */
package prinefen.katakanibangbokurdistan.fragments;

import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.core.content.ContextCompat;
import androidx.core.view.MenuProvider;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import prinefen.katakanibangbokurdistan.R;
import prinefen.katakanibangbokurdistan.activities.BookmarksGroupActivity;
import prinefen.katakanibangbokurdistan.activities.PrayerTimesActivity;
import prinefen.katakanibangbokurdistan.adapters.AzkarTitleAdapter;
import prinefen.katakanibangbokurdistan.models.AzkarDetails;
import prinefen.katakanibangbokurdistan.models.AzkarTitle;

public class AzkarTitle_Fragment extends Fragment{

    /**
     * A new adapter replaces this one on each updateUI call. The search listener always filters
     * whichever adapter is current.
     */
    private AzkarTitleAdapter wllatakanAdapter;
    private Context context;
    private RecyclerView recyclerViewCountrySelection;
    private List<AzkarTitle> countries;

    /**
     * This is the same object as context, stored under its concrete type so the menu can read its
     * component name.
     */
    private PrayerTimesActivity activityy;
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context= context;
        // Any other host type fails here at attach time, before a view is created.
        if (context instanceof PrayerTimesActivity) {
            activityy = (PrayerTimesActivity) context;
            activityy.setTitle(R.string.dazkar);
        } else {
            throw new ClassCastException(context + " must extend PrayerTimesActivity or AnotherActivity!");
        }
        
    }
    
    @Override
    public void onStart() {
        super.onStart();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_dua_group, container, false);

        recyclerViewCountrySelection = view.findViewById(R.id.duaListView);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(context);
        recyclerViewCountrySelection.setLayoutManager(layoutManager);
        Drawable drawableDivider = ContextCompat.getDrawable(context, R.drawable.divider);
        DividerItemDecoration didecoration = new DividerItemDecoration(context, DividerItemDecoration.VERTICAL);
        // If the divider drawable cannot be resolved, the list is shown with no decoration at all
        // rather than the default divider.
        if (drawableDivider != null) {
            didecoration.setDrawable(drawableDivider);
            recyclerViewCountrySelection.addItemDecoration(didecoration);
        }

        // This only registers the provider; the menu itself is built once the view lifecycle
        // reaches RESUMED. By then loadCountries has already set the adapter, so the search
        // listener never sees a null one.
        setupMenu();

        loadCountries();
        return view;
    }

    private void loadCountries() {
        // The result of get() is cast unchecked, so an element of the wrong type would surface
        // only when the adapter reads it.
        countries = (List<AzkarTitle>) AzkarTitle.getCountries(context).get();
        updateUI();
    }

    private void updateUI() {
        wllatakanAdapter = new AzkarTitleAdapter(countries);
        recyclerViewCountrySelection.setAdapter(wllatakanAdapter);
    }

    private void setupMenu() {
        requireActivity().addMenuProvider(new MenuProvider() {
            @Override
            public void onCreateMenu(@NonNull Menu menu, @NonNull MenuInflater menuInflater) {
                // Clearing first removes any items already in the menu, so only menu_dua_group
                // items show while this fragment is resumed.
                menu.clear();
                menuInflater.inflate(R.menu.menu_dua_group, menu);
                SearchManager searchManager = (SearchManager) context.getSystemService(Context.SEARCH_SERVICE);
                SearchView searchView = (SearchView)menu.findItem(R.id.search).getActionView();
                if(searchView != null){
                    searchView.setSearchableInfo(searchManager.getSearchableInfo(activityy.getComponentName()));
                    searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                        @Override
                        public boolean onQueryTextSubmit(String newText) {
                            // Returning false leaves submit to the SearchView's default handling,
                            // which uses the searchable info set above.
                            return false;
                        }

                        @Override
                        public boolean onQueryTextChange(String newText) {
                            // Filtering happens on every keystroke, including when the text
                            // becomes empty.
                            wllatakanAdapter.search(newText);
                            return true;
                        }
                    });
                }
            }

            @Override
            public boolean onMenuItemSelected(@NonNull MenuItem menuItem) {
                // The Favourite and download branches do not return true. The event is still
                // reported as not handled, so other menu handlers can see it too.
                if(menuItem.getItemId() == R.id.Favourite){
                    Intent bookmarkgroupIntent = new Intent(context, BookmarksGroupActivity.class);
                    startActivity(bookmarkgroupIntent);
                }
                if (menuItem.getItemId() == R.id.multidownloads) {
                    AzkarDetails.downloadAllAudios(context);
                }
                if (menuItem.getItemId() == android.R.id.home) { // Handle the back arrow press
                    Intent azkarDetailsIntent = new Intent(context, PrayerTimesActivity.class);
                    startActivity(azkarDetailsIntent);
                    // Only this branch marks the event as consumed.
                    return true;
                }
                return false;
            }
        }, getViewLifecycleOwner(), Lifecycle.State.RESUMED);

    }
}
