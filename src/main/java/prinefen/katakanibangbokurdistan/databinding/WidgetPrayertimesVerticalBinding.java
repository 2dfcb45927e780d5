/*
 * Holds typed references to the views of the widget_prayertimes_vertical layout, so callers can
 * reach them without their own ID lookups. Callers either inflate the layout through one of the
 * inflate overloads or hand an existing view tree to bind. bind looks up every required child by
 * resource ID and passes them all to the private constructor. If any lookup fails, it stops at
 * that first missing ID and throws instead of returning a partly filled binding. As a result, a
 * binding that exists has every public field non-null.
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

public final class WidgetPrayertimesVerticalBinding implements ViewBinding {
  /**
   * This is the same object as linearLayoutWidgetLayout, because bind passes the root cast to
   * LinearLayout for both arguments.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout asrLinearLayout;

  @NonNull
  public final LinearLayout dhurLinearLayout;

  @NonNull
  public final LinearLayout fajrLinearLayout;

  @NonNull
  public final LinearLayout ishaLinearLayout;

  /**
   * This field holds the root view itself, not a child found by ID, so no lookup can fail for it.
   */
  @NonNull
  public final LinearLayout linearLayoutWidgetLayout;

  @NonNull
  public final LinearLayout locationwidget;

  @NonNull
  public final LinearLayout maghribLinearLayout;

  @NonNull
  public final LinearLayout nawf;

  @NonNull
  public final LinearLayout shuruqLinearLayout;

  @NonNull
  public final TextView textViewPrayerTimesAsrTime;

  @NonNull
  public final TextView textViewPrayerTimesAsrTimeName;

  @NonNull
  public final TextView textViewPrayerTimesDhuhrTime;

  @NonNull
  public final TextView textViewPrayerTimesDhuhrTimeName;

  @NonNull
  public final TextView textViewPrayerTimesFajrTime;

  @NonNull
  public final TextView textViewPrayerTimesFajrTimeName;

  @NonNull
  public final TextView textViewPrayerTimesIshaTime;

  @NonNull
  public final TextView textViewPrayerTimesIshaTimeName;

  @NonNull
  public final TextView textViewPrayerTimesMaghribTime;

  @NonNull
  public final TextView textViewPrayerTimesMaghribTimeName;

  @NonNull
  public final TextView textViewPrayerTimesPlaceName;

  @NonNull
  public final TextView textViewPrayerTimesShuruqTime;

  @NonNull
  public final TextView textViewPrayerTimesShuruqTimeName;

  /**
   * Only bind calls this constructor, and only after every lookup has succeeded. The constructor
   * does no checks of its own; it just stores each reference in the field of the same name.
   */
  private WidgetPrayertimesVerticalBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout asrLinearLayout, @NonNull LinearLayout dhurLinearLayout,
      @NonNull LinearLayout fajrLinearLayout, @NonNull LinearLayout ishaLinearLayout,
      @NonNull LinearLayout linearLayoutWidgetLayout, @NonNull LinearLayout locationwidget,
      @NonNull LinearLayout maghribLinearLayout, @NonNull LinearLayout nawf,
      @NonNull LinearLayout shuruqLinearLayout, @NonNull TextView textViewPrayerTimesAsrTime,
      @NonNull TextView textViewPrayerTimesAsrTimeName,
      @NonNull TextView textViewPrayerTimesDhuhrTime,
      @NonNull TextView textViewPrayerTimesDhuhrTimeName,
      @NonNull TextView textViewPrayerTimesFajrTime,
      @NonNull TextView textViewPrayerTimesFajrTimeName,
      @NonNull TextView textViewPrayerTimesIshaTime,
      @NonNull TextView textViewPrayerTimesIshaTimeName,
      @NonNull TextView textViewPrayerTimesMaghribTime,
      @NonNull TextView textViewPrayerTimesMaghribTimeName,
      @NonNull TextView textViewPrayerTimesPlaceName,
      @NonNull TextView textViewPrayerTimesShuruqTime,
      @NonNull TextView textViewPrayerTimesShuruqTimeName) {
    this.rootView = rootView;
    this.asrLinearLayout = asrLinearLayout;
    this.dhurLinearLayout = dhurLinearLayout;
    this.fajrLinearLayout = fajrLinearLayout;
    this.ishaLinearLayout = ishaLinearLayout;
    this.linearLayoutWidgetLayout = linearLayoutWidgetLayout;
    this.locationwidget = locationwidget;
    this.maghribLinearLayout = maghribLinearLayout;
    this.nawf = nawf;
    this.shuruqLinearLayout = shuruqLinearLayout;
    this.textViewPrayerTimesAsrTime = textViewPrayerTimesAsrTime;
    this.textViewPrayerTimesAsrTimeName = textViewPrayerTimesAsrTimeName;
    this.textViewPrayerTimesDhuhrTime = textViewPrayerTimesDhuhrTime;
    this.textViewPrayerTimesDhuhrTimeName = textViewPrayerTimesDhuhrTimeName;
    this.textViewPrayerTimesFajrTime = textViewPrayerTimesFajrTime;
    this.textViewPrayerTimesFajrTimeName = textViewPrayerTimesFajrTimeName;
    this.textViewPrayerTimesIshaTime = textViewPrayerTimesIshaTime;
    this.textViewPrayerTimesIshaTimeName = textViewPrayerTimesIshaTimeName;
    this.textViewPrayerTimesMaghribTime = textViewPrayerTimesMaghribTime;
    this.textViewPrayerTimesMaghribTimeName = textViewPrayerTimesMaghribTimeName;
    this.textViewPrayerTimesPlaceName = textViewPrayerTimesPlaceName;
    this.textViewPrayerTimesShuruqTime = textViewPrayerTimesShuruqTime;
    this.textViewPrayerTimesShuruqTimeName = textViewPrayerTimesShuruqTimeName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the view that was given to bind, which is the top of the inflated layout and not any
    // parent it was added to.
    return rootView;
  }

  /**
   * Inflates with no parent and no attach. LayoutInflater then ignores the root's layout_
   * attributes, and the caller must add getRoot() to a view hierarchy itself.
   */
  @NonNull
  public static WidgetPrayertimesVerticalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the inflated root is added to it
   * with addView.
   */
  @NonNull
  public static WidgetPrayertimesVerticalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes LayoutInflater return the layout's own root rather
    // than the parent. This matters because bind must search from the layout root. The parent is
    // still passed so that the root gets layout params that suit that parent.
    View root = inflater.inflate(R.layout.widget_prayertimes_vertical, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree whose root is a LinearLayout and that contains every required ID. Views
   * are searched by ID under the given root, in the fixed order below. The first one not found
   * ends the search and is named in the exception.
   */
  @NonNull
  public static WidgetPrayertimesVerticalBinding bind(@NonNull View rootView) {
    // Each step assigns id before its lookup, so after a break this variable holds exactly the ID
    // that was not found.
    int id;
    // Every break in this labeled block jumps past the return statement to the throw below, so the
    // constructor never sees a null view.
    missingId: {
      id = R.id.asrLinearLayout;
      LinearLayout asrLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (asrLinearLayout == null) {
        break missingId;
      }

      id = R.id.dhurLinearLayout;
      LinearLayout dhurLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (dhurLinearLayout == null) {
        break missingId;
      }

      id = R.id.fajrLinearLayout;
      LinearLayout fajrLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (fajrLinearLayout == null) {
        break missingId;
      }

      id = R.id.ishaLinearLayout;
      LinearLayout ishaLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (ishaLinearLayout == null) {
        break missingId;
      }

      // This cast fails with ClassCastException, not the missing-view exception, if the root is
      // not a LinearLayout. It runs after the first four lookups, so a missing view among those
      // four is reported first.
      LinearLayout linearLayoutWidgetLayout = (LinearLayout) rootView;

      id = R.id.locationwidget;
      LinearLayout locationwidget = ViewBindings.findChildViewById(rootView, id);
      if (locationwidget == null) {
        break missingId;
      }

      id = R.id.maghribLinearLayout;
      LinearLayout maghribLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (maghribLinearLayout == null) {
        break missingId;
      }

      id = R.id.nawf;
      LinearLayout nawf = ViewBindings.findChildViewById(rootView, id);
      if (nawf == null) {
        break missingId;
      }

      id = R.id.shuruqLinearLayout;
      LinearLayout shuruqLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (shuruqLinearLayout == null) {
        break missingId;
      }

      id = R.id.textView_prayerTimes_asrTime;
      TextView textViewPrayerTimesAsrTime = ViewBindings.findChildViewById(rootView, id);
      if (textViewPrayerTimesAsrTime == null) {
        break missingId;
      }

      id = R.id.textView_prayerTimes_asrTimeName;
      TextView textViewPrayerTimesAsrTimeName = ViewBindings.findChildViewById(rootView, id);
      if (textViewPrayerTimesAsrTimeName == null) {
        break missingId;
      }

      id = R.id.textView_prayerTimes_dhuhrTime;
      TextView textViewPrayerTimesDhuhrTime = ViewBindings.findChildViewById(rootView, id);
      if (textViewPrayerTimesDhuhrTime == null) {
        break missingId;
      }

      id = R.id.textView_prayerTimes_dhuhrTimeName;
      TextView textViewPrayerTimesDhuhrTimeName = ViewBindings.findChildViewById(rootView, id);
      if (textViewPrayerTimesDhuhrTimeName == null) {
        break missingId;
      }

      id = R.id.textView_prayerTimes_fajrTime;
      TextView textViewPrayerTimesFajrTime = ViewBindings.findChildViewById(rootView, id);
      if (textViewPrayerTimesFajrTime == null) {
        break missingId;
      }

      id = R.id.textView_prayerTimes_fajrTimeName;
      TextView textViewPrayerTimesFajrTimeName = ViewBindings.findChildViewById(rootView, id);
      if (textViewPrayerTimesFajrTimeName == null) {
        break missingId;
      }

      id = R.id.textView_prayerTimes_ishaTime;
      TextView textViewPrayerTimesIshaTime = ViewBindings.findChildViewById(rootView, id);
      if (textViewPrayerTimesIshaTime == null) {
        break missingId;
      }

      id = R.id.textView_prayerTimes_ishaTimeName;
      TextView textViewPrayerTimesIshaTimeName = ViewBindings.findChildViewById(rootView, id);
      if (textViewPrayerTimesIshaTimeName == null) {
        break missingId;
      }

      id = R.id.textView_prayerTimes_maghribTime;
      TextView textViewPrayerTimesMaghribTime = ViewBindings.findChildViewById(rootView, id);
      if (textViewPrayerTimesMaghribTime == null) {
        break missingId;
      }

      id = R.id.textView_prayerTimes_maghribTimeName;
      TextView textViewPrayerTimesMaghribTimeName = ViewBindings.findChildViewById(rootView, id);
      if (textViewPrayerTimesMaghribTimeName == null) {
        break missingId;
      }

      id = R.id.textView_prayerTimes_placeName;
      TextView textViewPrayerTimesPlaceName = ViewBindings.findChildViewById(rootView, id);
      if (textViewPrayerTimesPlaceName == null) {
        break missingId;
      }

      id = R.id.textView_prayerTimes_shuruqTime;
      TextView textViewPrayerTimesShuruqTime = ViewBindings.findChildViewById(rootView, id);
      if (textViewPrayerTimesShuruqTime == null) {
        break missingId;
      }

      id = R.id.textView_prayerTimes_shuruqTimeName;
      TextView textViewPrayerTimesShuruqTimeName = ViewBindings.findChildViewById(rootView, id);
      if (textViewPrayerTimesShuruqTimeName == null) {
        break missingId;
      }

      // This line is reached only when all lookups have returned non-null. The root is cast once
      // more here so it can serve as rootView alongside linearLayoutWidgetLayout.
      return new WidgetPrayertimesVerticalBinding((LinearLayout) rootView, asrLinearLayout,
          dhurLinearLayout, fajrLinearLayout, ishaLinearLayout, linearLayoutWidgetLayout,
          locationwidget, maghribLinearLayout, nawf, shuruqLinearLayout, textViewPrayerTimesAsrTime,
          textViewPrayerTimesAsrTimeName, textViewPrayerTimesDhuhrTime,
          textViewPrayerTimesDhuhrTimeName, textViewPrayerTimesFajrTime,
          textViewPrayerTimesFajrTimeName, textViewPrayerTimesIshaTime,
          textViewPrayerTimesIshaTimeName, textViewPrayerTimesMaghribTime,
          textViewPrayerTimesMaghribTimeName, textViewPrayerTimesPlaceName,
          textViewPrayerTimesShuruqTime, textViewPrayerTimesShuruqTimeName);
    }
    // getResourceName turns the numeric ID into its package:type/entry form. For example, a
    // missing nawf view yields a name ending in id/nawf, which is more readable than the integer
    // in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is treated as a broken layout and fails at once, rather than leaving callers
    // to hit a null later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
