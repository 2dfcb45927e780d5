/*
 * Shows a tutorial layout with one button that starts PrayerTimesActivity. It extends
 * PreferenceFragmentCompat but defines no preferences and replaces the default view with its own
 * layout.
 */
package prinefen.katakanibangbokurdistan.fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.preference.PreferenceFragmentCompat;

import prinefen.katakanibangbokurdistan.R;
import prinefen.katakanibangbokurdistan.activities.PrayerTimesActivity;
import prinefen.katakanibangbokurdistan.utilities.LanguageHelper;

public class Location_tutorial extends PreferenceFragmentCompat {
    Context mcontext;
    @Override
    public void onCreatePreferences(@Nullable Bundle savedInstanceState, @Nullable String rootKey) {

    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        LanguageHelper.init(context);
        mcontext=context;

    }
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.tutorial_location, container, false);
        Button tutorial = view.findViewById(R.id.kurdish5);
        // Starts the activity without finishing the current one, so back returns here.
        tutorial.setOnClickListener(v -> {
                startActivity(new Intent(getActivity(), PrayerTimesActivity.class));

        });

        return view;
    }
}
