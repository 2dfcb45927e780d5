/*
 * Binds the fragment_noplacesfound layout: a ConstraintLayout root with two Buttons, fabAddPlace
 * and fabAddPlace2, a LinearLayout and a TextView textlocationfound. The single-argument inflate
 * forwards with a null parent and no attachment; the three-argument inflate inflates and
 * optionally attaches, then bind looks up the four children and returns a binding only when all
 * are present.
 */
package prinefen.katakanibangbokurdistan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import prinefen.katakanibangbokurdistan.R;

public final class FragmentNoplacesfoundBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button fabAddPlace;

  @NonNull
  public final Button fabAddPlace2;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView textlocationfound;

  private FragmentNoplacesfoundBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button fabAddPlace, @NonNull Button fabAddPlace2, @NonNull LinearLayout linearLayout,
      @NonNull TextView textlocationfound) {
    this.rootView = rootView;
    this.fabAddPlace = fabAddPlace;
    this.fabAddPlace2 = fabAddPlace2;
    this.linearLayout = linearLayout;
    this.textlocationfound = textlocationfound;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNoplacesfoundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNoplacesfoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, because addView is called on it after
    // inflation.
    View root = inflater.inflate(R.layout.fragment_noplacesfound, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNoplacesfoundBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block to the shared throw; the checks go fab_addPlace,
    // fab_addPlace2, linearLayout, textlocationfound, so if only linearLayout is absent the
    // message ends in id/linearLayout.
    missingId: {
      Button fabAddPlace = ViewBindings.findChildViewById(rootView, id = R.id.fab_addPlace);
      if (fabAddPlace == null) {
        break missingId;
      }

      Button fabAddPlace2 = ViewBindings.findChildViewById(rootView, id = R.id.fab_addPlace2);
      if (fabAddPlace2 == null) {
        break missingId;
      }

      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id = R.id.linearLayout);
      if (linearLayout == null) {
        break missingId;
      }

      TextView textlocationfound = ViewBindings.findChildViewById(rootView, id = R.id.textlocationfound);
      if (textlocationfound == null) {
        break missingId;
      }

      // The root cast happens only after all four lookups succeed, so a root of the wrong type
      // throws ClassCastException rather than the missing-view error.
      return new FragmentNoplacesfoundBinding((ConstraintLayout) rootView, fabAddPlace,
          fabAddPlace2, linearLayout, textlocationfound);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
