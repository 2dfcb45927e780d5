/*
 * Holds the state_loading layout, whose RelativeLayout root must contain one ProgressBar with id
 * progressBar_loading. Both inflate overloads end in bind. bind looks up that single child and
 * either returns a binding or throws a NullPointerException naming the id.
 */
package prinefen.katakanibangbokurdistan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import prinefen.katakanibangbokurdistan.R;

public final class StateLoadingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar progressBarLoading;

  private StateLoadingBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar progressBarLoading) {
    this.rootView = rootView;
    this.progressBarLoading = progressBarLoading;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StateLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StateLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed to false so the returned view is the RelativeLayout root that bind
    // casts. When attachToParent is true, the parent, which must then be non-null, receives the
    // view on the next line.
    View root = inflater.inflate(R.layout.state_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StateLoadingBinding bind(@NonNull View rootView) {
    String missingId;
    int id;

    id = R.id.progressBar_loading;
    ProgressBar progressBarLoading = ViewBindings.findChildViewById(rootView, id);
    if (progressBarLoading == null) {
      missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // A root that is not a RelativeLayout fails this cast with ClassCastException, even when the
    // progress bar was found.
    return new StateLoadingBinding((RelativeLayout) rootView, progressBarLoading);
  }
}
