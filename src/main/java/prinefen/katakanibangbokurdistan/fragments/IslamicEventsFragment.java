/*
 * Shows the Islamic events list in a ListView backed by Adapter, sets the host's title and adds a
 * menu whose share action captures the whole fragment view as a bitmap and shares it. The host
 * must be a PrayerTimesActivity, because the activity reference is used for the title, the adapter
 * and sharing.
 */
package prinefen.katakanibangbokurdistan.fragments;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.MenuProvider;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;

import prinefen.katakanibangbokurdistan.R;
import prinefen.katakanibangbokurdistan.activities.PrayerTimesActivity;
import prinefen.katakanibangbokurdistan.adapters.Adapter;
import prinefen.katakanibangbokurdistan.utilities.BitmapUtils;
import prinefen.katakanibangbokurdistan.utilities.LanguageHelper;

public class IslamicEventsFragment extends Fragment {

    private PrayerTimesActivity bangbezhActivity;
    private View rootView;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        try {
            // Attaching to any other host fails immediately with a ClassCastException.
            bangbezhActivity = (PrayerTimesActivity) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context + " must extend BangbezhActivity!");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Runs before the layout is inflated and the title is set.
        LanguageHelper.init(bangbezhActivity);
        rootView = inflater.inflate(R.layout.fragment_islamic_events, container, false);
        bangbezhActivity.setTitle(R.string.dislamicevent);
        init(rootView);
        setupMenu();
        return rootView;
    }

    private void setupMenu() {
        // Tied to the view lifecycle at RESUMED, so the menu is added while the fragment is
        // resumed and removed with the view; menu.clear drops the host's own items while it is
        // shown.
        requireActivity().addMenuProvider(new MenuProvider() {
            @Override
            public void onCreateMenu(@NonNull Menu menu, @NonNull MenuInflater menuInflater) {
                menu.clear();
                menuInflater.inflate(R.menu.menu_ramazan, menu);
            }

            @Override
            public boolean onMenuItemSelected(@NonNull MenuItem menuItem) {
                if (menuItem.getItemId() == R.id.view) {

                    // Captures rootView, the fragment's whole inflated layout, not only the list.
                    Bitmap bitmap = BitmapUtils.getBitmapFromView(rootView, bangbezhActivity);
                    if (bitmap != null) {
                        BitmapUtils.shareImage(bitmap, bangbezhActivity);
                    } else {

                        Toast.makeText(getContext(), "Failed to capture view", Toast.LENGTH_SHORT).show();
                    }
                }

                // Returns false for every item, including the share action, so the selection is
                // never reported as consumed.
                return false;
            }
        }, getViewLifecycleOwner(), Lifecycle.State.RESUMED);
    }

    // Initialize the ListView
    private void init(@NonNull View rootView) {
        ListView listView = rootView.findViewById(R.id.events);
        listView.setAdapter(new Adapter(bangbezhActivity));
    }
}
