/*
 * Gives typed access to the bottom_navigation_drawer layout, whose root is a LinearLayout holding
 * a NavigationView. The inflate methods build the tree and pass its root to bind. bind finds the
 * NavigationView, throws if it is absent, and otherwise stores it along with the root.
 */
package prinefen.katakanibangbokurdistan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.navigation.NavigationView;

import prinefen.katakanibangbokurdistan.R;

public final class BottomNavigationDrawerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NavigationView navigationView;

  /**
   * Set to the root itself, so this field and getRoot() return the same LinearLayout object.
   */
  @NonNull
  public final LinearLayout navigationViewLayout;

  private BottomNavigationDrawerBinding(@NonNull LinearLayout rootView,
      @NonNull NavigationView navigationView, @NonNull LinearLayout navigationViewLayout) {
    this.rootView = rootView;
    this.navigationView = navigationView;
    this.navigationViewLayout = navigationViewLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomNavigationDrawerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomNavigationDrawerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the inflater returns the inflated root rather than parent;
    // addView below attaches it only on request and then needs a non-null parent.
    View root = inflater.inflate(R.layout.bottom_navigation_drawer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomNavigationDrawerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This is the only required lookup; if navigation_view is absent, id already holds its id
      // when control breaks to the throw.
      id = R.id.navigation_view;
      NavigationView navigationView = ViewBindings.findChildViewById(rootView, id);
      if (navigationView == null) {
        break missingId;
      }

      // No lookup is made for this field: it is the root cast to LinearLayout, which throws
      // ClassCastException for any other root type.
      LinearLayout navigationViewLayout = (LinearLayout) rootView;

      return new BottomNavigationDrawerBinding((LinearLayout) rootView, navigationView,
          navigationViewLayout);
    }
    // The message carries the full resource name, ending in id/navigation_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
