/*
 * Wraps the views of the item_bangbezh layout so callers reach its RelativeLayout root and fifteen
 * child views through final fields instead of repeated lookups. Both inflate overloads build the
 * view tree and pass its root to bind, which is the only caller of the private constructor. bind
 * checks every child except nawButton before it constructs anything, so all other fields of a
 * returned binding hold non-null views. Callers either inflate a new tree or bind one that already
 * exists, then read the fields or getRoot.
 */
package prinefen.katakanibangbokurdistan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import prinefen.katakanibangbokurdistan.R;

public final class ItemBangbezhBinding implements ViewBinding {
  /**
   * The view given to bind, cast to RelativeLayout; getRoot returns it, and every child view held
   * below lies beneath it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView Action;

  @NonNull
  public final Button basha;

  @NonNull
  public final ProgressBar downloading;

  @NonNull
  public final LinearLayout footerplayer;

  @NonNull
  public final ImageView imageView2;

  /**
   * Stays null when the layout has no naw_button child, because bind never checks it; code using
   * this field must test for null first.
   */
  @Nullable
  public final LinearLayout nawButton;

  @NonNull
  public final RelativeLayout normal;

  @NonNull
  public final ImageButton pause;

  @NonNull
  public final ImageButton play;

  @NonNull
  public final SeekBar seekbar2;

  @NonNull
  public final LinearLayout select;

  @NonNull
  public final LinearLayout split;

  @NonNull
  public final ImageButton stop;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView title;

  /**
   * Private so that instances come only from bind, after the null checks that make the NonNull
   * annotations hold.
   */
  private ItemBangbezhBinding(@NonNull RelativeLayout rootView, @NonNull ImageView Action,
      @NonNull Button basha, @NonNull ProgressBar downloading, @NonNull LinearLayout footerplayer,
      @NonNull ImageView imageView2, @Nullable LinearLayout nawButton,
      @NonNull RelativeLayout normal, @NonNull ImageButton pause, @NonNull ImageButton play,
      @NonNull SeekBar seekbar2, @NonNull LinearLayout select, @NonNull LinearLayout split,
      @NonNull ImageButton stop, @NonNull TextView textView6, @NonNull TextView title) {
    this.rootView = rootView;
    this.Action = Action;
    this.basha = basha;
    this.downloading = downloading;
    this.footerplayer = footerplayer;
    this.imageView2 = imageView2;
    this.nawButton = nawButton;
    this.normal = normal;
    this.pause = pause;
    this.play = play;
    this.seekbar2 = seekbar2;
    this.select = select;
    this.split = split;
    this.stop = stop;
    this.textView6 = textView6;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBangbezhBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build LayoutParams from, so the root's
    // XML layout_width and layout_height take effect only once it is added to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBangbezhBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here: the parent still supplies LayoutParams, and passing true
    // would make inflate return the parent, so bind would receive the parent instead of this
    // layout's root.
    View root = inflater.inflate(R.layout.item_bangbezh, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent set to true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBangbezhBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing breaks out and its ID is reported.
    int id;
    // The lookup order decides which ID is reported: if both basha and title are absent, id still
    // holds R.id.basha at the break, so the message names basha.
    missingId: {
      id = R.id.Action;
      // findChildViewById searches below the root but not the root itself; its generic result is
      // cast on assignment, so an Action view of another class throws ClassCastException.
      ImageView Action = ViewBindings.findChildViewById(rootView, id);
      if (Action == null) {
        break missingId;
      }

      id = R.id.basha;
      Button basha = ViewBindings.findChildViewById(rootView, id);
      if (basha == null) {
        break missingId;
      }

      id = R.id.downloading;
      ProgressBar downloading = ViewBindings.findChildViewById(rootView, id);
      if (downloading == null) {
        break missingId;
      }

      id = R.id.footerplayer;
      LinearLayout footerplayer = ViewBindings.findChildViewById(rootView, id);
      if (footerplayer == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      // Optional view, may be absent from the layout
      LinearLayout nawButton = ViewBindings.findChildViewById(rootView, R.id.naw_button);

      id = R.id.normal;
      RelativeLayout normal = ViewBindings.findChildViewById(rootView, id);
      if (normal == null) {
        break missingId;
      }

      id = R.id.pause;
      ImageButton pause = ViewBindings.findChildViewById(rootView, id);
      if (pause == null) {
        break missingId;
      }

      id = R.id.play;
      ImageButton play = ViewBindings.findChildViewById(rootView, id);
      if (play == null) {
        break missingId;
      }

      id = R.id.seekbar2;
      SeekBar seekbar2 = ViewBindings.findChildViewById(rootView, id);
      if (seekbar2 == null) {
        break missingId;
      }

      id = R.id.select;
      LinearLayout select = ViewBindings.findChildViewById(rootView, id);
      if (select == null) {
        break missingId;
      }

      id = R.id.split;
      LinearLayout split = ViewBindings.findChildViewById(rootView, id);
      if (split == null) {
        break missingId;
      }

      id = R.id.stop;
      ImageButton stop = ViewBindings.findChildViewById(rootView, id);
      if (stop == null) {
        break missingId;
      }

      id = R.id.textView6;
      TextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Even with every child found, a root that is not a RelativeLayout throws ClassCastException
      // here.
      return new ItemBangbezhBinding((RelativeLayout) rootView, Action, basha, downloading,
          footerplayer, imageView2, nawButton, normal, pause, play, seekbar2, select, split, stop,
          textView6, title);
    }
    // getResourceName gives the package:id/entry form, so a missing title yields a message ending
    // in :id/title; throwing means no partly filled binding is ever returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
