/*
 * Holds typed references to the views of the activity_common layout, so callers reach its cards,
 * buttons, text views, scroll view and included toolbar without looking each one up by id. A
 * caller gets an instance from an inflate overload, which builds the layout and passes its root to
 * bind, or calls bind directly on a view tree already inflated from this layout. bind searches for
 * every required view under the root and throws if any is absent instead of returning a partly
 * filled object, so each public field is non-null once an instance exists.
 */
package prinefen.katakanibangbokurdistan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import prinefen.katakanibangbokurdistan.R;

public final class ActivityCommonBinding implements ViewBinding {
  /**
   * Root of the bound layout, returned by getRoot; it is the same object as mainLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView card1;

  @NonNull
  public final CardView card2;

  @NonNull
  public final Button chalakkrdn;

  @NonNull
  public final Button huaweivideo;

  @NonNull
  public final Button huaweiwena;

  @NonNull
  public final Button infnixwena;

  @NonNull
  public final ConstraintLayout mainLayout;

  /**
   * A nested binding built from the included view found under my_action_bar, not the raw view.
   */
  @NonNull
  public final ToolbarBinding myActionBar;

  @NonNull
  public final TextView prsiar1;

  @NonNull
  public final Button samsongvideo7;

  @NonNull
  public final Button samsongvideo81;

  @NonNull
  public final Button samsongwena;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView walam1;

  @NonNull
  public final TextView walam2;

  @NonNull
  public final Button xiaomiwena;

  /**
   * Private so instances come only through bind, which checks every view before this runs;
   * arguments are stored as given.
   */
  private ActivityCommonBinding(@NonNull ConstraintLayout rootView, @NonNull CardView card1,
      @NonNull CardView card2, @NonNull Button chalakkrdn, @NonNull Button huaweivideo,
      @NonNull Button huaweiwena, @NonNull Button infnixwena, @NonNull ConstraintLayout mainLayout,
      @NonNull ToolbarBinding myActionBar, @NonNull TextView prsiar1, @NonNull Button samsongvideo7,
      @NonNull Button samsongvideo81, @NonNull Button samsongwena, @NonNull ScrollView scrollView,
      @NonNull TextView walam1, @NonNull TextView walam2, @NonNull Button xiaomiwena) {
    this.rootView = rootView;
    this.card1 = card1;
    this.card2 = card2;
    this.chalakkrdn = chalakkrdn;
    this.huaweivideo = huaweivideo;
    this.huaweiwena = huaweiwena;
    this.infnixwena = infnixwena;
    this.mainLayout = mainLayout;
    this.myActionBar = myActionBar;
    this.prsiar1 = prsiar1;
    this.samsongvideo7 = samsongvideo7;
    this.samsongvideo81 = samsongvideo81;
    this.samsongwena = samsongwena;
    this.scrollView = scrollView;
    this.walam1 = walam1;
    this.walam2 = walam2;
    this.xiaomiwena = xiaomiwena;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is attached
   * nowhere.
   */
  @NonNull
  public static ActivityCommonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to the inflater with attachToRoot false, so the root gets layout params
   * generated for that parent but is only added by the explicit addView; parent must be non-null
   * whenever attachToParent is true.
   */
  @NonNull
  public static ActivityCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_common, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the ConstraintLayout root of activity_common, since it is cast to that type
   * both for mainLayout and for the returned root.
   */
  @NonNull
  public static ActivityCommonBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run in a fixed order and stop at the first null, so if card1 is found but card2 is
    // not, the block exits with id equal to R.id.card2 and no later view is searched.
    missingId: {
      id = R.id.card1;
      CardView card1 = ViewBindings.findChildViewById(rootView, id);
      if (card1 == null) {
        break missingId;
      }

      id = R.id.card2;
      CardView card2 = ViewBindings.findChildViewById(rootView, id);
      if (card2 == null) {
        break missingId;
      }

      id = R.id.chalakkrdn;
      Button chalakkrdn = ViewBindings.findChildViewById(rootView, id);
      if (chalakkrdn == null) {
        break missingId;
      }

      id = R.id.huaweivideo;
      Button huaweivideo = ViewBindings.findChildViewById(rootView, id);
      if (huaweivideo == null) {
        break missingId;
      }

      id = R.id.huaweiwena;
      Button huaweiwena = ViewBindings.findChildViewById(rootView, id);
      if (huaweiwena == null) {
        break missingId;
      }

      id = R.id.infnixwena;
      Button infnixwena = ViewBindings.findChildViewById(rootView, id);
      if (infnixwena == null) {
        break missingId;
      }

      // Not searched for: the root itself serves as mainLayout, so this cast throws
      // ClassCastException when rootView is another type.
      ConstraintLayout mainLayout = (ConstraintLayout) rootView;

      id = R.id.my_action_bar;
      View myActionBar = ViewBindings.findChildViewById(rootView, id);
      if (myActionBar == null) {
        break missingId;
      }
      // The toolbar is found as a plain View, then wrapped by ToolbarBinding.bind, which works
      // only on that included subtree.
      ToolbarBinding binding_myActionBar = ToolbarBinding.bind(myActionBar);

      id = R.id.prsiar1;
      TextView prsiar1 = ViewBindings.findChildViewById(rootView, id);
      if (prsiar1 == null) {
        break missingId;
      }

      id = R.id.samsongvideo7;
      Button samsongvideo7 = ViewBindings.findChildViewById(rootView, id);
      if (samsongvideo7 == null) {
        break missingId;
      }

      id = R.id.samsongvideo81;
      Button samsongvideo81 = ViewBindings.findChildViewById(rootView, id);
      if (samsongvideo81 == null) {
        break missingId;
      }

      id = R.id.samsongwena;
      Button samsongwena = ViewBindings.findChildViewById(rootView, id);
      if (samsongwena == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.walam1;
      TextView walam1 = ViewBindings.findChildViewById(rootView, id);
      if (walam1 == null) {
        break missingId;
      }

      id = R.id.walam2;
      TextView walam2 = ViewBindings.findChildViewById(rootView, id);
      if (walam2 == null) {
        break missingId;
      }

      id = R.id.xiaomiwena;
      Button xiaomiwena = ViewBindings.findChildViewById(rootView, id);
      if (xiaomiwena == null) {
        break missingId;
      }

      // Reached only when every lookup above returned a view.
      return new ActivityCommonBinding((ConstraintLayout) rootView, card1, card2, chalakkrdn,
          huaweivideo, huaweiwena, infnixwena, mainLayout, binding_myActionBar, prsiar1,
          samsongvideo7, samsongvideo81, samsongwena, scrollView, walam1, walam2, xiaomiwena);
    }
    // getResourceName turns the numeric id into its full resource name, of the form
    // package:id/entry, so in the card2 example the message ends with id/card2.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout lacking any required id fails here at bind time rather than later at a field
    // access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
