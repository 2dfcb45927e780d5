/*
 * Feeds a fixed array of prebuilt fragments to ViewPager2, one page per element, so the page count
 * equals the array length and position n shows fragments[n].
 */
package prinefen.katakanibangbokurdistan.adapters;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

public class SectionsPagerAdapter extends FragmentStateAdapter {

    private final Fragment[] fragments;

    public SectionsPagerAdapter(FragmentManager fragmentManager, Lifecycle lifecycle, Fragment[] fragments) {
        super(fragmentManager, lifecycle);

        this.fragments = fragments;
    }

    @Override
    public Fragment createFragment(int position) {
        // Returns the stored instance rather than building one, so a position yields the same
        // fragment object on every call.
        return fragments[position];
    }

    @Override
    public int getItemCount() {
        return fragments.length;
    }
}
