/*
 * Binds the detail layout, a LinearLayout holding a title text view and a content text view. bind
 * finds detailContent and then detailTitle, throws naming the first id that is missing, and
 * otherwise wraps both views together with the root.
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

public final class FragmentWorshipdetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView detailContent;

  @NonNull
  public final TextView detailTitle;

  private FragmentWorshipdetailBinding(@NonNull LinearLayout rootView,
      @NonNull TextView detailContent, @NonNull TextView detailTitle) {
    this.rootView = rootView;
    this.detailContent = detailContent;
    this.detailTitle = detailTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWorshipdetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWorshipdetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent gives the root matching layout parameters, while attachment waits
    // for the check below.
    View root = inflater.inflate(R.layout.fragment_worshipdetail, parent, false);
    // parent must be non-null when this is true, because addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWorshipdetailBinding bind(@NonNull View rootView) {
    int id;
    // If detailContent is missing, the break happens before detailTitle is tried, so the error
    // names detailContent even when both views are absent.
    missingId: {
      id = R.id.detailContent;
      TextView detailContent = ViewBindings.findChildViewById(rootView, id);
      if (detailContent == null) {
        break missingId;
      }

      id = R.id.detailTitle;
      TextView detailTitle = ViewBindings.findChildViewById(rootView, id);
      if (detailTitle == null) {
        break missingId;
      }

      // The cast needs a LinearLayout root; any other root type throws ClassCastException.
      return new FragmentWorshipdetailBinding((LinearLayout) rootView, detailContent, detailTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
