/*
 * Binds the row_event layout: a LinearLayout root with a nested LinearLayout called dates and
 * three text views, hejri, melady and textView15. inflate builds the view tree and passes it to
 * bind. bind resolves the four children in declaration order and either returns a binding holding
 * all of them or throws, naming the first absent id. The fields are public finals, set once in the
 * private constructor and never reassigned.
 */
package prinefen.katakanibangbokurdistan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import prinefen.katakanibangbokurdistan.R;

public final class RowEventBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout dates;

  @NonNull
  public final TextView hejri;

  @NonNull
  public final TextView melady;

  @NonNull
  public final TextView textView15;

  private RowEventBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout dates,
      @NonNull TextView hejri, @NonNull TextView melady, @NonNull TextView textView15) {
    this.rootView = rootView;
    this.dates = dates;
    this.hejri = hejri;
    this.melady = melady;
    this.textView15 = textView15;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowEventBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so root is the row itself; with true,
    // LayoutInflater would return the parent instead of the row.
    View root = inflater.inflate(R.layout.row_event, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowEventBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the error names the first missing one.
    int id;
    missingId: {
      id = R.id.dates;
      LinearLayout dates = ViewBindings.findChildViewById(rootView, id);
      if (dates == null) {
        break missingId;
      }

      id = R.id.hejri;
      TextView hejri = ViewBindings.findChildViewById(rootView, id);
      if (hejri == null) {
        break missingId;
      }

      id = R.id.melady;
      TextView melady = ViewBindings.findChildViewById(rootView, id);
      if (melady == null) {
        break missingId;
      }

      id = R.id.textView15;
      TextView textView15 = ViewBindings.findChildViewById(rootView, id);
      if (textView15 == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type raises
      // ClassCastException here, after all four children were already found.
      return new RowEventBinding((LinearLayout) rootView, dates, hejri, melady, textView15);
    }
    // getResourceName turns the numeric id into a package:type/entry string. For example, a layout
    // that holds dates and hejri but lacks melady yields a message ending in id/melady.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
