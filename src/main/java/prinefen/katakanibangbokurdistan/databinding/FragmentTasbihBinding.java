/*
 * Binds the dhikr counter layout: eight color views, history and reset images, a title, and the
 * app's VibrationModeView and DhikrView. inflate delegates to bind, which resolves all thirteen
 * children by id in field order and stops at the first one that is absent, throwing with that id's
 * name. The root must be a LinearLayout. getRoot returns it, and callers wire up the public fields
 * after construction.
 */
package prinefen.katakanibangbokurdistan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import prinefen.katakanibangbokurdistan.R;
import prinefen.katakanibangbokurdistan.views.DhikrView;
import prinefen.katakanibangbokurdistan.views.VibrationModeView;

public final class FragmentTasbihBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * color1 through color8 are typed as plain View, so only View methods are available on them
   * without a cast; each comes from its own id.
   */
  @NonNull
  public final View color1;

  @NonNull
  public final View color2;

  @NonNull
  public final View color3;

  @NonNull
  public final View color4;

  @NonNull
  public final View color5;

  @NonNull
  public final View color6;

  @NonNull
  public final View color7;

  @NonNull
  public final View color8;

  @NonNull
  public final ImageView historyButton;

  @NonNull
  public final ImageView reset;

  @NonNull
  public final TextView title;

  /**
   * The value returned by the lookup is assigned to this custom type, so an id whose view is of a
   * different class fails with ClassCastException rather than returning null.
   */
  @NonNull
  public final VibrationModeView vibration;

  @NonNull
  public final DhikrView zikr;

  private FragmentTasbihBinding(@NonNull LinearLayout rootView, @NonNull View color1,
      @NonNull View color2, @NonNull View color3, @NonNull View color4, @NonNull View color5,
      @NonNull View color6, @NonNull View color7, @NonNull View color8,
      @NonNull ImageView historyButton, @NonNull ImageView reset, @NonNull TextView title,
      @NonNull VibrationModeView vibration, @NonNull DhikrView zikr) {
    this.rootView = rootView;
    this.color1 = color1;
    this.color2 = color2;
    this.color3 = color3;
    this.color4 = color4;
    this.color5 = color5;
    this.color6 = color6;
    this.color7 = color7;
    this.color8 = color8;
    this.historyButton = historyButton;
    this.reset = reset;
    this.title = title;
    this.vibration = vibration;
    this.zikr = zikr;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTasbihBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTasbihBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent for its layout parameters but is not yet attached.
    View root = inflater.inflate(R.layout.fragment_tasbih, parent, false);
    // A true value requires a non-null parent; the one-argument inflate passes false and a null
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTasbihBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress; for example, if the eight colors and history_button are
    // found but reset is not, the break leaves id at reset and the message names it.
    missingId: {
      id = R.id.color1;
      View color1 = ViewBindings.findChildViewById(rootView, id);
      if (color1 == null) {
        break missingId;
      }

      id = R.id.color2;
      View color2 = ViewBindings.findChildViewById(rootView, id);
      if (color2 == null) {
        break missingId;
      }

      id = R.id.color3;
      View color3 = ViewBindings.findChildViewById(rootView, id);
      if (color3 == null) {
        break missingId;
      }

      id = R.id.color4;
      View color4 = ViewBindings.findChildViewById(rootView, id);
      if (color4 == null) {
        break missingId;
      }

      id = R.id.color5;
      View color5 = ViewBindings.findChildViewById(rootView, id);
      if (color5 == null) {
        break missingId;
      }

      id = R.id.color6;
      View color6 = ViewBindings.findChildViewById(rootView, id);
      if (color6 == null) {
        break missingId;
      }

      id = R.id.color7;
      View color7 = ViewBindings.findChildViewById(rootView, id);
      if (color7 == null) {
        break missingId;
      }

      id = R.id.color8;
      View color8 = ViewBindings.findChildViewById(rootView, id);
      if (color8 == null) {
        break missingId;
      }

      id = R.id.history_button;
      ImageView historyButton = ViewBindings.findChildViewById(rootView, id);
      if (historyButton == null) {
        break missingId;
      }

      id = R.id.reset;
      ImageView reset = ViewBindings.findChildViewById(rootView, id);
      if (reset == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.vibration;
      VibrationModeView vibration = ViewBindings.findChildViewById(rootView, id);
      if (vibration == null) {
        break missingId;
      }

      id = R.id.zikr;
      DhikrView zikr = ViewBindings.findChildViewById(rootView, id);
      if (zikr == null) {
        break missingId;
      }

      // This is reached only when all thirteen lookups succeed, and the root is cast to
      // LinearLayout for the constructor.
      return new FragmentTasbihBinding((LinearLayout) rootView, color1, color2, color3, color4,
          color5, color6, color7, color8, historyButton, reset, title, vibration, zikr);
    }
    // The resource name of the missing id makes the message show which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
