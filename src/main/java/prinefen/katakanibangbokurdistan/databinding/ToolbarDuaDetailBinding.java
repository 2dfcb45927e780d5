/*
 * Binds the toolbar_dua_detail layout, whose root is an AppCompat Toolbar holding two text views,
 * dua_detail_autofit_actionbar_title and txtReference_duaDetail. inflate hands the inflated tree
 * to bind, which resolves the two ids in sequence and throws at the first one missing. getRoot
 * returns the Toolbar type itself, so a caller can pass it where a Toolbar is expected without a
 * cast.
 */
package prinefen.katakanibangbokurdistan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import prinefen.katakanibangbokurdistan.R;

public final class ToolbarDuaDetailBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final TextView duaDetailAutofitActionbarTitle;

  @NonNull
  public final TextView txtReferenceDuaDetail;

  private ToolbarDuaDetailBinding(@NonNull Toolbar rootView,
      @NonNull TextView duaDetailAutofitActionbarTitle, @NonNull TextView txtReferenceDuaDetail) {
    this.rootView = rootView;
    this.duaDetailAutofitActionbarTitle = duaDetailAutofitActionbarTitle;
    this.txtReferenceDuaDetail = txtReferenceDuaDetail;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarDuaDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarDuaDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.toolbar_dua_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarDuaDetailBinding bind(@NonNull View rootView) {
    String missingId;
    // Each failed lookup builds its own message and throws at once, so when the title view is
    // absent the reference view is never searched.
    int id;

    id = R.id.dua_detail_autofit_actionbar_title;
    TextView duaDetailAutofitActionbarTitle = ViewBindings.findChildViewById(rootView, id);
    if (duaDetailAutofitActionbarTitle == null) {
      missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    id = R.id.txtReference_duaDetail;
    TextView txtReferenceDuaDetail = ViewBindings.findChildViewById(rootView, id);
    if (txtReferenceDuaDetail == null) {
      missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root must be an androidx Toolbar; a platform android.widget.Toolbar or any other view at
    // the root fails this cast.
    return new ToolbarDuaDetailBinding((Toolbar) rootView, duaDetailAutofitActionbarTitle,
        txtReferenceDuaDetail);
  }
}
