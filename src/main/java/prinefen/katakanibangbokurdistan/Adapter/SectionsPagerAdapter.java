/*
 * Supplies a two-page tab pager: page 0 creates a NextPrayers_Fragment and page 1 a
 * ThisMonthPrayers_Fragment. Each page's title is the string resource in TAB_TITLES at the same
 * index.
 */
package prinefen.katakanibangbokurdistan.Adapter;

import android.content.Context;

import androidx.annotation.StringRes;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import prinefen.katakanibangbokurdistan.R;
import prinefen.katakanibangbokurdistan.fragment.NextPrayers_Fragment;
import prinefen.katakanibangbokurdistan.fragment.ThisMonthPrayers_Fragment;

/**
 * A {@link FragmentStatePagerAdapter} that returns a fragment corresponding to
 * one of the sections/tabs/pages.
 */
public class SectionsPagerAdapter extends FragmentStatePagerAdapter {

    /**
     * Titles are indexed by page position, so the array length must match getCount.
     */
    @StringRes
    private static final int[] TAB_TITLES = new int[]{R.string.ddarbara,R.string.dramazan};

    private final Context mContext;

    public SectionsPagerAdapter(FragmentManager fm,int behavior, Context context) {
        super(fm,behavior);
        mContext = context;
    }

    @Override
    public Fragment getItem(int position) {
        // A new fragment is built on every call, and any position other than 0 or 1 falls back to
        // NextPrayers_Fragment.
        if (position == 0) {
            return new NextPrayers_Fragment();
        } else if (position==1){
            return new ThisMonthPrayers_Fragment();
    }        return new NextPrayers_Fragment();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Positions outside 0 and 1 would fall outside the array; a getCount of 2 keeps the pager
        // within it.
        return mContext.getResources().getString(TAB_TITLES[position]);
    }

    @Override
    public int getCount() {
        // Show total pages.
        return 2;
    }
}
