/*
 * Binds the item_district layout, a CardView root holding one required TextView with id
 * textView_item_district_name, found by bind after inflate builds the tree; a NullPointerException
 * naming the id is thrown when it is absent.
 */
package prinefen.katakanibangbokurdistan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import prinefen.katakanibangbokurdistan.R;

public final class ItemDistrictBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView textViewItemDistrictName;

  private ItemDistrictBinding(@NonNull CardView rootView,
      @NonNull TextView textViewItemDistrictName) {
    this.rootView = rootView;
    this.textViewItemDistrictName = textViewItemDistrictName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDistrictBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so LayoutInflater ignores the layout_ attributes of the card's root
    // element.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDistrictBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the card, not the parent; attaching happens
    // by hand, and parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_district, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDistrictBinding bind(@NonNull View rootView) {
    // On leaving the block, id holds the first required view that is missing.
    int id;
    missingId: {
      id = R.id.textView_item_district_name;
      TextView textViewItemDistrictName = ViewBindings.findChildViewById(rootView, id);
      if (textViewItemDistrictName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a CardView, even when the name view
      // was found.
      return new ItemDistrictBinding((CardView) rootView, textViewItemDistrictName);
    }
    // Runs only when the name view is absent, giving e.g. "Missing required view with ID:
    // prinefen.katakanibangbokurdistan:id/textView_item_district_name".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
