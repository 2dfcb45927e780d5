/*
 * Binds the activity layout whose root FrameLayout is also exposed as fragmentContainer, along
 * with one ImageView. bind looks up only imageView2, because the container is the root itself;
 * getRoot and fragmentContainer therefore return the same view.
 */
package prinefen.katakanibangbokurdistan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import prinefen.katakanibangbokurdistan.R;

public final class FragmentsActivityLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final ImageView imageView2;

  private FragmentsActivityLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout fragmentContainer, @NonNull ImageView imageView2) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
    this.imageView2 = imageView2;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentsActivityLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentsActivityLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root takes layout parameters from parent and is added to parent only when attachToParent
    // is true, in which case parent must be non-null.
    View root = inflater.inflate(R.layout.fragments_activity_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentsActivityLayoutBinding bind(@NonNull View rootView) {
    // This cast runs before any lookup, so a root of another type fails with ClassCastException
    // before the missing-view check.
    FrameLayout fragmentContainer = (FrameLayout) rootView;

    int id;
    // Only imageView2 needs a lookup; if it is absent, the break leaves id at imageView2 for the
    // message below.
    missingId: {
      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      // fragmentContainer and the root passed here are one object, so views added to the container
      // become children of the view that getRoot returns.
      return new FragmentsActivityLayoutBinding((FrameLayout) rootView, fragmentContainer,
          imageView2);
    }
    // The numeric id is turned into its resource name so that the exception names the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
