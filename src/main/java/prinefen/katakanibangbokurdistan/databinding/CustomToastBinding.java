/*
 * Wraps the custom_toast layout: inflate builds its view tree and passes the root to bind, which
 * finds the one TextView child and stores it next to the root; bind alone can also wrap a tree
 * inflated elsewhere.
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

public final class CustomToastBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView twanafaqee;

  private CustomToastBinding(@NonNull LinearLayout rootView, @NonNull TextView twanafaqee) {
    this.rootView = rootView;
    this.twanafaqee = twanafaqee;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomToastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomToastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the root's layout parameters are resolved against it; attaching
    // is left to the flag below, so a true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.custom_toast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomToastBinding bind(@NonNull View rootView) {
    // Looks up each required child view; a missing one ends in an exception naming its ID.
    int id;
    missingId: {
      id = R.id.twanafaqee;
      TextView twanafaqee = ViewBindings.findChildViewById(rootView, id);
      if (twanafaqee == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the root of the tree is a LinearLayout.
      return new CustomToastBinding((LinearLayout) rootView, twanafaqee);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
