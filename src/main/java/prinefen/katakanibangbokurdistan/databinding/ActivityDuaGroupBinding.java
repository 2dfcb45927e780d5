/*
 * Binds the activity_dua_group layout, a LinearLayout root holding a RecyclerView, to typed
 * fields. inflate builds the layout and passes the root to bind, which throws if the list is
 * absent, so duaListView is never null in a returned instance.
 */
package prinefen.katakanibangbokurdistan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import prinefen.katakanibangbokurdistan.R;

public final class ActivityDuaGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView duaListView;

  /**
   * Same object as rootView; it is the root and not a descendant.
   */
  @NonNull
  public final LinearLayout rootDuaGroup;

  private ActivityDuaGroupBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView duaListView, @NonNull LinearLayout rootDuaGroup) {
    this.rootView = rootView;
    this.duaListView = duaListView;
    this.rootDuaGroup = rootDuaGroup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDuaGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToRoot false the root gets layout params from parent and joins it only through
   * addView; parent must be non-null if attachToParent is true.
   */
  @NonNull
  public static ActivityDuaGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_dua_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The only lookup is duaListView; the root must be a LinearLayout, since it is cast for
   * rootDuaGroup and for the returned root.
   */
  @NonNull
  public static ActivityDuaGroupBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.duaListView;
      RecyclerView duaListView = ViewBindings.findChildViewById(rootView, id);
      if (duaListView == null) {
        break missingId;
      }

      // The root is not searched for, so a root of another type throws ClassCastException here.
      LinearLayout rootDuaGroup = (LinearLayout) rootView;

      return new ActivityDuaGroupBinding((LinearLayout) rootView, duaListView, rootDuaGroup);
    }
    // The only way here is a missing duaListView, so the message always carries that id's resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
