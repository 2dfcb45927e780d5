/*
 * Holds the views of the alarm ringing layout, whose root is a ConstraintLayout. bind finds the
 * off button, image, prayer name text and view3 among the root's children in that order. The field
 * relativeLayout holds the root ConstraintLayout itself. Any missing child makes bind throw a
 * NullPointerException naming the first absent id.
 */
package prinefen.katakanibangbokurdistan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import prinefen.katakanibangbokurdistan.R;

public final class ActivityRingAlarmBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button alarmOff;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView prayerName;

  @NonNull
  public final ConstraintLayout relativeLayout;

  /**
   * Typed as plain View, so any view class with the view3 id satisfies the lookup.
   */
  @NonNull
  public final View view3;

  private ActivityRingAlarmBinding(@NonNull ConstraintLayout rootView, @NonNull Button alarmOff,
      @NonNull ImageView imageView, @NonNull TextView prayerName,
      @NonNull ConstraintLayout relativeLayout, @NonNull View view3) {
    this.rootView = rootView;
    this.alarmOff = alarmOff;
    this.imageView = imageView;
    this.prayerName = prayerName;
    this.relativeLayout = relativeLayout;
    this.view3 = view3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRingAlarmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRingAlarmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding the view afterwards lets parent supply layout
    // parameters; with attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.activity_ring_alarm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRingAlarmBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the ID that was not found.
    int id;
    // Each lookup sets id before searching, so if prayer_name is missing, the button and image are
    // found first, id stays at prayer_name, and the exception names it.
    missingId: {
      id = R.id.alarm_off;
      Button alarmOff = ViewBindings.findChildViewById(rootView, id);
      if (alarmOff == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.prayer_name;
      TextView prayerName = ViewBindings.findChildViewById(rootView, id);
      if (prayerName == null) {
        break missingId;
      }

      // The root is taken directly without touching id, so a missing view3 after this step still
      // reports view3.
      ConstraintLayout relativeLayout = (ConstraintLayout) rootView;

      id = R.id.view3;
      View view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      return new ActivityRingAlarmBinding((ConstraintLayout) rootView, alarmOff, imageView,
          prayerName, relativeLayout, view3);
    }
    // getResourceName converts the numeric id into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
