/*
 * Wraps the seekbardialogpreference_layout view tree, holding its seek bar and three text views
 * named maxValue, minValue and valueText under a LinearLayout root. inflate creates the tree and
 * hands it to bind. bind resolves maxValue, minValue, seekbar and valueText in that order and
 * returns the binding only if every one is present. The binding makes no updates of its own;
 * setting the texts or reading the seek bar is left to whoever holds the instance.
 */
package prinefen.katakanibangbokurdistan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import prinefen.katakanibangbokurdistan.R;

public final class SeekbardialogpreferenceLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView maxValue;

  @NonNull
  public final TextView minValue;

  /**
   * Uses the same R.id.seekbar id as PreferenceSeekbarBinding, so which SeekBar the id resolves to
   * depends on which layout the root came from.
   */
  @NonNull
  public final SeekBar seekbar;

  @NonNull
  public final TextView valueText;

  private SeekbardialogpreferenceLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView maxValue, @NonNull TextView minValue, @NonNull SeekBar seekbar,
      @NonNull TextView valueText) {
    this.rootView = rootView;
    this.maxValue = maxValue;
    this.minValue = minValue;
    this.seekbar = seekbar;
    this.valueText = valueText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SeekbardialogpreferenceLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; the caller must add getRoot() to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SeekbardialogpreferenceLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.seekbardialogpreference_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SeekbardialogpreferenceLayoutBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the error names the first missing one.
    int id;
    missingId: {
      id = R.id.maxValue;
      TextView maxValue = ViewBindings.findChildViewById(rootView, id);
      if (maxValue == null) {
        break missingId;
      }

      id = R.id.minValue;
      TextView minValue = ViewBindings.findChildViewById(rootView, id);
      if (minValue == null) {
        break missingId;
      }

      id = R.id.seekbar;
      SeekBar seekbar = ViewBindings.findChildViewById(rootView, id);
      if (seekbar == null) {
        break missingId;
      }

      id = R.id.valueText;
      TextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      return new SeekbardialogpreferenceLayoutBinding((LinearLayout) rootView, maxValue, minValue,
          seekbar, valueText);
    }
    // Reached only through a break, when id holds the lookup that returned null. For example, it
    // is R.id.minValue when maxValue was found but minValue was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
