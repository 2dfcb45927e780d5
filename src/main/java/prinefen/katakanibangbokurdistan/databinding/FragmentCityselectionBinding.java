/*
 * Wraps the fragment_cityselection layout, whose MultiStateView root contains a FloatingSearchView
 * and a RecyclerView. bind looks up the search view and the list by ID, reuses the root itself as
 * multiStateViewCitySelection, and returns a wrapper whose getRoot and that field are the same
 * object.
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

public final class FragmentCityselectionBinding implements ViewBinding {
  @NonNull
  private final MultiStateView rootView;

  @NonNull
  public final FloatingSearchView floatingSearchViewCitySearch;

  /**
   * Same instance as rootView, assigned by a cast in bind instead of a lookup.
   */
  @NonNull
  public final MultiStateView multiStateViewCitySelection;

  @NonNull
  public final RecyclerView recyclerViewCitySelection;

  private FragmentCityselectionBinding(@NonNull MultiStateView rootView,
      @NonNull FloatingSearchView floatingSearchViewCitySearch,
      @NonNull MultiStateView multiStateViewCitySelection,
      @NonNull RecyclerView recyclerViewCitySelection) {
    this.rootView = rootView;
    this.floatingSearchViewCitySearch = floatingSearchViewCitySearch;
    this.multiStateViewCitySelection = multiStateViewCitySelection;
    this.recyclerViewCitySelection = recyclerViewCitySelection;
  }

  @Override
  @NonNull
  public MultiStateView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCityselectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCityselectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters without attaching; the attach step below needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_cityselection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCityselectionBinding bind(@NonNull View rootView) {
    // Looks up each required child view; a missing one ends in an exception naming its ID.
    int id;
    // The search view is checked first, so if both it and the RecyclerView are missing the
    // exception names floatingSearchView_citySearch.
    missingId: {
      id = R.id.floatingSearchView_citySearch;
      FloatingSearchView floatingSearchViewCitySearch = ViewBindings.findChildViewById(rootView, id);
      if (floatingSearchViewCitySearch == null) {
        break missingId;
      }

      // This cast runs only after the search view is found; if the root is not a MultiStateView it
      // throws ClassCastException instead of the missing-view exception.
      MultiStateView multiStateViewCitySelection = (MultiStateView) rootView;
      id = R.id.recyclerView_citySelection;
      RecyclerView recyclerViewCitySelection = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewCitySelection == null) {
        break missingId;
      }

      return new FragmentCityselectionBinding((MultiStateView) rootView,
          floatingSearchViewCitySearch, multiStateViewCitySelection, recyclerViewCitySelection);
    }
    // id still holds the failed lookup's ID here, which getResourceName turns into a readable name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
