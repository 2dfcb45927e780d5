/*
 * Shows a tabbed pager inside an Activity_Saraky. The fragment inflates a layout holding a
 * ViewPager and a TabLayout. On creation and on every resume it builds a fresh
 * SectionsPagerAdapter on the activity's fragment manager and links pager and tabs in both
 * directions. onAttach must run before update, because update needs both the activity reference
 * and the context.
 */
package prinefen.katakanibangbokurdistan.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import prinefen.katakanibangbokurdistan.Activity.Activity_Saraky;
import prinefen.katakanibangbokurdistan.Adapter.SectionsPagerAdapter;
import prinefen.katakanibangbokurdistan.R;

public class TabsNextPrayers_Fragment extends Fragment {

    private View layout;
    private Context context;
    private Activity_Saraky bangbezhActivity;

    @Override
    public void onAttach(Context context)
    {
        super.onAttach(context);
        try
        {
            this.context = context;
            // Any host that is not an Activity_Saraky fails this cast, and the failure is rethrown
            // with a message naming the context.
            bangbezhActivity = (Activity_Saraky) context;

        } catch (ClassCastException e) {
            throw new ClassCastException(context + " must extend BangbezhActivity!");

        }

    }

    public TabsNextPrayers_Fragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        layout = inflater.inflate(R.layout.fragment_nexttabs, container, false);
        update();
        return layout;
    }

    @Override
    public void onResume() {
        super.onResume();
        update();
    }

    /**
     * Each call attaches a brand-new adapter, so the pages are rebuilt on every resume.
     */
    private void update() {
        SectionsPagerAdapter mSectionsPagerAdapter =
                new SectionsPagerAdapter(bangbezhActivity.getSupportFragmentManager(),1,context);

        // Set up the ViewPager with the sections adapter.
        ViewPager mViewPager = (ViewPager) layout.findViewById(R.id.container);
        mViewPager.setAdapter(mSectionsPagerAdapter);


        TabLayout tabLayout = (TabLayout) layout.findViewById(R.id.tabs);

        // Clearing both listener lists first stops repeated onResume calls from stacking extra
        // listeners, so one swipe or tab tap causes exactly one update on the other side.
        mViewPager.clearOnPageChangeListeners();
        tabLayout.clearOnTabSelectedListeners();
        mViewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(mViewPager));

    }
}
