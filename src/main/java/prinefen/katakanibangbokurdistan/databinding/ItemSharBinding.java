/*
 * Binds the item_shar layout, whose CardView root holds one TextView looked up under
 * R.id.textView_item_city_name and exposed as textViewItemCityName. Both inflate overloads end in
 * bind, the only caller of the private constructor, so every returned binding holds that TextView.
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

public final class ItemSharBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView textViewItemCityName;

  private ItemSharBinding(@NonNull CardView rootView, @NonNull TextView textViewItemCityName) {
    this.rootView = rootView;
    this.textViewItemCityName = textViewItemCityName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSharBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSharBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the CardView root rather than parent, while parent
    // still provides LayoutParams; addView below attaches only when asked.
    View root = inflater.inflate(R.layout.item_shar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSharBinding bind(@NonNull View rootView) {
    // Looks up the required view; if it is missing, breaks out and its ID is reported.
    int id;
    missingId: {
      id = R.id.textView_item_city_name;
      TextView textViewItemCityName = ViewBindings.findChildViewById(rootView, id);
      if (textViewItemCityName == null) {
        break missingId;
      }

      // A root of another type throws ClassCastException here, after the TextView lookup has
      // already succeeded.
      return new ItemSharBinding((CardView) rootView, textViewItemCityName);
    }
    // A missing TextView yields a message ending in :id/textView_item_city_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
