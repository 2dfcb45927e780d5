/*
 * Binds the notification_download_progress layout to its root LinearLayout, an ImageView and a
 * ProgressBar. The inflate overloads produce the view tree and hand it to bind. bind resolves
 * imageView, then progressBar2, and either returns a binding holding both or throws naming the
 * first missing id.
 */
package prinefen.katakanibangbokurdistan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import prinefen.katakanibangbokurdistan.R;

public final class NotificationDownloadProgressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ProgressBar progressBar2;

  /**
   * Private, so instances come only from bind with both children already resolved.
   */
  private NotificationDownloadProgressBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageView, @NonNull ProgressBar progressBar2) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.progressBar2 = progressBar2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationDownloadProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationDownloadProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is told not to attach so that it returns the layout root; if attachToParent is true,
    // addView then places that root in a parent that must be non-null.
    View root = inflater.inflate(R.layout.notification_download_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationDownloadProgressBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // The lookup is generic and the result is cast to ProgressBar on assignment, so a view with
      // this id but of another type fails with ClassCastException, not the missing-view exception.
      id = R.id.progressBar2;
      ProgressBar progressBar2 = ViewBindings.findChildViewById(rootView, id);
      if (progressBar2 == null) {
        break missingId;
      }

      return new NotificationDownloadProgressBinding((LinearLayout) rootView, imageView,
          progressBar2);
    }
    // Runs only after a break, with id naming whichever of the two lookups returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
