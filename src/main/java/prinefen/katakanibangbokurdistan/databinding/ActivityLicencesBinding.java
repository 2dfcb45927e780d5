/*
 * Binds the activity_licences layout, whose only bound view is the RecyclerView at its root, so
 * bind has no child lookups to run. inflate creates and optionally attaches the view, then bind
 * wraps it; recyclerViewLicences and getRoot() return the same object.
 */
package prinefen.katakanibangbokurdistan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import prinefen.katakanibangbokurdistan.R;

public final class ActivityLicencesBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView recyclerViewLicences;

  private ActivityLicencesBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView recyclerViewLicences) {
    this.rootView = rootView;
    this.recyclerViewLicences = recyclerViewLicences;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLicencesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLicencesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_licences, parent, false);
    // attachToParent true needs a non-null parent for addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLicencesBinding bind(@NonNull View rootView) {
    // With no child lookups to fail, this check is the only guard; a null root throws here with
    // the message rootView, before any cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the layout's root is not a RecyclerView.
    RecyclerView recyclerViewLicences = (RecyclerView) rootView;

    return new ActivityLicencesBinding((RecyclerView) rootView, recyclerViewLicences);
  }
}
