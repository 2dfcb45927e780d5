/*
 * Binds the item_city layout, a CardView root holding one required TextView with id
 * textView_item_city_name; inflate builds the tree and bind looks that view up, throwing a
 * NullPointerException naming the id when it is absent.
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

/**
 * Each instance holds the card and its name view for one inflated tree; getRoot returns the card.
 */
public final class ItemCityBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView textViewItemCityName;

  private ItemCityBinding(@NonNull CardView rootView, @NonNull TextView textViewItemCityName) {
    this.rootView = rootView;
    this.textViewItemCityName = textViewItemCityName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the returned view is the card itself rather than the
    // parent, then attaches by hand; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_city, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCityBinding bind(@NonNull View rootView) {
    // On leaving the block, id holds the first required view that is missing.
    int id;
    missingId: {
      id = R.id.textView_item_city_name;
      TextView textViewItemCityName = ViewBindings.findChildViewById(rootView, id);
      if (textViewItemCityName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a CardView, even when the name view
      // is present.
      return new ItemCityBinding((CardView) rootView, textViewItemCityName);
    }
    // Reached only when the name view is absent; the message ends in
    // "prinefen.katakanibangbokurdistan:id/textView_item_city_name".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
