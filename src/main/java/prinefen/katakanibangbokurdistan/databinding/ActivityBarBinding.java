/*
 * Builds a holder of view references for the activity_bar layout, whose root is a
 * CoordinatorLayout containing a bottom app bar and a floating action button. inflate creates the
 * tree and passes it to bind. bind looks up both child ids, throws naming the first one missing,
 * and otherwise builds the holder.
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

import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import prinefen.katakanibangbokurdistan.R;

public final class ActivityBarBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final BottomAppBar bottomAppBar;

  @NonNull
  public final FloatingActionButton fabBottomAppbar;

  /**
   * The same object as rootView: bind passes the cast root for both, so mainWrapper and getRoot
   * return one CoordinatorLayout.
   */
  @NonNull
  public final CoordinatorLayout mainWrapper;

  private ActivityBarBinding(@NonNull CoordinatorLayout rootView,
      @NonNull BottomAppBar bottomAppBar, @NonNull FloatingActionButton fabBottomAppbar,
      @NonNull CoordinatorLayout mainWrapper) {
    this.rootView = rootView;
    this.bottomAppBar = bottomAppBar;
    this.fabBottomAppbar = fabBottomAppbar;
    this.mainWrapper = mainWrapper;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBarBinding inflate(@NonNull LayoutInflater layoutInflater) {
    return inflate(layoutInflater, null, false);
  }

  @NonNull
  public static ActivityBarBinding inflate(@NonNull LayoutInflater layoutInflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so parent only supplies layout params; addView attaches the root
    // afterwards when asked, and parent must then be non-null.
    View root = layoutInflater.inflate(R.layout.activity_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBarBinding bind(@NonNull View rootView) {
    // The labelled block is left at the first required view that is missing.
    int id;
    missingId: {
      id = R.id.bottom_App_bar;
      BottomAppBar bottomAppBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomAppBar == null) {
        break missingId;
      }

      id = R.id.fab_bottom_appbar;
      FloatingActionButton fabBottomAppbar = ViewBindings.findChildViewById(rootView, id);
      if (fabBottomAppbar == null) {
        break missingId;
      }

      // The root itself is used here rather than a looked-up child, so a root that is not a
      // CoordinatorLayout throws ClassCastException at this point, after both child lookups have
      // passed.
      CoordinatorLayout mainWrapper = (CoordinatorLayout) rootView;

      return new ActivityBarBinding(mainWrapper, bottomAppBar, fabBottomAppbar, mainWrapper);
    }
    // id still holds whichever of the two ids was being checked when the block was left.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
