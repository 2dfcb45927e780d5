/*
 * Gives typed access to six views of the main_location layout under a ConstraintLayout root: two
 * Material buttons, two text views, a CardView and a MaterialCardView. Both inflate overloads
 * build the tree and pass its root to bind. bind finds each view by id in order, then returns a
 * binding that holds all six or throws with the name of the first id it could not find. The fields
 * are final and set only in the private constructor.
 */
package prinefen.katakanibangbokurdistan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import prinefen.katakanibangbokurdistan.R;

public final class MainLocationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton byinternet;

  @NonNull
  public final MaterialButton bymanual;

  @NonNull
  public final TextView curentlocation;

  @NonNull
  public final CardView lurd;

  @NonNull
  public final MaterialCardView materialCardView;

  @NonNull
  public final TextView nowplace;

  private MainLocationBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton byinternet, @NonNull MaterialButton bymanual,
      @NonNull TextView curentlocation, @NonNull CardView lurd,
      @NonNull MaterialCardView materialCardView, @NonNull TextView nowplace) {
    this.rootView = rootView;
    this.byinternet = byinternet;
    this.bymanual = bymanual;
    this.curentlocation = curentlocation;
    this.lurd = lurd;
    this.materialCardView = materialCardView;
    this.nowplace = nowplace;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainLocationBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attaching off returns an unattached root that has no parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps the returned view as the layout root for bind; attaching is done
    // by hand and needs a non-null parent, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.main_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainLocationBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message names the first missing view.
    int id;
    missingId: {
      id = R.id.byinternet;
      // findChildViewById returns an unchecked generic type, so a view of another class under this
      // id throws ClassCastException at this assignment rather than being reported as missing.
      MaterialButton byinternet = ViewBindings.findChildViewById(rootView, id);
      if (byinternet == null) {
        break missingId;
      }

      id = R.id.bymanual;
      MaterialButton bymanual = ViewBindings.findChildViewById(rootView, id);
      if (bymanual == null) {
        break missingId;
      }

      id = R.id.curentlocation;
      TextView curentlocation = ViewBindings.findChildViewById(rootView, id);
      if (curentlocation == null) {
        break missingId;
      }

      id = R.id.lurd;
      // lurd is typed as the plain CardView, while the view under materialCardView must be a
      // MaterialCardView.
      CardView lurd = ViewBindings.findChildViewById(rootView, id);
      if (lurd == null) {
        break missingId;
      }

      id = R.id.materialCardView;
      MaterialCardView materialCardView = ViewBindings.findChildViewById(rootView, id);
      if (materialCardView == null) {
        break missingId;
      }

      id = R.id.nowplace;
      TextView nowplace = ViewBindings.findChildViewById(rootView, id);
      if (nowplace == null) {
        break missingId;
      }

      // The layout root must be a ConstraintLayout; any other root type throws ClassCastException
      // here.
      return new MainLocationBinding((ConstraintLayout) rootView, byinternet, bymanual,
          curentlocation, lurd, materialCardView, nowplace);
    }
    // Example: if byinternet and bymanual are found but curentlocation is not, id holds
    // R.id.curentlocation, and that id's full resource name ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
