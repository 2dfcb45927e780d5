/*
 * Wraps the fragment_azkartitle layout, whose root is a MultiStateView containing a RecyclerView.
 * bind reuses the root as the multiStateViewCountrySelection field and looks up only the
 * RecyclerView, so getRoot and that field return the same object.
 */
package prinefen.katakanibangbokurdistan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.kennyc.view.MultiStateView;

import prinefen.katakanibangbokurdistan.R;

public final class FragmentAzkartitleBinding implements ViewBinding {
  @NonNull
  private final MultiStateView rootView;

  /**
   * Holds the same instance as rootView; it is not a separate child view.
   */
  @NonNull
  public final MultiStateView multiStateViewCountrySelection;

  @NonNull
  public final RecyclerView recyclerViewCountrySelection;

  private FragmentAzkartitleBinding(@NonNull MultiStateView rootView,
      @NonNull MultiStateView multiStateViewCountrySelection,
      @NonNull RecyclerView recyclerViewCountrySelection) {
    this.rootView = rootView;
    this.multiStateViewCountrySelection = multiStateViewCountrySelection;
    this.recyclerViewCountrySelection = recyclerViewCountrySelection;
  }

  @Override
  @NonNull
  public MultiStateView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAzkartitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAzkartitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached with the parent's layout parameters; attaching happens only when
    // attachToParent is true, and then parent must not be null.
    View root = inflater.inflate(R.layout.fragment_azkartitle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAzkartitleBinding bind(@NonNull View rootView) {
    // Looks up each required child view; a missing one ends in an exception naming its ID.
    int id;
    missingId: {
      // The root doubles as the MultiStateView, so this cast throws ClassCastException before any
      // lookup when the root is of another type; no ID is assigned for it, and only the
      // RecyclerView lookup can reach the missing-view path.
      MultiStateView multiStateViewCountrySelection = (MultiStateView) rootView;
      id = R.id.recyclerView_countrySelection;
      RecyclerView recyclerViewCountrySelection = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewCountrySelection == null) {
        break missingId;
      }

      return new FragmentAzkartitleBinding((MultiStateView) rootView,
          multiStateViewCountrySelection, recyclerViewCountrySelection);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
