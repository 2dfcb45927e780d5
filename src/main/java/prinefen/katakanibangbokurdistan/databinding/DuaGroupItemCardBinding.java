/*
 * Wraps the dua_group_item_card layout, a LinearLayout root containing two TextViews, so code
 * holding an instance can reach both text views directly. inflate builds the tree and calls bind,
 * which finds both children and returns the wrapper.
 */
package prinefen.katakanibangbokurdistan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import prinefen.katakanibangbokurdistan.R;

/**
 * DUA GROUP ITEM CARD : CONTAIN VIEWS USED IN :  dua list item .
 */
public final class DuaGroupItemCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txtDuaName;

  @NonNull
  public final TextView txtReference;

  private DuaGroupItemCardBinding(@NonNull LinearLayout rootView, @NonNull TextView txtDuaName,
      @NonNull TextView txtReference) {
    this.rootView = rootView;
    this.txtDuaName = txtDuaName;
    this.txtReference = txtReference;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DuaGroupItemCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DuaGroupItemCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is created detached even when attachToParent is true and only then added with
    // addView, so a non-null parent's layout parameters apply either way.
    View root = inflater.inflate(R.layout.dua_group_item_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DuaGroupItemCardBinding bind(@NonNull View rootView) {
    // Looks up each required child view; a missing one ends in an exception naming its ID.
    int id;
    // txtDuaName is checked before txtReference, so when both are missing the exception names
    // txtDuaName and the second lookup never runs.
    missingId: {
      id = R.id.txtDuaName;
      TextView txtDuaName = ViewBindings.findChildViewById(rootView, id);
      if (txtDuaName == null) {
        break missingId;
      }

      id = R.id.txtReference;
      TextView txtReference = ViewBindings.findChildViewById(rootView, id);
      if (txtReference == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the tree's root is not a LinearLayout.
      return new DuaGroupItemCardBinding((LinearLayout) rootView, txtDuaName, txtReference);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
