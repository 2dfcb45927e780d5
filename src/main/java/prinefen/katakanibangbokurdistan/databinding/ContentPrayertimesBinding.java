/*
 * Gives typed access to the views of the content_prayertimes layout. The inflate methods build the
 * tree and pass its root to bind, which can also take a tree inflated elsewhere. bind looks up 37
 * child views. The 10 required ones make it throw when absent. The other 27 are stored as whatever
 * the lookup returns, null included. Callers can therefore use the two CardView fields and the
 * eight @NonNull TextView fields directly, but must check every @Nullable field before use.
 */
package prinefen.katakanibangbokurdistan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import prinefen.katakanibangbokurdistan.R;

/**
 * All fields are final, so a null optional view stays null for this instance even if a matching
 * view is added to the tree later.
 */
public final class ContentPrayertimesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @Nullable
  public final TextView AsrText;

  @Nullable
  public final TextView DhuhrText;

  @Nullable
  public final TextView EstaAsr;

  @Nullable
  public final TextView EstaDhuhr;

  @Nullable
  public final TextView EstaFajr;

  @Nullable
  public final TextView EstaIsha;

  @Nullable
  public final TextView EstaMaghrib;

  @Nullable
  public final TextView EstaShuruq;

  @Nullable
  public final TextView FajrText;

  @Nullable
  public final TextView IshaText;

  @Nullable
  public final TextView MaghribText;

  /**
   * The Qamat fields come from five separate optional lookups, so any subset of them may be null
   * in the same binding.
   */
  @Nullable
  public final TextView QamatAsr;

  @Nullable
  public final TextView QamatBayani;

  @Nullable
  public final TextView QamatIsha;

  @Nullable
  public final TextView QamatMaghrib;

  @Nullable
  public final TextView QamatNiwaro;

  @Nullable
  public final TextView ShuruqText;

  /**
   * One of the 10 required views; bind throws if cardView_prayerTimes is absent.
   */
  @NonNull
  public final CardView cardViewPrayerTimes;

  @NonNull
  public final CardView cardViewRemainingTime;

  @Nullable
  public final TextView periodfasting;

  @Nullable
  public final TextView remaingfasting;

  @Nullable
  public final TextView textViewPrayerDayofweekandmonth;

  @Nullable
  public final TextView textViewPrayerKurdishCalendar;

  /**
   * The time TextViews for fajr, shuruq, dhuhr, asr, maghrib and isha are all required, unlike the
   * matching optional Text and Esta fields.
   */
  @NonNull
  public final TextView textViewPrayerTimesAsrTime;

  @NonNull
  public final TextView textViewPrayerTimesDhuhrTime;

  @NonNull
  public final TextView textViewPrayerTimesFajrTime;

  @Nullable
  public final TextView textViewPrayerTimesGregorianhijri;

  @NonNull
  public final TextView textViewPrayerTimesIshaTime;

  @Nullable
  public final TextView textViewPrayerTimesLocation;

  @NonNull
  public final TextView textViewPrayerTimesMaghribTime;

  @Nullable
  public final TextView textViewPrayerTimesNowtime;

  @Nullable
  public final TextView textViewPrayerTimesQiblaTime;

  /**
   * Both remaining-time TextViews are required, along with the remaining-time card.
   */
  @NonNull
  public final TextView textViewPrayerTimesRemainingTime;

  @NonNull
  public final TextView textViewPrayerTimesRemainingTimeInfo;

  @NonNull
  public final TextView textViewPrayerTimesShuruqTime;

  /**
   * Optional, like periodfasting and remaingfasting above; the names match the layout ids tperios
   * and tremaingfast exactly.
   */
  @Nullable
  public final TextView tperios;

  @Nullable
  public final TextView tremaingfast;

  /**
   * Stores every argument unchanged, including nulls for the 27 optional views; only bind calls
   * it, and only after the 10 required arguments are confirmed non-null.
   */
  private ContentPrayertimesBinding(@NonNull RelativeLayout rootView, @Nullable TextView AsrText,
      @Nullable TextView DhuhrText, @Nullable TextView EstaAsr, @Nullable TextView EstaDhuhr,
      @Nullable TextView EstaFajr, @Nullable TextView EstaIsha, @Nullable TextView EstaMaghrib,
      @Nullable TextView EstaShuruq, @Nullable TextView FajrText, @Nullable TextView IshaText,
      @Nullable TextView MaghribText, @Nullable TextView QamatAsr, @Nullable TextView QamatBayani,
      @Nullable TextView QamatIsha, @Nullable TextView QamatMaghrib, @Nullable TextView QamatNiwaro,
      @Nullable TextView ShuruqText, @NonNull CardView cardViewPrayerTimes,
      @NonNull CardView cardViewRemainingTime, @Nullable TextView periodfasting,
      @Nullable TextView remaingfasting, @Nullable TextView textViewPrayerDayofweekandmonth,
      @Nullable TextView textViewPrayerKurdishCalendar, @NonNull TextView textViewPrayerTimesAsrTime,
      @NonNull TextView textViewPrayerTimesDhuhrTime,
      @NonNull TextView textViewPrayerTimesFajrTime,
      @Nullable TextView textViewPrayerTimesGregorianhijri,
      @NonNull TextView textViewPrayerTimesIshaTime, @Nullable TextView textViewPrayerTimesLocation,
      @NonNull TextView textViewPrayerTimesMaghribTime,
      @Nullable TextView textViewPrayerTimesNowtime,
      @Nullable TextView textViewPrayerTimesQiblaTime,
      @NonNull TextView textViewPrayerTimesRemainingTime,
      @NonNull TextView textViewPrayerTimesRemainingTimeInfo,
      @NonNull TextView textViewPrayerTimesShuruqTime, @Nullable TextView tperios,
      @Nullable TextView tremaingfast) {
    this.rootView = rootView;
    this.AsrText = AsrText;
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
    this.periodfasting = periodfasting;
    this.remaingfasting = remaingfasting;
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
    this.textViewPrayerTimesQiblaTime = textViewPrayerTimesQiblaTime;
    this.textViewPrayerTimesRemainingTime = textViewPrayerTimesRemainingTime;
    this.textViewPrayerTimesRemainingTimeInfo = textViewPrayerTimesRemainingTimeInfo;
    this.textViewPrayerTimesShuruqTime = textViewPrayerTimesShuruqTime;
    this.tperios = tperios;
    this.tremaingfast = tremaingfast;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same view that was passed to bind, cast to RelativeLayout.
    return rootView;
  }

  @NonNull
  public static ContentPrayertimesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no LayoutParams are built from the layout root's attributes and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentPrayertimesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater returns the inflated root rather than parent,
    // which here only supplies LayoutParams.
    View root = inflater.inflate(R.layout.content_prayertimes, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; otherwise this line throws
      // NullPointerException.
      parent.addView(root);
    }
    // bind runs after addView, so a missing required view throws only after the root has already
    // been added to parent.
    return bind(root);
  }

  /**
   * The root must be a RelativeLayout; the cast happens in the return statement, after all
   * lookups.
   */
  @NonNull
  public static ContentPrayertimesBinding bind(@NonNull View rootView) {
    // Optional views may be null; a missing required view leaves the block with its id.
    int id;
    missingId: {
      // Optional lookups pass their R.id directly and never touch id, so id only ever holds a
      // required view's id when a break runs.
      TextView AsrText = ViewBindings.findChildViewById(rootView, R.id.AsrText);

      TextView DhuhrText = ViewBindings.findChildViewById(rootView, R.id.DhuhrText);

      TextView EstaAsr = ViewBindings.findChildViewById(rootView, R.id.EstaAsr);

      TextView EstaDhuhr = ViewBindings.findChildViewById(rootView, R.id.EstaDhuhr);

      TextView EstaFajr = ViewBindings.findChildViewById(rootView, R.id.EstaFajr);

      TextView EstaIsha = ViewBindings.findChildViewById(rootView, R.id.EstaIsha);

      TextView EstaMaghrib = ViewBindings.findChildViewById(rootView, R.id.EstaMaghrib);

      TextView EstaShuruq = ViewBindings.findChildViewById(rootView, R.id.EstaShuruq);

      TextView FajrText = ViewBindings.findChildViewById(rootView, R.id.FajrText);

      TextView IshaText = ViewBindings.findChildViewById(rootView, R.id.IshaText);

      TextView MaghribText = ViewBindings.findChildViewById(rootView, R.id.MaghribText);

      TextView QamatAsr = ViewBindings.findChildViewById(rootView, R.id.QamatAsr);

      TextView QamatBayani = ViewBindings.findChildViewById(rootView, R.id.QamatBayani);

      TextView QamatIsha = ViewBindings.findChildViewById(rootView, R.id.QamatIsha);

      TextView QamatMaghrib = ViewBindings.findChildViewById(rootView, R.id.QamatMaghrib);

      TextView QamatNiwaro = ViewBindings.findChildViewById(rootView, R.id.QamatNiwaro);

      TextView ShuruqText = ViewBindings.findChildViewById(rootView, R.id.ShuruqText);

      // cardView_prayerTimes is the first required id checked, so it is the one reported if
      // several required views are missing.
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

      // Where an optional lookup sits among the required ones has no effect on which id is
      // reported, since it cannot break.
      TextView periodfasting = ViewBindings.findChildViewById(rootView, R.id.periodfasting);

      TextView remaingfasting = ViewBindings.findChildViewById(rootView, R.id.remaingfasting);

      TextView textViewPrayerDayofweekandmonth = ViewBindings.findChildViewById(rootView,
          R.id.textView_prayer_dayofweekandmonth);

      TextView textViewPrayerKurdishCalendar = ViewBindings.findChildViewById(rootView,
          R.id.textView_prayer_kurdishCalendar);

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

      // textView_prayerTimes_gregorianhijri is optional even though the neighboring time views are
      // required.
      TextView textViewPrayerTimesGregorianhijri = ViewBindings.findChildViewById(rootView,
          R.id.textView_prayerTimes_gregorianhijri);

      id = R.id.textView_prayerTimes_ishaTime;
      TextView textViewPrayerTimesIshaTime = ViewBindings.findChildViewById(rootView, id);
      if (textViewPrayerTimesIshaTime == null) {
        break missingId;
      }

      TextView textViewPrayerTimesLocation = ViewBindings.findChildViewById(rootView,
          R.id.textView_prayerTimes_location);

      id = R.id.textView_prayerTimes_maghribTime;
      TextView textViewPrayerTimesMaghribTime = ViewBindings.findChildViewById(rootView, id);
      if (textViewPrayerTimesMaghribTime == null) {
        break missingId;
      }

      TextView textViewPrayerTimesNowtime = ViewBindings.findChildViewById(rootView,
          R.id.textView_prayerTimes_nowtime);

      TextView textViewPrayerTimesQiblaTime = ViewBindings.findChildViewById(rootView,
          R.id.textView_prayerTimes_qiblaTime);

      // Suppose only remainingTimeInfo and shuruqTime are missing: the check for remainingTime
      // passes, the next one breaks, and the message names textView_prayerTimes_remainingTimeInfo.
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

      TextView tperios = ViewBindings.findChildViewById(rootView, R.id.tperios);

      // The last lookup is optional, so once the shuruqTime check passes, nothing else in the
      // block can fail before construction.
      TextView tremaingfast = ViewBindings.findChildViewById(rootView, R.id.tremaingfast);

      // Reached only when all 10 required lookups have succeeded; the RelativeLayout cast is the
      // last check and throws ClassCastException for any other root type.
      return new ContentPrayertimesBinding((RelativeLayout) rootView, AsrText, DhuhrText, EstaAsr,
          EstaDhuhr, EstaFajr, EstaIsha, EstaMaghrib, EstaShuruq, FajrText, IshaText, MaghribText,
          QamatAsr, QamatBayani, QamatIsha, QamatMaghrib, QamatNiwaro, ShuruqText,
          cardViewPrayerTimes, cardViewRemainingTime, periodfasting, remaingfasting,
          textViewPrayerDayofweekandmonth, textViewPrayerKurdishCalendar, textViewPrayerTimesAsrTime,
          textViewPrayerTimesDhuhrTime, textViewPrayerTimesFajrTime,
          textViewPrayerTimesGregorianhijri, textViewPrayerTimesIshaTime,
          textViewPrayerTimesLocation, textViewPrayerTimesMaghribTime, textViewPrayerTimesNowtime,
          textViewPrayerTimesQiblaTime, textViewPrayerTimesRemainingTime,
          textViewPrayerTimesRemainingTimeInfo, textViewPrayerTimesShuruqTime, tperios,
          tremaingfast);
    }
    // getResourceName turns the numeric id into its full resource name of the form
    // package:id/entry, for example ending in id/cardView_remainingTime.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null means a binding with a null required field can never be
    // created.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
