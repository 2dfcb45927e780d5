/*
 * Binds the fragment_near_by layout, whose root is a LinearLayout exposed both by getRoot and as
 * hhhh, and which must contain a RecyclerView with id recyclerViewPlaces. Both inflate overloads
 * route through bind, which checks that one child and otherwise throws a NullPointerException
 * carrying the id's resource name.
 */
package prinefen.katakanibangbokurdistan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import prinefen.katakanibangbokurdistan.R;

public final class FragmentNearByBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout hhhh;

  @NonNull
  public final RecyclerView recyclerViewPlaces;

  private FragmentNearByBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout hhhh,
      @NonNull RecyclerView recyclerViewPlaces) {
    this.rootView = rootView;
    // hhhh and rootView refer to the same LinearLayout, as bind passes the root for both
    // arguments.
    this.hhhh = hhhh;
    this.recyclerViewPlaces = recyclerViewPlaces;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNearByBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNearByBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_near_by, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNearByBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      LinearLayout hhhh = (LinearLayout) rootView;

      // The lookup searches the root's descendants, so recyclerViewPlaces must sit below the root;
      // when it is missing the message ends in
      // prinefen.katakanibangbokurdistan:id/recyclerViewPlaces.
      RecyclerView recyclerViewPlaces = ViewBindings.findChildViewById(rootView, id = R.id.recyclerViewPlaces);
      if (recyclerViewPlaces == null) {
        break missingId;
      }

      return new FragmentNearByBinding((LinearLayout) rootView, hhhh, recyclerViewPlaces);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
