/*
 * Hosts a tabbed, swipeable pager with two pages: a NextPrayers_Fragment and a
 * ThisMonthPrayers_Fragment, the second titled with the current month number. onCreateView
 * inflates the layout, keeps the root and pager in fields, and calls update to build the adapter,
 * tab mediator and tab listener. onStart calls update again only when the pager has no adapter.
 * Selecting a tab scrolls the pager to that page.
 */
package prinefen.katakanibangbokurdistan.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import org.joda.time.LocalDate;

import prinefen.katakanibangbokurdistan.R;
import prinefen.katakanibangbokurdistan.adapters.SectionsPagerAdapter;
import prinefen.katakanibangbokurdistan.utilities.LocaleUtils;

public class TabsNextPrayers_Fragment extends Fragment
{
	/**
	 * The {@link ViewPager2} that will host the section contents.
	 */
	private ViewPager2 mViewPager;
	/**
	 * Root view kept so update can find the tab strip after onCreateView has returned.
	 */
	private View layout;

	@Override
	public void onAttach(@NonNull Context context)
	{
		super.onAttach(context);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		layout = inflater.inflate(R.layout.fragment_nexttabs, container, false);
		mViewPager = layout.findViewById(R.id.container);
		update();
		return layout;
	}

	@Override
	public void onStart()
	{
		super.onStart();
		// onCreateView normally sets the adapter already, so this rebuild only happens when the
		// pager has none.
		if (mViewPager.getAdapter() == null) {
			update();
		}
	}

	/**
	 * Runs once per created view and builds the child fragments, the adapter, the mediator and the
	 * tab listener.
	 */
	private void update() {
		// Joda months are 1-based, so March gives 3 for the second tab title.
		final int monthNumber = LocalDate.now().getMonthOfYear();

		Fragment[] fragments = new Fragment[] {
				new NextPrayers_Fragment(),
				new ThisMonthPrayers_Fragment()
		};

		// Order must match the fragments array, because the mediator looks up titles[position] for
		// each page.
		String[] titles = new String[]{
				getString(R.string.drozhandwatr),
				getString(R.string.thismonthnumber, Integer.valueOf(LocaleUtils.formatNumber(monthNumber)))
		};

		// Sections Pager Adapter
		SectionsPagerAdapter adapter = new SectionsPagerAdapter(
				getChildFragmentManager(), getLifecycle(), fragments
		);

		mViewPager.setAdapter(adapter);

		TabLayout tabLayout = layout.findViewById(R.id.tabs);
		// attach links tab selection and page swipes, creating one tab per adapter page.
		new TabLayoutMediator(tabLayout, mViewPager, (tab, position) -> tab.setText(titles[position])).attach();

		tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
			@Override
			public void onTabSelected(TabLayout.Tab tab) {
				int pos = tab.getPosition();
				// The second argument makes the pager animate to the chosen page.
				mViewPager.setCurrentItem(pos, true);
			}

			@Override
			public void onTabUnselected(TabLayout.Tab tab) {
				// Leave Empty
			}

			@Override
			public void onTabReselected(TabLayout.Tab tab) {
				// Leave Empty
			}
		});
	}
}
