/*
 * Wraps the views of the fragment_mzgawt layout: a RelativeLayout root, an EditText and an
 * ImageView. Both inflate overloads build the layout and pass its root to bind. bind can also take
 * a view inflated elsewhere. It finds each child by id and throws a NullPointerException naming
 * the first missing one, so a returned binding holds no null view.
 */
package prinefen.katakanibangbokurdistan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import prinefen.katakanibangbokurdistan.R;

public final class FragmentMzgawtBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This is the same RelativeLayout object as rootView, because bind casts the root instead of
   * looking it up.
   */
  @NonNull
  public final RelativeLayout activityMain;

  @NonNull
  public final EditText enteredLocation;

  @NonNull
  public final ImageView searchButton;

  private FragmentMzgawtBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout activityMain, @NonNull EditText enteredLocation,
      @NonNull ImageView searchButton) {
    this.rootView = rootView;
    this.activityMain = activityMain;
    this.enteredLocation = enteredLocation;
    this.searchButton = searchButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMzgawtBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMzgawtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here. Attaching is done below because inflating
    // with attach set to true would return the parent, not the root that bind needs.
    View root = inflater.inflate(R.layout.fragment_mzgawt, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMzgawtBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      // This throws ClassCastException before any lookup if the root is not a RelativeLayout.
      RelativeLayout activityMain = (RelativeLayout) rootView;

      id = R.id.enteredLocation;
      EditText enteredLocation = ViewBindings.findChildViewById(rootView, id);
      if (enteredLocation == null) {
        break missingId;
      }

      id = R.id.search_button;
      ImageView searchButton = ViewBindings.findChildViewById(rootView, id);
      if (searchButton == null) {
        break missingId;
      }

      return new FragmentMzgawtBinding((RelativeLayout) rootView, activityMain, enteredLocation,
          searchButton);
    }
    // id still holds the failed lookup, so a missing search_button gives a message ending in its
    // full resource name, such as <package>:id/search_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
