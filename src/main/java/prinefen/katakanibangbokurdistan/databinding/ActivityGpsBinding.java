/*
 * Gives typed access to the views of the activity_gps layout, whose root is a ConstraintLayout.
 * inflate creates the view tree, optionally attaches it to a parent, and passes the root to bind.
 * bind resolves nine child views in a fixed order and builds the binding only when all were found;
 * otherwise it throws a NullPointerException naming the first missing ID. drawerLayout is not
 * looked up: it is the root itself, so it and getRoot() return the same object.
 */
package prinefen.katakanibangbokurdistan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.CircularProgressIndicator;

import prinefen.katakanibangbokurdistan.R;

public final class ActivityGpsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btLocationPermission;

  @NonNull
  public final MaterialButton btManualLocation;

  /**
   * Same object as rootView; bind fills it by casting the root, not by a child lookup.
   */
  @NonNull
  public final ConstraintLayout drawerLayout;

  @NonNull
  public final TextView lblGeolocating;

  @NonNull
  public final TextView lblLocationNeeded;

  @NonNull
  public final TextView lblLocationRationale;

  @NonNull
  public final FrameLayout lytFragmentContainer;

  @NonNull
  public final MaterialCardView lytGeolocatingContainer;

  @NonNull
  public final MaterialCardView lytLocationRefusedContainer;

  @NonNull
  public final CircularProgressIndicator prgGeolocating;

  /**
   * Private; bind is its only caller and passes the root twice, once as rootView and once as
   * drawerLayout.
   */
  private ActivityGpsBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btLocationPermission, @NonNull MaterialButton btManualLocation,
      @NonNull ConstraintLayout drawerLayout, @NonNull TextView lblGeolocating,
      @NonNull TextView lblLocationNeeded, @NonNull TextView lblLocationRationale,
      @NonNull FrameLayout lytFragmentContainer,
      @NonNull MaterialCardView lytGeolocatingContainer,
      @NonNull MaterialCardView lytLocationRefusedContainer,
      @NonNull CircularProgressIndicator prgGeolocating) {
    this.rootView = rootView;
    this.btLocationPermission = btLocationPermission;
    this.btManualLocation = btManualLocation;
    this.drawerLayout = drawerLayout;
    this.lblGeolocating = lblGeolocating;
    this.lblLocationNeeded = lblLocationNeeded;
    this.lblLocationRationale = lblLocationRationale;
    this.lytFragmentContainer = lytFragmentContainer;
    this.lytGeolocatingContainer = lytGeolocatingContainer;
    this.lytLocationRefusedContainer = lytLocationRefusedContainer;
    this.prgGeolocating = prgGeolocating;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGpsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no container supplies LayoutParams and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGpsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when a parent is given; the parent only shapes the root's
    // LayoutParams, and the addView below does the attaching.
    View root = inflater.inflate(R.layout.activity_gps, parent, false);
    // With attachToParent true, parent must not be null or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGpsBinding bind(@NonNull View rootView) {
    // Keeps the ID of the lookup in progress, so the error path can name exactly which view was
    // absent.
    int id;
    // Each failed lookup breaks out of this block to the throw below; the return inside is reached
    // only when all nine lookups succeed.
    missingId: {
      id = R.id.bt_location_permission;
      MaterialButton btLocationPermission = ViewBindings.findChildViewById(rootView, id);
      if (btLocationPermission == null) {
        break missingId;
      }

      id = R.id.bt_manual_location;
      MaterialButton btManualLocation = ViewBindings.findChildViewById(rootView, id);
      if (btManualLocation == null) {
        break missingId;
      }

      // No lookup or null check: the lookups search below the root, so this view is taken straight
      // from the root by a cast, which throws ClassCastException if the root is not a
      // ConstraintLayout.
      ConstraintLayout drawerLayout = (ConstraintLayout) rootView;

      id = R.id.lbl_geolocating;
      TextView lblGeolocating = ViewBindings.findChildViewById(rootView, id);
      if (lblGeolocating == null) {
        break missingId;
      }

      id = R.id.lbl_location_needed;
      TextView lblLocationNeeded = ViewBindings.findChildViewById(rootView, id);
      if (lblLocationNeeded == null) {
        break missingId;
      }

      id = R.id.lbl_location_rationale;
      TextView lblLocationRationale = ViewBindings.findChildViewById(rootView, id);
      if (lblLocationRationale == null) {
        break missingId;
      }

      id = R.id.lyt_fragment_container;
      FrameLayout lytFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (lytFragmentContainer == null) {
        break missingId;
      }

      id = R.id.lyt_geolocating_container;
      MaterialCardView lytGeolocatingContainer = ViewBindings.findChildViewById(rootView, id);
      if (lytGeolocatingContainer == null) {
        break missingId;
      }

      id = R.id.lyt_location_refused_container;
      MaterialCardView lytLocationRefusedContainer = ViewBindings.findChildViewById(rootView, id);
      if (lytLocationRefusedContainer == null) {
        break missingId;
      }

      id = R.id.prg_geolocating;
      CircularProgressIndicator prgGeolocating = ViewBindings.findChildViewById(rootView, id);
      if (prgGeolocating == null) {
        break missingId;
      }

      // The second cast of the same root; both casts succeed or fail together.
      return new ActivityGpsBinding((ConstraintLayout) rootView, btLocationPermission,
          btManualLocation, drawerLayout, lblGeolocating, lblLocationNeeded, lblLocationRationale,
          lytFragmentContainer, lytGeolocatingContainer, lytLocationRefusedContainer,
          prgGeolocating);
    }
    // If, for example, lbl_geolocating is absent, id still holds R.id.lbl_geolocating here, and
    // the message gives that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
