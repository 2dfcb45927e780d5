/*
 * Binds the state_error layout, a RelativeLayout root with one required floating action button,
 * fab_retry. inflate produces the tree and calls bind. Because there is a single lookup, bind
 * checks it inline and throws straight away instead of using a labeled block.
 */
package prinefen.katakanibangbokurdistan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import prinefen.katakanibangbokurdistan.R;

public final class StateErrorBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Uses the same R.id.fab_retry id as StateNodataBinding, but each binding searches only within
   * its own root, so each finds its own button.
   */
  @NonNull
  public final FloatingActionButton fabRetry;

  private StateErrorBinding(@NonNull RelativeLayout rootView,
      @NonNull FloatingActionButton fabRetry) {
    this.rootView = rootView;
    this.fabRetry = fabRetry;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StateErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StateErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.state_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StateErrorBinding bind(@NonNull View rootView) {
    String missingId;
    int id;

    id = R.id.fab_retry;
    FloatingActionButton fabRetry = ViewBindings.findChildViewById(rootView, id);
    if (fabRetry == null) {
      // getResourceName turns the int id into its package:type/entry name, so the message shows
      // the id's text rather than a bare number.
      missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new StateErrorBinding((RelativeLayout) rootView, fabRetry);
  }
}
