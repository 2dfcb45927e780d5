/*
 * Holds the views of the fragment_prayer layout: a LinearLayout root and 35 TextViews found
 * beneath it by id. inflate builds the layout and hands its root to bind. bind looks up each
 * TextView in a fixed order, throws a NullPointerException naming the first one absent, and
 * otherwise passes all of them to the private constructor. Every field is final and set once, so a
 * binding keeps the view objects found when bind ran.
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

public final class FragmentPrayerBinding implements ViewBinding {
  /**
   * This is the same LinearLayout object as frame. getRoot returns it typed as LinearLayout, so
   * callers need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each TextView field from here on is matched to the R.id of the same name and is non-null once
   * bind returns.
   */
  @NonNull
  public final TextView QamatAsr;

  @NonNull
  public final TextView QamatBayani;

  @NonNull
  public final TextView QamatMaghrib;

  @NonNull
  public final TextView QamatNiwaro;

  @NonNull
  public final TextView Qamateisha;

  @NonNull
  public final TextView dasr;

  @NonNull
  public final TextView datahijry;

  @NonNull
  public final TextView dbayani;

  @NonNull
  public final TextView deisha;

  @NonNull
  public final TextView dmaghrib;

  @NonNull
  public final TextView dniwaro;

  @NonNull
  public final TextView dxorhalatn;

  /**
   * Unlike the other fields, frame is not looked up. bind casts the root itself to LinearLayout,
   * so frame and getRoot() give one object.
   */
  @NonNull
  public final LinearLayout frame;

  @NonNull
  public final TextView katiesta;

  @NonNull
  public final TextView katmawa;

  @NonNull
  public final TextView kurdishcalender;

  @NonNull
  public final TextView nawmawa;

  @NonNull
  public final TextView periodfasting;

  @NonNull
  public final TextView remaingfasting;

  @NonNull
  public final TextView rozhiamro;

  @NonNull
  public final TextView shwen;

  @NonNull
  public final TextView taq;

  @NonNull
  public final TextView tasr;

  @NonNull
  public final TextView tbayani;

  @NonNull
  public final TextView teisha;

  @NonNull
  public final TextView textonlyMaghrib;

  @NonNull
  public final TextView textonlyShruq;

  @NonNull
  public final TextView textonlyasr;

  @NonNull
  public final TextView textonlyeisha;

  @NonNull
  public final TextView textonlyfajr;

  @NonNull
  public final TextView textonlyniwaro;

  @NonNull
  public final TextView tmaghrib;

  @NonNull
  public final TextView tniwaro;

  @NonNull
  public final TextView tperios;

  @NonNull
  public final TextView tremaingfast;

  @NonNull
  public final TextView txorhalatn;

  /**
   * The constructor is private, so bind is the only way to build an instance. All 35 view
   * arguments share the TextView type, so swapping two of them in bind's call still compiles and
   * binds the wrong views. The order here and in that call must match.
   */
  private FragmentPrayerBinding(@NonNull LinearLayout rootView, @NonNull TextView QamatAsr,
      @NonNull TextView QamatBayani, @NonNull TextView QamatMaghrib,
      @NonNull TextView QamatNiwaro, @NonNull TextView Qamateisha, @NonNull TextView dasr,
      @NonNull TextView datahijry, @NonNull TextView dbayani, @NonNull TextView deisha,
      @NonNull TextView dmaghrib, @NonNull TextView dniwaro, @NonNull TextView dxorhalatn,
      @NonNull LinearLayout frame, @NonNull TextView katiesta, @NonNull TextView katmawa,
      @NonNull TextView kurdishcalender, @NonNull TextView nawmawa,
      @NonNull TextView periodfasting, @NonNull TextView remaingfasting,
      @NonNull TextView rozhiamro, @NonNull TextView shwen, @NonNull TextView taq,
      @NonNull TextView tasr, @NonNull TextView tbayani, @NonNull TextView teisha,
      @NonNull TextView textonlyMaghrib, @NonNull TextView textonlyShruq,
      @NonNull TextView textonlyasr, @NonNull TextView textonlyeisha,
      @NonNull TextView textonlyfajr, @NonNull TextView textonlyniwaro, @NonNull TextView tmaghrib,
      @NonNull TextView tniwaro, @NonNull TextView tperios, @NonNull TextView tremaingfast,
      @NonNull TextView txorhalatn) {
    this.rootView = rootView;
    this.QamatAsr = QamatAsr;
    this.QamatBayani = QamatBayani;
    this.QamatMaghrib = QamatMaghrib;
    this.QamatNiwaro = QamatNiwaro;
    this.Qamateisha = Qamateisha;
    this.dasr = dasr;
    this.datahijry = datahijry;
    this.dbayani = dbayani;
    this.deisha = deisha;
    this.dmaghrib = dmaghrib;
    this.dniwaro = dniwaro;
    this.dxorhalatn = dxorhalatn;
    this.frame = frame;
    this.katiesta = katiesta;
    this.katmawa = katmawa;
    this.kurdishcalender = kurdishcalender;
    this.nawmawa = nawmawa;
    this.periodfasting = periodfasting;
    this.remaingfasting = remaingfasting;
    this.rozhiamro = rozhiamro;
    this.shwen = shwen;
    this.taq = taq;
    this.tasr = tasr;
    this.tbayani = tbayani;
    this.teisha = teisha;
    this.textonlyMaghrib = textonlyMaghrib;
    this.textonlyShruq = textonlyShruq;
    this.textonlyasr = textonlyasr;
    this.textonlyeisha = textonlyeisha;
    this.textonlyfajr = textonlyfajr;
    this.textonlyniwaro = textonlyniwaro;
    this.tmaghrib = tmaghrib;
    this.tniwaro = tniwaro;
    this.tperios = tperios;
    this.tremaingfast = tremaingfast;
    this.txorhalatn = txorhalatn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // This returns the object stored from bind's root, the same one held in frame.
    return rootView;
  }

  @NonNull
  public static FragmentPrayerBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the root gets no layout parameters from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPrayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout parameters are built for it. Attaching is
    // done below because inflating with attach set to true would return the parent instead of the
    // inflated root, and bind needs the root.
    View root = inflater.inflate(R.layout.fragment_prayer, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind throws if the layout lacks any required id, so the caller gets either a complete
    // binding or an exception.
    return bind(root);
  }

  @NonNull
  public static FragmentPrayerBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      // Lookups run in this fixed order and the first absent id ends the block. If both QamatAsr
      // and dasr are missing, the message names only QamatAsr.
      id = R.id.QamatAsr;
      // findChildViewById's result is cast to the variable's type. A view with this id that is not
      // a TextView therefore fails with ClassCastException, not with the missing-view error.
      TextView QamatAsr = ViewBindings.findChildViewById(rootView, id);
      if (QamatAsr == null) {
        break missingId;
      }

      id = R.id.QamatBayani;
      TextView QamatBayani = ViewBindings.findChildViewById(rootView, id);
      if (QamatBayani == null) {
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

      id = R.id.Qamateisha;
      TextView Qamateisha = ViewBindings.findChildViewById(rootView, id);
      if (Qamateisha == null) {
        break missingId;
      }

      id = R.id.dasr;
      TextView dasr = ViewBindings.findChildViewById(rootView, id);
      if (dasr == null) {
        break missingId;
      }

      id = R.id.datahijry;
      TextView datahijry = ViewBindings.findChildViewById(rootView, id);
      if (datahijry == null) {
        break missingId;
      }

      id = R.id.dbayani;
      TextView dbayani = ViewBindings.findChildViewById(rootView, id);
      if (dbayani == null) {
        break missingId;
      }

      id = R.id.deisha;
      TextView deisha = ViewBindings.findChildViewById(rootView, id);
      if (deisha == null) {
        break missingId;
      }

      id = R.id.dmaghrib;
      TextView dmaghrib = ViewBindings.findChildViewById(rootView, id);
      if (dmaghrib == null) {
        break missingId;
      }

      id = R.id.dniwaro;
      TextView dniwaro = ViewBindings.findChildViewById(rootView, id);
      if (dniwaro == null) {
        break missingId;
      }

      id = R.id.dxorhalatn;
      TextView dxorhalatn = ViewBindings.findChildViewById(rootView, id);
      if (dxorhalatn == null) {
        break missingId;
      }

      // The cast sits after the twelfth lookup. If any earlier id is missing, the
      // NullPointerException comes first. Otherwise, a root that is not a LinearLayout throws
      // ClassCastException here, before the later lookups run.
      LinearLayout frame = (LinearLayout) rootView;

      // The cast above left id at R.id.dxorhalatn. No break follows the cast, so that value is
      // never reported, and this assignment replaces it.
      id = R.id.katiesta;
      TextView katiesta = ViewBindings.findChildViewById(rootView, id);
      if (katiesta == null) {
        break missingId;
      }

      id = R.id.katmawa;
      TextView katmawa = ViewBindings.findChildViewById(rootView, id);
      if (katmawa == null) {
        break missingId;
      }

      id = R.id.kurdishcalender;
      TextView kurdishcalender = ViewBindings.findChildViewById(rootView, id);
      if (kurdishcalender == null) {
        break missingId;
      }

      id = R.id.nawmawa;
      TextView nawmawa = ViewBindings.findChildViewById(rootView, id);
      if (nawmawa == null) {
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

      id = R.id.taq;
      TextView taq = ViewBindings.findChildViewById(rootView, id);
      if (taq == null) {
        break missingId;
      }

      id = R.id.tasr;
      TextView tasr = ViewBindings.findChildViewById(rootView, id);
      if (tasr == null) {
        break missingId;
      }

      id = R.id.tbayani;
      TextView tbayani = ViewBindings.findChildViewById(rootView, id);
      if (tbayani == null) {
        break missingId;
      }

      id = R.id.teisha;
      TextView teisha = ViewBindings.findChildViewById(rootView, id);
      if (teisha == null) {
        break missingId;
      }

      id = R.id.textonlyMaghrib;
      TextView textonlyMaghrib = ViewBindings.findChildViewById(rootView, id);
      if (textonlyMaghrib == null) {
        break missingId;
      }

      id = R.id.textonlyShruq;
      TextView textonlyShruq = ViewBindings.findChildViewById(rootView, id);
      if (textonlyShruq == null) {
        break missingId;
      }

      id = R.id.textonlyasr;
      TextView textonlyasr = ViewBindings.findChildViewById(rootView, id);
      if (textonlyasr == null) {
        break missingId;
      }

      id = R.id.textonlyeisha;
      TextView textonlyeisha = ViewBindings.findChildViewById(rootView, id);
      if (textonlyeisha == null) {
        break missingId;
      }

      id = R.id.textonlyfajr;
      TextView textonlyfajr = ViewBindings.findChildViewById(rootView, id);
      if (textonlyfajr == null) {
        break missingId;
      }

      id = R.id.textonlyniwaro;
      TextView textonlyniwaro = ViewBindings.findChildViewById(rootView, id);
      if (textonlyniwaro == null) {
        break missingId;
      }

      id = R.id.tmaghrib;
      TextView tmaghrib = ViewBindings.findChildViewById(rootView, id);
      if (tmaghrib == null) {
        break missingId;
      }

      id = R.id.tniwaro;
      TextView tniwaro = ViewBindings.findChildViewById(rootView, id);
      if (tniwaro == null) {
        break missingId;
      }

      id = R.id.tperios;
      TextView tperios = ViewBindings.findChildViewById(rootView, id);
      if (tperios == null) {
        break missingId;
      }

      id = R.id.tremaingfast;
      TextView tremaingfast = ViewBindings.findChildViewById(rootView, id);
      if (tremaingfast == null) {
        break missingId;
      }

      // This is the last check. Past it, all 35 TextViews are known to be non-null.
      id = R.id.txorhalatn;
      TextView txorhalatn = ViewBindings.findChildViewById(rootView, id);
      if (txorhalatn == null) {
        break missingId;
      }

      // The root is cast again for the rootView parameter, and the same object also fills frame.
      return new FragmentPrayerBinding((LinearLayout) rootView, QamatAsr, QamatBayani,
          QamatMaghrib, QamatNiwaro, Qamateisha, dasr, datahijry, dbayani, deisha, dmaghrib,
          dniwaro, dxorhalatn, frame, katiesta, katmawa, kurdishcalender, nawmawa, periodfasting,
          remaingfasting, rozhiamro, shwen, taq, tasr, tbayani, teisha, textonlyMaghrib,
          textonlyShruq, textonlyasr, textonlyeisha, textonlyfajr, textonlyniwaro, tmaghrib,
          tniwaro, tperios, tremaingfast, txorhalatn);
    }
    // This is reached only through a break. getResourceName turns the int id into a readable name,
    // such as <package>:id/tremaingfast for that lookup.
    String missingId = rootView.getResources().getResourceName(id);
    // The method throws rather than returning null, so callers of bind and inflate never receive a
    // null binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
