/*
 * Gives typed access to the views of the athan_tutorial layout, so callers do not repeat
 * findViewById calls and casts. The inflate methods build the view tree from the layout resource
 * and pass its root to bind. bind can also be called directly on a tree inflated elsewhere. bind
 * looks up 26 child views by id and passes them, with the root, to the private constructor; if any
 * view is absent it throws, so a binding never exists with a missing view. All fields are final
 * and set once, so an instance always points at the one tree it was built from.
 */
package prinefen.katakanibangbokurdistan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import prinefen.katakanibangbokurdistan.R;

/**
 * Instances come only from bind, which checks every lookup first, so each of the 26 public view
 * fields is non-null for the life of the object.
 */
public final class AthanTutorialBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView HijriDate;

  /**
   * The numbered name fields, like the numbered timing and switch fields below, map to ids ending
   * in the same digit; for example, athanName3 maps to R.id.athan_name3.
   */
  @NonNull
  public final TextView athanName1;

  @NonNull
  public final TextView athanName2;

  @NonNull
  public final TextView athanName3;

  @NonNull
  public final TextView athanName4;

  @NonNull
  public final TextView athanName5;

  @NonNull
  public final TextView athanNamejum3a;

  @NonNull
  public final TextView athanTiming1;

  @NonNull
  public final TextView athanTiming2;

  @NonNull
  public final TextView athanTiming3;

  @NonNull
  public final TextView athanTiming4;

  @NonNull
  public final TextView athanTiming5;

  @NonNull
  public final TextView athanTimingjum3a;

  @NonNull
  public final TextView currentLocation;

  /**
   * Typed as plain View, so only View methods are reachable here without a further cast.
   */
  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  /**
   * The generic result of findChildViewById is cast on assignment in bind, so a view with id
   * gridview_athan that is not a GridLayout throws ClassCastException there rather than being
   * stored.
   */
  @NonNull
  public final GridLayout gridviewAthan;

  @NonNull
  public final TextView sunriseName;

  @NonNull
  public final TextView sunriseTiming1;

  /**
   * sunriseswitch and the numbered switch fields are SwitchCompat, so a view of another class at
   * those ids throws ClassCastException in bind.
   */
  @NonNull
  public final SwitchCompat sunriseswitch;

  @NonNull
  public final SwitchCompat switch1;

  @NonNull
  public final SwitchCompat switch2;

  @NonNull
  public final SwitchCompat switch3;

  @NonNull
  public final SwitchCompat switch4;

  @NonNull
  public final SwitchCompat switch5;

  @NonNull
  public final SwitchCompat switchjum3a;

  /**
   * Stores each argument unchanged; only bind calls it, after confirming every argument is
   * non-null.
   */
  private AthanTutorialBinding(@NonNull RelativeLayout rootView, @NonNull TextView HijriDate,
      @NonNull TextView athanName1, @NonNull TextView athanName2, @NonNull TextView athanName3,
      @NonNull TextView athanName4, @NonNull TextView athanName5, @NonNull TextView athanNamejum3a,
      @NonNull TextView athanTiming1, @NonNull TextView athanTiming2, @NonNull TextView athanTiming3,
      @NonNull TextView athanTiming4, @NonNull TextView athanTiming5,
      @NonNull TextView athanTimingjum3a, @NonNull TextView currentLocation,
      @NonNull View divider1, @NonNull View divider2, @NonNull GridLayout gridviewAthan,
      @NonNull TextView sunriseName, @NonNull TextView sunriseTiming1,
      @NonNull SwitchCompat sunriseswitch, @NonNull SwitchCompat switch1,
      @NonNull SwitchCompat switch2, @NonNull SwitchCompat switch3, @NonNull SwitchCompat switch4,
      @NonNull SwitchCompat switch5, @NonNull SwitchCompat switchjum3a) {
    this.rootView = rootView;
    this.HijriDate = HijriDate;
    this.athanName1 = athanName1;
    this.athanName2 = athanName2;
    this.athanName3 = athanName3;
    this.athanName4 = athanName4;
    this.athanName5 = athanName5;
    this.athanNamejum3a = athanNamejum3a;
    this.athanTiming1 = athanTiming1;
    this.athanTiming2 = athanTiming2;
    this.athanTiming3 = athanTiming3;
    this.athanTiming4 = athanTiming4;
    this.athanTiming5 = athanTiming5;
    this.athanTimingjum3a = athanTimingjum3a;
    this.currentLocation = currentLocation;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.gridviewAthan = gridviewAthan;
    this.sunriseName = sunriseName;
    this.sunriseTiming1 = sunriseTiming1;
    this.sunriseswitch = sunriseswitch;
    this.switch1 = switch1;
    this.switch2 = switch2;
    this.switch3 = switch3;
    this.switch4 = switch4;
    this.switch5 = switch5;
    this.switchjum3a = switchjum3a;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same view that was passed to bind, already cast to RelativeLayout.
    return rootView;
  }

  @NonNull
  public static AthanTutorialBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater builds no LayoutParams from the layout root's attributes,
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AthanTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater returns the inflated root rather than the
    // parent; parent still supplies the LayoutParams, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.athan_tutorial, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    // bind runs after addView, so if it throws, the inflated view has already been added to
    // parent.
    return bind(root);
  }

  /**
   * Accepts any view whose subtree contains the required ids; the root must be a RelativeLayout,
   * or the cast in the return statement fails.
   */
  @NonNull
  public static AthanTutorialBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one leaves the block with its id.
    int id;
    // Every break follows an assignment to id, so after the block id holds exactly the id whose
    // lookup returned null, and Java sees id as definitely assigned at the throw.
    missingId: {
      // Lookups run in this order, so when several views are missing, only the first in the
      // sequence is reported.
      id = R.id.Hijri_date;
      TextView HijriDate = ViewBindings.findChildViewById(rootView, id);
      if (HijriDate == null) {
        break missingId;
      }

      id = R.id.athan_name1;
      TextView athanName1 = ViewBindings.findChildViewById(rootView, id);
      if (athanName1 == null) {
        break missingId;
      }

      id = R.id.athan_name2;
      TextView athanName2 = ViewBindings.findChildViewById(rootView, id);
      if (athanName2 == null) {
        break missingId;
      }

      id = R.id.athan_name3;
      TextView athanName3 = ViewBindings.findChildViewById(rootView, id);
      if (athanName3 == null) {
        break missingId;
      }

      id = R.id.athan_name4;
      TextView athanName4 = ViewBindings.findChildViewById(rootView, id);
      if (athanName4 == null) {
        break missingId;
      }

      id = R.id.athan_name5;
      TextView athanName5 = ViewBindings.findChildViewById(rootView, id);
      if (athanName5 == null) {
        break missingId;
      }

      id = R.id.athan_namejum3a;
      TextView athanNamejum3a = ViewBindings.findChildViewById(rootView, id);
      if (athanNamejum3a == null) {
        break missingId;
      }

      id = R.id.athan_timing1;
      TextView athanTiming1 = ViewBindings.findChildViewById(rootView, id);
      if (athanTiming1 == null) {
        break missingId;
      }

      id = R.id.athan_timing2;
      TextView athanTiming2 = ViewBindings.findChildViewById(rootView, id);
      if (athanTiming2 == null) {
        break missingId;
      }

      id = R.id.athan_timing3;
      TextView athanTiming3 = ViewBindings.findChildViewById(rootView, id);
      if (athanTiming3 == null) {
        break missingId;
      }

      id = R.id.athan_timing4;
      TextView athanTiming4 = ViewBindings.findChildViewById(rootView, id);
      if (athanTiming4 == null) {
        break missingId;
      }

      id = R.id.athan_timing5;
      TextView athanTiming5 = ViewBindings.findChildViewById(rootView, id);
      if (athanTiming5 == null) {
        break missingId;
      }

      id = R.id.athan_timingjum3a;
      TextView athanTimingjum3a = ViewBindings.findChildViewById(rootView, id);
      if (athanTimingjum3a == null) {
        break missingId;
      }

      id = R.id.current_location;
      TextView currentLocation = ViewBindings.findChildViewById(rootView, id);
      if (currentLocation == null) {
        break missingId;
      }

      id = R.id.divider_1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.divider_2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.gridview_athan;
      GridLayout gridviewAthan = ViewBindings.findChildViewById(rootView, id);
      if (gridviewAthan == null) {
        break missingId;
      }

      id = R.id.sunrise_name;
      TextView sunriseName = ViewBindings.findChildViewById(rootView, id);
      if (sunriseName == null) {
        break missingId;
      }

      id = R.id.sunrise_timing1;
      TextView sunriseTiming1 = ViewBindings.findChildViewById(rootView, id);
      if (sunriseTiming1 == null) {
        break missingId;
      }

      // The switch lookups come last; a layout missing only switch3 passes 22 checks before
      // breaking with id set to R.id.switch3.
      id = R.id.sunriseswitch;
      SwitchCompat sunriseswitch = ViewBindings.findChildViewById(rootView, id);
      if (sunriseswitch == null) {
        break missingId;
      }

      id = R.id.switch1;
      SwitchCompat switch1 = ViewBindings.findChildViewById(rootView, id);
      if (switch1 == null) {
        break missingId;
      }

      id = R.id.switch2;
      SwitchCompat switch2 = ViewBindings.findChildViewById(rootView, id);
      if (switch2 == null) {
        break missingId;
      }

      id = R.id.switch3;
      SwitchCompat switch3 = ViewBindings.findChildViewById(rootView, id);
      if (switch3 == null) {
        break missingId;
      }

      id = R.id.switch4;
      SwitchCompat switch4 = ViewBindings.findChildViewById(rootView, id);
      if (switch4 == null) {
        break missingId;
      }

      id = R.id.switch5;
      SwitchCompat switch5 = ViewBindings.findChildViewById(rootView, id);
      if (switch5 == null) {
        break missingId;
      }

      id = R.id.switchjum3a;
      SwitchCompat switchjum3a = ViewBindings.findChildViewById(rootView, id);
      if (switchjum3a == null) {
        break missingId;
      }

      // Reached only when all 26 lookups have succeeded; the cast of rootView to RelativeLayout is
      // the last check and throws ClassCastException for any other root type.
      return new AthanTutorialBinding((RelativeLayout) rootView, HijriDate, athanName1, athanName2,
          athanName3, athanName4, athanName5, athanNamejum3a, athanTiming1, athanTiming2,
          athanTiming3, athanTiming4, athanTiming5, athanTimingjum3a, currentLocation, divider1,
          divider2, gridviewAthan, sunriseName, sunriseTiming1, sunriseswitch, switch1, switch2,
          switch3, switch4, switch5, switchjum3a);
    }
    // getResourceName turns the numeric id into its full resource name of the form
    // package:id/entry, so a missing switch3 gives a message ending in id/switch3.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing with an exception instead of returning null means callers never hold a binding with
    // an unset field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
