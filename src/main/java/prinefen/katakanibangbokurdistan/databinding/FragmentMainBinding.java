/*
 * Maps the fragment_main layout onto typed fields: TableRows, a TableLayout, a FrameLayout and
 * many TextViews, all found beneath a LinearLayout root. Callers get an instance from inflate,
 * which builds the layout and calls bind, or from bind on a tree that is already built. Either way
 * the constructor is private and reached only after every lookup succeeds. bind checks each id in
 * a fixed order and throws on the first that is absent, naming it by resource entry. The fields
 * are final references into one view tree, and the class holds nothing else.
 */
package prinefen.katakanibangbokurdistan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import prinefen.katakanibangbokurdistan.R;

/**
 * No public field refers to the root itself; it is reachable only through getRoot().
 */
public final class FragmentMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each TableRow field must be found as a TableRow under the root; a view with this id of another
   * class makes bind fail with ClassCastException instead of the missing-view error.
   */
  @NonNull
  public final TableRow TabldccddeRow01;

  @NonNull
  public final TableRow TabldddeRow01;

  @NonNull
  public final TableRow TableRow01;

  @NonNull
  public final TableRow TableRow03;

  @NonNull
  public final TableRow TableRow04;

  @NonNull
  public final TableRow TableRow05;

  @NonNull
  public final TableRow TableRow06;

  @NonNull
  public final TableRow TableRow07;

  /**
   * Typed as TableLayout, so the view with id amro must be a TableLayout or a subclass of it.
   */
  @NonNull
  public final TableLayout amro;

  @NonNull
  public final TextView dasr;

  @NonNull
  public final TextView datahijry;

  @NonNull
  public final TextView dbayani;

  /**
   * A TableRow, not a TextView, although its name shares a stem with dbayani; the two are separate
   * ids and both are required.
   */
  @NonNull
  public final TableRow dbayanib;

  @NonNull
  public final TextView deisha;

  @NonNull
  public final TextView dmaghrib;

  @NonNull
  public final TextView dniwaro;

  @NonNull
  public final TextView dxorhalatn;

  @NonNull
  public final TextView katiesta;

  @NonNull
  public final TextView katmawa;

  /**
   * Found by the resource id main_container, so a missing view here is reported as main_container,
   * not mainContainer.
   */
  @NonNull
  public final FrameLayout mainContainer;

  @NonNull
  public final TextView nawmawa;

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
  public final TextView tmaghrib;

  @NonNull
  public final TextView tniwaro;

  @NonNull
  public final TextView txorhalatn;

  /**
   * The parameter order matches both the field order and the argument order in bind, so adding or
   * removing a view means changing all three lists together.
   */
  private FragmentMainBinding(@NonNull LinearLayout rootView, @NonNull TableRow TabldccddeRow01,
      @NonNull TableRow TabldddeRow01, @NonNull TableRow TableRow01,
      @NonNull TableRow TableRow03, @NonNull TableRow TableRow04, @NonNull TableRow TableRow05,
      @NonNull TableRow TableRow06, @NonNull TableRow TableRow07, @NonNull TableLayout amro,
      @NonNull TextView dasr, @NonNull TextView datahijry, @NonNull TextView dbayani,
      @NonNull TableRow dbayanib, @NonNull TextView deisha, @NonNull TextView dmaghrib,
      @NonNull TextView dniwaro, @NonNull TextView dxorhalatn, @NonNull TextView katiesta,
      @NonNull TextView katmawa, @NonNull FrameLayout mainContainer, @NonNull TextView nawmawa,
      @NonNull TextView rozhiamro, @NonNull TextView shwen, @NonNull TextView taq,
      @NonNull TextView tasr, @NonNull TextView tbayani, @NonNull TextView teisha,
      @NonNull TextView tmaghrib, @NonNull TextView tniwaro, @NonNull TextView txorhalatn) {
    this.rootView = rootView;
    this.TabldccddeRow01 = TabldccddeRow01;
    this.TabldddeRow01 = TabldddeRow01;
    this.TableRow01 = TableRow01;
    this.TableRow03 = TableRow03;
    this.TableRow04 = TableRow04;
    this.TableRow05 = TableRow05;
    this.TableRow06 = TableRow06;
    this.TableRow07 = TableRow07;
    this.amro = amro;
    this.dasr = dasr;
    this.datahijry = datahijry;
    this.dbayani = dbayani;
    this.dbayanib = dbayanib;
    this.deisha = deisha;
    this.dmaghrib = dmaghrib;
    this.dniwaro = dniwaro;
    this.dxorhalatn = dxorhalatn;
    this.katiesta = katiesta;
    this.katmawa = katmawa;
    this.mainContainer = mainContainer;
    this.nawmawa = nawmawa;
    this.rozhiamro = rozhiamro;
    this.shwen = shwen;
    this.taq = taq;
    this.tasr = tasr;
    this.tbayani = tbayani;
    this.teisha = teisha;
    this.tmaghrib = tmaghrib;
    this.tniwaro = tniwaro;
    this.txorhalatn = txorhalatn;
  }

  /**
   * Returns the LinearLayout that bind cast from its argument; the same object on every call.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout params are not resolved against any container and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout's own root, which bind needs,
    // rather than the parent; attaching happens separately below.
    View root = inflater.inflate(R.layout.fragment_main, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any tree whose root is a LinearLayout containing every id below; inflate is only one
   * way to supply it.
   */
  @NonNull
  public static FragmentMainBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the id before looking it up. A break out of this block leaves id naming the
    // first view that was not found, and no later ids are tried.
    missingId: {
      id = R.id.TabldccddeRow01;
      // findChildViewById returns null when no view beneath rootView has the id, which triggers
      // the break. Assigning the result to TableRow checks the class of the view found.
      TableRow TabldccddeRow01 = ViewBindings.findChildViewById(rootView, id);
      if (TabldccddeRow01 == null) {
        break missingId;
      }

      id = R.id.TabldddeRow01;
      TableRow TabldddeRow01 = ViewBindings.findChildViewById(rootView, id);
      if (TabldddeRow01 == null) {
        break missingId;
      }

      id = R.id.TableRow01;
      TableRow TableRow01 = ViewBindings.findChildViewById(rootView, id);
      if (TableRow01 == null) {
        break missingId;
      }

      id = R.id.TableRow03;
      TableRow TableRow03 = ViewBindings.findChildViewById(rootView, id);
      if (TableRow03 == null) {
        break missingId;
      }

      id = R.id.TableRow04;
      TableRow TableRow04 = ViewBindings.findChildViewById(rootView, id);
      if (TableRow04 == null) {
        break missingId;
      }

      id = R.id.TableRow05;
      TableRow TableRow05 = ViewBindings.findChildViewById(rootView, id);
      if (TableRow05 == null) {
        break missingId;
      }

      id = R.id.TableRow06;
      TableRow TableRow06 = ViewBindings.findChildViewById(rootView, id);
      if (TableRow06 == null) {
        break missingId;
      }

      id = R.id.TableRow07;
      TableRow TableRow07 = ViewBindings.findChildViewById(rootView, id);
      if (TableRow07 == null) {
        break missingId;
      }

      id = R.id.amro;
      TableLayout amro = ViewBindings.findChildViewById(rootView, id);
      if (amro == null) {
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

      id = R.id.dbayanib;
      TableRow dbayanib = ViewBindings.findChildViewById(rootView, id);
      if (dbayanib == null) {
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

      // Example: if every view up to katmawa is present but main_container is missing, id is
      // R.id.main_container when the break happens, and the exception names main_container.
      id = R.id.main_container;
      FrameLayout mainContainer = ViewBindings.findChildViewById(rootView, id);
      if (mainContainer == null) {
        break missingId;
      }

      id = R.id.nawmawa;
      TextView nawmawa = ViewBindings.findChildViewById(rootView, id);
      if (nawmawa == null) {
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

      id = R.id.txorhalatn;
      TextView txorhalatn = ViewBindings.findChildViewById(rootView, id);
      if (txorhalatn == null) {
        break missingId;
      }

      // The only cast of rootView in this method happens here, after every lookup. A tree with all
      // ids present but a root that is not a LinearLayout therefore fails at this point with
      // ClassCastException.
      return new FragmentMainBinding((LinearLayout) rootView, TabldccddeRow01, TabldddeRow01,
          TableRow01, TableRow03, TableRow04, TableRow05, TableRow06, TableRow07, amro, dasr,
          datahijry, dbayani, dbayanib, deisha, dmaghrib, dniwaro, dxorhalatn, katiesta, katmawa,
          mainContainer, nawmawa, rozhiamro, shwen, taq, tasr, tbayani, teisha, tmaghrib, tniwaro,
          txorhalatn);
    }
    // getResourceName gives the package:type/entry form of the id, and concat appends it to the
    // fixed text. The NullPointerException propagates to whoever called bind or inflate.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
