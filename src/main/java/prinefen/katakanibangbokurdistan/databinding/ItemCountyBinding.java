/*
 * Binds the item_county layout, a CardView root with two required TextViews whose ids are
 * textView_item_country_name and textView_item_country_nativeName. inflate builds the tree and
 * bind finds both views, throwing a NullPointerException that names the first absent id.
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

public final class ItemCountyBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView textViewItemCountryName;

  @NonNull
  public final TextView textViewItemCountryNativeName;

  private ItemCountyBinding(@NonNull CardView rootView,
      @NonNull TextView textViewItemCountryName, @NonNull TextView textViewItemCountryNativeName) {
    this.rootView = rootView;
    this.textViewItemCountryName = textViewItemCountryName;
    this.textViewItemCountryNativeName = textViewItemCountryNativeName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCountyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCountyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the card itself, not the parent, reaches bind, and
    // attaches by hand below; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_county, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCountyBinding bind(@NonNull View rootView) {
    // On leaving the block, id holds the first required view that is missing.
    int id;
    missingId: {
      // The name is checked before the native name, so with both absent the message names
      // textView_item_country_name.
      id = R.id.textView_item_country_name;
      TextView textViewItemCountryName = ViewBindings.findChildViewById(rootView, id);
      if (textViewItemCountryName == null) {
        break missingId;
      }

      id = R.id.textView_item_country_nativeName;
      TextView textViewItemCountryNativeName = ViewBindings.findChildViewById(rootView, id);
      if (textViewItemCountryNativeName == null) {
        break missingId;
      }

      // The root is cast to CardView only after both views are found, so a root of another type
      // throws ClassCastException at this point.
      return new ItemCountyBinding((CardView) rootView, textViewItemCountryName,
          textViewItemCountryNativeName);
    }
    // Reached only after a break; with just the second view absent the message ends in
    // prinefen.katakanibangbokurdistan:id/textView_item_country_nativeName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
