/*
 * Wraps the views of the fragment_daily_fasting_night layout: 35 public fields, one of them the
 * root ConstraintLayout itself. inflate builds the view tree and passes it to bind, or bind can
 * take a tree that already exists. bind resolves 34 ids in alphabetical order of their field
 * names, casts the root for framefast, and passes everything to the private constructor in that
 * same order. If any id cannot be found, no object is created, and the exception names the first
 * missing id in that order.
 */
package prinefen.katakanibangbokurdistan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
 * All fields are final and set only by the constructor. Each stays bound to the view found during
 * bind, even if the layout is later changed or the view is removed.
 */
public final class FragmentDailyFastingNightBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardShwen;

  @NonNull
  public final TextView datazainy;

  @NonNull
  public final TextView dkatipashew;

  @NonNull
  public final TextView dmaghrib;

  @NonNull
  public final TextView dmawabarbangkrdn;

  @NonNull
  public final TextView dmawabarozhwbwn;

  @NonNull
  public final TextView dniwashaw;

  @NonNull
  public final TextView dremainingrozhw;

  @NonNull
  public final TextView dseyakishaw;

  @NonNull
  public final TextView dtommorow;

  @NonNull
  public final ConstraintLayout framefast;

  /**
   * Not looked up by id: bind casts the root into this field, so framefast and getRoot refer to
   * one view.
   */
  @NonNull
  public final TextView hijri;

  @NonNull
  public final ImageView imageView8;

  @NonNull
  public final TextView kurdishcalender;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final RelativeLayout relativeLayoutmaghrib;

  @NonNull
  public final RelativeLayout relativenextfajr;

  @NonNull
  public final RelativeLayout relativeniwashaw;

  @NonNull
  public final RelativeLayout relativeofbarbang;

  @NonNull
  public final RelativeLayout relativepashew;

  @NonNull
  public final RelativeLayout relativeseyakishaw;

  @NonNull
  public final RelativeLayout relativetimeoffasting;

  @NonNull
  public final RelativeLayout relativetimeofremain;

  /**
   * Typed as LinearLayout, so the element with id relatvieshwen must be a LinearLayout or
   * subclass, or bind throws ClassCastException when assigning it.
   */
  @NonNull
  public final LinearLayout relatvieshwen;

  @NonNull
  public final TextView rozhiamro;

  /**
   * Views nested inside this ScrollView are still found by bind, because the search covers the
   * root's descendants at every depth.
   */
  @NonNull
  public final ScrollView scrollView2;

  @NonNull
  public final TextView shwen;

  @NonNull
  public final TextView tkatipashew;

  @NonNull
  public final TextView tmaghrib;

  @NonNull
  public final TextView tmawabarbangkrdn;

  @NonNull
  public final TextView tmawabarozhwbwn;

  @NonNull
  public final TextView tniwashaw;

  @NonNull
  public final TextView tremainingrozhw;

  @NonNull
  public final TextView tseyakishaw;

  @NonNull
  public final TextView ttommorow;

  /**
   * Private: only bind calls this, so each argument has passed its null check. The argument order
   * matches the field order, and a new field must be added in the same position in both this list
   * and the call in bind.
   */
  private FragmentDailyFastingNightBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardShwen, @NonNull TextView datazainy, @NonNull TextView dkatipashew,
      @NonNull TextView dmaghrib, @NonNull TextView dmawabarbangkrdn,
      @NonNull TextView dmawabarozhwbwn, @NonNull TextView dniwashaw,
      @NonNull TextView dremainingrozhw, @NonNull TextView dseyakishaw, @NonNull TextView dtommorow,
      @NonNull ConstraintLayout framefast, @NonNull TextView hijri, @NonNull ImageView imageView8,
      @NonNull TextView kurdishcalender, @NonNull LinearLayout linearLayout2,
      @NonNull RelativeLayout relativeLayoutmaghrib, @NonNull RelativeLayout relativenextfajr,
      @NonNull RelativeLayout relativeniwashaw, @NonNull RelativeLayout relativeofbarbang,
      @NonNull RelativeLayout relativepashew, @NonNull RelativeLayout relativeseyakishaw,
      @NonNull RelativeLayout relativetimeoffasting, @NonNull RelativeLayout relativetimeofremain,
      @NonNull LinearLayout relatvieshwen, @NonNull TextView rozhiamro,
      @NonNull ScrollView scrollView2, @NonNull TextView shwen, @NonNull TextView tkatipashew,
      @NonNull TextView tmaghrib, @NonNull TextView tmawabarbangkrdn,
      @NonNull TextView tmawabarozhwbwn, @NonNull TextView tniwashaw,
      @NonNull TextView tremainingrozhw, @NonNull TextView tseyakishaw,
      @NonNull TextView ttommorow) {
    this.rootView = rootView;
    this.cardShwen = cardShwen;
    this.datazainy = datazainy;
    this.dkatipashew = dkatipashew;
    this.dmaghrib = dmaghrib;
    this.dmawabarbangkrdn = dmawabarbangkrdn;
    this.dmawabarozhwbwn = dmawabarozhwbwn;
    this.dniwashaw = dniwashaw;
    this.dremainingrozhw = dremainingrozhw;
    this.dseyakishaw = dseyakishaw;
    this.dtommorow = dtommorow;
    this.framefast = framefast;
    this.hijri = hijri;
    this.imageView8 = imageView8;
    this.kurdishcalender = kurdishcalender;
    this.linearLayout2 = linearLayout2;
    this.relativeLayoutmaghrib = relativeLayoutmaghrib;
    this.relativenextfajr = relativenextfajr;
    this.relativeniwashaw = relativeniwashaw;
    this.relativeofbarbang = relativeofbarbang;
    this.relativepashew = relativepashew;
    this.relativeseyakishaw = relativeseyakishaw;
    this.relativetimeoffasting = relativetimeoffasting;
    this.relativetimeofremain = relativetimeofremain;
    this.relatvieshwen = relatvieshwen;
    this.rozhiamro = rozhiamro;
    this.scrollView2 = scrollView2;
    this.shwen = shwen;
    this.tkatipashew = tkatipashew;
    this.tmaghrib = tmaghrib;
    this.tmawabarbangkrdn = tmawabarbangkrdn;
    this.tmawabarozhwbwn = tmawabarozhwbwn;
    this.tniwashaw = tniwashaw;
    this.tremainingrozhw = tremainingrozhw;
    this.tseyakishaw = tseyakishaw;
    this.ttommorow = ttommorow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDailyFastingNightBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDailyFastingNightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching even when attaching is wanted, because LayoutInflater returns the
    // parent instead of the inflated view when it attaches. parent is still passed, so it can
    // supply layout params for the root.
    View root = inflater.inflate(R.layout.fragment_daily_fasting_night, parent, false);
    if (attachToParent) {
      // Precondition: parent is non-null whenever attachToParent is true, since addView is called
      // on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDailyFastingNightBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so that its last assigned value is still readable
    // at the throw after a break.
    int id;
    // Each of the 34 lookups follows the same three steps: set id, search, break on null.
    // Reordering them changes which id is reported when several are missing. For example, if both
    // hijri and shwen are absent, hijri comes first in this order and is the one named.
    missingId: {
      id = R.id.card_shwen;
      // findChildViewById returns null when no descendant carries the id. A descendant of a
      // different class fails with ClassCastException at this assignment instead.
      CardView cardShwen = ViewBindings.findChildViewById(rootView, id);
      if (cardShwen == null) {
        break missingId;
      }

      id = R.id.datazainy;
      TextView datazainy = ViewBindings.findChildViewById(rootView, id);
      if (datazainy == null) {
        break missingId;
      }

      id = R.id.dkatipashew;
      TextView dkatipashew = ViewBindings.findChildViewById(rootView, id);
      if (dkatipashew == null) {
        break missingId;
      }

      id = R.id.dmaghrib;
      TextView dmaghrib = ViewBindings.findChildViewById(rootView, id);
      if (dmaghrib == null) {
        break missingId;
      }

      id = R.id.dmawabarbangkrdn;
      TextView dmawabarbangkrdn = ViewBindings.findChildViewById(rootView, id);
      if (dmawabarbangkrdn == null) {
        break missingId;
      }

      id = R.id.dmawabarozhwbwn;
      TextView dmawabarozhwbwn = ViewBindings.findChildViewById(rootView, id);
      if (dmawabarozhwbwn == null) {
        break missingId;
      }

      id = R.id.dniwashaw;
      TextView dniwashaw = ViewBindings.findChildViewById(rootView, id);
      if (dniwashaw == null) {
        break missingId;
      }

      id = R.id.dremainingrozhw;
      TextView dremainingrozhw = ViewBindings.findChildViewById(rootView, id);
      if (dremainingrozhw == null) {
        break missingId;
      }

      id = R.id.dseyakishaw;
      TextView dseyakishaw = ViewBindings.findChildViewById(rootView, id);
      if (dseyakishaw == null) {
        break missingId;
      }

      id = R.id.dtommorow;
      TextView dtommorow = ViewBindings.findChildViewById(rootView, id);
      if (dtommorow == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a ConstraintLayout. id keeps the
      // dtommorow value, but that does not matter, since no break can follow without a new
      // assignment.
      ConstraintLayout framefast = (ConstraintLayout) rootView;

      id = R.id.hijri;
      TextView hijri = ViewBindings.findChildViewById(rootView, id);
      if (hijri == null) {
        break missingId;
      }

      id = R.id.imageView8;
      ImageView imageView8 = ViewBindings.findChildViewById(rootView, id);
      if (imageView8 == null) {
        break missingId;
      }

      id = R.id.kurdishcalender;
      TextView kurdishcalender = ViewBindings.findChildViewById(rootView, id);
      if (kurdishcalender == null) {
        break missingId;
      }

      id = R.id.linearLayout2;
      LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = R.id.relativeLayoutmaghrib;
      RelativeLayout relativeLayoutmaghrib = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutmaghrib == null) {
        break missingId;
      }

      id = R.id.relativenextfajr;
      RelativeLayout relativenextfajr = ViewBindings.findChildViewById(rootView, id);
      if (relativenextfajr == null) {
        break missingId;
      }

      id = R.id.relativeniwashaw;
      RelativeLayout relativeniwashaw = ViewBindings.findChildViewById(rootView, id);
      if (relativeniwashaw == null) {
        break missingId;
      }

      id = R.id.relativeofbarbang;
      RelativeLayout relativeofbarbang = ViewBindings.findChildViewById(rootView, id);
      if (relativeofbarbang == null) {
        break missingId;
      }

      id = R.id.relativepashew;
      RelativeLayout relativepashew = ViewBindings.findChildViewById(rootView, id);
      if (relativepashew == null) {
        break missingId;
      }

      id = R.id.relativeseyakishaw;
      RelativeLayout relativeseyakishaw = ViewBindings.findChildViewById(rootView, id);
      if (relativeseyakishaw == null) {
        break missingId;
      }

      id = R.id.relativetimeoffasting;
      RelativeLayout relativetimeoffasting = ViewBindings.findChildViewById(rootView, id);
      if (relativetimeoffasting == null) {
        break missingId;
      }

      id = R.id.relativetimeofremain;
      RelativeLayout relativetimeofremain = ViewBindings.findChildViewById(rootView, id);
      if (relativetimeofremain == null) {
        break missingId;
      }

      id = R.id.relatvieshwen;
      // The lookup uses the id relatvieshwen, so the field name and the layout id must match.
      LinearLayout relatvieshwen = ViewBindings.findChildViewById(rootView, id);
      if (relatvieshwen == null) {
        break missingId;
      }

      id = R.id.rozhiamro;
      TextView rozhiamro = ViewBindings.findChildViewById(rootView, id);
      if (rozhiamro == null) {
        break missingId;
      }

      id = R.id.scrollView2;
      ScrollView scrollView2 = ViewBindings.findChildViewById(rootView, id);
      if (scrollView2 == null) {
        break missingId;
      }

      id = R.id.shwen;
      TextView shwen = ViewBindings.findChildViewById(rootView, id);
      if (shwen == null) {
        break missingId;
      }

      id = R.id.tkatipashew;
      TextView tkatipashew = ViewBindings.findChildViewById(rootView, id);
      if (tkatipashew == null) {
        break missingId;
      }

      id = R.id.tmaghrib;
      TextView tmaghrib = ViewBindings.findChildViewById(rootView, id);
      if (tmaghrib == null) {
        break missingId;
      }

      id = R.id.tmawabarbangkrdn;
      TextView tmawabarbangkrdn = ViewBindings.findChildViewById(rootView, id);
      if (tmawabarbangkrdn == null) {
        break missingId;
      }

      id = R.id.tmawabarozhwbwn;
      TextView tmawabarozhwbwn = ViewBindings.findChildViewById(rootView, id);
      if (tmawabarozhwbwn == null) {
        break missingId;
      }

      id = R.id.tniwashaw;
      TextView tniwashaw = ViewBindings.findChildViewById(rootView, id);
      if (tniwashaw == null) {
        break missingId;
      }

      id = R.id.tremainingrozhw;
      TextView tremainingrozhw = ViewBindings.findChildViewById(rootView, id);
      if (tremainingrozhw == null) {
        break missingId;
      }

      id = R.id.tseyakishaw;
      TextView tseyakishaw = ViewBindings.findChildViewById(rootView, id);
      if (tseyakishaw == null) {
        break missingId;
      }

      id = R.id.ttommorow;
      // This is the last lookup; once it passes, every argument for the constructor is known to be
      // non-null.
      TextView ttommorow = ViewBindings.findChildViewById(rootView, id);
      if (ttommorow == null) {
        break missingId;
      }

      // The root is cast again here for the rootView parameter, and the same object also goes in
      // as framefast.
      return new FragmentDailyFastingNightBinding((ConstraintLayout) rootView, cardShwen, datazainy,
          dkatipashew, dmaghrib, dmawabarbangkrdn, dmawabarozhwbwn, dniwashaw, dremainingrozhw,
          dseyakishaw, dtommorow, framefast, hijri, imageView8, kurdishcalender, linearLayout2,
          relativeLayoutmaghrib, relativenextfajr, relativeniwashaw, relativeofbarbang,
          relativepashew, relativeseyakishaw, relativetimeoffasting, relativetimeofremain,
          relatvieshwen, rozhiamro, scrollView2, shwen, tkatipashew, tmaghrib, tmawabarbangkrdn,
          tmawabarozhwbwn, tniwashaw, tremainingrozhw, tseyakishaw, ttommorow);
    }
    // This is reached only by a break, so id holds a value set in the block. getResourceName turns
    // it into a readable name such as the full entry name for scrollView2.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException carrying the id's name, so a layout that lacks a required
    // view fails as soon as bind runs, not later when a field is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
