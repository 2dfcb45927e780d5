package prinefen.katakanibangbokurdistan.utilities.utils;

import androidx.annotation.IdRes;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

public class Utils {

    /**
     * Replaces whatever is in the container with the fragment. With addToBackStack, Back returns
     * to the previous fragment instead of leaving the activity. commit() throws if the activity
     * has already saved its state, like the other drawer items that use it.
     */
    public static void loadFragment(FragmentActivity activity, @IdRes int containerId, Fragment fragment, boolean addToBackStack) {
        FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
        transaction.replace(containerId, fragment);
        if (addToBackStack) {
            transaction.addToBackStack(null);
        }
        transaction.commit();
    }
}
