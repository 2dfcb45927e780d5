/*
 * Gives typed access to the views of the activity_myapps layout, whose root is a LinearLayout
 * holding buttons, images, table rows, a scroll view and an included toolbar. inflate creates the
 * tree, optionally attaches it to a parent, and passes the root to bind. bind looks up 29 IDs
 * below the root in a fixed order and stops at the first absent one with a NullPointerException
 * naming it. The toolbar's view is wrapped in its own ToolbarBinding rather than kept as a plain
 * View, and the private constructor runs only after every lookup succeeds.
 */
package prinefen.katakanibangbokurdistan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TableRow;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import prinefen.katakanibangbokurdistan.R;

public final class ActivityMyappsBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is not among the 29 fields that bind fills by lookup.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field is filled by bind from the R.id constant of the same name, case included
   * (R.id.Buttongoal into Buttongoal); myActionBar is the one exception, filled from
   * my_action_bar.
   */
  @NonNull
  public final Button Buttongoal;

  @NonNull
  public final Button Buttonguide;

  @NonNull
  public final Button Buttonhardi;

  @NonNull
  public final Button Buttonhatwan;

  @NonNull
  public final Button Buttonkeyboardtfm;

  @NonNull
  public final Button Buttonqalla;

  @NonNull
  public final Button Buttonyoung;

  @NonNull
  public final Button Bwtaynawdaran;

  @NonNull
  public final ImageView Imagegoal;

  @NonNull
  public final ImageView Imageguide;

  @NonNull
  public final ImageView Imagehardi;

  @NonNull
  public final ImageView Imagehatwan;

  @NonNull
  public final ImageView Imagekeyboardtfm;

  @NonNull
  public final ImageView Imageqalla;

  @NonNull
  public final ImageView Imageyoung;

  @NonNull
  public final ImageView Iwtaynawdaran;

  @NonNull
  public final TableRow TableRossw01;

  @NonNull
  public final TableRow TableRossw011;

  @NonNull
  public final TableRow TableRossw0g1;

  @NonNull
  public final TableRow TableRow01;

  @NonNull
  public final Button bestqurankurdish;

  @NonNull
  public final ImageView bestqurankurdishh;

  /**
   * Not the root: a ScrollView found by lookup below the LinearLayout root.
   */
  @NonNull
  public final ScrollView dd;

  @NonNull
  public final TableRow kati9;

  @NonNull
  public final TableRow keyboardtfm;

  /**
   * A nested binding, typed as ToolbarBinding rather than a widget class, built by
   * ToolbarBinding.bind from the view with ID my_action_bar.
   */
  @NonNull
  public final ToolbarBinding myActionBar;

  @NonNull
  public final TableRow tableRow1;

  @NonNull
  public final TableRow tableRow2;

  @NonNull
  public final TableRow young;

  /**
   * Private; bind is the only caller, and it passes the nested ToolbarBinding, not the raw toolbar
   * view, in the myActionBar slot.
   */
  private ActivityMyappsBinding(@NonNull LinearLayout rootView, @NonNull Button Buttongoal,
      @NonNull Button Buttonguide, @NonNull Button Buttonhardi, @NonNull Button Buttonhatwan,
      @NonNull Button Buttonkeyboardtfm, @NonNull Button Buttonqalla, @NonNull Button Buttonyoung,
      @NonNull Button Bwtaynawdaran, @NonNull ImageView Imagegoal, @NonNull ImageView Imageguide,
      @NonNull ImageView Imagehardi, @NonNull ImageView Imagehatwan,
      @NonNull ImageView Imagekeyboardtfm, @NonNull ImageView Imageqalla,
      @NonNull ImageView Imageyoung, @NonNull ImageView Iwtaynawdaran,
      @NonNull TableRow TableRossw01, @NonNull TableRow TableRossw011,
      @NonNull TableRow TableRossw0g1, @NonNull TableRow TableRow01,
      @NonNull Button bestqurankurdish, @NonNull ImageView bestqurankurdishh,
      @NonNull ScrollView dd, @NonNull TableRow kati9, @NonNull TableRow keyboardtfm,
      @NonNull ToolbarBinding myActionBar, @NonNull TableRow tableRow1, @NonNull TableRow tableRow2,
      @NonNull TableRow young) {
    this.rootView = rootView;
    this.Buttongoal = Buttongoal;
    this.Buttonguide = Buttonguide;
    this.Buttonhardi = Buttonhardi;
    this.Buttonhatwan = Buttonhatwan;
    this.Buttonkeyboardtfm = Buttonkeyboardtfm;
    this.Buttonqalla = Buttonqalla;
    this.Buttonyoung = Buttonyoung;
    this.Bwtaynawdaran = Bwtaynawdaran;
    this.Imagegoal = Imagegoal;
    this.Imageguide = Imageguide;
    this.Imagehardi = Imagehardi;
    this.Imagehatwan = Imagehatwan;
    this.Imagekeyboardtfm = Imagekeyboardtfm;
    this.Imageqalla = Imageqalla;
    this.Imageyoung = Imageyoung;
    this.Iwtaynawdaran = Iwtaynawdaran;
    this.TableRossw01 = TableRossw01;
    this.TableRossw011 = TableRossw011;
    this.TableRossw0g1 = TableRossw0g1;
    this.TableRow01 = TableRow01;
    this.bestqurankurdish = bestqurankurdish;
    this.bestqurankurdishh = bestqurankurdishh;
    this.dd = dd;
    this.kati9 = kati9;
    this.keyboardtfm = keyboardtfm;
    this.myActionBar = myActionBar;
    this.tableRow1 = tableRow1;
    this.tableRow2 = tableRow2;
    this.young = young;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyappsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root gets no container LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyappsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, is used only to build the root's LayoutParams; attachToRoot stays
    // false and the addView below attaches instead.
    View root = inflater.inflate(R.layout.activity_myapps, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyappsBinding bind(@NonNull View rootView) {
    // Keeps the ID of the lookup in progress so the error path can name the view that was missing.
    int id;
    // Labeled block: a failed lookup breaks out to the throw after it, and only a complete pass
    // reaches the return inside. The order is fixed, so if both Buttonguide and young were
    // missing, the message would name Buttonguide, which is tried first.
    missingId: {
      id = R.id.Buttongoal;
      // findChildViewById returns null when no view below the root has this ID; its generic result
      // is cast to Button on assignment, so a view of another class here throws
      // ClassCastException.
      Button Buttongoal = ViewBindings.findChildViewById(rootView, id);
      if (Buttongoal == null) {
        break missingId;
      }

      id = R.id.Buttonguide;
      Button Buttonguide = ViewBindings.findChildViewById(rootView, id);
      if (Buttonguide == null) {
        break missingId;
      }

      id = R.id.Buttonhardi;
      Button Buttonhardi = ViewBindings.findChildViewById(rootView, id);
      if (Buttonhardi == null) {
        break missingId;
      }

      id = R.id.Buttonhatwan;
      Button Buttonhatwan = ViewBindings.findChildViewById(rootView, id);
      if (Buttonhatwan == null) {
        break missingId;
      }

      id = R.id.Buttonkeyboardtfm;
      Button Buttonkeyboardtfm = ViewBindings.findChildViewById(rootView, id);
      if (Buttonkeyboardtfm == null) {
        break missingId;
      }

      id = R.id.Buttonqalla;
      Button Buttonqalla = ViewBindings.findChildViewById(rootView, id);
      if (Buttonqalla == null) {
        break missingId;
      }

      id = R.id.Buttonyoung;
      Button Buttonyoung = ViewBindings.findChildViewById(rootView, id);
      if (Buttonyoung == null) {
        break missingId;
      }

      id = R.id.Bwtaynawdaran;
      Button Bwtaynawdaran = ViewBindings.findChildViewById(rootView, id);
      if (Bwtaynawdaran == null) {
        break missingId;
      }

      id = R.id.Imagegoal;
      ImageView Imagegoal = ViewBindings.findChildViewById(rootView, id);
      if (Imagegoal == null) {
        break missingId;
      }

      id = R.id.Imageguide;
      ImageView Imageguide = ViewBindings.findChildViewById(rootView, id);
      if (Imageguide == null) {
        break missingId;
      }

      id = R.id.Imagehardi;
      ImageView Imagehardi = ViewBindings.findChildViewById(rootView, id);
      if (Imagehardi == null) {
        break missingId;
      }

      id = R.id.Imagehatwan;
      ImageView Imagehatwan = ViewBindings.findChildViewById(rootView, id);
      if (Imagehatwan == null) {
        break missingId;
      }

      id = R.id.Imagekeyboardtfm;
      ImageView Imagekeyboardtfm = ViewBindings.findChildViewById(rootView, id);
      if (Imagekeyboardtfm == null) {
        break missingId;
      }

      id = R.id.Imageqalla;
      ImageView Imageqalla = ViewBindings.findChildViewById(rootView, id);
      if (Imageqalla == null) {
        break missingId;
      }

      id = R.id.Imageyoung;
      ImageView Imageyoung = ViewBindings.findChildViewById(rootView, id);
      if (Imageyoung == null) {
        break missingId;
      }

      id = R.id.Iwtaynawdaran;
      ImageView Iwtaynawdaran = ViewBindings.findChildViewById(rootView, id);
      if (Iwtaynawdaran == null) {
        break missingId;
      }

      // The three TableRossw IDs and TableRow01 are distinct resources; each gets its own lookup
      // and null check, and any one missing stops bind.
      id = R.id.TableRossw01;
      TableRow TableRossw01 = ViewBindings.findChildViewById(rootView, id);
      if (TableRossw01 == null) {
        break missingId;
      }

      id = R.id.TableRossw011;
      TableRow TableRossw011 = ViewBindings.findChildViewById(rootView, id);
      if (TableRossw011 == null) {
        break missingId;
      }

      id = R.id.TableRossw0g1;
      TableRow TableRossw0g1 = ViewBindings.findChildViewById(rootView, id);
      if (TableRossw0g1 == null) {
        break missingId;
      }

      id = R.id.TableRow01;
      TableRow TableRow01 = ViewBindings.findChildViewById(rootView, id);
      if (TableRow01 == null) {
        break missingId;
      }

      id = R.id.bestqurankurdish;
      Button bestqurankurdish = ViewBindings.findChildViewById(rootView, id);
      if (bestqurankurdish == null) {
        break missingId;
      }

      id = R.id.bestqurankurdishh;
      ImageView bestqurankurdishh = ViewBindings.findChildViewById(rootView, id);
      if (bestqurankurdishh == null) {
        break missingId;
      }

      id = R.id.dd;
      ScrollView dd = ViewBindings.findChildViewById(rootView, id);
      if (dd == null) {
        break missingId;
      }

      id = R.id.kati9;
      TableRow kati9 = ViewBindings.findChildViewById(rootView, id);
      if (kati9 == null) {
        break missingId;
      }

      id = R.id.keyboardtfm;
      TableRow keyboardtfm = ViewBindings.findChildViewById(rootView, id);
      if (keyboardtfm == null) {
        break missingId;
      }

      id = R.id.my_action_bar;
      // Looked up as a plain View because only ToolbarBinding.bind uses it; the null check ensures
      // bind is handed an existing view.
      View myActionBar = ViewBindings.findChildViewById(rootView, id);
      if (myActionBar == null) {
        break missingId;
      }
      // The nested binding is made before the last three lookups; if tableRow1, tableRow2 or young
      // is then missing, this local ToolbarBinding is discarded along with the exception.
      ToolbarBinding binding_myActionBar = ToolbarBinding.bind(myActionBar);

      id = R.id.tableRow1;
      TableRow tableRow1 = ViewBindings.findChildViewById(rootView, id);
      if (tableRow1 == null) {
        break missingId;
      }

      id = R.id.tableRow2;
      TableRow tableRow2 = ViewBindings.findChildViewById(rootView, id);
      if (tableRow2 == null) {
        break missingId;
      }

      id = R.id.young;
      TableRow young = ViewBindings.findChildViewById(rootView, id);
      if (young == null) {
        break missingId;
      }

      // Casting the root to LinearLayout throws ClassCastException if the layout's top view has
      // another type.
      return new ActivityMyappsBinding((LinearLayout) rootView, Buttongoal, Buttonguide,
          Buttonhardi, Buttonhatwan, Buttonkeyboardtfm, Buttonqalla, Buttonyoung, Bwtaynawdaran,
          Imagegoal, Imageguide, Imagehardi, Imagehatwan, Imagekeyboardtfm, Imageqalla, Imageyoung,
          Iwtaynawdaran, TableRossw01, TableRossw011, TableRossw0g1, TableRow01, bestqurankurdish,
          bestqurankurdishh, dd, kati9, keyboardtfm, binding_myActionBar, tableRow1, tableRow2,
          young);
    }
    // Reached only through a break; id still holds the failed constant, and getResourceName turns
    // it into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
