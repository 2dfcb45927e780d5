/*
 * Binds the views of the fragment_direction layout into typed fields: a ConstraintLayout root that
 * also serves as directionlayout, a CardView infobox, a FragmentContainerView map and a TextView.
 * Callers either inflate the layout through one of the two inflate methods, which both end in
 * bind, or pass an already inflated view straight to bind. bind looks up each required child by id
 * and throws if one is absent, so a returned binding holds non-null views only.
 */
package prinefen.katakanibangbokurdistan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import prinefen.katakanibangbokurdistan.R;

public final class FragmentDirectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout directionlayout;

  @NonNull
  public final CardView infobox;

  @NonNull
  public final FragmentContainerView map;

  @NonNull
  public final TextView textView2;

  private FragmentDirectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout directionlayout, @NonNull CardView infobox,
      @NonNull FragmentContainerView map, @NonNull TextView textView2) {
    this.rootView = rootView;
    // directionlayout is assigned the same object as rootView, because bind passes the root for
    // both arguments.
    this.directionlayout = directionlayout;
    this.infobox = infobox;
    this.map = map;
    this.textView2 = textView2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDirectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDirectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but attach set to false lets the parent supply layout parameters
    // without adding the view; adding happens next, and only on request. When attachToParent is
    // true, parent must not be null, since addView is called on it.
    View root = inflater.inflate(R.layout.fragment_direction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDirectionBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets every failed lookup jump to the shared error path with id still
    // holding the id that failed; lookups run in the order infobox, map, textView2, so the first
    // absent one is the one reported.
    missingId: {
      // The root itself is the directionlayout view; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      ConstraintLayout directionlayout = (ConstraintLayout) rootView;

      id = R.id.infobox;
      CardView infobox = ViewBindings.findChildViewById(rootView, id);
      if (infobox == null) {
        break missingId;
      }

      id = R.id.map;
      FragmentContainerView map = ViewBindings.findChildViewById(rootView, id);
      if (map == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      return new FragmentDirectionBinding((ConstraintLayout) rootView, directionlayout, infobox,
          map, textView2);
    }
    // getResourceName gives the full name, for example prinefen.katakanibangbokurdistan:id/map
    // when map is the view that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
