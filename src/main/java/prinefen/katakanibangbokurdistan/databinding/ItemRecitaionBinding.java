/*
 * Gives typed access to the seventeen views that the item_recitaion layout holds under its
 * RelativeLayout root. They include image views, a progress bar, three image buttons, a switch, a
 * seek bar, linear layouts and text views. Both inflate overloads build the view tree and pass its
 * root to bind. bind searches for the children in the same order as the constructor parameters,
 * and either returns a binding that holds all of them or throws with the name of the first id it
 * could not find. The fields are final and only bind creates instances, so a binding always refers
 * to the views of one inflated tree.
 */
package prinefen.katakanibangbokurdistan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import prinefen.katakanibangbokurdistan.R;

/**
 * Only bind can build an instance, since the constructor is private, and it passes a non-null view
 * for every parameter.
 */
public final class ItemRecitaionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The capitalised field name matches the view id R.id.Action exactly as it is spelled.
   */
  @NonNull
  public final ImageView Action;

  @NonNull
  public final ImageView basha;

  @NonNull
  public final ProgressBar downloading;

  @NonNull
  public final LinearLayout footerplayer;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final LinearLayout jj;

  /**
   * Filled from the id naw_button; the field uses the camel-case form of that id.
   */
  @NonNull
  public final LinearLayout nawButton;

  /**
   * A RelativeLayout found by id below the root, so it is a separate view from rootView.
   */
  @NonNull
  public final RelativeLayout normal;

  @NonNull
  public final ImageButton pause;

  @NonNull
  public final ImageButton play;

  /**
   * Filled from the id play_mode_switch and typed as SwitchCompat, so the view under that id must
   * be a SwitchCompat.
   */
  @NonNull
  public final SwitchCompat playModeSwitch;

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

  private ItemRecitaionBinding(@NonNull RelativeLayout rootView, @NonNull ImageView Action,
      @NonNull ImageView basha, @NonNull ProgressBar downloading,
      @NonNull LinearLayout footerplayer, @NonNull ImageView imageView2, @NonNull LinearLayout jj,
      @NonNull LinearLayout nawButton, @NonNull RelativeLayout normal, @NonNull ImageButton pause,
      @NonNull ImageButton play, @NonNull SwitchCompat playModeSwitch, @NonNull SeekBar seekbar2,
      @NonNull LinearLayout select, @NonNull LinearLayout split, @NonNull ImageButton stop,
      @NonNull TextView textView6, @NonNull TextView title) {
    this.rootView = rootView;
    this.Action = Action;
    this.basha = basha;
    this.downloading = downloading;
    this.footerplayer = footerplayer;
    this.imageView2 = imageView2;
    this.jj = jj;
    this.nawButton = nawButton;
    this.normal = normal;
    this.pause = pause;
    this.play = play;
    this.playModeSwitch = playModeSwitch;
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
  public static ItemRecitaionBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no parent layout params and no attaching; this overload never touches
    // addView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecitaionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps the returned view as the layout root that bind needs. A true
    // attachToParent with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_recitaion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecitaionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message names the first missing view.
    int id;
    missingId: {
      // The lookup order decides which id is reported when several views are missing. If both play
      // and stop are absent, the message names play, because play is searched first and the block
      // is left at once.
      id = R.id.Action;
      ImageView Action = ViewBindings.findChildViewById(rootView, id);
      if (Action == null) {
        break missingId;
      }

      id = R.id.basha;
      ImageView basha = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.jj;
      LinearLayout jj = ViewBindings.findChildViewById(rootView, id);
      if (jj == null) {
        break missingId;
      }

      // The resource id is naw_button, with an underscore, while the local variable and field are
      // nawButton.
      id = R.id.naw_button;
      LinearLayout nawButton = ViewBindings.findChildViewById(rootView, id);
      if (nawButton == null) {
        break missingId;
      }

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

      id = R.id.play_mode_switch;
      // findChildViewById returns an unchecked generic type, so if the view under this id is not a
      // SwitchCompat, the assignment throws ClassCastException instead of taking the missing-id
      // path.
      SwitchCompat playModeSwitch = ViewBindings.findChildViewById(rootView, id);
      if (playModeSwitch == null) {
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

      // The layout root must be a RelativeLayout for this cast; any other root type throws
      // ClassCastException.
      return new ItemRecitaionBinding((RelativeLayout) rootView, Action, basha, downloading,
          footerplayer, imageView2, jj, nawButton, normal, pause, play, playModeSwitch, seekbar2,
          select, split, stop, textView6, title);
    }
    // If every earlier lookup succeeded and only title is missing, id still equals R.id.title
    // here, and getResourceName gives its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
