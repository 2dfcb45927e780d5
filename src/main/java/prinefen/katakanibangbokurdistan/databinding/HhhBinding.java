/*
 * Gives typed access to the views of the layout R.layout.hhh, whose root must be a
 * ConstraintLayout. Both inflate overloads build the view tree and hand its root to bind. bind
 * looks up each child by id in a fixed order, stops at the first required one that is absent and
 * throws a NullPointerException naming it; otherwise it passes every view it found to the private
 * constructor. DatenContainer and scrollView3 are looked up without a check, so they may be null,
 * while every other field is non-null once a binding exists. The binding holds only references
 * into that one tree and keeps no other state.
 */
package prinefen.katakanibangbokurdistan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import prinefen.katakanibangbokurdistan.R;

/**
 * Final and created only through bind, so each instance wraps the single tree it was bound to;
 * callers reach the views through the public final fields and the root through getRoot.
 */
public final class HhhBinding implements ViewBinding {
  /**
   * The view handed to bind, kept after its cast to ConstraintLayout; getRoot returns this same
   * reference every time.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView AsrText;

  /**
   * Nullable because bind looks it up with no null check and passes on whatever comes back; a tree
   * without a view of this id gives null here rather than an exception, so callers must test it
   * before use.
   */
  @Nullable
  public final LinearLayout DatenContainer;

  @NonNull
  public final TextView DhuhrText;

  @NonNull
  public final TextView EstaAsr;

  @NonNull
  public final TextView EstaDhuhr;

  @NonNull
  public final TextView EstaFajr;

  @NonNull
  public final TextView EstaIsha;

  @NonNull
  public final TextView EstaMaghrib;

  @NonNull
  public final TextView EstaShuruq;

  @NonNull
  public final TextView FajrText;

  @NonNull
  public final TextView IshaText;

  @NonNull
  public final TextView MaghribText;

  @NonNull
  public final TextView QamatAsr;

  @NonNull
  public final TextView QamatBayani;

  @NonNull
  public final TextView QamatIsha;

  @NonNull
  public final TextView QamatMaghrib;

  @NonNull
  public final TextView QamatNiwaro;

  @NonNull
  public final TextView ShuruqText;

  @NonNull
  public final CardView cardViewPrayerTimes;

  @NonNull
  public final CardView cardViewRemainingTime;

  @NonNull
  public final TextView dSeyakiShaw;

  @NonNull
  public final TextView dmidnight;

  @NonNull
  public final CardView ka;

  @NonNull
  public final LinearLayout locationContainer;

  @NonNull
  public final ConstraintLayout nowtime;

  @NonNull
  public final TextView periodfasting;

  @NonNull
  public final TextView remaingfasting;

  @NonNull
  public final LinearLayout remainingTimeContainer;

  /**
   * Optional like DatenContainer: null when the tree has no view with id scrollView3, and never a
   * cause of the missing-view exception.
   */
  @Nullable
  public final ScrollView scrollView3;

  @NonNull
  public final CardView seyakishaw;

  @NonNull
  public final TextView tSeyakiShaw;

  @NonNull
  public final TextView textViewPrayerDayofweekandmonth;

  @NonNull
  public final TextView textViewPrayerKurdishCalendar;

  @NonNull
  public final TextView textViewPrayerTimesAsrTime;

  @NonNull
  public final TextView textViewPrayerTimesDhuhrTime;

  @NonNull
  public final TextView textViewPrayerTimesFajrTime;

  @NonNull
  public final TextView textViewPrayerTimesGregorianhijri;

  @NonNull
  public final TextView textViewPrayerTimesIshaTime;

  @NonNull
  public final TextView textViewPrayerTimesLocation;

  @NonNull
  public final TextView textViewPrayerTimesMaghribTime;

  @NonNull
  public final TextView textViewPrayerTimesNowtime;

  @NonNull
  public final TextView textViewPrayerTimesRemainingTime;

  @NonNull
  public final TextView textViewPrayerTimesRemainingTimeInfo;

  @NonNull
  public final TextView textViewPrayerTimesShuruqTime;

  @NonNull
  public final TextView textampm;

  @NonNull
  public final TextView tmidnight;

  @NonNull
  public final TextView tperios;

  @NonNull
  public final TextView tremaingfast;

  /**
   * Private so that only bind can create a binding, after its checks. The arguments are positional
   * and most share the type TextView, so reordering them here or at the call in bind still
   * compiles but puts a view in the wrong field; keep both lists in the order of the field
   * declarations.
   */
  private HhhBinding(@NonNull ConstraintLayout rootView, @NonNull TextView AsrText,
      @Nullable LinearLayout DatenContainer, @NonNull TextView DhuhrText,
      @NonNull TextView EstaAsr, @NonNull TextView EstaDhuhr, @NonNull TextView EstaFajr,
      @NonNull TextView EstaIsha, @NonNull TextView EstaMaghrib, @NonNull TextView EstaShuruq,
      @NonNull TextView FajrText, @NonNull TextView IshaText, @NonNull TextView MaghribText,
      @NonNull TextView QamatAsr, @NonNull TextView QamatBayani, @NonNull TextView QamatIsha,
      @NonNull TextView QamatMaghrib, @NonNull TextView QamatNiwaro, @NonNull TextView ShuruqText,
      @NonNull CardView cardViewPrayerTimes, @NonNull CardView cardViewRemainingTime,
      @NonNull TextView dSeyakiShaw, @NonNull TextView dmidnight, @NonNull CardView ka,
      @NonNull LinearLayout locationContainer, @NonNull ConstraintLayout nowtime,
      @NonNull TextView periodfasting, @NonNull TextView remaingfasting,
      @NonNull LinearLayout remainingTimeContainer, @Nullable ScrollView scrollView3,
      @NonNull CardView seyakishaw, @NonNull TextView tSeyakiShaw,
      @NonNull TextView textViewPrayerDayofweekandmonth,
      @NonNull TextView textViewPrayerKurdishCalendar, @NonNull TextView textViewPrayerTimesAsrTime,
      @NonNull TextView textViewPrayerTimesDhuhrTime,
      @NonNull TextView textViewPrayerTimesFajrTime,
      @NonNull TextView textViewPrayerTimesGregorianhijri,
      @NonNull TextView textViewPrayerTimesIshaTime,
      @NonNull TextView textViewPrayerTimesLocation,
      @NonNull TextView textViewPrayerTimesMaghribTime,
      @NonNull TextView textViewPrayerTimesNowtime,
      @NonNull TextView textViewPrayerTimesRemainingTime,
      @NonNull TextView textViewPrayerTimesRemainingTimeInfo,
      @NonNull TextView textViewPrayerTimesShuruqTime, @NonNull TextView textampm,
      @NonNull TextView tmidnight, @NonNull TextView tperios, @NonNull TextView tremaingfast) {
    // Plain reference assignments with no checks; the non-null guarantee on the fields comes
    // entirely from bind.
    this.rootView = rootView;
    this.AsrText = AsrText;
    this.DatenContainer = DatenContainer;
    this.DhuhrText = DhuhrText;
    this.EstaAsr = EstaAsr;
    this.EstaDhuhr = EstaDhuhr;
    this.EstaFajr = EstaFajr;
    this.EstaIsha = EstaIsha;
    this.EstaMaghrib = EstaMaghrib;
    this.EstaShuruq = EstaShuruq;
    this.FajrText = FajrText;
    this.IshaText = IshaText;
    this.MaghribText = MaghribText;
    this.QamatAsr = QamatAsr;
    this.QamatBayani = QamatBayani;
    this.QamatIsha = QamatIsha;
    this.QamatMaghrib = QamatMaghrib;
    this.QamatNiwaro = QamatNiwaro;
    this.ShuruqText = ShuruqText;
    this.cardViewPrayerTimes = cardViewPrayerTimes;
    this.cardViewRemainingTime = cardViewRemainingTime;
    this.dSeyakiShaw = dSeyakiShaw;
    this.dmidnight = dmidnight;
    this.ka = ka;
    this.locationContainer = locationContainer;
    this.nowtime = nowtime;
    this.periodfasting = periodfasting;
    this.remaingfasting = remaingfasting;
    this.remainingTimeContainer = remainingTimeContainer;
    this.scrollView3 = scrollView3;
    this.seyakishaw = seyakishaw;
    this.tSeyakiShaw = tSeyakiShaw;
    this.textViewPrayerDayofweekandmonth = textViewPrayerDayofweekandmonth;
    this.textViewPrayerKurdishCalendar = textViewPrayerKurdishCalendar;
    this.textViewPrayerTimesAsrTime = textViewPrayerTimesAsrTime;
    this.textViewPrayerTimesDhuhrTime = textViewPrayerTimesDhuhrTime;
    this.textViewPrayerTimesFajrTime = textViewPrayerTimesFajrTime;
    this.textViewPrayerTimesGregorianhijri = textViewPrayerTimesGregorianhijri;
    this.textViewPrayerTimesIshaTime = textViewPrayerTimesIshaTime;
    this.textViewPrayerTimesLocation = textViewPrayerTimesLocation;
    this.textViewPrayerTimesMaghribTime = textViewPrayerTimesMaghribTime;
    this.textViewPrayerTimesNowtime = textViewPrayerTimesNowtime;
    this.textViewPrayerTimesRemainingTime = textViewPrayerTimesRemainingTime;
    this.textViewPrayerTimesRemainingTimeInfo = textViewPrayerTimesRemainingTimeInfo;
    this.textViewPrayerTimesShuruqTime = textViewPrayerTimesShuruqTime;
    this.textampm = textampm;
    this.tmidnight = tmidnight;
    this.tperios = tperios;
    this.tremaingfast = tremaingfast;
  }

  /**
   * Satisfies ViewBinding with the narrower ConstraintLayout return type, so callers that need the
   * layout type get it without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching; with a null parent, LayoutInflater ignores the
   * layout_ attributes on the layout's root, so callers that need them should pass a parent to the
   * other overload.
   */
  @NonNull
  public static HhhBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HhhBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Always inflates with attachToRoot false: with true, LayoutInflater returns the parent
    // instead of the new root, and bind would then search and cast the wrong view. The parent is
    // still passed so the root gets LayoutParams from it.
    View root = inflater.inflate(R.layout.hhh, parent, false);
    // Attaching is done here by hand instead; parent must be non-null whenever attachToParent is
    // true, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a required view is missing the exception is thrown with
    // the root already added to parent.
    return bind(root);
  }

  /**
   * Works on any already inflated view, not only one from inflate. The labelled block gives every
   * failed lookup one shared exit, and the return inside it is reached only when all required
   * views are found.
   */
  @NonNull
  public static HhhBinding bind(@NonNull View rootView) {
    // On leaving the block, id holds the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in this fixed order, so when several views are absent the message names the
      // earliest; for example, with DhuhrText and EstaAsr both absent it names DhuhrText.
      id = R.id.AsrText;
      TextView AsrText = ViewBindings.findChildViewById(rootView, id);
      if (AsrText == null) {
        break missingId;
      }

      // Optional view: its id goes straight into the call instead of being stored in id, and a
      // null result is kept rather than treated as a failure.
      LinearLayout DatenContainer = ViewBindings.findChildViewById(rootView, R.id.DatenContainer);

      id = R.id.DhuhrText;
      TextView DhuhrText = ViewBindings.findChildViewById(rootView, id);
      if (DhuhrText == null) {
        break missingId;
      }

      id = R.id.EstaAsr;
      TextView EstaAsr = ViewBindings.findChildViewById(rootView, id);
      if (EstaAsr == null) {
        break missingId;
      }

      id = R.id.EstaDhuhr;
      TextView EstaDhuhr = ViewBindings.findChildViewById(rootView, id);
      if (EstaDhuhr == null) {
        break missingId;
      }

      id = R.id.EstaFajr;
      TextView EstaFajr = ViewBindings.findChildViewById(rootView, id);
      if (EstaFajr == null) {
        break missingId;
      }

      id = R.id.EstaIsha;
      TextView EstaIsha = ViewBindings.findChildViewById(rootView, id);
      if (EstaIsha == null) {
        break missingId;
      }

      id = R.id.EstaMaghrib;
      TextView EstaMaghrib = ViewBindings.findChildViewById(rootView, id);
      if (EstaMaghrib == null) {
        break missingId;
      }

      id = R.id.EstaShuruq;
      TextView EstaShuruq = ViewBindings.findChildViewById(rootView, id);
      if (EstaShuruq == null) {
        break missingId;
      }

      id = R.id.FajrText;
      TextView FajrText = ViewBindings.findChildViewById(rootView, id);
      if (FajrText == null) {
        break missingId;
      }

      id = R.id.IshaText;
      TextView IshaText = ViewBindings.findChildViewById(rootView, id);
      if (IshaText == null) {
        break missingId;
      }

      id = R.id.MaghribText;
      TextView MaghribText = ViewBindings.findChildViewById(rootView, id);
      if (MaghribText == null) {
        break missingId;
      }

      id = R.id.QamatAsr;
      TextView QamatAsr = ViewBindings.findChildViewById(rootView, id);
      if (QamatAsr == null) {
        break missingId;
      }

      id = R.id.QamatBayani;
      TextView QamatBayani = ViewBindings.findChildViewById(rootView, id);
      if (QamatBayani == null) {
        break missingId;
      }

      id = R.id.QamatIsha;
      TextView QamatIsha = ViewBindings.findChildViewById(rootView, id);
      if (QamatIsha == null) {
        break missingId;
      }

      id = R.id.QamatMaghrib;
      TextView QamatMaghrib = ViewBindings.findChildViewById(rootView, id);
      if (QamatMaghrib == null) {
        break missingId;
      }

      id = R.id.QamatNiwaro;
      TextView QamatNiwaro = ViewBindings.findChildViewById(rootView, id);
      if (QamatNiwaro == null) {
        break missingId;
      }

      id = R.id.ShuruqText;
      TextView ShuruqText = ViewBindings.findChildViewById(rootView, id);
      if (ShuruqText == null) {
        break missingId;
      }

      // The layout id is cardView_prayerTimes while the field is cardViewPrayerTimes, so the
      // resource name in an exception can differ from the field name a caller uses.
      id = R.id.cardView_prayerTimes;
      CardView cardViewPrayerTimes = ViewBindings.findChildViewById(rootView, id);
      if (cardViewPrayerTimes == null) {
        break missingId;
      }

      id = R.id.cardView_remainingTime;
      CardView cardViewRemainingTime = ViewBindings.findChildViewById(rootView, id);
      if (cardViewRemainingTime == null) {
        break missingId;
      }

      id = R.id.dSeyakiShaw;
      TextView dSeyakiShaw = ViewBindings.findChildViewById(rootView, id);
      if (dSeyakiShaw == null) {
        break missingId;
      }

      id = R.id.dmidnight;
      TextView dmidnight = ViewBindings.findChildViewById(rootView, id);
      if (dmidnight == null) {
        break missingId;
      }

      id = R.id.ka;
      CardView ka = ViewBindings.findChildViewById(rootView, id);
      if (ka == null) {
        break missingId;
      }

      id = R.id.locationContainer;
      LinearLayout locationContainer = ViewBindings.findChildViewById(rootView, id);
      if (locationContainer == null) {
        break missingId;
      }

      id = R.id.nowtime;
      ConstraintLayout nowtime = ViewBindings.findChildViewById(rootView, id);
      if (nowtime == null) {
        break missingId;
      }

      id = R.id.periodfasting;
      TextView periodfasting = ViewBindings.findChildViewById(rootView, id);
      if (periodfasting == null) {
        break missingId;
      }

      id = R.id.remaingfasting;
      TextView remaingfasting = ViewBindings.findChildViewById(rootView, id);
      if (remaingfasting == null) {
        break missingId;
      }

      id = R.id.remainingTimeContainer;
      LinearLayout remainingTimeContainer = ViewBindings.findChildViewById(rootView, id);
      if (remainingTimeContainer == null) {
        break missingId;
      }

      // Same pattern as DatenContainer: no break, so a tree without scrollView3 still binds and
      // the field is null.
      ScrollView scrollView3 = ViewBindings.findChildViewById(rootView, R.id.scrollView3);

      id = R.id.seyakishaw;
      CardView seyakishaw = ViewBindings.findChildViewById(rootView, id);
      if (seyakishaw == null) {
        break missingId;
      }

      id = R.id.tSeyakiShaw;
      TextView tSeyakiShaw = ViewBindings.findChildViewById(rootView, id);
      if (tSeyakiShaw == null) {
        break missingId;
      }

      // Ids of this form map to fields with underscores removed and the next letter capitalised,
      // so textView_prayer_dayofweekandmonth becomes textViewPrayerDayofweekandmonth.
      id = R.id.textView_prayer_dayofweekandmonth;
      TextView textViewPrayerDayofweekandmonth = ViewBindings.findChildViewById(rootView, id);
      if (textViewPrayerDayofweekandmonth == null) {
        break missingId;
      }

      id = R.id.textView_prayer_kurdishCalendar;
      TextView textViewPrayerKurdishCalendar = ViewBindings.findChildViewById(rootView, id);
      if (textViewPrayerKurdishCalendar == null) {
        break missingId;
      }

      id = R.id.textView_prayerTimes_asrTime;
      TextView textViewPrayerTimesAsrTime = ViewBindings.findChildViewById(rootView, id);
      if (textViewPrayerTimesAsrTime == null) {
        break missingId;
      }

      id = R.id.textView_prayerTimes_dhuhrTime;
      TextView textViewPrayerTimesDhuhrTime = ViewBindings.findChildViewById(rootView, id);
      if (textViewPrayerTimesDhuhrTime == null) {
        break missingId;
      }

      id = R.id.textView_prayerTimes_fajrTime;
      TextView textViewPrayerTimesFajrTime = ViewBindings.findChildViewById(rootView, id);
      if (textViewPrayerTimesFajrTime == null) {
        break missingId;
      }

      id = R.id.textView_prayerTimes_gregorianhijri;
      TextView textViewPrayerTimesGregorianhijri = ViewBindings.findChildViewById(rootView, id);
      if (textViewPrayerTimesGregorianhijri == null) {
        break missingId;
      }

      id = R.id.textView_prayerTimes_ishaTime;
      TextView textViewPrayerTimesIshaTime = ViewBindings.findChildViewById(rootView, id);
      if (textViewPrayerTimesIshaTime == null) {
        break missingId;
      }

      id = R.id.textView_prayerTimes_location;
      TextView textViewPrayerTimesLocation = ViewBindings.findChildViewById(rootView, id);
      if (textViewPrayerTimesLocation == null) {
        break missingId;
      }

      id = R.id.textView_prayerTimes_maghribTime;
      TextView textViewPrayerTimesMaghribTime = ViewBindings.findChildViewById(rootView, id);
      if (textViewPrayerTimesMaghribTime == null) {
        break missingId;
      }

      id = R.id.textView_prayerTimes_nowtime;
      TextView textViewPrayerTimesNowtime = ViewBindings.findChildViewById(rootView, id);
      if (textViewPrayerTimesNowtime == null) {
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

      id = R.id.textampm;
      TextView textampm = ViewBindings.findChildViewById(rootView, id);
      if (textampm == null) {
        break missingId;
      }

      id = R.id.tmidnight;
      TextView tmidnight = ViewBindings.findChildViewById(rootView, id);
      if (tmidnight == null) {
        break missingId;
      }

      id = R.id.tperios;
      TextView tperios = ViewBindings.findChildViewById(rootView, id);
      if (tperios == null) {
        break missingId;
      }

      // Last required check; passing it means every required lookup above has succeeded.
      id = R.id.tremaingfast;
      TextView tremaingfast = ViewBindings.findChildViewById(rootView, id);
      if (tremaingfast == null) {
        break missingId;
      }

      // The cast comes only after all lookups succeed, so a root that is not a ConstraintLayout
      // throws ClassCastException even when every child was found; rootView goes first, then the
      // views in field order.
      return new HhhBinding((ConstraintLayout) rootView, AsrText, DatenContainer, DhuhrText, EstaAsr,
          EstaDhuhr, EstaFajr, EstaIsha, EstaMaghrib, EstaShuruq, FajrText, IshaText, MaghribText,
          QamatAsr, QamatBayani, QamatIsha, QamatMaghrib, QamatNiwaro, ShuruqText,
          cardViewPrayerTimes, cardViewRemainingTime, dSeyakiShaw, dmidnight, ka, locationContainer,
          nowtime, periodfasting, remaingfasting, remainingTimeContainer, scrollView3, seyakishaw,
          tSeyakiShaw, textViewPrayerDayofweekandmonth, textViewPrayerKurdishCalendar,
          textViewPrayerTimesAsrTime, textViewPrayerTimesDhuhrTime, textViewPrayerTimesFajrTime,
          textViewPrayerTimesGregorianhijri, textViewPrayerTimesIshaTime,
          textViewPrayerTimesLocation, textViewPrayerTimesMaghribTime, textViewPrayerTimesNowtime,
          textViewPrayerTimesRemainingTime, textViewPrayerTimesRemainingTimeInfo,
          textViewPrayerTimesShuruqTime, textampm, tmidnight, tperios, tremaingfast);
    }
    // Runs only after a break, so id is a required id that was not found. getResourceName gives
    // "package:type/entry", e.g. "prinefen.katakanibangbokurdistan:id/AsrText" when AsrText is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
