/*
 * Wraps the download_popup layout, whose LinearLayout root contains a cancel Button, a ProgressBar
 * and two TextViews. Both inflate overloads funnel into bind, which looks the four children up in
 * a fixed order and keeps them as public final fields, so callers reach the views without further
 * lookups. An instance holds no state beyond these references.
 */
package prinefen.katakanibangbokurdistan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import prinefen.katakanibangbokurdistan.R;

/**
 * Class : contain download popup views
 */
public final class DownloadPopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button bCancelDownload;

  @NonNull
  public final ProgressBar pbDownload;

  @NonNull
  public final TextView textView9;

  @NonNull
  public final TextView tvDownloadInfo;

  private DownloadPopupBinding(@NonNull LinearLayout rootView, @NonNull Button bCancelDownload,
      @NonNull ProgressBar pbDownload, @NonNull TextView textView9,
      @NonNull TextView tvDownloadInfo) {
    this.rootView = rootView;
    this.bCancelDownload = bCancelDownload;
    this.pbDownload = pbDownload;
    this.textView9 = textView9;
    this.tvDownloadInfo = tvDownloadInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DownloadPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DownloadPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching applies the parent's layout parameters to
    // the root; the one-argument overload passes null, so those parameters are dropped.
    View root = inflater.inflate(R.layout.download_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DownloadPopupBinding bind(@NonNull View rootView) {
    // Looks up each required child view; a missing one ends in an exception naming its ID.
    int id;
    // Every lookup assigns id before testing for null, so when a break leaves this block id names
    // the first missing view; for example, if pb_download is absent, the Button already found is
    // discarded and the message reports pb_download.
    missingId: {
      id = R.id.b_cancel_download;
      Button bCancelDownload = ViewBindings.findChildViewById(rootView, id);
      if (bCancelDownload == null) {
        break missingId;
      }

      id = R.id.pb_download;
      ProgressBar pbDownload = ViewBindings.findChildViewById(rootView, id);
      if (pbDownload == null) {
        break missingId;
      }

      id = R.id.textView9;
      TextView textView9 = ViewBindings.findChildViewById(rootView, id);
      if (textView9 == null) {
        break missingId;
      }

      id = R.id.tv_download_info;
      TextView tvDownloadInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvDownloadInfo == null) {
        break missingId;
      }

      return new DownloadPopupBinding((LinearLayout) rootView, bCancelDownload, pbDownload,
          textView9, tvDownloadInfo);
    }
    // Reached only through a break above, since a complete set of lookups returns from inside the
    // block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
