package prinefen.katakanibangbokurdistan.fragment;

import androidx.fragment.app.Fragment;

import prinefen.katakanibangbokurdistan.activities.PrayerTimesActivity;

/**
 * Base of the old screens that the main activity shows in its content area.
 */
public abstract class AbstractFragment extends Fragment {

    /**
     * The main activity this fragment is shown in; the fragment must be attached to it.
     */
    protected PrayerTimesActivity getMainActivity() {
        return (PrayerTimesActivity) getActivity();
    }
}
