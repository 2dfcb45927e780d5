/*
 * Wraps the views of the fragment_compass layout so callers reach each one through a field instead
 * of looking it up by id again. inflate builds the view tree and passes it to bind; bind can also
 * be called on a tree that already exists. bind looks up each required id in a fixed order and
 * either returns a fully filled object or throws, naming the first id it could not find. After
 * construction the object never changes, and getRoot hands back the top-level RelativeLayout.
 */
package prinefen.katakanibangbokurdistan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import prinefen.katakanibangbokurdistan.R;
import prinefen.katakanibangbokurdistan.views.CompassArrowView;
import prinefen.katakanibangbokurdistan.views.CompassShadowView;
import prinefen.katakanibangbokurdistan.views.CompassView;

/**
 * Every public field is final and set once in the constructor, so it keeps pointing at the view
 * found during bind even if the view tree is later changed.
 */
public final class FragmentCompassBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView arasta;

  @NonNull
  public final ImageView btnGetGps;

  @NonNull
  public final CompassShadowView compassShadow;

  /**
   * Not found by id: bind casts the root itself into this field, so it and getRoot return the same
   * view.
   */
  @NonNull
  public final RelativeLayout fragCompass;

  @NonNull
  public final CompassArrowView imgCompassArrowDirection;

  @NonNull
  public final CompassView imgCompassCardinalDirection;

  @NonNull
  public final TextView lblAngle;

  @NonNull
  public final RelativeLayout lytCompass;

  @NonNull
  public final RelativeLayout lytCompassContainer;

  @NonNull
  public final RelativeLayout lytCompassShadow;

  @NonNull
  public final RelativeLayout lytLineQiblaContainer;

  @NonNull
  public final RelativeLayout lytTxtAngleContainer;

  @NonNull
  public final RelativeLayout lytTxtQiblaContainer;

  @NonNull
  public final TextView shwenqibla;

  /**
   * Private, so instances come only from bind, and every argument has already passed its null
   * check there.
   */
  private FragmentCompassBinding(@NonNull RelativeLayout rootView, @NonNull TextView arasta,
      @NonNull ImageView btnGetGps, @NonNull CompassShadowView compassShadow,
      @NonNull RelativeLayout fragCompass, @NonNull CompassArrowView imgCompassArrowDirection,
      @NonNull CompassView imgCompassCardinalDirection, @NonNull TextView lblAngle,
      @NonNull RelativeLayout lytCompass, @NonNull RelativeLayout lytCompassContainer,
      @NonNull RelativeLayout lytCompassShadow, @NonNull RelativeLayout lytLineQiblaContainer,
      @NonNull RelativeLayout lytTxtAngleContainer, @NonNull RelativeLayout lytTxtQiblaContainer,
      @NonNull TextView shwenqibla) {
    this.rootView = rootView;
    this.arasta = arasta;
    this.btnGetGps = btnGetGps;
    this.compassShadow = compassShadow;
    this.fragCompass = fragCompass;
    this.imgCompassArrowDirection = imgCompassArrowDirection;
    this.imgCompassCardinalDirection = imgCompassCardinalDirection;
    this.lblAngle = lblAngle;
    this.lytCompass = lytCompass;
    this.lytCompassContainer = lytCompassContainer;
    this.lytCompassShadow = lytCompassShadow;
    this.lytLineQiblaContainer = lytLineQiblaContainer;
    this.lytTxtAngleContainer = lytTxtAngleContainer;
    this.lytTxtQiblaContainer = lytTxtQiblaContainer;
    this.shwenqibla = shwenqibla;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCompassBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCompassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attaching: when LayoutInflater attaches, it returns the parent
    // instead of the inflated view. Attaching by hand afterwards keeps root pointing at the layout
    // itself, and passing parent still lets it supply layout params.
    View root = inflater.inflate(R.layout.fragment_compass, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, because it is dereferenced here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCompassBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out of this labeled block, skipping the return and reaching the
    // throw below. id is assigned just before each lookup, so it then holds the id of the first
    // view that came back null. For example, if lbl_angle is absent, the message names lbl_angle
    // even when later ids are missing too.
    missingId: {
      id = R.id.arasta;
      // findChildViewById searches the root's descendants and returns null instead of throwing
      // when nothing matches. A view of the wrong type fails with ClassCastException at this
      // assignment.
      TextView arasta = ViewBindings.findChildViewById(rootView, id);
      if (arasta == null) {
        break missingId;
      }

      id = R.id.btn_get_gps;
      ImageView btnGetGps = ViewBindings.findChildViewById(rootView, id);
      if (btnGetGps == null) {
        break missingId;
      }

      id = R.id.compass_shadow;
      CompassShadowView compassShadow = ViewBindings.findChildViewById(rootView, id);
      if (compassShadow == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a RelativeLayout. id is left as it
      // was, since no lookup happens here.
      RelativeLayout fragCompass = (RelativeLayout) rootView;

      id = R.id.img_compass_arrow_direction;
      CompassArrowView imgCompassArrowDirection = ViewBindings.findChildViewById(rootView, id);
      if (imgCompassArrowDirection == null) {
        break missingId;
      }

      id = R.id.img_compass_cardinal_direction;
      CompassView imgCompassCardinalDirection = ViewBindings.findChildViewById(rootView, id);
      if (imgCompassCardinalDirection == null) {
        break missingId;
      }

      id = R.id.lbl_angle;
      TextView lblAngle = ViewBindings.findChildViewById(rootView, id);
      if (lblAngle == null) {
        break missingId;
      }

      id = R.id.lyt_compass;
      RelativeLayout lytCompass = ViewBindings.findChildViewById(rootView, id);
      if (lytCompass == null) {
        break missingId;
      }

      id = R.id.lyt_compass_container;
      RelativeLayout lytCompassContainer = ViewBindings.findChildViewById(rootView, id);
      if (lytCompassContainer == null) {
        break missingId;
      }

      id = R.id.lyt_compass_shadow;
      RelativeLayout lytCompassShadow = ViewBindings.findChildViewById(rootView, id);
      if (lytCompassShadow == null) {
        break missingId;
      }

      id = R.id.lyt_line_qibla_container;
      RelativeLayout lytLineQiblaContainer = ViewBindings.findChildViewById(rootView, id);
      if (lytLineQiblaContainer == null) {
        break missingId;
      }

      id = R.id.lyt_txt_angle_container;
      RelativeLayout lytTxtAngleContainer = ViewBindings.findChildViewById(rootView, id);
      if (lytTxtAngleContainer == null) {
        break missingId;
      }

      id = R.id.lyt_txt_qibla_container;
      RelativeLayout lytTxtQiblaContainer = ViewBindings.findChildViewById(rootView, id);
      if (lytTxtQiblaContainer == null) {
        break missingId;
      }

      id = R.id.shwenqibla;
      TextView shwenqibla = ViewBindings.findChildViewById(rootView, id);
      if (shwenqibla == null) {
        break missingId;
      }

      return new FragmentCompassBinding((RelativeLayout) rootView, arasta, btnGetGps,
          compassShadow, fragCompass, imgCompassArrowDirection, imgCompassCardinalDirection,
          lblAngle, lytCompass, lytCompassContainer, lytCompassShadow, lytLineQiblaContainer,
          lytTxtAngleContainer, lytTxtQiblaContainer, shwenqibla);
    }
    // getResourceName turns the numeric id into its full "package:type/entry" name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
