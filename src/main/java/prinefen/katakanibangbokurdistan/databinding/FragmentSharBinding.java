/*
 * Holds the views of the fragment_shar layout, whose root is a MultiStateView containing a
 * FloatingSearchView and a RecyclerView. Both inflate overloads build that layout and pass its
 * root to bind. bind finds the two children by id and throws a NullPointerException naming the
 * first missing one. The root is stored twice, as rootView and as multiStateViewCitySelection.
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

public final class FragmentSharBinding implements ViewBinding {
  @NonNull
  private final MultiStateView rootView;

  @NonNull
  public final FloatingSearchView floatingSearchViewCitySearch;

  /**
   * This field is not looked up. bind casts the root to MultiStateView and stores that same object
   * here and in rootView.
   */
  @NonNull
  public final MultiStateView multiStateViewCitySelection;

  @NonNull
  public final RecyclerView recyclerViewCitySelection;

  private FragmentSharBinding(@NonNull MultiStateView rootView,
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
  public static FragmentSharBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSharBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attach set to false and added below, because attaching during
    // inflate would return the parent, not the root that bind needs.
    View root = inflater.inflate(R.layout.fragment_shar, parent, false);
    // A true attachToParent needs a non-null parent for addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSharBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.floatingSearchView_citySearch;
      FloatingSearchView floatingSearchViewCitySearch = ViewBindings.findChildViewById(rootView, id);
      if (floatingSearchViewCitySearch == null) {
        break missingId;
      }

      // The cast follows the search view lookup. If that view is missing, the NullPointerException
      // is thrown before the root's type is ever checked.
      MultiStateView multiStateViewCitySelection = (MultiStateView) rootView;

      id = R.id.recyclerView_citySelection;
      RecyclerView recyclerViewCitySelection = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewCitySelection == null) {
        break missingId;
      }

      return new FragmentSharBinding((MultiStateView) rootView, floatingSearchViewCitySearch,
          multiStateViewCitySelection, recyclerViewCitySelection);
    }
    // id holds the lookup that failed, for example R.id.recyclerView_citySelection when only the
    // list is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
