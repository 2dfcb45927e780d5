/*
 * Binds large_widget_layout, a LinearLayout root whose descendants include six RelativeLayouts, a
 * remaining-time LinearLayout and fifteen TextViews for the time and time name of fajr, shuruq,
 * dhuhr, asr, maghrib and isha, the remaining time, its info and mawabobangidahatw. Both inflate
 * overloads build the tree and pass its root to bind, the only caller of the private constructor.
 * bind looks up twenty-two children in a fixed order and throws at the first absent one, so every
 * field of a returned binding is non-null. The root is stored twice, as rootView and as
 * linearLayoutWidgetLayout.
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

public final class LargeWidgetLayoutBinding implements ViewBinding {
  /**
   * The view given to bind, cast to LinearLayout; getRoot returns it, and it is the same object as
   * linearLayoutWidgetLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * One of six required RelativeLayouts, with duhr, fajr, ishaa, maghrib and shorou9 below, each
   * found under the ID of the same name.
   */
  @NonNull
  public final RelativeLayout asrLinearLayout;

  @NonNull
  public final RelativeLayout duhrLinearLayout;

  @NonNull
  public final RelativeLayout fajrLinearLayout;

  @NonNull
  public final RelativeLayout ishaaLinearLayout;

  /**
   * Found under R.id.linearLayout_prayerTimes_remainingTime; the two remaining-time TextViews are
   * looked up separately, not through this container.
   */
  @NonNull
  public final LinearLayout linearLayoutPrayerTimesRemainingTime;

  /**
   * Never looked up: bind assigns the root itself, so changes made through this field and through
   * getRoot act on one view.
   */
  @NonNull
  public final LinearLayout linearLayoutWidgetLayout;

  @NonNull
  public final RelativeLayout maghribLinearLayout;

  /**
   * Required like the others; bind fails when no child with R.id.mawabobangidahatw exists or when
   * it is not a TextView.
   */
  @NonNull
  public final TextView mawabobangidahatw;

  @NonNull
  public final RelativeLayout shorou9LinearLayout;

  /**
   * These fourteen TextView fields hold six time and time-name pairs, for asr, dhuhr, fajr, isha,
   * maghrib and shuruq, plus the remaining time and its info.
   */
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

  /**
   * Remaining time and its info are required like every other TextView, so a layout lacking either
   * fails bind entirely instead of leaving a null field.
   */
  @NonNull
  public final TextView textViewPrayerTimesRemainingTime;

  @NonNull
  public final TextView textViewPrayerTimesRemainingTimeInfo;

  @NonNull
  public final TextView textViewPrayerTimesShuruqTime;

  @NonNull
  public final TextView textViewPrayerTimesShuruqTimeName;

  /**
   * Arguments are positional and many share the TextView or RelativeLayout type, so the call in
   * bind must keep this exact order; swapping two of the same type compiles and binds the wrong
   * views.
   */
  private LargeWidgetLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout asrLinearLayout, @NonNull RelativeLayout duhrLinearLayout,
      @NonNull RelativeLayout fajrLinearLayout, @NonNull RelativeLayout ishaaLinearLayout,
      @NonNull LinearLayout linearLayoutPrayerTimesRemainingTime,
      @NonNull LinearLayout linearLayoutWidgetLayout, @NonNull RelativeLayout maghribLinearLayout,
      @NonNull TextView mawabobangidahatw, @NonNull RelativeLayout shorou9LinearLayout,
      @NonNull TextView textViewPrayerTimesAsrTime,
      @NonNull TextView textViewPrayerTimesAsrTimeName,
      @NonNull TextView textViewPrayerTimesDhuhrTime,
      @NonNull TextView textViewPrayerTimesDhuhrTimeName,
      @NonNull TextView textViewPrayerTimesFajrTime,
      @NonNull TextView textViewPrayerTimesFajrTimeName,
      @NonNull TextView textViewPrayerTimesIshaTime, @NonNull TextView textViewPrayerTimesIshaTimeName,
      @NonNull TextView textViewPrayerTimesMaghribTime,
      @NonNull TextView textViewPrayerTimesMaghribTimeName,
      @NonNull TextView textViewPrayerTimesRemainingTime,
      @NonNull TextView textViewPrayerTimesRemainingTimeInfo,
      @NonNull TextView textViewPrayerTimesShuruqTime,
      @NonNull TextView textViewPrayerTimesShuruqTimeName) {
    this.rootView = rootView;
    this.asrLinearLayout = asrLinearLayout;
    this.duhrLinearLayout = duhrLinearLayout;
    this.fajrLinearLayout = fajrLinearLayout;
    this.ishaaLinearLayout = ishaaLinearLayout;
    this.linearLayoutPrayerTimesRemainingTime = linearLayoutPrayerTimesRemainingTime;
    this.linearLayoutWidgetLayout = linearLayoutWidgetLayout;
    this.maghribLinearLayout = maghribLinearLayout;
    this.mawabobangidahatw = mawabobangidahatw;
    this.shorou9LinearLayout = shorou9LinearLayout;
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
    this.textViewPrayerTimesRemainingTime = textViewPrayerTimesRemainingTime;
    this.textViewPrayerTimesRemainingTimeInfo = textViewPrayerTimesRemainingTimeInfo;
    this.textViewPrayerTimesShuruqTime = textViewPrayerTimesShuruqTime;
    this.textViewPrayerTimesShuruqTimeName = textViewPrayerTimesShuruqTimeName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LargeWidgetLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no LayoutParams are built, so the XML size attributes of the root apply
    // only once it is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LargeWidgetLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes bind receive the LinearLayout root instead of parent; parent is used
    // only for LayoutParams.
    View root = inflater.inflate(R.layout.large_widget_layout, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LargeWidgetLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing breaks out and its ID is reported.
    int id;
    // Checks run in the order written, not by how views are nested: if asrLinearLayout and
    // textView_prayerTimes_shuruqTimeName are both absent, id holds R.id.asrLinearLayout at the
    // break and that ID is reported.
    missingId: {
      id = R.id.asrLinearLayout;
      // findChildViewById searches below the root but never the root itself, and returns null when
      // the root is not a ViewGroup; a child of an unexpected class throws ClassCastException on
      // assignment.
      RelativeLayout asrLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (asrLinearLayout == null) {
        break missingId;
      }

      id = R.id.duhrLinearLayout;
      RelativeLayout duhrLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (duhrLinearLayout == null) {
        break missingId;
      }

      id = R.id.fajrLinearLayout;
      RelativeLayout fajrLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (fajrLinearLayout == null) {
        break missingId;
      }

      id = R.id.ishaaLinearLayout;
      RelativeLayout ishaaLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (ishaaLinearLayout == null) {
        break missingId;
      }

      id = R.id.linearLayout_prayerTimes_remainingTime;
      LinearLayout linearLayoutPrayerTimesRemainingTime = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutPrayerTimesRemainingTime == null) {
        break missingId;
      }

      // findChildViewById cannot return the root, so it is cast instead; no null check is needed,
      // but a root that is not a LinearLayout throws ClassCastException here before
      // maghribLinearLayout and later children are searched.
      LinearLayout linearLayoutWidgetLayout = (LinearLayout) rootView;

      id = R.id.maghribLinearLayout;
      RelativeLayout maghribLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (maghribLinearLayout == null) {
        break missingId;
      }

      id = R.id.mawabobangidahatw;
      TextView mawabobangidahatw = ViewBindings.findChildViewById(rootView, id);
      if (mawabobangidahatw == null) {
        break missingId;
      }

      id = R.id.shorou9LinearLayout;
      RelativeLayout shorou9LinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (shorou9LinearLayout == null) {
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

      id = R.id.textView_prayerTimes_remainingTime;
      TextView textViewPrayerTimesRemainingTime = ViewBindings.findChildViewById(rootView, id);
      if (textViewPrayerTimesRemainingTime == null) {
        break missingId;
      }

      id = R.id.textView_prayerTimes_remainingTimeInfo;
      TextView textViewPrayerTimesRemainingTimeInfo = ViewBindings.findChildViewById(rootView, id);
      if (textViewPrayerTimesRemainingTimeInfo == null) {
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

      // rootView is cast again for the rootView field, so the same LinearLayout fills both it and
      // linearLayoutWidgetLayout.
      return new LargeWidgetLayoutBinding((LinearLayout) rootView, asrLinearLayout,
          duhrLinearLayout, fajrLinearLayout, ishaaLinearLayout,
          linearLayoutPrayerTimesRemainingTime, linearLayoutWidgetLayout, maghribLinearLayout,
          mawabobangidahatw, shorou9LinearLayout, textViewPrayerTimesAsrTime,
          textViewPrayerTimesAsrTimeName, textViewPrayerTimesDhuhrTime,
          textViewPrayerTimesDhuhrTimeName, textViewPrayerTimesFajrTime,
          textViewPrayerTimesFajrTimeName, textViewPrayerTimesIshaTime,
          textViewPrayerTimesIshaTimeName, textViewPrayerTimesMaghribTime,
          textViewPrayerTimesMaghribTimeName, textViewPrayerTimesRemainingTime,
          textViewPrayerTimesRemainingTimeInfo, textViewPrayerTimesShuruqTime,
          textViewPrayerTimesShuruqTimeName);
    }
    // getResourceName gives the package:id/entry form, so an absent shuruq name view yields a
    // message ending in :id/textView_prayerTimes_shuruqTimeName; no partial binding is returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
