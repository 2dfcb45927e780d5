/*
 * Holds the views of the fragment_countryselection layout, whose root is a MultiStateView with a
 * FloatingSearchView and a RecyclerView below it. inflate builds the tree and calls bind. bind
 * finds the two descendants by id and throws, naming the first one missing. The root is stored
 * twice, as rootView and as multiStateViewCountrySelection.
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

public final class FragmentCountryselectionBinding implements ViewBinding {
  @NonNull
  private final MultiStateView rootView;

  @NonNull
  public final FloatingSearchView floatingSearchViewCountrySearch;

  /**
   * The same object that getRoot returns; bind sets it by casting the root, not by an id lookup.
   */
  @NonNull
  public final MultiStateView multiStateViewCountrySelection;

  @NonNull
  public final RecyclerView recyclerViewCountrySelection;

  private FragmentCountryselectionBinding(@NonNull MultiStateView rootView,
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
  public static FragmentCountryselectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCountryselectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so that root stays the inflated view and not the parent; it is attached
    // by hand below. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_countryselection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCountryselectionBinding bind(@NonNull View rootView) {
    int id;
    // The search view is looked up first, then the recycler view. A null result breaks to the
    // throw with id still naming the lookup that failed.
    missingId: {
      id = R.id.floatingSearchView_countrySearch;
      FloatingSearchView floatingSearchViewCountrySearch = ViewBindings.findChildViewById(rootView, id);
      if (floatingSearchViewCountrySearch == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a MultiStateView; id is not changed
      // here.
      MultiStateView multiStateViewCountrySelection = (MultiStateView) rootView;

      id = R.id.recyclerView_countrySelection;
      RecyclerView recyclerViewCountrySelection = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewCountrySelection == null) {
        break missingId;
      }

      return new FragmentCountryselectionBinding((MultiStateView) rootView,
          floatingSearchViewCountrySearch, multiStateViewCountrySelection,
          recyclerViewCountrySelection);
    }
    // This is reached only through a break, so id names a real lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
