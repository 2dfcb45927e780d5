/*
 * Builds a typed holder of direct references to the views of the activity_about layout, so callers
 * can reach its buttons, images, table rows, text views, scroll view and nested toolbar without
 * repeated id lookups. Both inflate overloads create the view tree from R.layout.activity_about
 * and pass its root to bind. bind is also the entry point when the tree already exists. It
 * resolves every required id under the root in a fixed order, then either builds the holder
 * through the private constructor or throws, naming the first id it could not find. Once built,
 * each field keeps pointing at the same view object for the holder's lifetime.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import prinefen.katakanibangbokurdistan.R;

/**
 * Holds only final references to views that bind found, so discarding an instance leaves the view
 * tree itself untouched.
 */
public final class ActivityAboutBinding implements ViewBinding {
  /**
   * The layout's top view, cast to LinearLayout in bind; it is the object getRoot returns and the
   * one every other field was searched under.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button Buttonbarnamaytr;

  @NonNull
  public final Button Buttongmail;

  @NonNull
  public final Button Buttonplaystore;

  @NonNull
  public final Button Buttontelegram;

  @NonNull
  public final ImageView Imagebarnamaytr;

  @NonNull
  public final ImageView Imagegmail;

  @NonNull
  public final ImageView Imageplaystore;

  @NonNull
  public final ImageView Imageqalla;

  @NonNull
  public final ImageView Imagetelegram;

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

  @NonNull
  public final TextView Textdarbara;

  @NonNull
  public final ImageView bestqurankurdishh;

  @NonNull
  public final Button buttontwana;

  @NonNull
  public final TextView dartext02;

  @NonNull
  public final TextView dartext04;

  @NonNull
  public final TextView dartext1;

  @NonNull
  public final TextView dartext12;

  @NonNull
  public final TextView dartext17;

  @NonNull
  public final TextView dartext18;

  @NonNull
  public final TextView dartext19;

  @NonNull
  public final TextView dartext24;

  @NonNull
  public final TextView dartext30;

  /**
   * Found by searching below the root, so this ScrollView is a descendant of the LinearLayout root
   * and never the root itself.
   */
  @NonNull
  public final ScrollView dd;

  @NonNull
  public final Button devlop;

  @NonNull
  public final TableRow fvggffg;

  @NonNull
  public final ImageView imagegashapedar;

  @NonNull
  public final ImageView imagetwana;

  @NonNull
  public final TableRow kati9;

  /**
   * Unlike the other fields this is not a view but a nested ToolbarBinding, made by
   * ToolbarBinding.bind from the view with id my_action_bar found under the root.
   */
  @NonNull
  public final ToolbarBinding myActionBar;

  @NonNull
  public final Button naw;

  @NonNull
  public final TextView not;

  @NonNull
  public final Button pagegashpedar;

  @NonNull
  public final ImageView prayertimesforkurdistann;

  @NonNull
  public final TextView qibla;

  @NonNull
  public final TextView swtaynawdaran;

  @NonNull
  public final TableRow tableRow1;

  @NonNull
  public final TableRow tableRow2;

  @NonNull
  public final TableRow tableRow3;

  @NonNull
  public final Button washan;

  private ActivityAboutBinding(@NonNull LinearLayout rootView, @NonNull Button Buttonbarnamaytr,
      @NonNull Button Buttongmail, @NonNull Button Buttonplaystore, @NonNull Button Buttontelegram,
      @NonNull ImageView Imagebarnamaytr, @NonNull ImageView Imagegmail,
      @NonNull ImageView Imageplaystore, @NonNull ImageView Imageqalla,
      @NonNull ImageView Imagetelegram, @NonNull TableRow TableRow01, @NonNull TableRow TableRow03,
      @NonNull TableRow TableRow04, @NonNull TableRow TableRow05, @NonNull TableRow TableRow06,
      @NonNull TableRow TableRow07, @NonNull TextView Textdarbara,
      @NonNull ImageView bestqurankurdishh, @NonNull Button buttontwana,
      @NonNull TextView dartext02, @NonNull TextView dartext04, @NonNull TextView dartext1,
      @NonNull TextView dartext12, @NonNull TextView dartext17, @NonNull TextView dartext18,
      @NonNull TextView dartext19, @NonNull TextView dartext24, @NonNull TextView dartext30,
      @NonNull ScrollView dd, @NonNull Button devlop, @NonNull TableRow fvggffg,
      @NonNull ImageView imagegashapedar, @NonNull ImageView imagetwana, @NonNull TableRow kati9,
      @NonNull ToolbarBinding myActionBar, @NonNull Button naw, @NonNull TextView not,
      @NonNull Button pagegashpedar, @NonNull ImageView prayertimesforkurdistann,
      @NonNull TextView qibla, @NonNull TextView swtaynawdaran, @NonNull TableRow tableRow1,
      @NonNull TableRow tableRow2, @NonNull TableRow tableRow3, @NonNull Button washan) {
    this.rootView = rootView;
    this.Buttonbarnamaytr = Buttonbarnamaytr;
    this.Buttongmail = Buttongmail;
    this.Buttonplaystore = Buttonplaystore;
    this.Buttontelegram = Buttontelegram;
    this.Imagebarnamaytr = Imagebarnamaytr;
    this.Imagegmail = Imagegmail;
    this.Imageplaystore = Imageplaystore;
    this.Imageqalla = Imageqalla;
    this.Imagetelegram = Imagetelegram;
    this.TableRow01 = TableRow01;
    this.TableRow03 = TableRow03;
    this.TableRow04 = TableRow04;
    this.TableRow05 = TableRow05;
    this.TableRow06 = TableRow06;
    this.TableRow07 = TableRow07;
    this.Textdarbara = Textdarbara;
    this.bestqurankurdishh = bestqurankurdishh;
    this.buttontwana = buttontwana;
    this.dartext02 = dartext02;
    this.dartext04 = dartext04;
    this.dartext1 = dartext1;
    this.dartext12 = dartext12;
    this.dartext17 = dartext17;
    this.dartext18 = dartext18;
    this.dartext19 = dartext19;
    this.dartext24 = dartext24;
    this.dartext30 = dartext30;
    this.dd = dd;
    this.devlop = devlop;
    this.fvggffg = fvggffg;
    this.imagegashapedar = imagegashapedar;
    this.imagetwana = imagetwana;
    this.kati9 = kati9;
    this.myActionBar = myActionBar;
    this.naw = naw;
    this.not = not;
    this.pagegashpedar = pagegashpedar;
    this.prayertimesforkurdistann = prayertimesforkurdistann;
    this.qibla = qibla;
    this.swtaynawdaran = swtaynawdaran;
    this.tableRow1 = tableRow1;
    this.tableRow2 = tableRow2;
    this.tableRow3 = tableRow3;
    this.washan = washan;
  }

  /**
   * Returns the same LinearLayout that bind received, so code that accepts any ViewBinding can get
   * at this layout's top view.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Returns a tree with no parent: the root is inflated without a container and is not attached
   * anywhere, so the caller must attach getRoot itself.
   */
  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater layoutInflater) {
    return inflate(layoutInflater, null, false);
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater layoutInflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachment fixed at false, so parent only supplies the root's LayoutParams;
    // attaching happens below with addView when asked for, and either way bind receives the
    // layout's own root rather than the parent, which an attaching inflate would return.
    View root = layoutInflater.inflate(R.layout.activity_about, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // If a required id is missing, bind throws here, after the tree may already have been added to
    // parent.
    return bind(root);
  }

  /**
   * Works on a tree that already exists; lookups search only below rootView, and rootView must be
   * a LinearLayout, or the cast in the final constructor call throws ClassCastException, which
   * happens only after all lookups succeed.
   */
  @NonNull
  public static ActivityAboutBinding bind(@NonNull View rootView) {
    // The labelled block is left at the first required view that is missing.
    int id;
    // Each step sets id before its lookup, so when a check breaks out of this block, the code
    // after it reports exactly that id; because the checks run in this order, with both
    // Buttongmail and naw missing, only Buttongmail is named.
    missingId: {
      id = R.id.Buttonbarnamaytr;
      // findChildViewById searches the descendants of rootView for the id and returns null when
      // none matches; assigning the result to a Button variable casts it, so a view with this id
      // of another type gives ClassCastException instead of the missing-view error.
      Button Buttonbarnamaytr = ViewBindings.findChildViewById(rootView, id);
      if (Buttonbarnamaytr == null) {
        break missingId;
      }

      id = R.id.Buttongmail;
      Button Buttongmail = ViewBindings.findChildViewById(rootView, id);
      if (Buttongmail == null) {
        break missingId;
      }

      id = R.id.Buttonplaystore;
      Button Buttonplaystore = ViewBindings.findChildViewById(rootView, id);
      if (Buttonplaystore == null) {
        break missingId;
      }

      id = R.id.Buttontelegram;
      Button Buttontelegram = ViewBindings.findChildViewById(rootView, id);
      if (Buttontelegram == null) {
        break missingId;
      }

      id = R.id.Imagebarnamaytr;
      ImageView Imagebarnamaytr = ViewBindings.findChildViewById(rootView, id);
      if (Imagebarnamaytr == null) {
        break missingId;
      }

      id = R.id.Imagegmail;
      ImageView Imagegmail = ViewBindings.findChildViewById(rootView, id);
      if (Imagegmail == null) {
        break missingId;
      }

      id = R.id.Imageplaystore;
      ImageView Imageplaystore = ViewBindings.findChildViewById(rootView, id);
      if (Imageplaystore == null) {
        break missingId;
      }

      id = R.id.Imageqalla;
      ImageView Imageqalla = ViewBindings.findChildViewById(rootView, id);
      if (Imageqalla == null) {
        break missingId;
      }

      id = R.id.Imagetelegram;
      ImageView Imagetelegram = ViewBindings.findChildViewById(rootView, id);
      if (Imagetelegram == null) {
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

      id = R.id.Textdarbara;
      TextView Textdarbara = ViewBindings.findChildViewById(rootView, id);
      if (Textdarbara == null) {
        break missingId;
      }

      id = R.id.bestqurankurdishh;
      ImageView bestqurankurdishh = ViewBindings.findChildViewById(rootView, id);
      if (bestqurankurdishh == null) {
        break missingId;
      }

      id = R.id.buttontwana;
      Button buttontwana = ViewBindings.findChildViewById(rootView, id);
      if (buttontwana == null) {
        break missingId;
      }

      id = R.id.dartext02;
      TextView dartext02 = ViewBindings.findChildViewById(rootView, id);
      if (dartext02 == null) {
        break missingId;
      }

      id = R.id.dartext04;
      TextView dartext04 = ViewBindings.findChildViewById(rootView, id);
      if (dartext04 == null) {
        break missingId;
      }

      id = R.id.dartext1;
      TextView dartext1 = ViewBindings.findChildViewById(rootView, id);
      if (dartext1 == null) {
        break missingId;
      }

      id = R.id.dartext12;
      TextView dartext12 = ViewBindings.findChildViewById(rootView, id);
      if (dartext12 == null) {
        break missingId;
      }

      id = R.id.dartext17;
      TextView dartext17 = ViewBindings.findChildViewById(rootView, id);
      if (dartext17 == null) {
        break missingId;
      }

      id = R.id.dartext18;
      TextView dartext18 = ViewBindings.findChildViewById(rootView, id);
      if (dartext18 == null) {
        break missingId;
      }

      id = R.id.dartext19;
      TextView dartext19 = ViewBindings.findChildViewById(rootView, id);
      if (dartext19 == null) {
        break missingId;
      }

      id = R.id.dartext24;
      TextView dartext24 = ViewBindings.findChildViewById(rootView, id);
      if (dartext24 == null) {
        break missingId;
      }

      id = R.id.dartext30;
      TextView dartext30 = ViewBindings.findChildViewById(rootView, id);
      if (dartext30 == null) {
        break missingId;
      }

      id = R.id.dd;
      ScrollView dd = ViewBindings.findChildViewById(rootView, id);
      if (dd == null) {
        break missingId;
      }

      id = R.id.devlop;
      Button devlop = ViewBindings.findChildViewById(rootView, id);
      if (devlop == null) {
        break missingId;
      }

      id = R.id.fvggffg;
      TableRow fvggffg = ViewBindings.findChildViewById(rootView, id);
      if (fvggffg == null) {
        break missingId;
      }

      id = R.id.imagegashapedar;
      ImageView imagegashapedar = ViewBindings.findChildViewById(rootView, id);
      if (imagegashapedar == null) {
        break missingId;
      }

      id = R.id.imagetwana;
      ImageView imagetwana = ViewBindings.findChildViewById(rootView, id);
      if (imagetwana == null) {
        break missingId;
      }

      id = R.id.kati9;
      TableRow kati9 = ViewBindings.findChildViewById(rootView, id);
      if (kati9 == null) {
        break missingId;
      }

      // The toolbar view is looked up as a plain View because it is not stored directly, yet a
      // missing my_action_bar is still reported like any other required id.
      id = R.id.my_action_bar;
      View my_action_bar = ViewBindings.findChildViewById(rootView, id);
      if (my_action_bar == null) {
        break missingId;
      }
      // Whatever ToolbarBinding.bind does with the toolbar view happens here, before the remaining
      // ids from naw onward are checked.
      ToolbarBinding binding_my_action_bar = ToolbarBinding.bind(my_action_bar);

      id = R.id.naw;
      Button naw = ViewBindings.findChildViewById(rootView, id);
      if (naw == null) {
        break missingId;
      }

      id = R.id.not;
      TextView not = ViewBindings.findChildViewById(rootView, id);
      if (not == null) {
        break missingId;
      }

      id = R.id.pagegashpedar;
      Button pagegashpedar = ViewBindings.findChildViewById(rootView, id);
      if (pagegashpedar == null) {
        break missingId;
      }

      id = R.id.prayertimesforkurdistann;
      ImageView prayertimesforkurdistann = ViewBindings.findChildViewById(rootView, id);
      if (prayertimesforkurdistann == null) {
        break missingId;
      }

      id = R.id.qibla;
      TextView qibla = ViewBindings.findChildViewById(rootView, id);
      if (qibla == null) {
        break missingId;
      }

      id = R.id.swtaynawdaran;
      TextView swtaynawdaran = ViewBindings.findChildViewById(rootView, id);
      if (swtaynawdaran == null) {
        break missingId;
      }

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

      id = R.id.tableRow3;
      TableRow tableRow3 = ViewBindings.findChildViewById(rootView, id);
      if (tableRow3 == null) {
        break missingId;
      }

      id = R.id.washan;
      Button washan = ViewBindings.findChildViewById(rootView, id);
      if (washan == null) {
        break missingId;
      }

      // Reached only when every lookup above found its view; arguments are positional and must
      // follow the constructor's parameter order, with binding_my_action_bar in the myActionBar
      // slot.
      return new ActivityAboutBinding((LinearLayout) rootView, Buttonbarnamaytr, Buttongmail,
          Buttonplaystore, Buttontelegram, Imagebarnamaytr, Imagegmail, Imageplaystore, Imageqalla,
          Imagetelegram, TableRow01, TableRow03, TableRow04, TableRow05, TableRow06, TableRow07,
          Textdarbara, bestqurankurdishh, buttontwana, dartext02, dartext04, dartext1, dartext12,
          dartext17, dartext18, dartext19, dartext24, dartext30, dd, devlop, fvggffg,
          imagegashapedar, imagetwana, kati9, binding_my_action_bar, naw, not, pagegashpedar,
          prayertimesforkurdistann, qibla, swtaynawdaran, tableRow1, tableRow2, tableRow3, washan);
    }
    // getResourceName turns the numeric id into its full resource name in package:type/entry form,
    // so the message names the layout id rather than a number; it throws
    // Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers of inflate or bind get this unchecked exception; nothing here catches it, and no
    // partly built holder is returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
