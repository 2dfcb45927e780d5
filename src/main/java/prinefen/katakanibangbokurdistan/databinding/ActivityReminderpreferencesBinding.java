/*
 * Binds the reminder preferences layout, a LinearLayout root holding a FrameLayout container. bind
 * looks up only the container by id, and layoutSettings is the root itself, so it and rootView
 * point at the same view. A missing container makes bind throw a NullPointerException carrying the
 * container's resource name.
 */
package prinefen.katakanibangbokurdistan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import prinefen.katakanibangbokurdistan.R;

public final class ActivityReminderpreferencesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout frameLayoutReminderPreferencesContainer;

  @NonNull
  public final LinearLayout layoutSettings;

  private ActivityReminderpreferencesBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout frameLayoutReminderPreferencesContainer,
      @NonNull LinearLayout layoutSettings) {
    this.rootView = rootView;
    this.frameLayoutReminderPreferencesContainer = frameLayoutReminderPreferencesContainer;
    this.layoutSettings = layoutSettings;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReminderpreferencesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReminderpreferencesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is added to parent by hand after inflating, so parent gives layout parameters;
    // attachToParent with a null parent throws.
    View root = inflater.inflate(R.layout.activity_reminderpreferences, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReminderpreferencesBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the ID that was not found.
    int id;
    missingId: {
      // This is the only id searched, and if it is absent, id still holds it and the message names
      // frameLayout_reminderPreferencesContainer.
      id = R.id.frameLayout_reminderPreferencesContainer;
      FrameLayout frameLayoutReminderPreferencesContainer = ViewBindings.findChildViewById(rootView, id);
      if (frameLayoutReminderPreferencesContainer == null) {
        break missingId;
      }

      // The root needs no lookup, but the cast throws ClassCastException instead of the
      // missing-view error if the root is not a LinearLayout.
      LinearLayout layoutSettings = (LinearLayout) rootView;

      return new ActivityReminderpreferencesBinding((LinearLayout) rootView,
          frameLayoutReminderPreferencesContainer, layoutSettings);
    }
    // getResourceName converts the numeric id into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
