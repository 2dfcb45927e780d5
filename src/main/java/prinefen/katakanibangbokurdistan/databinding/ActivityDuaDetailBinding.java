/*
 * Binds the activity_dua_detail layout to typed fields: a list view, an inner linear layout, a
 * shadow view and the included detail toolbar, which is wrapped in its own binding. inflate builds
 * the layout and calls bind, which checks each required view in turn and throws on the first one
 * absent, so a returned instance has no null field.
 */
package prinefen.katakanibangbokurdistan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import prinefen.katakanibangbokurdistan.R;

public final class ActivityDuaDetailBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ListView duaDetailListView;

  /**
   * Nested binding for the view found under my_detail_action_bar.
   */
  @NonNull
  public final ToolbarDuaDetailBinding myDetailActionBar;

  /**
   * Same object as rootView; it is the root, not a descendant.
   */
  @NonNull
  public final FrameLayout rootDuaDetail;

  @NonNull
  public final LinearLayout rootduaa;

  /**
   * Typed only as View, so the lookup accepts a view of any class under that id.
   */
  @NonNull
  public final View viewToolbarShadow;

  private ActivityDuaDetailBinding(@NonNull FrameLayout rootView,
      @NonNull ListView duaDetailListView, @NonNull ToolbarDuaDetailBinding myDetailActionBar,
      @NonNull FrameLayout rootDuaDetail, @NonNull LinearLayout rootduaa,
      @NonNull View viewToolbarShadow) {
    this.rootView = rootView;
    this.duaDetailListView = duaDetailListView;
    this.myDetailActionBar = myDetailActionBar;
    this.rootDuaDetail = rootDuaDetail;
    this.rootduaa = rootduaa;
    this.viewToolbarShadow = viewToolbarShadow;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDuaDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot stays false so the root gets layout params from parent and is added only by
   * addView; parent must be non-null when attachToParent is true.
   */
  @NonNull
  public static ActivityDuaDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_dua_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookup order is duaDetailListView, my_detail_action_bar, rootduaa, view_toolbar_shadow; the
   * root must be a FrameLayout because it is cast for rootDuaDetail and the returned root.
   */
  @NonNull
  public static ActivityDuaDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.duaDetailListView;
      ListView duaDetailListView = ViewBindings.findChildViewById(rootView, id);
      if (duaDetailListView == null) {
        break missingId;
      }

      id = R.id.my_detail_action_bar;
      View myDetailActionBar = ViewBindings.findChildViewById(rootView, id);
      if (myDetailActionBar == null) {
        break missingId;
      }
      // ToolbarDuaDetailBinding.bind receives only the included subtree and builds the toolbar's
      // fields from it.
      ToolbarDuaDetailBinding binding_myDetailActionBar = ToolbarDuaDetailBinding.bind(myDetailActionBar);

      // No lookup: a root of another type throws ClassCastException here.
      FrameLayout rootDuaDetail = (FrameLayout) rootView;

      id = R.id.rootduaa;
      LinearLayout rootduaa = ViewBindings.findChildViewById(rootView, id);
      if (rootduaa == null) {
        break missingId;
      }

      id = R.id.view_toolbar_shadow;
      View viewToolbarShadow = ViewBindings.findChildViewById(rootView, id);
      if (viewToolbarShadow == null) {
        break missingId;
      }

      return new ActivityDuaDetailBinding((FrameLayout) rootView, duaDetailListView,
          binding_myDetailActionBar, rootDuaDetail, rootduaa, viewToolbarShadow);
    }
    // If only view_toolbar_shadow is absent, id still holds R.id.view_toolbar_shadow and the
    // message carries its resource name of the form package:id/view_toolbar_shadow.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
