/*
 * Wraps the root RelativeLayout of the activity_mosques layout and exposes no child views, so bind
 * only checks for null and casts. inflate creates the tree, attaches it to a parent when asked,
 * and returns what bind builds.
 */
package prinefen.katakanibangbokurdistan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import prinefen.katakanibangbokurdistan.R;

public final class ActivityMosquesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private ActivityMosquesBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMosquesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMosquesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_mosques, parent, false);
    // attachToParent true needs a non-null parent, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMosquesBinding bind(@NonNull View rootView) {
    // The only check bind makes; a null root throws here with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout's root is not a RelativeLayout.
    return new ActivityMosquesBinding((RelativeLayout) rootView);
  }
}
