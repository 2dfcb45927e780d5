/*
 * Binds the activity_main layout to typed fields so callers can reach each of its views without
 * calling findViewById. Either inflate overload inflates the layout and passes the new root to
 * bind. bind looks up every required view ID in a fixed order and, if all are present, hands them
 * to the private constructor, which stores them in final fields. The first ID that cannot be found
 * stops the lookups and is reported by resource name in a NullPointerException, so a binding is
 * either fully populated or never created. getRoot returns the root view, which is also exposed as
 * drawerLayout.
 */
package prinefen.katakanibangbokurdistan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import prinefen.katakanibangbokurdistan.R;

/**
 * Holds one final reference per ID'd view in activity_main, plus the root. Every field is assigned
 * exactly once in the private constructor, and only bind calls that constructor, so instances can
 * come only from bind or the inflate overloads. The names Azkar, Barnamaytr, Common, Darbara,
 * Donation, Fastingandnight, Invite, Islamicevents, Katamro, Mecca, Mosque, Page, Play, Qibla,
 * Ramazan, Rekxstn, Rozhanidwatr, Tasbihat and 99names each appear three times: in an I-prefixed
 * LinearLayout, a d-prefixed RelativeLayout and a t-prefixed TextView.
 */
public final class ActivityMainBinding implements ViewBinding {
  /**
   * Root of the inflated or bound tree, returned by getRoot; it refers to the same object as the
   * public drawerLayout field.
   */
  @NonNull
  private final DrawerLayout rootView;

  /**
   * The nineteen I-prefixed LinearLayouts are looked up under IDs spelled exactly like the field
   * names, such as R.id.I99names and R.id.Iazkar.
   */
  @NonNull
  public final LinearLayout I99names;

  @NonNull
  public final LinearLayout Iazkar;

  @NonNull
  public final LinearLayout Ibarnamaytr;

  @NonNull
  public final LinearLayout Icommon;

  @NonNull
  public final LinearLayout Idarbara;

  @NonNull
  public final LinearLayout Idonation;

  @NonNull
  public final LinearLayout Ifastingandnight;

  @NonNull
  public final LinearLayout Iinvite;

  @NonNull
  public final LinearLayout Iislamicevents;

  @NonNull
  public final LinearLayout Ikatamro;

  @NonNull
  public final LinearLayout Imecca;

  @NonNull
  public final LinearLayout Imosque;

  @NonNull
  public final LinearLayout Ipage;

  @NonNull
  public final LinearLayout Iplay;

  @NonNull
  public final LinearLayout Iqibla;

  @NonNull
  public final LinearLayout Iramazan;

  @NonNull
  public final LinearLayout Irekxstn;

  @NonNull
  public final LinearLayout Irozhanidwatr;

  @NonNull
  public final LinearLayout Itasbihat;

  /**
   * Found under R.id.bt_menu; snake-case IDs become camel-case field names, so bt_menu becomes
   * btMenu.
   */
  @NonNull
  public final ImageView btMenu;

  /**
   * The nineteen d-prefixed RelativeLayouts come from IDs with an underscore after the d, for
   * example R.id.d_azkar for dAzkar and R.id.d_99names for d99names.
   */
  @NonNull
  public final RelativeLayout d99names;

  @NonNull
  public final RelativeLayout dAzkar;

  @NonNull
  public final RelativeLayout dBarnamaytr;

  @NonNull
  public final RelativeLayout dCommon;

  @NonNull
  public final RelativeLayout dDarbara;

  @NonNull
  public final RelativeLayout dDonation;

  @NonNull
  public final RelativeLayout dFastingandnight;

  @NonNull
  public final RelativeLayout dInvite;

  @NonNull
  public final RelativeLayout dIslamicevents;

  @NonNull
  public final RelativeLayout dKatamro;

  @NonNull
  public final RelativeLayout dMecca;

  @NonNull
  public final RelativeLayout dMosque;

  @NonNull
  public final RelativeLayout dPage;

  @NonNull
  public final RelativeLayout dPlay;

  @NonNull
  public final RelativeLayout dQibla;

  @NonNull
  public final RelativeLayout dRamazan;

  @NonNull
  public final RelativeLayout dRekxstn;

  @NonNull
  public final RelativeLayout dRozhanidwatr;

  @NonNull
  public final RelativeLayout dTasbihat;

  /**
   * Looked up under R.id.dra_appname; draVersion below comes from R.id.dra_version.
   */
  @NonNull
  public final TextView draAppname;

  @NonNull
  public final TextView draVersion;

  /**
   * Never looked up by ID: bind fills it by casting the root itself, so it is the same
   * DrawerLayout instance as rootView.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  /**
   * Looked up under R.id.frameLayout_prayerTimesContainer; the underscore is dropped and the next
   * letter upper-cased to form the field name.
   */
  @NonNull
  public final FrameLayout frameLayoutPrayerTimesContainer;

  /**
   * Looked up under R.id.hhhh and required like every other field, even though the shown code
   * never reads it.
   */
  @NonNull
  public final LinearLayout hhhh;

  @NonNull
  public final RelativeLayout lytIcMenuContainer;

  /**
   * lytLeftDrawer, lytIcMenuContainer and lytStatusBarContainer come from IDs starting with lyt_,
   * for example R.id.lyt_left_drawer.
   */
  @NonNull
  public final LinearLayout lytLeftDrawer;

  @NonNull
  public final RelativeLayout lytStatusBarContainer;

  @NonNull
  public final ScrollView scrollDrawerView;

  /**
   * The nineteen t-prefixed TextViews use IDs identical to their field names, so R.id.t99names
   * fills t99names.
   */
  @NonNull
  public final TextView t99names;

  @NonNull
  public final TextView tazkar;

  @NonNull
  public final TextView tbarnamaytr;

  @NonNull
  public final TextView tcommon;

  @NonNull
  public final TextView tdarbara;

  @NonNull
  public final TextView tdonation;

  @NonNull
  public final TextView tfastingandnight;

  @NonNull
  public final TextView tinvite;

  @NonNull
  public final TextView tislamicevents;

  @NonNull
  public final TextView tkatamro;

  @NonNull
  public final TextView tmecca;

  @NonNull
  public final TextView tmosque;

  /**
   * Typed as the androidx.appcompat Toolbar, so the view with ID toolbar must be an instance of
   * that class; any other view class fails with a ClassCastException rather than the missing-view
   * message.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarSubtitle;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final TextView tpage;

  @NonNull
  public final TextView tplay;

  @NonNull
  public final TextView tqibla;

  @NonNull
  public final TextView tramazan;

  @NonNull
  public final TextView trekxstn;

  @NonNull
  public final TextView trozhanidwatr;

  @NonNull
  public final TextView ttasbihat;

  /**
   * Declared as a plain View, so any view class carrying R.id.view2 satisfies the lookup.
   */
  @NonNull
  public final View view2;

  /**
   * All seventy parameters are positional, and many share a type, so two LinearLayout or TextView
   * arguments in swapped order would still compile and bind the wrong views; the call in bind must
   * list them in exactly this order.
   */
  private ActivityMainBinding(@NonNull DrawerLayout rootView, @NonNull LinearLayout I99names,
      @NonNull LinearLayout Iazkar, @NonNull LinearLayout Ibarnamaytr, @NonNull LinearLayout Icommon,
      @NonNull LinearLayout Idarbara, @NonNull LinearLayout Idonation,
      @NonNull LinearLayout Ifastingandnight, @NonNull LinearLayout Iinvite,
      @NonNull LinearLayout Iislamicevents, @NonNull LinearLayout Ikatamro,
      @NonNull LinearLayout Imecca, @NonNull LinearLayout Imosque, @NonNull LinearLayout Ipage,
      @NonNull LinearLayout Iplay, @NonNull LinearLayout Iqibla, @NonNull LinearLayout Iramazan,
      @NonNull LinearLayout Irekxstn, @NonNull LinearLayout Irozhanidwatr,
      @NonNull LinearLayout Itasbihat, @NonNull ImageView btMenu,
      @NonNull RelativeLayout d99names, @NonNull RelativeLayout dAzkar,
      @NonNull RelativeLayout dBarnamaytr, @NonNull RelativeLayout dCommon,
      @NonNull RelativeLayout dDarbara, @NonNull RelativeLayout dDonation,
      @NonNull RelativeLayout dFastingandnight, @NonNull RelativeLayout dInvite,
      @NonNull RelativeLayout dIslamicevents, @NonNull RelativeLayout dKatamro,
      @NonNull RelativeLayout dMecca, @NonNull RelativeLayout dMosque,
      @NonNull RelativeLayout dPage, @NonNull RelativeLayout dPlay,
      @NonNull RelativeLayout dQibla, @NonNull RelativeLayout dRamazan,
      @NonNull RelativeLayout dRekxstn, @NonNull RelativeLayout dRozhanidwatr,
      @NonNull RelativeLayout dTasbihat, @NonNull TextView draAppname,
      @NonNull TextView draVersion, @NonNull DrawerLayout drawerLayout,
      @NonNull FrameLayout frameLayoutPrayerTimesContainer,
      @NonNull LinearLayout hhhh, @NonNull RelativeLayout lytIcMenuContainer,
      @NonNull LinearLayout lytLeftDrawer, @NonNull RelativeLayout lytStatusBarContainer,
      @NonNull ScrollView scrollDrawerView, @NonNull TextView t99names, @NonNull TextView tazkar,
      @NonNull TextView tbarnamaytr, @NonNull TextView tcommon, @NonNull TextView tdarbara,
      @NonNull TextView tdonation, @NonNull TextView tfastingandnight, @NonNull TextView tinvite,
      @NonNull TextView tislamicevents, @NonNull TextView tkatamro, @NonNull TextView tmecca,
      @NonNull TextView tmosque, @NonNull Toolbar toolbar, @NonNull TextView toolbarSubtitle,
      @NonNull TextView toolbarTitle, @NonNull TextView tpage, @NonNull TextView tplay,
      @NonNull TextView tqibla, @NonNull TextView tramazan, @NonNull TextView trekxstn,
      @NonNull TextView trozhanidwatr, @NonNull TextView ttasbihat, @NonNull View view2) {
    // rootView and drawerLayout receive the same object from bind, so this assignment and the
    // drawerLayout one both point to the root.
    this.rootView = rootView;
    this.I99names = I99names;
    this.Iazkar = Iazkar;
    this.Ibarnamaytr = Ibarnamaytr;
    this.Icommon = Icommon;
    this.Idarbara = Idarbara;
    this.Idonation = Idonation;
    this.Ifastingandnight = Ifastingandnight;
    this.Iinvite = Iinvite;
    this.Iislamicevents = Iislamicevents;
    this.Ikatamro = Ikatamro;
    this.Imecca = Imecca;
    this.Imosque = Imosque;
    this.Ipage = Ipage;
    this.Iplay = Iplay;
    this.Iqibla = Iqibla;
    this.Iramazan = Iramazan;
    this.Irekxstn = Irekxstn;
    this.Irozhanidwatr = Irozhanidwatr;
    this.Itasbihat = Itasbihat;
    this.btMenu = btMenu;
    this.d99names = d99names;
    this.dAzkar = dAzkar;
    this.dBarnamaytr = dBarnamaytr;
    this.dCommon = dCommon;
    this.dDarbara = dDarbara;
    this.dDonation = dDonation;
    this.dFastingandnight = dFastingandnight;
    this.dInvite = dInvite;
    this.dIslamicevents = dIslamicevents;
    this.dKatamro = dKatamro;
    this.dMecca = dMecca;
    this.dMosque = dMosque;
    this.dPage = dPage;
    this.dPlay = dPlay;
    this.dQibla = dQibla;
    this.dRamazan = dRamazan;
    this.dRekxstn = dRekxstn;
    this.dRozhanidwatr = dRozhanidwatr;
    this.dTasbihat = dTasbihat;
    this.draAppname = draAppname;
    this.draVersion = draVersion;
    this.drawerLayout = drawerLayout;
    this.frameLayoutPrayerTimesContainer = frameLayoutPrayerTimesContainer;
    this.hhhh = hhhh;
    this.lytIcMenuContainer = lytIcMenuContainer;
    this.lytLeftDrawer = lytLeftDrawer;
    this.lytStatusBarContainer = lytStatusBarContainer;
    this.scrollDrawerView = scrollDrawerView;
    this.t99names = t99names;
    this.tazkar = tazkar;
    this.tbarnamaytr = tbarnamaytr;
    this.tcommon = tcommon;
    this.tdarbara = tdarbara;
    this.tdonation = tdonation;
    this.tfastingandnight = tfastingandnight;
    this.tinvite = tinvite;
    this.tislamicevents = tislamicevents;
    this.tkatamro = tkatamro;
    this.tmecca = tmecca;
    this.tmosque = tmosque;
    this.toolbar = toolbar;
    this.toolbarSubtitle = toolbarSubtitle;
    this.toolbarTitle = toolbarTitle;
    this.tpage = tpage;
    this.tplay = tplay;
    this.tqibla = tqibla;
    this.tramazan = tramazan;
    this.trekxstn = trekxstn;
    this.trozhanidwatr = trozhanidwatr;
    this.ttasbihat = ttasbihat;
    this.view2 = view2;
  }

  /**
   * Implements ViewBinding; the returned DrawerLayout is the view to pass to setContentView or to
   * add to a container.
   */
  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and attachToParent false, so the root is inflated without layout
   * params from any parent and stays detached.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot fixed at false and attaches by hand afterwards, so bind always
   * receives the layout's own root; letting the inflater attach would make it return the parent
   * instead, and the DrawerLayout cast in bind would then apply to the wrong view.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent even though it is not attached here lets the inflater build the root's
    // LayoutParams from that parent's type.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // The returned binding's getRoot is root, whether or not it was added to parent.
    return bind(root);
  }

  /**
   * Accepts any view tree whose root is a DrawerLayout containing every required ID below it; this
   * lets callers bind a layout that was already inflated elsewhere, not only one created by
   * inflate.
   */
  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first one missing is reported below.
    int id;
    // Every failed lookup breaks out of this labeled block, skipping the return, and id still
    // holds the ID just tried. For example, if the view with ID Idarbara is absent, the four
    // earlier lookups succeed, id is left at R.id.Idarbara, and the exception below names that
    // resource.
    missingId: {
      id = R.id.I99names;
      // findChildViewById looks for the ID beneath rootView and returns null when it is absent;
      // the generic result is cast to the declared variable type on assignment.
      LinearLayout I99names = ViewBindings.findChildViewById(rootView, id);
      if (I99names == null) {
        break missingId;
      }

      id = R.id.Iazkar;
      LinearLayout Iazkar = ViewBindings.findChildViewById(rootView, id);
      if (Iazkar == null) {
        break missingId;
      }

      id = R.id.Ibarnamaytr;
      LinearLayout Ibarnamaytr = ViewBindings.findChildViewById(rootView, id);
      if (Ibarnamaytr == null) {
        break missingId;
      }

      id = R.id.Icommon;
      LinearLayout Icommon = ViewBindings.findChildViewById(rootView, id);
      if (Icommon == null) {
        break missingId;
      }

      id = R.id.Idarbara;
      LinearLayout Idarbara = ViewBindings.findChildViewById(rootView, id);
      if (Idarbara == null) {
        break missingId;
      }

      id = R.id.Idonation;
      LinearLayout Idonation = ViewBindings.findChildViewById(rootView, id);
      if (Idonation == null) {
        break missingId;
      }

      id = R.id.Ifastingandnight;
      LinearLayout Ifastingandnight = ViewBindings.findChildViewById(rootView, id);
      if (Ifastingandnight == null) {
        break missingId;
      }

      id = R.id.Iinvite;
      LinearLayout Iinvite = ViewBindings.findChildViewById(rootView, id);
      if (Iinvite == null) {
        break missingId;
      }

      id = R.id.Iislamicevents;
      LinearLayout Iislamicevents = ViewBindings.findChildViewById(rootView, id);
      if (Iislamicevents == null) {
        break missingId;
      }

      id = R.id.Ikatamro;
      LinearLayout Ikatamro = ViewBindings.findChildViewById(rootView, id);
      if (Ikatamro == null) {
        break missingId;
      }

      id = R.id.Imecca;
      LinearLayout Imecca = ViewBindings.findChildViewById(rootView, id);
      if (Imecca == null) {
        break missingId;
      }

      id = R.id.Imosque;
      LinearLayout Imosque = ViewBindings.findChildViewById(rootView, id);
      if (Imosque == null) {
        break missingId;
      }

      id = R.id.Ipage;
      LinearLayout Ipage = ViewBindings.findChildViewById(rootView, id);
      if (Ipage == null) {
        break missingId;
      }

      id = R.id.Iplay;
      LinearLayout Iplay = ViewBindings.findChildViewById(rootView, id);
      if (Iplay == null) {
        break missingId;
      }

      id = R.id.Iqibla;
      LinearLayout Iqibla = ViewBindings.findChildViewById(rootView, id);
      if (Iqibla == null) {
        break missingId;
      }

      id = R.id.Iramazan;
      LinearLayout Iramazan = ViewBindings.findChildViewById(rootView, id);
      if (Iramazan == null) {
        break missingId;
      }

      id = R.id.Irekxstn;
      LinearLayout Irekxstn = ViewBindings.findChildViewById(rootView, id);
      if (Irekxstn == null) {
        break missingId;
      }

      id = R.id.Irozhanidwatr;
      LinearLayout Irozhanidwatr = ViewBindings.findChildViewById(rootView, id);
      if (Irozhanidwatr == null) {
        break missingId;
      }

      id = R.id.Itasbihat;
      LinearLayout Itasbihat = ViewBindings.findChildViewById(rootView, id);
      if (Itasbihat == null) {
        break missingId;
      }

      id = R.id.bt_menu;
      ImageView btMenu = ViewBindings.findChildViewById(rootView, id);
      if (btMenu == null) {
        break missingId;
      }

      id = R.id.d_99names;
      RelativeLayout d99names = ViewBindings.findChildViewById(rootView, id);
      if (d99names == null) {
        break missingId;
      }

      id = R.id.d_azkar;
      RelativeLayout dAzkar = ViewBindings.findChildViewById(rootView, id);
      if (dAzkar == null) {
        break missingId;
      }

      id = R.id.d_barnamaytr;
      RelativeLayout dBarnamaytr = ViewBindings.findChildViewById(rootView, id);
      if (dBarnamaytr == null) {
        break missingId;
      }

      id = R.id.d_common;
      RelativeLayout dCommon = ViewBindings.findChildViewById(rootView, id);
      if (dCommon == null) {
        break missingId;
      }

      id = R.id.d_darbara;
      RelativeLayout dDarbara = ViewBindings.findChildViewById(rootView, id);
      if (dDarbara == null) {
        break missingId;
      }

      id = R.id.d_donation;
      RelativeLayout dDonation = ViewBindings.findChildViewById(rootView, id);
      if (dDonation == null) {
        break missingId;
      }

      id = R.id.d_fastingandnight;
      RelativeLayout dFastingandnight = ViewBindings.findChildViewById(rootView, id);
      if (dFastingandnight == null) {
        break missingId;
      }

      id = R.id.d_invite;
      RelativeLayout dInvite = ViewBindings.findChildViewById(rootView, id);
      if (dInvite == null) {
        break missingId;
      }

      id = R.id.d_islamicevents;
      RelativeLayout dIslamicevents = ViewBindings.findChildViewById(rootView, id);
      if (dIslamicevents == null) {
        break missingId;
      }

      id = R.id.d_katamro;
      RelativeLayout dKatamro = ViewBindings.findChildViewById(rootView, id);
      if (dKatamro == null) {
        break missingId;
      }

      id = R.id.d_mecca;
      RelativeLayout dMecca = ViewBindings.findChildViewById(rootView, id);
      if (dMecca == null) {
        break missingId;
      }

      id = R.id.d_mosque;
      RelativeLayout dMosque = ViewBindings.findChildViewById(rootView, id);
      if (dMosque == null) {
        break missingId;
      }

      id = R.id.d_page;
      RelativeLayout dPage = ViewBindings.findChildViewById(rootView, id);
      if (dPage == null) {
        break missingId;
      }

      id = R.id.d_play;
      RelativeLayout dPlay = ViewBindings.findChildViewById(rootView, id);
      if (dPlay == null) {
        break missingId;
      }

      id = R.id.d_qibla;
      RelativeLayout dQibla = ViewBindings.findChildViewById(rootView, id);
      if (dQibla == null) {
        break missingId;
      }

      id = R.id.d_ramazan;
      RelativeLayout dRamazan = ViewBindings.findChildViewById(rootView, id);
      if (dRamazan == null) {
        break missingId;
      }

      id = R.id.d_rekxstn;
      RelativeLayout dRekxstn = ViewBindings.findChildViewById(rootView, id);
      if (dRekxstn == null) {
        break missingId;
      }

      id = R.id.d_rozhanidwatr;
      RelativeLayout dRozhanidwatr = ViewBindings.findChildViewById(rootView, id);
      if (dRozhanidwatr == null) {
        break missingId;
      }

      id = R.id.d_tasbihat;
      RelativeLayout dTasbihat = ViewBindings.findChildViewById(rootView, id);
      if (dTasbihat == null) {
        break missingId;
      }

      // draAppname and draVersion are only looked up and stored here; the texts they show are not
      // set by this class.
      id = R.id.dra_appname;
      TextView draAppname = ViewBindings.findChildViewById(rootView, id);
      if (draAppname == null) {
        break missingId;
      }

      id = R.id.dra_version;
      TextView draVersion = ViewBindings.findChildViewById(rootView, id);
      if (draVersion == null) {
        break missingId;
      }

      // Placed at the drawerLayout field's spot in the sequence: if rootView is not a
      // DrawerLayout, a ClassCastException is thrown here after the earlier lookups have
      // succeeded, and no missing-ID message is produced.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      // Lookups resume after the cast, so a view missing from this point on is still reported by
      // its ID through the missingId block.
      id = R.id.frameLayout_prayerTimesContainer;
      FrameLayout frameLayoutPrayerTimesContainer = ViewBindings.findChildViewById(rootView, id);
      if (frameLayoutPrayerTimesContainer == null) {
        break missingId;
      }

      id = R.id.hhhh;
      LinearLayout hhhh = ViewBindings.findChildViewById(rootView, id);
      if (hhhh == null) {
        break missingId;
      }

      id = R.id.lyt_ic_menu_container;
      RelativeLayout lytIcMenuContainer = ViewBindings.findChildViewById(rootView, id);
      if (lytIcMenuContainer == null) {
        break missingId;
      }

      id = R.id.lyt_left_drawer;
      LinearLayout lytLeftDrawer = ViewBindings.findChildViewById(rootView, id);
      if (lytLeftDrawer == null) {
        break missingId;
      }

      id = R.id.lyt_status_bar_container;
      RelativeLayout lytStatusBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (lytStatusBarContainer == null) {
        break missingId;
      }

      id = R.id.scroll_drawer_view;
      ScrollView scrollDrawerView = ViewBindings.findChildViewById(rootView, id);
      if (scrollDrawerView == null) {
        break missingId;
      }

      id = R.id.t99names;
      TextView t99names = ViewBindings.findChildViewById(rootView, id);
      if (t99names == null) {
        break missingId;
      }

      id = R.id.tazkar;
      TextView tazkar = ViewBindings.findChildViewById(rootView, id);
      if (tazkar == null) {
        break missingId;
      }

      id = R.id.tbarnamaytr;
      TextView tbarnamaytr = ViewBindings.findChildViewById(rootView, id);
      if (tbarnamaytr == null) {
        break missingId;
      }

      id = R.id.tcommon;
      TextView tcommon = ViewBindings.findChildViewById(rootView, id);
      if (tcommon == null) {
        break missingId;
      }

      id = R.id.tdarbara;
      TextView tdarbara = ViewBindings.findChildViewById(rootView, id);
      if (tdarbara == null) {
        break missingId;
      }

      id = R.id.tdonation;
      TextView tdonation = ViewBindings.findChildViewById(rootView, id);
      if (tdonation == null) {
        break missingId;
      }

      id = R.id.tfastingandnight;
      TextView tfastingandnight = ViewBindings.findChildViewById(rootView, id);
      if (tfastingandnight == null) {
        break missingId;
      }

      id = R.id.tinvite;
      TextView tinvite = ViewBindings.findChildViewById(rootView, id);
      if (tinvite == null) {
        break missingId;
      }

      id = R.id.tislamicevents;
      TextView tislamicevents = ViewBindings.findChildViewById(rootView, id);
      if (tislamicevents == null) {
        break missingId;
      }

      id = R.id.tkatamro;
      TextView tkatamro = ViewBindings.findChildViewById(rootView, id);
      if (tkatamro == null) {
        break missingId;
      }

      id = R.id.tmecca;
      TextView tmecca = ViewBindings.findChildViewById(rootView, id);
      if (tmecca == null) {
        break missingId;
      }

      id = R.id.tmosque;
      TextView tmosque = ViewBindings.findChildViewById(rootView, id);
      if (tmosque == null) {
        break missingId;
      }

      // toolbar, toolbarSubtitle and toolbarTitle are each looked up separately and are all
      // required, even though the subtitle and title may sit inside the toolbar in the layout.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_subtitle;
      TextView toolbarSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarSubtitle == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.tpage;
      TextView tpage = ViewBindings.findChildViewById(rootView, id);
      if (tpage == null) {
        break missingId;
      }

      id = R.id.tplay;
      TextView tplay = ViewBindings.findChildViewById(rootView, id);
      if (tplay == null) {
        break missingId;
      }

      id = R.id.tqibla;
      TextView tqibla = ViewBindings.findChildViewById(rootView, id);
      if (tqibla == null) {
        break missingId;
      }

      id = R.id.tramazan;
      TextView tramazan = ViewBindings.findChildViewById(rootView, id);
      if (tramazan == null) {
        break missingId;
      }

      id = R.id.trekxstn;
      TextView trekxstn = ViewBindings.findChildViewById(rootView, id);
      if (trekxstn == null) {
        break missingId;
      }

      id = R.id.trozhanidwatr;
      TextView trozhanidwatr = ViewBindings.findChildViewById(rootView, id);
      if (trozhanidwatr == null) {
        break missingId;
      }

      id = R.id.ttasbihat;
      TextView ttasbihat = ViewBindings.findChildViewById(rootView, id);
      if (ttasbihat == null) {
        break missingId;
      }

      // Last required ID; reaching the return below means all sixty-nine lookups found a view.
      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      // The root is cast again for the rootView parameter, so rootView and drawerLayout end up as
      // the same instance.
      return new ActivityMainBinding((DrawerLayout) rootView, I99names, Iazkar, Ibarnamaytr,
          Icommon, Idarbara, Idonation, Ifastingandnight, Iinvite, Iislamicevents, Ikatamro, Imecca,
          Imosque, Ipage, Iplay, Iqibla, Iramazan, Irekxstn, Irozhanidwatr, Itasbihat,
          btMenu, d99names, dAzkar, dBarnamaytr, dCommon, dDarbara, dDonation, dFastingandnight,
          dInvite, dIslamicevents, dKatamro, dMecca, dMosque, dPage, dPlay, dQibla, dRamazan,
          dRekxstn, dRozhanidwatr, dTasbihat, draAppname, draVersion, drawerLayout,
          frameLayoutPrayerTimesContainer, hhhh, lytIcMenuContainer, lytLeftDrawer,
          lytStatusBarContainer, scrollDrawerView, t99names, tazkar, tbarnamaytr, tcommon, tdarbara,
          tdonation, tfastingandnight, tinvite, tislamicevents, tkatamro, tmecca, tmosque, toolbar,
          toolbarSubtitle, toolbarTitle, tpage, tplay, tqibla, tramazan, trekxstn, trozhanidwatr,
          ttasbihat, view2);
    }
    // Reached only through a break. getResourceName gives the full package:id/entry form, so the
    // message names the exact resource rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException, so callers catching other exception types will not
    // intercept a layout missing one of the required views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
