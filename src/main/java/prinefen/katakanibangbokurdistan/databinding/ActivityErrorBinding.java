/*
 * Holds typed references to the views of the activity_error layout, so callers read fields instead
 * of looking views up by ID. inflate builds the view tree from the layout, adds it to a parent
 * when asked, and hands the root to bind. bind looks up each of the thirteen child views under the
 * root and only then calls the private constructor, so an instance exists only when every view was
 * found. The root must be a FrameLayout, and a missing view ends in a NullPointerException that
 * names its resource.
 */
package prinefen.katakanibangbokurdistan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import prinefen.katakanibangbokurdistan.R;

public final class ActivityErrorBinding implements ViewBinding {
  /**
   * The view that inflate or bind received; it is kept apart from the public child fields and
   * reached only through getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EditText errorCommentBox;

  @NonNull
  public final TextView errorDetailView;

  @NonNull
  public final TextView errorDeviceHeadlineView;

  @NonNull
  public final TextView errorInfoLabelsView;

  @NonNull
  public final LinearLayout errorInfoLayout;

  @NonNull
  public final TextView errorInfosView;

  @NonNull
  public final AppCompatButton errorReportCopy;

  @NonNull
  public final AppCompatButton errorReportEmailButton;

  @NonNull
  public final TextView errorSorryView;

  @NonNull
  public final TextView errorView;

  @NonNull
  public final TextView errorYourComment;

  @NonNull
  public final HorizontalScrollView horizontalScrollView;

  @NonNull
  public final ScrollView scrollView;

  /**
   * Private, so bind is the only way to get an instance, and it passes arguments only after each
   * lookup has returned a non-null view.
   */
  private ActivityErrorBinding(@NonNull FrameLayout rootView, @NonNull EditText errorCommentBox,
      @NonNull TextView errorDetailView, @NonNull TextView errorDeviceHeadlineView,
      @NonNull TextView errorInfoLabelsView, @NonNull LinearLayout errorInfoLayout,
      @NonNull TextView errorInfosView, @NonNull AppCompatButton errorReportCopy,
      @NonNull AppCompatButton errorReportEmailButton, @NonNull TextView errorSorryView,
      @NonNull TextView errorView, @NonNull TextView errorYourComment,
      @NonNull HorizontalScrollView horizontalScrollView, @NonNull ScrollView scrollView) {
    this.rootView = rootView;
    this.errorCommentBox = errorCommentBox;
    this.errorDetailView = errorDetailView;
    this.errorDeviceHeadlineView = errorDeviceHeadlineView;
    this.errorInfoLabelsView = errorInfoLabelsView;
    this.errorInfoLayout = errorInfoLayout;
    this.errorInfosView = errorInfosView;
    this.errorReportCopy = errorReportCopy;
    this.errorReportEmailButton = errorReportEmailButton;
    this.errorSorryView = errorSorryView;
    this.errorView = errorView;
    this.errorYourComment = errorYourComment;
    this.horizontalScrollView = horizontalScrollView;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityErrorBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root gets no LayoutParams from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets LayoutInflater build the root's LayoutParams
    // from the parent without attaching it; attaching is left to the next step.
    View root = inflater.inflate(R.layout.activity_error, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, since addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityErrorBinding bind(@NonNull View rootView) {
    // Holds the ID currently being looked up, so after a break it still names the view that was
    // not found.
    int id;
    // Labeled block: a failed lookup breaks out to the error path below it, and only a full pass
    // reaches the return inside it. Lookups run in field order, so if errorCommentBox and
    // scrollView were both missing, the exception would report errorCommentBox.
    missingId: {
      id = R.id.errorCommentBox;
      // findChildViewById searches below the root and returns null when no view carries the ID;
      // the generic result is cast to the declared type, so a view of another class under this ID
      // throws ClassCastException.
      EditText errorCommentBox = ViewBindings.findChildViewById(rootView, id);
      if (errorCommentBox == null) {
        break missingId;
      }

      id = R.id.errorDetailView;
      TextView errorDetailView = ViewBindings.findChildViewById(rootView, id);
      if (errorDetailView == null) {
        break missingId;
      }

      id = R.id.errorDeviceHeadlineView;
      TextView errorDeviceHeadlineView = ViewBindings.findChildViewById(rootView, id);
      if (errorDeviceHeadlineView == null) {
        break missingId;
      }

      id = R.id.errorInfoLabelsView;
      TextView errorInfoLabelsView = ViewBindings.findChildViewById(rootView, id);
      if (errorInfoLabelsView == null) {
        break missingId;
      }

      id = R.id.errorInfoLayout;
      LinearLayout errorInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (errorInfoLayout == null) {
        break missingId;
      }

      id = R.id.errorInfosView;
      TextView errorInfosView = ViewBindings.findChildViewById(rootView, id);
      if (errorInfosView == null) {
        break missingId;
      }

      id = R.id.errorReportCopy;
      AppCompatButton errorReportCopy = ViewBindings.findChildViewById(rootView, id);
      if (errorReportCopy == null) {
        break missingId;
      }

      id = R.id.errorReportEmailButton;
      AppCompatButton errorReportEmailButton = ViewBindings.findChildViewById(rootView, id);
      if (errorReportEmailButton == null) {
        break missingId;
      }

      id = R.id.errorSorryView;
      TextView errorSorryView = ViewBindings.findChildViewById(rootView, id);
      if (errorSorryView == null) {
        break missingId;
      }

      id = R.id.errorView;
      TextView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.errorYourComment;
      TextView errorYourComment = ViewBindings.findChildViewById(rootView, id);
      if (errorYourComment == null) {
        break missingId;
      }

      id = R.id.horizontalScrollView;
      HorizontalScrollView horizontalScrollView = ViewBindings.findChildViewById(rootView, id);
      if (horizontalScrollView == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // The root is cast to FrameLayout here, so bind throws ClassCastException if the layout's
      // top view has any other type.
      return new ActivityErrorBinding((FrameLayout) rootView, errorCommentBox, errorDetailView,
          errorDeviceHeadlineView, errorInfoLabelsView, errorInfoLayout, errorInfosView,
          errorReportCopy, errorReportEmailButton, errorSorryView, errorView, errorYourComment,
          horizontalScrollView, scrollView);
    }
    // Reached only through a break; getResourceName turns the numeric ID into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
