/*
 * Holds typed references to the views of the recitation layout, whose root is a RelativeLayout.
 * These are a ListView named download, two progress bars, a cancel button, a layout named
 * download_view, and a floating action menu with two buttons from the com.github.clans.fab
 * library. inflate creates the layout and passes the root to bind. bind looks up all eight
 * children in a fixed order and returns a binding only if every one is found; otherwise it throws
 * naming the first missing id.
 */
package prinefen.katakanibangbokurdistan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;
import prinefen.katakanibangbokurdistan.R;

public final class ActivityRecitationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton cancelDownload;

  @NonNull
  public final ListView download;

  @NonNull
  public final ProgressBar downloadProgress;

  @NonNull
  public final LinearLayout downloadView;

  @NonNull
  public final FloatingActionMenu menuGreen;

  @NonNull
  public final ProgressBar progressBar3;

  @NonNull
  public final FloatingActionButton ringtone;

  @NonNull
  public final FloatingActionButton zakira;

  private ActivityRecitationBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton cancelDownload, @NonNull ListView download,
      @NonNull ProgressBar downloadProgress, @NonNull LinearLayout downloadView,
      @NonNull FloatingActionMenu menuGreen, @NonNull ProgressBar progressBar3,
      @NonNull FloatingActionButton ringtone, @NonNull FloatingActionButton zakira) {
    this.rootView = rootView;
    this.cancelDownload = cancelDownload;
    this.download = download;
    this.downloadProgress = downloadProgress;
    this.downloadView = downloadView;
    this.menuGreen = menuGreen;
    this.progressBar3 = progressBar3;
    this.ringtone = ringtone;
    this.zakira = zakira;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRecitationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRecitationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding the view afterwards lets parent supply layout
    // parameters; with attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.activity_recitation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRecitationBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the ID that was not found.
    int id;
    // Each lookup sets id first and breaks out on null. If menu_green is absent, the four earlier
    // lookups succeed, id is left at menu_green, and the exception names it.
    missingId: {
      id = R.id.cancel_download;
      ImageButton cancelDownload = ViewBindings.findChildViewById(rootView, id);
      if (cancelDownload == null) {
        break missingId;
      }

      id = R.id.download;
      ListView download = ViewBindings.findChildViewById(rootView, id);
      if (download == null) {
        break missingId;
      }

      id = R.id.downloadProgress;
      ProgressBar downloadProgress = ViewBindings.findChildViewById(rootView, id);
      if (downloadProgress == null) {
        break missingId;
      }

      id = R.id.download_view;
      LinearLayout downloadView = ViewBindings.findChildViewById(rootView, id);
      if (downloadView == null) {
        break missingId;
      }

      id = R.id.menu_green;
      // The result is assigned to a library type, so a view with this id but another class fails
      // with ClassCastException rather than the missing-view error.
      FloatingActionMenu menuGreen = ViewBindings.findChildViewById(rootView, id);
      if (menuGreen == null) {
        break missingId;
      }

      id = R.id.progressBar3;
      ProgressBar progressBar3 = ViewBindings.findChildViewById(rootView, id);
      if (progressBar3 == null) {
        break missingId;
      }

      id = R.id.ringtone;
      FloatingActionButton ringtone = ViewBindings.findChildViewById(rootView, id);
      if (ringtone == null) {
        break missingId;
      }

      id = R.id.zakira;
      FloatingActionButton zakira = ViewBindings.findChildViewById(rootView, id);
      if (zakira == null) {
        break missingId;
      }

      // All eight views are non-null here, matching the @NonNull fields; the root cast throws
      // ClassCastException if the root is not a RelativeLayout.
      return new ActivityRecitationBinding((RelativeLayout) rootView, cancelDownload, download,
          downloadProgress, downloadView, menuGreen, progressBar3, ringtone, zakira);
    }
    // getResourceName turns the numeric id into a readable resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
