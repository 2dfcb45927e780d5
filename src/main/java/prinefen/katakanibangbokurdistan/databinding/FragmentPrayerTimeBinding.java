/*
 * Wraps the inflated prayer-time layout and holds direct references to its button, card and text
 * view, so callers do not repeat id lookups. Both inflate overloads end in bind, which fetches
 * each required child by id and builds the instance only when all of them are found. The root must
 * be a ConstraintLayout; getRoot returns it as the view to display, and the public fields are used
 * to update its contents.
 */
package prinefen.katakanibangbokurdistan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import prinefen.katakanibangbokurdistan.R;

public final class FragmentPrayerTimeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton basha;

  @NonNull
  public final MaterialCardView cardContainer;

  @NonNull
  public final TextView estashwen;

  private FragmentPrayerTimeBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton basha, @NonNull MaterialCardView cardContainer,
      @NonNull TextView estashwen) {
    this.rootView = rootView;
    this.basha = basha;
    this.cardContainer = cardContainer;
    this.estashwen = estashwen;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPrayerTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPrayerTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build the root's layout parameters
    // from parent, while the actual attachment is left to the check below.
    View root = inflater.inflate(R.layout.fragment_prayer_time, parent, false);
    // When attachToParent is true, parent must be non-null because it is dereferenced here; the
    // one-argument inflate passes false, so its null parent is never touched.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPrayerTimeBinding bind(@NonNull View rootView) {
    // id always holds the lookup in progress, so after a break it names the missing view; for
    // example, if basha is found but card_container is not, the message names card_container.
    int id;
    missingId: {
      id = R.id.basha;
      MaterialButton basha = ViewBindings.findChildViewById(rootView, id);
      if (basha == null) {
        break missingId;
      }

      id = R.id.card_container;
      MaterialCardView cardContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardContainer == null) {
        break missingId;
      }

      id = R.id.estashwen;
      TextView estashwen = ViewBindings.findChildViewById(rootView, id);
      if (estashwen == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; a root of any other type fails
      // here with ClassCastException.
      return new FragmentPrayerTimeBinding((ConstraintLayout) rootView, basha, cardContainer,
          estashwen);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
