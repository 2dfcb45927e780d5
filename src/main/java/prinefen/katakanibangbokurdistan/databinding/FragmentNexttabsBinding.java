/*
 * Binds the fragment_nexttabs layout: a CoordinatorLayout root, also exposed as mainContent,
 * holding an AppBarLayout, a ViewPager2 named container, a TabLayout and two TabItem views. The
 * inflate overloads create the tree and delegate to bind, which resolves every child by id, takes
 * the root itself for mainContent, and throws a NullPointerException naming the first id it cannot
 * find.
 */
package prinefen.katakanibangbokurdistan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabItem;
import com.google.android.material.tabs.TabLayout;

import prinefen.katakanibangbokurdistan.R;

public final class FragmentNexttabsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final ViewPager2 container;

  @NonNull
  public final CoordinatorLayout mainContent;

  @NonNull
  public final TabItem tabItem;

  @NonNull
  public final TabItem tabItem2;

  @NonNull
  public final TabLayout tabs;

  private FragmentNexttabsBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull ViewPager2 container, @NonNull CoordinatorLayout mainContent,
      @NonNull TabItem tabItem, @NonNull TabItem tabItem2, @NonNull TabLayout tabs) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.container = container;
    this.mainContent = mainContent;
    this.tabItem = tabItem;
    this.tabItem2 = tabItem2;
    this.tabs = tabs;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNexttabsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNexttabsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; it is added to parent afterwards only when attachToParent is true, which
    // then requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_nexttabs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNexttabsBinding bind(@NonNull View rootView) {
    int id;
    // The checks run appbar, container, then the root cast, then tabItem, tabItem2 and tabs; if
    // only tabs is missing the message ends in id/tabs, because id was set to R.id.tabs just
    // before the failing lookup.
    missingId: {
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id = R.id.appbar);
      if (appbar == null) {
        break missingId;
      }

      ViewPager2 container = ViewBindings.findChildViewById(rootView, id = R.id.container);
      if (container == null) {
        break missingId;
      }

      CoordinatorLayout mainContent = (CoordinatorLayout) rootView;

      // The TabItem ids must exist as views under the root at bind time; findChildViewById returns
      // null otherwise and bind reports tabItem.
      TabItem tabItem = ViewBindings.findChildViewById(rootView, id = R.id.tabItem);
      if (tabItem == null) {
        break missingId;
      }

      TabItem tabItem2 = ViewBindings.findChildViewById(rootView, id = R.id.tabItem2);
      if (tabItem2 == null) {
        break missingId;
      }

      TabLayout tabs = ViewBindings.findChildViewById(rootView, id = R.id.tabs);
      if (tabs == null) {
        break missingId;
      }

      return new FragmentNexttabsBinding((CoordinatorLayout) rootView, appbar, container,
          mainContent, tabItem, tabItem2, tabs);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
