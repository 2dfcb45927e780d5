/*
 * Binds the fragment_mecca layout: a ConstraintLayout root, exposed both through getRoot and as
 * directionlayout, plus a required WebView. inflate creates the view tree and passes it to bind;
 * bind can also be called on a view the caller inflated, as long as its root is a ConstraintLayout
 * containing a view with id webView.
 */
package prinefen.katakanibangbokurdistan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import prinefen.katakanibangbokurdistan.R;

public final class FragmentMeccaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout directionlayout;

  @NonNull
  public final WebView webView;

  private FragmentMeccaBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout directionlayout, @NonNull WebView webView) {
    this.rootView = rootView;
    // Same object as rootView, so changes made through either field affect the same view.
    this.directionlayout = directionlayout;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMeccaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMeccaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_mecca, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMeccaBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // No lookup is needed for directionlayout because it is the root; a root of another type
      // fails here with ClassCastException before the webView id is checked.
      ConstraintLayout directionlayout = (ConstraintLayout) rootView;

      WebView webView = ViewBindings.findChildViewById(rootView, id = R.id.webView);
      if (webView == null) {
        break missingId;
      }

      return new FragmentMeccaBinding((ConstraintLayout) rootView, directionlayout, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
