/*
 * Wraps the example_selection_dialog layout: a ConstraintLayout root containing five Buttons and a
 * top TextView. Both inflate overloads end in bind, which finds the six children by ID in
 * declaration order and stores them as public final fields beside the root. An instance is only a
 * set of references; it reads the tree once in bind and never changes afterwards.
 */
package prinefen.katakanibangbokurdistan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import prinefen.katakanibangbokurdistan.R;

/**
 * Contains the views of the example selection dialog layout.
 */
public final class ExampleSelectionDialogBinding implements ViewBinding {
  /**
   * Returned by getRoot as a ConstraintLayout, the type bind casts the inflated root to.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button artext;

  @NonNull
  public final Button ckbtext;

  @NonNull
  public final Button entext;

  @NonNull
  public final Button fatext;

  @NonNull
  public final Button kutext;

  @NonNull
  public final TextView topText;

  private ExampleSelectionDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button artext, @NonNull Button ckbtext, @NonNull Button entext,
      @NonNull Button fatext, @NonNull Button kutext, @NonNull TextView topText) {
    this.rootView = rootView;
    this.artext = artext;
    this.ckbtext = ckbtext;
    this.entext = entext;
    this.fatext = fatext;
    this.kutext = kutext;
    this.topText = topText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExampleSelectionDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExampleSelectionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a non-null parent, the root is inflated with that parent's layout parameters but left
    // unattached; the single-argument inflate passes null, so none are applied.
    View root = inflater.inflate(R.layout.example_selection_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExampleSelectionDialogBinding bind(@NonNull View rootView) {
    // Looks up each required child view; a missing one ends in an exception naming its ID.
    int id;
    // Each of the six lookups assigns id first, so the break path knows which lookup failed; with
    // entext missing, for instance, artext and ckbtext are found, id holds R.id.entext, and the
    // message names it.
    missingId: {
      id = R.id.artext;
      Button artext = ViewBindings.findChildViewById(rootView, id);
      if (artext == null) {
        break missingId;
      }

      id = R.id.ckbtext;
      Button ckbtext = ViewBindings.findChildViewById(rootView, id);
      if (ckbtext == null) {
        break missingId;
      }

      id = R.id.entext;
      Button entext = ViewBindings.findChildViewById(rootView, id);
      if (entext == null) {
        break missingId;
      }

      id = R.id.fatext;
      Button fatext = ViewBindings.findChildViewById(rootView, id);
      if (fatext == null) {
        break missingId;
      }

      id = R.id.kutext;
      Button kutext = ViewBindings.findChildViewById(rootView, id);
      if (kutext == null) {
        break missingId;
      }

      id = R.id.top_text;
      TextView topText = ViewBindings.findChildViewById(rootView, id);
      if (topText == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; any other type throws
      // ClassCastException here.
      return new ExampleSelectionDialogBinding((ConstraintLayout) rootView, artext, ckbtext, entext,
          fatext, kutext, topText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
