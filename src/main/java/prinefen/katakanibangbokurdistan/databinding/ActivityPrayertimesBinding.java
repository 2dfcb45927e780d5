/*
 * Wraps the prayer times layout, whose root is a FrameLayout that doubles as the container field,
 * so both fields point at one view. inflate builds the layout and hands the root to bind, which
 * checks for null and casts.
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

public final class ActivityPrayertimesBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout frameLayoutPrayerTimesContainer;

  private ActivityPrayertimesBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout frameLayoutPrayerTimesContainer) {
    this.rootView = rootView;
    this.frameLayoutPrayerTimesContainer = frameLayoutPrayerTimesContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrayertimesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrayertimesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is added to parent by hand after inflating, so parent gives layout parameters;
    // attachToParent with a null parent throws.
    View root = inflater.inflate(R.layout.activity_prayertimes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrayertimesBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The container is the root itself, and the cast throws ClassCastException if the root is not
    // a FrameLayout.
    FrameLayout frameLayoutPrayerTimesContainer = (FrameLayout) rootView;

    return new ActivityPrayertimesBinding((FrameLayout) rootView, frameLayoutPrayerTimesContainer);
  }
}
