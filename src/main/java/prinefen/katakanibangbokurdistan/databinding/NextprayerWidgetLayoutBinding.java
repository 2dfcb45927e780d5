/*
 * Gives typed access to the nextprayer_widget_layout views under a LinearLayout root: a
 * RelativeLayout and two text views found by id, plus linearLayoutWidgetLayout, which is the root
 * itself. bind checks the three children in order, then returns the binding or throws with the
 * name of the first id it could not find. Both inflate overloads end in bind.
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

public final class NextprayerWidgetLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as rootView; bind casts the root for this field rather than searching for it.
   */
  @NonNull
  public final LinearLayout linearLayoutWidgetLayout;

  @NonNull
  public final RelativeLayout nextLinearLayout;

  @NonNull
  public final TextView nextprayerTime;

  @NonNull
  public final TextView nextprayerTimeName;

  private NextprayerWidgetLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout linearLayoutWidgetLayout, @NonNull RelativeLayout nextLinearLayout,
      @NonNull TextView nextprayerTime, @NonNull TextView nextprayerTimeName) {
    this.rootView = rootView;
    this.linearLayoutWidgetLayout = linearLayoutWidgetLayout;
    this.nextLinearLayout = nextLinearLayout;
    this.nextprayerTime = nextprayerTime;
    this.nextprayerTimeName = nextprayerTimeName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NextprayerWidgetLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attaching off returns a root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NextprayerWidgetLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps the returned view as the layout root for bind. When
    // attachToParent is true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.nextprayer_widget_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NextprayerWidgetLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message names the first missing view.
    int id;
    missingId: {
      // No id lookup is made for this field, so it cannot take the missing-id path; a root that is
      // not a LinearLayout throws ClassCastException here.
      LinearLayout linearLayoutWidgetLayout = (LinearLayout) rootView;

      id = R.id.nextLinearLayout;
      RelativeLayout nextLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (nextLinearLayout == null) {
        break missingId;
      }

      id = R.id.nextprayerTime;
      TextView nextprayerTime = ViewBindings.findChildViewById(rootView, id);
      if (nextprayerTime == null) {
        break missingId;
      }

      id = R.id.nextprayerTimeName;
      TextView nextprayerTimeName = ViewBindings.findChildViewById(rootView, id);
      if (nextprayerTimeName == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as linearLayoutWidgetLayout.
      return new NextprayerWidgetLayoutBinding((LinearLayout) rootView, linearLayoutWidgetLayout,
          nextLinearLayout, nextprayerTime, nextprayerTimeName);
    }
    // Example: if nextLinearLayout is found but nextprayerTime is not, id holds
    // R.id.nextprayerTime here and its full resource name ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
