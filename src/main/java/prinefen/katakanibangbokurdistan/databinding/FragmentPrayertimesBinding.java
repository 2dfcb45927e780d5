/*
 * Binds the prayer-times layout, whose root is itself a MultiStateView, so no child lookup is
 * needed. inflate hands the new view to bind, which rejects null and then casts the root.
 */
package prinefen.katakanibangbokurdistan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.kennyc.view.MultiStateView;

import prinefen.katakanibangbokurdistan.R;

public final class FragmentPrayertimesBinding implements ViewBinding {
  @NonNull
  private final MultiStateView rootView;

  @NonNull
  public final MultiStateView multiStateViewPrayerTimes;

  private FragmentPrayertimesBinding(@NonNull MultiStateView rootView,
      @NonNull MultiStateView multiStateViewPrayerTimes) {
    this.rootView = rootView;
    this.multiStateViewPrayerTimes = multiStateViewPrayerTimes;
  }

  @Override
  @NonNull
  public MultiStateView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPrayertimesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPrayertimesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root takes layout parameters from parent but is attached only if attachToParent is true,
    // in which case parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_prayertimes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPrayertimesBinding bind(@NonNull View rootView) {
    // The parameter is declared non-null, but it is still checked so that a null passed from Java
    // fails here with a message naming the argument.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The exposed field and the root are the same object. A root of another type fails with
    // ClassCastException.
    MultiStateView multiStateViewPrayerTimes = (MultiStateView) rootView;

    return new FragmentPrayertimesBinding((MultiStateView) rootView, multiStateViewPrayerTimes);
  }
}
