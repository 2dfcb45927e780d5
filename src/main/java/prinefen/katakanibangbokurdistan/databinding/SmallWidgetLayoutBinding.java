/*
 * Provides typed access to the views of the small widget layout so callers need not look each one
 * up by ID. The static inflate methods inflate that layout and hand the root to bind, which finds
 * every required child view once and passes them all to the private constructor. Any missing ID
 * fails immediately rather than leaving a null field. The resulting object only holds references,
 * so it stays valid only as long as the inflated view tree it came from.
 */
package prinefen.katakanibangbokurdistan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import prinefen.katakanibangbokurdistan.R;

public final class SmallWidgetLayoutBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot; it is the same object as
   * linearLayoutWidgetLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView asrLabel;

  @NonNull
  public final RelativeLayout asrLinearLayout;

  @NonNull
  public final TextView asrTime;

  @NonNull
  public final TextView duhrLabel;

  @NonNull
  public final RelativeLayout duhrLinearLayout;

  @NonNull
  public final TextView duhrTime;

  @NonNull
  public final TextView fajrLabel;

  @NonNull
  public final RelativeLayout fajrLinearLayout;

  @NonNull
  public final TextView fajrTime;

  @NonNull
  public final TextView ishaaLabel;

  @NonNull
  public final RelativeLayout ishaaLinearLayout;

  @NonNull
  public final TextView ishaaTime;

  /**
   * Not looked up as a child: bind assigns the root view itself here, so this field and rootView
   * refer to one object.
   */
  @NonNull
  public final LinearLayout linearLayoutWidgetLayout;

  @NonNull
  public final TextView maghribLabel;

  @NonNull
  public final RelativeLayout maghribLinearLayout;

  @NonNull
  public final TextView maghribTime;

  @NonNull
  public final LinearLayout widget2BackgroundColor;

  /**
   * Private so that instances come only from bind, which guarantees every argument was found and
   * is non-null.
   */
  private SmallWidgetLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView asrLabel,
      @NonNull RelativeLayout asrLinearLayout, @NonNull TextView asrTime,
      @NonNull TextView duhrLabel, @NonNull RelativeLayout duhrLinearLayout,
      @NonNull TextView duhrTime, @NonNull TextView fajrLabel,
      @NonNull RelativeLayout fajrLinearLayout, @NonNull TextView fajrTime,
      @NonNull TextView ishaaLabel, @NonNull RelativeLayout ishaaLinearLayout,
      @NonNull TextView ishaaTime, @NonNull LinearLayout linearLayoutWidgetLayout,
      @NonNull TextView maghribLabel, @NonNull RelativeLayout maghribLinearLayout,
      @NonNull TextView maghribTime, @NonNull LinearLayout widget2BackgroundColor) {
    this.rootView = rootView;
    this.asrLabel = asrLabel;
    this.asrLinearLayout = asrLinearLayout;
    this.asrTime = asrTime;
    this.duhrLabel = duhrLabel;
    this.duhrLinearLayout = duhrLinearLayout;
    this.duhrTime = duhrTime;
    this.fajrLabel = fajrLabel;
    this.fajrLinearLayout = fajrLinearLayout;
    this.fajrTime = fajrTime;
    this.ishaaLabel = ishaaLabel;
    this.ishaaLinearLayout = ishaaLinearLayout;
    this.ishaaTime = ishaaTime;
    this.linearLayoutWidgetLayout = linearLayoutWidgetLayout;
    this.maghribLabel = maghribLabel;
    this.maghribLinearLayout = maghribLinearLayout;
    this.maghribTime = maghribTime;
    this.widget2BackgroundColor = widget2BackgroundColor;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SmallWidgetLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root's layout parameters are not resolved
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SmallWidgetLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes this call return the layout's own root instead of
    // the parent, which bind needs; attaching is then done by hand below when requested.
    View root = inflater.inflate(R.layout.small_widget_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SmallWidgetLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so breaking out of this labelled block
    // leaves id holding the first ID that was not found, for the error below. The lookups run in a
    // fixed order, so if several views are missing only the first in that order is reported.
    missingId: {
      id = R.id.asr_label;
      TextView asrLabel = ViewBindings.findChildViewById(rootView, id);
      if (asrLabel == null) {
        break missingId;
      }

      id = R.id.asrLinearLayout;
      RelativeLayout asrLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (asrLinearLayout == null) {
        break missingId;
      }

      id = R.id.asrTime;
      TextView asrTime = ViewBindings.findChildViewById(rootView, id);
      if (asrTime == null) {
        break missingId;
      }

      id = R.id.duhr_label;
      TextView duhrLabel = ViewBindings.findChildViewById(rootView, id);
      if (duhrLabel == null) {
        break missingId;
      }

      id = R.id.duhrLinearLayout;
      RelativeLayout duhrLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (duhrLinearLayout == null) {
        break missingId;
      }

      id = R.id.duhrTime;
      TextView duhrTime = ViewBindings.findChildViewById(rootView, id);
      if (duhrTime == null) {
        break missingId;
      }

      id = R.id.fajr_label;
      TextView fajrLabel = ViewBindings.findChildViewById(rootView, id);
      if (fajrLabel == null) {
        break missingId;
      }

      id = R.id.fajrLinearLayout;
      RelativeLayout fajrLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (fajrLinearLayout == null) {
        break missingId;
      }

      id = R.id.fajrTime;
      TextView fajrTime = ViewBindings.findChildViewById(rootView, id);
      if (fajrTime == null) {
        break missingId;
      }

      id = R.id.ishaa_label;
      TextView ishaaLabel = ViewBindings.findChildViewById(rootView, id);
      if (ishaaLabel == null) {
        break missingId;
      }

      id = R.id.ishaaLinearLayout;
      RelativeLayout ishaaLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (ishaaLinearLayout == null) {
        break missingId;
      }

      id = R.id.ishaaTime;
      TextView ishaaTime = ViewBindings.findChildViewById(rootView, id);
      if (ishaaTime == null) {
        break missingId;
      }

      // The root is cast rather than searched for; a root that is not a LinearLayout throws
      // ClassCastException here instead of reaching the missing-ID error.
      LinearLayout linearLayoutWidgetLayout = (LinearLayout) rootView;

      id = R.id.maghrib_label;
      TextView maghribLabel = ViewBindings.findChildViewById(rootView, id);
      if (maghribLabel == null) {
        break missingId;
      }

      id = R.id.maghribLinearLayout;
      RelativeLayout maghribLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (maghribLinearLayout == null) {
        break missingId;
      }

      id = R.id.maghribTime;
      TextView maghribTime = ViewBindings.findChildViewById(rootView, id);
      if (maghribTime == null) {
        break missingId;
      }

      id = R.id.widget2_background_color;
      LinearLayout widget2BackgroundColor = ViewBindings.findChildViewById(rootView, id);
      if (widget2BackgroundColor == null) {
        break missingId;
      }

      // Reached only when every lookup above succeeded, so all constructor arguments are non-null.
      return new SmallWidgetLayoutBinding((LinearLayout) rootView, asrLabel, asrLinearLayout,
          asrTime, duhrLabel, duhrLinearLayout, duhrTime, fajrLabel, fajrLinearLayout, fajrTime,
          ishaaLabel, ishaaLinearLayout, ishaaTime, linearLayoutWidgetLayout, maghribLabel,
          maghribLinearLayout, maghribTime, widget2BackgroundColor);
    }
    // Converts the failing numeric ID into its resource name so the exception message names the
    // view instead of showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
