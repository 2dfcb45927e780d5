/*
 * Holds typed references to the views of the daily_fasting_night layout, so callers read fields
 * instead of searching the tree themselves. A caller gets an instance either from inflate, which
 * builds the layout and then hands it to bind, or from bind directly on a tree it already has. The
 * private constructor is reached only through bind. bind resolves each required id beneath the
 * root in a fixed order, stops at the first one that is absent and throws, so a returned binding
 * never holds a null field. The class keeps no state beyond these final references, all of which
 * point into the one tree whose top is getRoot().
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

/**
 * The public fields are final and set once by the private constructor, so a binding cannot be
 * re-pointed at other views; a new tree needs a new bind call.
 */
public final class DailyFastingNightBinding implements ViewBinding {
  /**
   * Top of the bound tree; it is typed LinearLayout because bind casts its argument to that class.
   */
  @NonNull
  private final LinearLayout rootView;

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

  /**
   * Same object as rootView: bind takes it by casting the root rather than by an id lookup, so it
   * is never the view reported missing.
   */
  @NonNull
  public final LinearLayout frame;

  @NonNull
  public final TextView hijri;

  @NonNull
  public final TextView kurdishcalender;

  @NonNull
  public final TextView rozhiamro;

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

  private DailyFastingNightBinding(@NonNull LinearLayout rootView, @NonNull TextView datazainy,
      @NonNull TextView dkatipashew, @NonNull TextView dmaghrib, @NonNull TextView dmawabarbangkrdn,
      @NonNull TextView dmawabarozhwbwn, @NonNull TextView dniwashaw,
      @NonNull TextView dremainingrozhw, @NonNull TextView dseyakishaw,
      @NonNull TextView dtommorow, @NonNull LinearLayout frame, @NonNull TextView hijri,
      @NonNull TextView kurdishcalender, @NonNull TextView rozhiamro, @NonNull TextView shwen,
      @NonNull TextView tkatipashew, @NonNull TextView tmaghrib, @NonNull TextView tmawabarbangkrdn,
      @NonNull TextView tmawabarozhwbwn, @NonNull TextView tniwashaw,
      @NonNull TextView tremainingrozhw, @NonNull TextView tseyakishaw,
      @NonNull TextView ttommorow) {
    this.rootView = rootView;
    this.datazainy = datazainy;
    this.dkatipashew = dkatipashew;
    this.dmaghrib = dmaghrib;
    this.dmawabarbangkrdn = dmawabarbangkrdn;
    this.dmawabarozhwbwn = dmawabarozhwbwn;
    this.dniwashaw = dniwashaw;
    this.dremainingrozhw = dremainingrozhw;
    this.dseyakishaw = dseyakishaw;
    this.dtommorow = dtommorow;
    this.frame = frame;
    this.hijri = hijri;
    this.kurdishcalender = kurdishcalender;
    this.rozhiamro = rozhiamro;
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

  /**
   * Narrows ViewBinding's View return type to LinearLayout and returns the same object on every
   * call.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DailyFastingNightBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout params are not resolved against any container and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DailyFastingNightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so the inflater returns the layout's own root, which bind needs,
    // rather than the parent; the parent is still passed so the root's layout params fit it, and
    // any attaching is done by addView below.
    View root = inflater.inflate(R.layout.daily_fasting_night, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any existing tree, not only one built by inflate; the root must be a LinearLayout and
   * must contain every id looked up below.
   */
  @NonNull
  public static DailyFastingNightBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so when a break leaves this block it still names the view that
    // was not found; the block ends normally only through the return at its end.
    missingId: {
      id = R.id.datazainy;
      // findChildViewById yields null when no view beneath rootView has this id; assigning the
      // result to TextView also means a view of another class with this id fails with
      // ClassCastException.
      TextView datazainy = ViewBindings.findChildViewById(rootView, id);
      if (datazainy == null) {
        break missingId;
      }

      id = R.id.dkatipashew;
      TextView dkatipashew = ViewBindings.findChildViewById(rootView, id);
      if (dkatipashew == null) {
        break missingId;
      }

      // Example: if datazainy and dkatipashew are found but dmaghrib is not, id is left as
      // R.id.dmaghrib, no later ids are tried, and the exception names dmaghrib.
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

      // A root that is not a LinearLayout fails here with ClassCastException, but only after the
      // nine lookups above have succeeded; a missing id among them is reported first.
      LinearLayout frame = (LinearLayout) rootView;

      id = R.id.hijri;
      TextView hijri = ViewBindings.findChildViewById(rootView, id);
      if (hijri == null) {
        break missingId;
      }

      id = R.id.kurdishcalender;
      TextView kurdishcalender = ViewBindings.findChildViewById(rootView, id);
      if (kurdishcalender == null) {
        break missingId;
      }

      id = R.id.rozhiamro;
      TextView rozhiamro = ViewBindings.findChildViewById(rootView, id);
      if (rozhiamro == null) {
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
      TextView ttommorow = ViewBindings.findChildViewById(rootView, id);
      if (ttommorow == null) {
        break missingId;
      }

      // rootView is cast again for the rootView field, so rootView and frame end up as the same
      // object.
      return new DailyFastingNightBinding((LinearLayout) rootView, datazainy, dkatipashew, dmaghrib,
          dmawabarbangkrdn, dmawabarozhwbwn, dniwashaw, dremainingrozhw, dseyakishaw, dtommorow,
          frame, hijri, kurdishcalender, rozhiamro, shwen, tkatipashew, tmaghrib, tmawabarbangkrdn,
          tmawabarozhwbwn, tniwashaw, tremainingrozhw, tseyakishaw, ttommorow);
    }
    // getResourceName returns the package:type/entry form, so the message ends in something like
    // <package>:id/dmaghrib, naming the resource entry of the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
