/*
 * Binds the item_wllat layout, a CardView root holding two TextViews kept as
 * textViewItemCountryName and textViewItemCountryNativeName. inflate builds the tree and calls
 * bind, and bind, the only path to the private constructor, returns an instance only after both
 * lookups succeed, so both fields are non-null.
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

public final class ItemWllatBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView textViewItemCountryName;

  @NonNull
  public final TextView textViewItemCountryNativeName;

  /**
   * Parameter order must match the call in bind; both children are TextViews, so swapping them
   * would still compile but give each field the other view.
   */
  private ItemWllatBinding(@NonNull CardView rootView, @NonNull TextView textViewItemCountryName,
      @NonNull TextView textViewItemCountryNativeName) {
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
  public static ItemWllatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWllatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the CardView root; attaching, if requested, happens
    // through addView below.
    View root = inflater.inflate(R.layout.item_wllat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWllatBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing breaks out and its ID is reported.
    int id;
    // textView_item_country_name is checked first, so if both views are absent the exception names
    // it rather than textView_item_country_nativeName.
    missingId: {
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

      // A root that is not a CardView throws ClassCastException here, after both lookups have
      // succeeded.
      return new ItemWllatBinding((CardView) rootView, textViewItemCountryName,
          textViewItemCountryNativeName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
