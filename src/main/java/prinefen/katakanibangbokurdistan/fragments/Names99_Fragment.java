/*
 * Shows the 99 names in a vertical list with dividers and no toolbar actions. onAttach requires a
 * PrayerTimesActivity host and sets the title. onCreateView sets up the RecyclerView, installs a
 * menu provider that empties the menu, and then loads the names. loadNames takes the list from
 * Names99.get99Names, or an empty list when none is defined, and updateUI wraps it in a
 * NamesAdapter.
 */
package prinefen.katakanibangbokurdistan.fragments;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.view.MenuProvider;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mehmetakiftutuncu.toolbelt.Optional;

import java.util.ArrayList;
import java.util.List;

import prinefen.katakanibangbokurdistan.R;
import prinefen.katakanibangbokurdistan.activities.PrayerTimesActivity;
import prinefen.katakanibangbokurdistan.adapters.NamesAdapter;
import prinefen.katakanibangbokurdistan.models.Names99;

public class Names99_Fragment extends Fragment {
    private RecyclerView recyclerViewNames;
    private List<Names99> namesList;
    private PrayerTimesActivity activity;
    /**
     * The attach context, used for the layout manager, the divider, the loader and the adapter.
     */
    private Context context;
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
        // Any other host fails the attach immediately with a ClassCastException.
        if (context instanceof PrayerTimesActivity) {
            activity = (PrayerTimesActivity) context;
        } else {
            throw new ClassCastException(context + " must extend PrayerTimesActivity!");
        }
        activity.setTitle(R.string.dnamesallah);
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_dua_group, container, false);
        recyclerViewNames = view.findViewById(R.id.duaListView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        recyclerViewNames.setLayoutManager(layoutManager);
        Drawable divider = ContextCompat.getDrawable(context, R.drawable.divider);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(
                context,
                DividerItemDecoration.VERTICAL
        );
        // If the divider drawable cannot be loaded, the list is shown without dividers.
        if (divider != null) {
            dividerItemDecoration.setDrawable(divider);
            recyclerViewNames.addItemDecoration(dividerItemDecoration);
        }
        setupMenu();
        loadNames();
        return view;
    }
    private void loadNames() {
        // An undefined Optional becomes an empty list, so the adapter is always set and shows zero
        // rows instead of failing.
        Optional<List<Names99>> optionalNamesList = Names99.get99Names(context);
        if (optionalNamesList.isDefined()) {
            namesList = optionalNamesList.get();
            updateUI();
        } else {
            namesList = new ArrayList<>();
            updateUI();
        }
    }
    private void updateUI() {
        // The adapter takes an array, so the list is copied into one on every update.
        Names99[] namesArray = namesList.toArray(new Names99[0]);
        NamesAdapter adapter = new NamesAdapter(context, namesArray);
        recyclerViewNames.setAdapter(adapter);
    }
    private void setupMenu() {
        // Tied to the view lifecycle and active while RESUMED; clearing the menu hides whatever
        // items the activity or earlier fragments added, and no item is handled here.
        requireActivity().addMenuProvider(new androidx.core.view.MenuProvider() {
            @Override
            public void onCreateMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
                menu.clear();
            }
            @Override
            public boolean onMenuItemSelected(@NonNull MenuItem menuItem) {
                return false;
            }
        }, getViewLifecycleOwner(), Lifecycle.State.RESUMED);
    }
}
