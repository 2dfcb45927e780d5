/*
 * Binds the fragment_commonqustions layout to typed fields: the LinearLayout root, a set of
 * Buttons and TextViews, and a nested ToolbarBinding. inflate builds the layout and passes it to
 * bind. bind checks each id beneath the root in turn and throws on the first one missing, so the
 * private constructor only ever receives non-null views.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import prinefen.katakanibangbokurdistan.R;

public final class FragmentCommonqustionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The root under another name: bind casts rootView rather than finding this by id, so
   * LinearLayout1 and getRoot() return the same object.
   */
  @NonNull
  public final LinearLayout LinearLayout1;

  @NonNull
  public final Button chalakkrdn;

  @NonNull
  public final Button huaweivideo;

  @NonNull
  public final Button huaweiwena;

  /**
   * A nested binding rather than a view; it comes from ToolbarBinding.bind applied to the view
   * found with id my_action_bar.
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
  public final TextView walam1;

  @NonNull
  public final TextView walam2;

  @NonNull
  public final Button xiaomiwena;

  private FragmentCommonqustionsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout LinearLayout1, @NonNull Button chalakkrdn, @NonNull Button huaweivideo,
      @NonNull Button huaweiwena, @NonNull ToolbarBinding myActionBar, @NonNull TextView prsiar1,
      @NonNull Button samsongvideo7, @NonNull Button samsongvideo81, @NonNull Button samsongwena,
      @NonNull TextView walam1, @NonNull TextView walam2, @NonNull Button xiaomiwena) {
    this.rootView = rootView;
    this.LinearLayout1 = LinearLayout1;
    this.chalakkrdn = chalakkrdn;
    this.huaweivideo = huaweivideo;
    this.huaweiwena = huaweiwena;
    this.myActionBar = myActionBar;
    this.prsiar1 = prsiar1;
    this.samsongvideo7 = samsongvideo7;
    this.samsongvideo81 = samsongvideo81;
    this.samsongwena = samsongwena;
    this.walam1 = walam1;
    this.walam2 = walam2;
    this.xiaomiwena = xiaomiwena;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCommonqustionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCommonqustionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params fit it. Attaching is done by the
    // addView below, so root is always the layout's own top view. When attachToParent is true,
    // parent must not be null.
    View root = inflater.inflate(R.layout.fragment_commonqustions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCommonqustionsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // This cast comes before any lookup, so a root of another class fails here with
      // ClassCastException before any missing id can be reported.
      LinearLayout linearLayout = (LinearLayout) rootView;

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

      id = R.id.my_action_bar;
      // The view is looked up as a plain View because it is wrapped in its own binding. The null
      // check comes first, so ToolbarBinding.bind is only called on a view that was found.
      View myActionBar = ViewBindings.findChildViewById(rootView, id);
      if (myActionBar == null) {
        break missingId;
      }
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

      // rootView is cast a second time for the rootView field; linearLayout from the top of the
      // block is the same object.
      return new FragmentCommonqustionsBinding((LinearLayout) rootView, linearLayout, chalakkrdn,
          huaweivideo, huaweiwena, binding_myActionBar, prsiar1, samsongvideo7, samsongvideo81,
          samsongwena, walam1, walam2, xiaomiwena);
    }
    // id still holds the last id tried, which is the missing one. For example, if the toolbar is
    // absent, id is R.id.my_action_bar and the message names the resource entry my_action_bar, not
    // the field name myActionBar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
