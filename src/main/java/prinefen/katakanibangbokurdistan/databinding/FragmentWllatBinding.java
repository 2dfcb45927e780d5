/*
 * Holds the views of the fragment_wllat layout: a MultiStateView root wrapping a
 * FloatingSearchView and a RecyclerView. inflate builds the layout and calls bind on its root.
 * bind resolves both children by id, then either returns a binding with all fields non-null or
 * throws a NullPointerException naming the absent id. rootView and multiStateViewCountrySelection
 * always refer to the same root object.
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

import com.arlib.floatingsearchview.FloatingSearchView;
import com.kennyc.view.MultiStateView;

import prinefen.katakanibangbokurdistan.R;

public final class FragmentWllatBinding implements ViewBinding {
  @NonNull
  private final MultiStateView rootView;

  @NonNull
  public final FloatingSearchView floatingSearchViewCountrySearch;

  /**
   * This field comes from casting the root, not from a lookup, so it matches getRoot().
   */
  @NonNull
  public final MultiStateView multiStateViewCountrySelection;

  @NonNull
  public final RecyclerView recyclerViewCountrySelection;

  private FragmentWllatBinding(@NonNull MultiStateView rootView,
      @NonNull FloatingSearchView floatingSearchViewCountrySearch,
      @NonNull MultiStateView multiStateViewCountrySelection,
      @NonNull RecyclerView recyclerViewCountrySelection) {
    this.rootView = rootView;
    this.floatingSearchViewCountrySearch = floatingSearchViewCountrySearch;
    this.multiStateViewCountrySelection = multiStateViewCountrySelection;
    this.recyclerViewCountrySelection = recyclerViewCountrySelection;
  }

  @Override
  @NonNull
  public MultiStateView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWllatBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout parameters are not built for any container, and the view
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWllatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false here because inflating with attach set to true returns the parent, while
    // bind must receive the inflated root. Attaching happens just below instead.
    View root = inflater.inflate(R.layout.fragment_wllat, parent, false);
    // This branch calls addView on parent, so it requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWllatBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.floatingSearchView_countrySearch;
      FloatingSearchView floatingSearchViewCountrySearch = ViewBindings.findChildViewById(rootView, id);
      if (floatingSearchViewCountrySearch == null) {
        break missingId;
      }

      // The root is cast only after the search view is found. A root that is not a MultiStateView
      // throws ClassCastException here unless an earlier lookup already failed.
      MultiStateView multiStateViewCountrySelection = (MultiStateView) rootView;

      id = R.id.recyclerView_countrySelection;
      RecyclerView recyclerViewCountrySelection = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewCountrySelection == null) {
        break missingId;
      }

      return new FragmentWllatBinding((MultiStateView) rootView, floatingSearchViewCountrySearch,
          multiStateViewCountrySelection, recyclerViewCountrySelection);
    }
    // id still names the failed lookup, so a missing list yields
    // <package>:id/recyclerView_countrySelection in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
