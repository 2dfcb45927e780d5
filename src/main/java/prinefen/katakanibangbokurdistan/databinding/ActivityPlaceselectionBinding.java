/*
 * Wraps the place selection layout, whose root is a FrameLayout that also serves as the container
 * field, so both fields refer to the same view. inflate builds the layout and hands its root to
 * bind, which only checks for null and casts.
 */
package prinefen.katakanibangbokurdistan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import prinefen.katakanibangbokurdistan.R;

public final class ActivityPlaceselectionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout frameLayoutPlaceSelectionContainer;

  private ActivityPlaceselectionBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout frameLayoutPlaceSelectionContainer) {
    this.rootView = rootView;
    this.frameLayoutPlaceSelectionContainer = frameLayoutPlaceSelectionContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlaceselectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlaceselectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding the view afterwards lets parent supply layout
    // parameters; with attachToParent true, parent must not be null or addView throws.
    View root = inflater.inflate(R.layout.activity_placeselection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlaceselectionBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No lookup is needed, since the container is the root itself; the cast throws
    // ClassCastException if the root is not a FrameLayout.
    FrameLayout frameLayoutPlaceSelectionContainer = (FrameLayout) rootView;

    return new ActivityPlaceselectionBinding((FrameLayout) rootView,
        frameLayoutPlaceSelectionContainer);
  }
}
