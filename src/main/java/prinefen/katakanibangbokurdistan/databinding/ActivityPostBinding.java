/*
 * Holds typed references to the views of the post layout, whose root is a LinearLayout. inflate
 * builds the layout and passes its root to bind. bind finds each required child by id and builds
 * the binding only when all of them are present. The three ZoomTextView fields use the app's own
 * views package, and layoutSettings is the root itself rather than a child.
 */
package prinefen.katakanibangbokurdistan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import prinefen.katakanibangbokurdistan.R;
import prinefen.katakanibangbokurdistan.views.ZoomTextView;

public final class ActivityPostBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ZoomTextView azkarDua;

  @NonNull
  public final ZoomTextView azkarReference;

  @NonNull
  public final TextView azkarTitle;

  @NonNull
  public final ZoomTextView azkarTranslation;

  @NonNull
  public final TextView azkarappname;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final LinearLayout layoutSettings;

  @NonNull
  public final RelativeLayout tableLayout;

  private ActivityPostBinding(@NonNull LinearLayout rootView, @NonNull ZoomTextView azkarDua,
      @NonNull ZoomTextView azkarReference, @NonNull TextView azkarTitle,
      @NonNull ZoomTextView azkarTranslation, @NonNull TextView azkarappname,
      @NonNull ImageView imageView4, @NonNull LinearLayout layoutSettings,
      @NonNull RelativeLayout tableLayout) {
    this.rootView = rootView;
    this.azkarDua = azkarDua;
    this.azkarReference = azkarReference;
    this.azkarTitle = azkarTitle;
    this.azkarTranslation = azkarTranslation;
    this.azkarappname = azkarappname;
    this.imageView4 = imageView4;
    this.layoutSettings = layoutSettings;
    this.tableLayout = tableLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding the view afterwards lets parent supply layout
    // parameters; with attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.activity_post, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPostBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the ID that was not found.
    int id;
    // Any failed lookup jumps past the return to the error code below. id is set before each
    // lookup, so if azkar_reference is absent, id still holds that id and the message names it.
    missingId: {
      id = R.id.azkar_dua;
      // findChildViewById searches the root's children and their descendants, not the root itself,
      // and returns null when no view carries the id.
      ZoomTextView azkarDua = ViewBindings.findChildViewById(rootView, id);
      if (azkarDua == null) {
        break missingId;
      }

      id = R.id.azkar_reference;
      ZoomTextView azkarReference = ViewBindings.findChildViewById(rootView, id);
      if (azkarReference == null) {
        break missingId;
      }

      id = R.id.azkar_title;
      TextView azkarTitle = ViewBindings.findChildViewById(rootView, id);
      if (azkarTitle == null) {
        break missingId;
      }

      id = R.id.azkar_translation;
      ZoomTextView azkarTranslation = ViewBindings.findChildViewById(rootView, id);
      if (azkarTranslation == null) {
        break missingId;
      }

      id = R.id.azkarappname;
      TextView azkarappname = ViewBindings.findChildViewById(rootView, id);
      if (azkarappname == null) {
        break missingId;
      }

      id = R.id.imageView4;
      ImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      // layoutSettings needs no search because it is the root, and a non-LinearLayout root fails
      // here with ClassCastException instead of the missing-view error.
      LinearLayout layoutSettings = (LinearLayout) rootView;

      id = R.id.tableLayout;
      RelativeLayout tableLayout = ViewBindings.findChildViewById(rootView, id);
      if (tableLayout == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded, so every field gets a non-null view.
      return new ActivityPostBinding((LinearLayout) rootView, azkarDua, azkarReference, azkarTitle,
          azkarTranslation, azkarappname, imageView4, layoutSettings, tableLayout);
    }
    // getResourceName turns the numeric id into a readable resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
