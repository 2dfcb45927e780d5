/*
 * Holds typed references to the fragment_islamic_events layout: its RelativeLayout root and a
 * ListView with id events. The inflate overloads inflate that layout, optionally add it to a
 * parent, and hand the root to bind, which locates the ListView and fails with a
 * NullPointerException naming the id if it is absent.
 */
package prinefen.katakanibangbokurdistan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import prinefen.katakanibangbokurdistan.R;

public final class FragmentIslamicEventsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ListView events;

  private FragmentIslamicEventsBinding(@NonNull RelativeLayout rootView,
      @NonNull ListView events) {
    this.rootView = rootView;
    this.events = events;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIslamicEventsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIslamicEventsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false, so the inflater does not add the view; the explicit addView below
    // does that, and it needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_islamic_events, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIslamicEventsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookup searches below the root; id is assigned inline so the error path can name it.
      ListView events = ViewBindings.findChildViewById(rootView, id = R.id.events);
      if (events == null) {
        break missingId;
      }

      return new FragmentIslamicEventsBinding((RelativeLayout) rootView, events);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
