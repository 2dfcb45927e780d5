/*
 * Binds the tutorial layout, a RelativeLayout root with a FrameLayout container, a next button and
 * a description text view. inflate creates the tree and calls bind. bind looks up container, next
 * and tutorial_description by id in turn and throws at the first missing one. parentContainer has
 * no lookup of its own: it is the root itself, so getRoot() and parentContainer return the same
 * object.
 */
package prinefen.katakanibangbokurdistan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import prinefen.katakanibangbokurdistan.R;

public final class TutorialBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final Button next;

  @NonNull
  public final RelativeLayout parentContainer;

  @NonNull
  public final TextView tutorialDescription;

  private TutorialBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout container,
      @NonNull Button next, @NonNull RelativeLayout parentContainer,
      @NonNull TextView tutorialDescription) {
    this.rootView = rootView;
    this.container = container;
    this.next = next;
    this.parentContainer = parentContainer;
    this.tutorialDescription = tutorialDescription;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TutorialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives parent only for layout parameters. With attachToRoot false it returns
    // the tutorial's own RelativeLayout, which bind then uses as both root and parentContainer.
    View root = inflater.inflate(R.layout.tutorial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TutorialBinding bind(@NonNull View rootView) {
    String missingId;
    int id;

    id = R.id.container;
    FrameLayout container = ViewBindings.findChildViewById(rootView, id);
    if (container == null) {
      missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // next is typed as Button, so the view with id next must be a Button or a subclass; another
    // widget type throws ClassCastException when assigned.
    id = R.id.next;
    Button next = ViewBindings.findChildViewById(rootView, id);
    if (next == null) {
      missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root layout itself is the parent container.
    RelativeLayout parentContainer = (RelativeLayout) rootView;

    id = R.id.tutorial_description;
    TextView tutorialDescription = ViewBindings.findChildViewById(rootView, id);
    if (tutorialDescription == null) {
      missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // rootView is cast twice, once above for parentContainer and again here, on the same
    // reference. The first cast therefore already stops a root that is not a RelativeLayout,
    // before tutorial_description is searched.
    return new TutorialBinding((RelativeLayout) rootView, container, next, parentContainer,
        tutorialDescription);
  }
}
