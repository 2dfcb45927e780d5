/*
 * Gives typed access to the nine named children of the row_nextdays layout: eight text views and a
 * nested LinearLayout called linearramazan, all under a LinearLayout root. Either inflate overload
 * ends in bind. bind walks the ids in alphabetical field order, from asr to xorhalatn, and
 * constructs the binding only after every lookup succeeds. A failed lookup skips construction
 * entirely and surfaces as a NullPointerException carrying the resource name, so callers never
 * receive a partly filled binding.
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

public final class RowNextdaysBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView asr;

  @NonNull
  public final TextView barwar;

  @NonNull
  public final TextView bayani;

  @NonNull
  public final TextView eisha;

  @NonNull
  public final LinearLayout linearramazan;

  @NonNull
  public final TextView maghrib;

  @NonNull
  public final TextView niwaro;

  @NonNull
  public final TextView rozh;

  @NonNull
  public final TextView xorhalatn;

  private RowNextdaysBinding(@NonNull LinearLayout rootView, @NonNull TextView asr,
      @NonNull TextView barwar, @NonNull TextView bayani, @NonNull TextView eisha,
      @NonNull LinearLayout linearramazan, @NonNull TextView maghrib, @NonNull TextView niwaro,
      @NonNull TextView rozh, @NonNull TextView xorhalatn) {
    this.rootView = rootView;
    this.asr = asr;
    this.barwar = barwar;
    this.bayani = bayani;
    this.eisha = eisha;
    this.linearramazan = linearramazan;
    this.maghrib = maghrib;
    this.niwaro = niwaro;
    this.rozh = rozh;
    this.xorhalatn = xorhalatn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowNextdaysBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, LayoutInflater cannot create layout parameters for the root, so its XML
    // layout_* attributes are not applied until the row is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowNextdaysBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_nextdays, parent, false);
    // attachToParent true requires a non-null parent, since the row is added to it directly here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowNextdaysBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the error names the first missing one.
    int id;
    // For example, if asr through eisha resolve but linearramazan does not, the break skips
    // maghrib through xorhalatn and the message names linearramazan.
    missingId: {
      id = R.id.asr;
      TextView asr = ViewBindings.findChildViewById(rootView, id);
      if (asr == null) {
        break missingId;
      }

      id = R.id.barwar;
      TextView barwar = ViewBindings.findChildViewById(rootView, id);
      if (barwar == null) {
        break missingId;
      }

      id = R.id.bayani;
      TextView bayani = ViewBindings.findChildViewById(rootView, id);
      if (bayani == null) {
        break missingId;
      }

      id = R.id.eisha;
      TextView eisha = ViewBindings.findChildViewById(rootView, id);
      if (eisha == null) {
        break missingId;
      }

      id = R.id.linearramazan;
      // linearramazan is typed as LinearLayout, so the layout must declare that id on a
      // LinearLayout or a subclass; a different widget type throws ClassCastException when the
      // result is assigned.
      LinearLayout linearramazan = ViewBindings.findChildViewById(rootView, id);
      if (linearramazan == null) {
        break missingId;
      }

      id = R.id.maghrib;
      TextView maghrib = ViewBindings.findChildViewById(rootView, id);
      if (maghrib == null) {
        break missingId;
      }

      id = R.id.niwaro;
      TextView niwaro = ViewBindings.findChildViewById(rootView, id);
      if (niwaro == null) {
        break missingId;
      }

      id = R.id.rozh;
      TextView rozh = ViewBindings.findChildViewById(rootView, id);
      if (rozh == null) {
        break missingId;
      }

      id = R.id.xorhalatn;
      TextView xorhalatn = ViewBindings.findChildViewById(rootView, id);
      if (xorhalatn == null) {
        break missingId;
      }

      return new RowNextdaysBinding((LinearLayout) rootView, asr, barwar, bayani, eisha,
          linearramazan, maghrib, niwaro, rozh, xorhalatn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
