/*
 * Shows where the user is, either the current place's full name or a text passed in the arguments,
 * and offers two buttons: one opens the GPS activity, the other opens place selection. location()
 * runs when the view is created and again on each resume, so returning from either activity can
 * show a newly chosen place. When arguments exist, their text replaces the place name.
 */
package prinefen.katakanibangbokurdistan.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.github.mehmetakiftutuncu.toolbelt.Optional;

import prinefen.katakanibangbokurdistan.R;
import prinefen.katakanibangbokurdistan.activities.Activity_GPS;
import prinefen.katakanibangbokurdistan.activities.PlaceSelectionActivity;
import prinefen.katakanibangbokurdistan.models.Place;
import prinefen.katakanibangbokurdistan.utilities.Pref;

public class NoPlacesFoundFragment extends Fragment implements View.OnClickListener {

    public TextView textlocation;
    private Bundle args;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_noplacesfound, container, false);
        Button fabButton = view.findViewById(R.id.fab_addPlace);
        Button placeSelection = view.findViewById(R.id.fab_addPlace2);
        textlocation = view.findViewById(R.id.textlocationfound);
        // Arguments are read once here and reused on every resume by location().
        args = getArguments();
        placeSelection.setOnClickListener(this);
        fabButton.setOnClickListener(this);
        location();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-reads the stored place so a choice made in the opened activity appears on return.
        location();
    }

    private void location() {
        Optional<Place> maybePlace = Pref.Places.getCurrentPlace(getContext());
        if (maybePlace.isDefined()) {
            Optional<String> mayBeName = maybePlace.get().getPlaceName(getContext(), true);
                if (mayBeName.isDefined()) {
                    textlocation.setText(mayBeName.get());
                }
        }
        // Running after the place lookup, the argument text wins whenever arguments exist, falling
        // back to a fixed message when the key is absent.
        if (args != null) {
            String location = args.getString("location_text", "no location found");
            textlocation.setText(location);
        }
    }

    @Override
    public void onClick(View view)
    {
        // Both buttons share this listener and are told apart only by view id.
        if (view.getId() == R.id.fab_addPlace)
        {
            Intent gps = new Intent(getActivity(), Activity_GPS.class);
            startActivity(gps);
        }
        if (view.getId() == R.id.fab_addPlace2)
        {
            Intent gps = new Intent(getContext(), PlaceSelectionActivity.class);
            startActivity(gps);
        }
    }
}
