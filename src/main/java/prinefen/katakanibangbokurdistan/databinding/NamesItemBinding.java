/*
 * Gives typed access to five views of the names_item layout, found below a RelativeLayout root: an
 * image view, three text views and a ConstraintLayout. Both inflate overloads build the tree and
 * pass its root to bind. bind searches for the views in order and returns a binding that holds
 * them all, or throws with the name of the first id it could not find.
 */
package prinefen.katakanibangbokurdistan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import prinefen.katakanibangbokurdistan.R;

public final class NamesItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView arabicImg;

  @NonNull
  public final TextView arabicTxt;

  @NonNull
  public final TextView meaning;

  @NonNull
  public final TextView meaningInvisible;

  /**
   * Typed as ConstraintLayout, so the view under id relativeLayout2 must be one or bind throws
   * ClassCastException.
   */
  @NonNull
  public final ConstraintLayout relativeLayout2;

  private NamesItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView arabicImg,
      @NonNull TextView arabicTxt, @NonNull TextView meaning, @NonNull TextView meaningInvisible,
      @NonNull ConstraintLayout relativeLayout2) {
    this.rootView = rootView;
    this.arabicImg = arabicImg;
    this.arabicTxt = arabicTxt;
    this.meaning = meaning;
    this.meaningInvisible = meaningInvisible;
    this.relativeLayout2 = relativeLayout2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NamesItemBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attaching off returns a root with no parent layout params that is
    // attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NamesItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root; attaching happens only when asked,
    // and then parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.names_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NamesItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message names the first missing view.
    int id;
    missingId: {
      id = R.id.arabicImg;
      // The first view searched, so if several ids are missing and arabicImg is one of them, the
      // message names arabicImg.
      ImageView arabicImg = ViewBindings.findChildViewById(rootView, id);
      if (arabicImg == null) {
        break missingId;
      }

      id = R.id.arabicTxt;
      TextView arabicTxt = ViewBindings.findChildViewById(rootView, id);
      if (arabicTxt == null) {
        break missingId;
      }

      id = R.id.meaning;
      TextView meaning = ViewBindings.findChildViewById(rootView, id);
      if (meaning == null) {
        break missingId;
      }

      id = R.id.meaningInvisible;
      TextView meaningInvisible = ViewBindings.findChildViewById(rootView, id);
      if (meaningInvisible == null) {
        break missingId;
      }

      id = R.id.relativeLayout2;
      ConstraintLayout relativeLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout2 == null) {
        break missingId;
      }

      // The layout root must be a RelativeLayout for this cast, or ClassCastException is thrown.
      return new NamesItemBinding((RelativeLayout) rootView, arabicImg, arabicTxt, meaning,
          meaningInvisible, relativeLayout2);
    }
    // Example: if arabicImg, arabicTxt and meaning are found but meaningInvisible is not, id holds
    // R.id.meaningInvisible here and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
