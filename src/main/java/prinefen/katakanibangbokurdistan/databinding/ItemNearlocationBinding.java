/*
 * Gives typed access to the item_nearlocation layout: a LinearLayout root and five views found
 * beneath it by id. Both inflate overloads build the view tree and pass its root to bind. bind
 * looks up each child in a fixed order and returns a binding that holds all of them, or throws
 * with the name of the first id it could not find. Callers then reach the views through the public
 * final fields and getRoot.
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
 * The constructor is private, so bind is the only way to get an instance, and each field is set
 * once to a view already checked for null.
 */
public final class ItemNearlocationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView distance;

  @NonNull
  public final LinearLayout linearLayoutDetails;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textViewAddress;

  @NonNull
  public final TextView textViewPlaceName;

  private ItemNearlocationBinding(@NonNull LinearLayout rootView, @NonNull TextView distance,
      @NonNull LinearLayout linearLayoutDetails, @NonNull TextView textView,
      @NonNull TextView textViewAddress, @NonNull TextView textViewPlaceName) {
    this.rootView = rootView;
    this.distance = distance;
    this.linearLayoutDetails = linearLayoutDetails;
    this.textView = textView;
    this.textViewAddress = textViewAddress;
    this.textViewPlaceName = textViewPlaceName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNearlocationBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflated root gets no layout params from a parent and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNearlocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the layout's own root rather than the parent, while
    // a non-null parent still supplies layout params; attaching is then done by hand. When
    // attachToParent is true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_nearlocation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNearlocationBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message names the first missing view.
    int id;
    missingId: {
      id = R.id.distance;
      TextView distance = ViewBindings.findChildViewById(rootView, id);
      if (distance == null) {
        break missingId;
      }

      id = R.id.linearLayoutDetails;
      LinearLayout linearLayoutDetails = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutDetails == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textViewAddress;
      TextView textViewAddress = ViewBindings.findChildViewById(rootView, id);
      if (textViewAddress == null) {
        break missingId;
      }

      id = R.id.textViewPlaceName;
      TextView textViewPlaceName = ViewBindings.findChildViewById(rootView, id);
      if (textViewPlaceName == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new ItemNearlocationBinding((LinearLayout) rootView, distance, linearLayoutDetails,
          textView, textViewAddress, textViewPlaceName);
    }
    // Example: if distance and linearLayoutDetails are found but textView is not, id still holds
    // R.id.textView here, so the message ends with a name such as
    // prinefen.katakanibangbokurdistan:id/textView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
