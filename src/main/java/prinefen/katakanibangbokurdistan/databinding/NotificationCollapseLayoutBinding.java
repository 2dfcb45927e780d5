/*
 * Gives typed, non-null references to the views of the notification_collapse_layout resource.
 * Either inflate method builds the tree with a LayoutInflater and passes it to bind, and bind can
 * also be called on a tree inflated elsewhere. bind looks up each required child by id in a fixed
 * order, then either constructs the binding or throws. Because the constructor is private, every
 * instance a caller holds has every field set.
 */
package prinefen.katakanibangbokurdistan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import prinefen.katakanibangbokurdistan.R;

public final class NotificationCollapseLayoutBinding implements ViewBinding {
  /**
   * The LinearLayout the tree was bound from. bind casts the passed view to LinearLayout, so a
   * root of any other type fails with ClassCastException. The notification field refers to this
   * same object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView asr;

  @NonNull
  public final TextView fajr;

  @NonNull
  public final TextView ishaa;

  @NonNull
  public final LinearLayout linearV;

  @NonNull
  public final LinearLayout linearasr;

  @NonNull
  public final LinearLayout lineardhuhur;

  @NonNull
  public final LinearLayout linearfajr;

  @NonNull
  public final LinearLayout linearisha;

  @NonNull
  public final LinearLayout linearmaghrib;

  @NonNull
  public final LinearLayout linearsunrise;

  @NonNull
  public final TextView maghrib;

  /**
   * This is not a child lookup: bind stores the root view itself here. Setting properties on it
   * therefore changes the same view that getRoot returns.
   */
  @NonNull
  public final LinearLayout notification;

  @NonNull
  public final TextView sun;

  @NonNull
  public final TextView time0;

  @NonNull
  public final TextView time1;

  @NonNull
  public final TextView time2;

  @NonNull
  public final TextView time3;

  @NonNull
  public final TextView time4;

  @NonNull
  public final TextView time5;

  @NonNull
  public final TextView zuhr;

  /**
   * Private, so bind is the only way to build an instance. bind calls it only after every lookup
   * returned a view, which is what backs the NonNull marks on the fields.
   */
  private NotificationCollapseLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView asr,
      @NonNull TextView fajr, @NonNull TextView ishaa, @NonNull LinearLayout linearV,
      @NonNull LinearLayout linearasr, @NonNull LinearLayout lineardhuhur,
      @NonNull LinearLayout linearfajr, @NonNull LinearLayout linearisha,
      @NonNull LinearLayout linearmaghrib, @NonNull LinearLayout linearsunrise,
      @NonNull TextView maghrib, @NonNull LinearLayout notification, @NonNull TextView sun,
      @NonNull TextView time0, @NonNull TextView time1, @NonNull TextView time2,
      @NonNull TextView time3, @NonNull TextView time4, @NonNull TextView time5,
      @NonNull TextView zuhr) {
    this.rootView = rootView;
    this.asr = asr;
    this.fajr = fajr;
    this.ishaa = ishaa;
    this.linearV = linearV;
    this.linearasr = linearasr;
    this.lineardhuhur = lineardhuhur;
    this.linearfajr = linearfajr;
    this.linearisha = linearisha;
    this.linearmaghrib = linearmaghrib;
    this.linearsunrise = linearsunrise;
    this.maghrib = maghrib;
    this.notification = notification;
    this.sun = sun;
    this.time0 = time0;
    this.time1 = time1;
    this.time2 = time2;
    this.time3 = time3;
    this.time4 = time4;
    this.time5 = time5;
    this.zuhr = zuhr;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationCollapseLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationCollapseLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root gets layout parameters suited to it, but attachToRoot stays
    // false. With true, inflate would return the parent instead of the layout root, so attaching
    // is done separately by addView below and bind always receives the inflated root.
    View root = inflater.inflate(R.layout.notification_collapse_layout, parent, false);
    // When attachToParent is true the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationCollapseLayoutBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress. Because it is assigned before each lookup, after a
    // break it names exactly the view that was missing.
    int id;
    // The labelled block works as an early exit. Any failed lookup breaks to the error path after
    // the block, and full success returns from inside it, so the code after the block runs only on
    // failure.
    missingId: {
      // Lookups run in this order and stop at the first miss, so if both fajr and zuhr are absent
      // the exception names fajr only. ViewBindings.findChildViewById searches the views under
      // rootView and returns null when no view has the id.
      id = R.id.asr;
      TextView asr = ViewBindings.findChildViewById(rootView, id);
      if (asr == null) {
        break missingId;
      }

      id = R.id.fajr;
      TextView fajr = ViewBindings.findChildViewById(rootView, id);
      if (fajr == null) {
        break missingId;
      }

      id = R.id.ishaa;
      TextView ishaa = ViewBindings.findChildViewById(rootView, id);
      if (ishaa == null) {
        break missingId;
      }

      id = R.id.linearV;
      LinearLayout linearV = ViewBindings.findChildViewById(rootView, id);
      if (linearV == null) {
        break missingId;
      }

      id = R.id.linearasr;
      LinearLayout linearasr = ViewBindings.findChildViewById(rootView, id);
      if (linearasr == null) {
        break missingId;
      }

      id = R.id.lineardhuhur;
      LinearLayout lineardhuhur = ViewBindings.findChildViewById(rootView, id);
      if (lineardhuhur == null) {
        break missingId;
      }

      id = R.id.linearfajr;
      LinearLayout linearfajr = ViewBindings.findChildViewById(rootView, id);
      if (linearfajr == null) {
        break missingId;
      }

      id = R.id.linearisha;
      LinearLayout linearisha = ViewBindings.findChildViewById(rootView, id);
      if (linearisha == null) {
        break missingId;
      }

      id = R.id.linearmaghrib;
      LinearLayout linearmaghrib = ViewBindings.findChildViewById(rootView, id);
      if (linearmaghrib == null) {
        break missingId;
      }

      id = R.id.linearsunrise;
      LinearLayout linearsunrise = ViewBindings.findChildViewById(rootView, id);
      if (linearsunrise == null) {
        break missingId;
      }

      id = R.id.maghrib;
      TextView maghrib = ViewBindings.findChildViewById(rootView, id);
      if (maghrib == null) {
        break missingId;
      }

      // The root is the notification container itself, so it needs no id lookup or null check.
      LinearLayout notification = (LinearLayout) rootView;

      id = R.id.sun;
      TextView sun = ViewBindings.findChildViewById(rootView, id);
      if (sun == null) {
        break missingId;
      }

      id = R.id.time0;
      TextView time0 = ViewBindings.findChildViewById(rootView, id);
      if (time0 == null) {
        break missingId;
      }

      id = R.id.time1;
      TextView time1 = ViewBindings.findChildViewById(rootView, id);
      if (time1 == null) {
        break missingId;
      }

      id = R.id.time2;
      TextView time2 = ViewBindings.findChildViewById(rootView, id);
      if (time2 == null) {
        break missingId;
      }

      id = R.id.time3;
      TextView time3 = ViewBindings.findChildViewById(rootView, id);
      if (time3 == null) {
        break missingId;
      }

      id = R.id.time4;
      TextView time4 = ViewBindings.findChildViewById(rootView, id);
      if (time4 == null) {
        break missingId;
      }

      id = R.id.time5;
      TextView time5 = ViewBindings.findChildViewById(rootView, id);
      if (time5 == null) {
        break missingId;
      }

      id = R.id.zuhr;
      TextView zuhr = ViewBindings.findChildViewById(rootView, id);
      if (zuhr == null) {
        break missingId;
      }

      return new NotificationCollapseLayoutBinding((LinearLayout) rootView, asr, fajr, ishaa,
          linearV, linearasr, lineardhuhur, linearfajr, linearisha, linearmaghrib, linearsunrise,
          maghrib, notification, sun, time0, time1, time2, time3, time4, time5, zuhr);
    }
    // Turns the numeric id left by the failed lookup into its package:type/entry resource name, so
    // the message reads as a layout id rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
