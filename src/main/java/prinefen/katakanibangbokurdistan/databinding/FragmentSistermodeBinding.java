/*
 * Binds a layout that holds a RecyclerView and a SwitchMaterial under a LinearLayout root. inflate
 * delegates to bind, which finds both children by id, recyclerViewWorship first, and builds the
 * object only after both are found, so a returned binding never holds a null field.
 */
package prinefen.katakanibangbokurdistan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.switchmaterial.SwitchMaterial;

import prinefen.katakanibangbokurdistan.R;

public final class FragmentSistermodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerViewWorship;

  @NonNull
  public final SwitchMaterial switchPause;

  private FragmentSistermodeBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerViewWorship, @NonNull SwitchMaterial switchPause) {
    this.rootView = rootView;
    this.recyclerViewWorship = recyclerViewWorship;
    this.switchPause = switchPause;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSistermodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSistermodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only for the root's layout parameters; the root is added to parent
    // below only on request.
    View root = inflater.inflate(R.layout.fragment_sistermode, parent, false);
    // When this is true, parent must be non-null, because it is dereferenced without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSistermodeBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves id set to the view that could not be found, and the code after the block
    // reports that name.
    missingId: {
      id = R.id.recyclerViewWorship;
      RecyclerView recyclerViewWorship = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewWorship == null) {
        break missingId;
      }

      id = R.id.switchPause;
      SwitchMaterial switchPause = ViewBindings.findChildViewById(rootView, id);
      if (switchPause == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout root of another type fails here with
      // ClassCastException.
      return new FragmentSistermodeBinding((LinearLayout) rootView, recyclerViewWorship,
          switchPause);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
