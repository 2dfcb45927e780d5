/*
 * Builds a holder of view references for the activity_bookmarks_group layout: a list view, a
 * nested toolbar binding, a shadow view and the LinearLayout root. inflate creates the tree and
 * hands it to bind. bind checks each required id in turn, throws naming the first one missing, and
 * otherwise returns the holder.
 */
package prinefen.katakanibangbokurdistan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import prinefen.katakanibangbokurdistan.R;

public final class ActivityBookmarksGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView bookmarksDuaListView;

  @NonNull
  public final ToolbarBinding myActionBar;

  /**
   * Refers to the same LinearLayout as rootView, since bind passes the cast root in both
   * positions.
   */
  @NonNull
  public final LinearLayout rootBookmarksDuaGroup;

  @NonNull
  public final View viewToolbarShadow;

  private ActivityBookmarksGroupBinding(@NonNull LinearLayout rootView,
      @NonNull ListView bookmarksDuaListView, @NonNull ToolbarBinding myActionBar,
      @NonNull LinearLayout rootBookmarksDuaGroup, @NonNull View viewToolbarShadow) {
    this.rootView = rootView;
    this.bookmarksDuaListView = bookmarksDuaListView;
    this.myActionBar = myActionBar;
    this.rootBookmarksDuaGroup = rootBookmarksDuaGroup;
    this.viewToolbarShadow = viewToolbarShadow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBookmarksGroupBinding inflate(@NonNull LayoutInflater layoutInflater) {
    return inflate(layoutInflater, null, false);
  }

  @NonNull
  public static ActivityBookmarksGroupBinding inflate(@NonNull LayoutInflater layoutInflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params here; attaching is left to addView below, which
    // requires a non-null parent when attachToParent is true.
    View root = layoutInflater.inflate(R.layout.activity_bookmarks_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBookmarksGroupBinding bind(@NonNull View rootView) {
    // The labelled block is left at the first required view that is missing.
    int id;
    missingId: {
      id = R.id.bookmarksDuaListView;
      ListView bookmarksDuaListView = ViewBindings.findChildViewById(rootView, id);
      if (bookmarksDuaListView == null) {
        break missingId;
      }

      id = R.id.my_action_bar;
      View my_action_bar = ViewBindings.findChildViewById(rootView, id);
      if (my_action_bar == null) {
        break missingId;
      }
      // The toolbar view is found as a plain View and wrapped by ToolbarBinding.bind before the
      // shadow view is checked.
      ToolbarBinding binding_my_action_bar = ToolbarBinding.bind(my_action_bar);

      // The cast sits between lookups, so a root that is not a LinearLayout throws
      // ClassCastException before view_toolbar_shadow is looked up. A missing shadow view is
      // therefore reported only for a LinearLayout root.
      LinearLayout rootBookmarksDuaGroup = (LinearLayout) rootView;

      id = R.id.view_toolbar_shadow;
      View viewToolbarShadow = ViewBindings.findChildViewById(rootView, id);
      if (viewToolbarShadow == null) {
        break missingId;
      }

      return new ActivityBookmarksGroupBinding(rootBookmarksDuaGroup, bookmarksDuaListView,
          binding_my_action_bar, rootBookmarksDuaGroup, viewToolbarShadow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
