/*
 * Holds typed references to the views of the activity_donation layout: several buttons, title and
 * message texts, a card, an image, a scroll view and an included toolbar. Instances come from an
 * inflate overload, which builds the layout and passes its root to bind, or from calling bind on
 * an existing tree inflated from the same layout. bind finds each required view in a fixed order
 * and throws on the first one absent, so a returned instance never has a null field. The toolbar
 * is exposed as its own binding object rather than as a view.
 */
package prinefen.katakanibangbokurdistan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import prinefen.katakanibangbokurdistan.R;

public final class ActivityDonationBinding implements ViewBinding {
  /**
   * Root of the bound layout, returned by getRoot; mainLayout refers to the same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton copynumber;

  @NonNull
  public final TextView donationMessage;

  @NonNull
  public final TextView donationMessage2;

  @NonNull
  public final TextView donationMessage3;

  @NonNull
  public final TextView donationTitle;

  @NonNull
  public final TextView donationTitle2;

  @NonNull
  public final MaterialButton fibSendButton;

  @NonNull
  public final CardView iconContainer;

  @NonNull
  public final ConstraintLayout mainLayout;

  /**
   * Wraps the view found under my_action_bar; its fields are reached through this nested binding.
   */
  @NonNull
  public final ToolbarBinding myActionBar;

  @NonNull
  public final TextView quoteText;

  @NonNull
  public final ScrollView scrollviewdo;

  @NonNull
  public final ImageView topDecoration;

  @NonNull
  public final MaterialButton visaCardButton;

  /**
   * Private so every instance passes through the checks in bind; arguments are stored unchanged.
   */
  private ActivityDonationBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton copynumber, @NonNull TextView donationMessage,
      @NonNull TextView donationMessage2, @NonNull TextView donationMessage3,
      @NonNull TextView donationTitle, @NonNull TextView donationTitle2,
      @NonNull MaterialButton fibSendButton, @NonNull CardView iconContainer,
      @NonNull ConstraintLayout mainLayout, @NonNull ToolbarBinding myActionBar,
      @NonNull TextView quoteText, @NonNull ScrollView scrollviewdo, @NonNull ImageView topDecoration,
      @NonNull MaterialButton visaCardButton) {
    this.rootView = rootView;
    this.copynumber = copynumber;
    this.donationMessage = donationMessage;
    this.donationMessage2 = donationMessage2;
    this.donationMessage3 = donationMessage3;
    this.donationTitle = donationTitle;
    this.donationTitle2 = donationTitle2;
    this.fibSendButton = fibSendButton;
    this.iconContainer = iconContainer;
    this.mainLayout = mainLayout;
    this.myActionBar = myActionBar;
    this.quoteText = quoteText;
    this.scrollviewdo = scrollviewdo;
    this.topDecoration = topDecoration;
    this.visaCardButton = visaCardButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent: the root receives no container layout params and is not attached.
   */
  @NonNull
  public static ActivityDonationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent while attachToRoot is false lets the inflater give the root layout params for
   * that parent, and addView then attaches it only when asked; a null parent with attachToParent
   * true fails at addView.
   */
  @NonNull
  public static ActivityDonationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_donation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the ConstraintLayout root of activity_donation, because it is cast to that
   * type for mainLayout and for the returned root.
   */
  @NonNull
  public static ActivityDonationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each id is assigned before its lookup, so after a break it names the view that was not
    // found; if copynumber is found but donation_message is not, id ends as R.id.donation_message
    // and no later view is checked.
    missingId: {
      id = R.id.copynumber;
      MaterialButton copynumber = ViewBindings.findChildViewById(rootView, id);
      if (copynumber == null) {
        break missingId;
      }

      id = R.id.donation_message;
      TextView donationMessage = ViewBindings.findChildViewById(rootView, id);
      if (donationMessage == null) {
        break missingId;
      }

      id = R.id.donation_message2;
      TextView donationMessage2 = ViewBindings.findChildViewById(rootView, id);
      if (donationMessage2 == null) {
        break missingId;
      }

      id = R.id.donation_message3;
      TextView donationMessage3 = ViewBindings.findChildViewById(rootView, id);
      if (donationMessage3 == null) {
        break missingId;
      }

      id = R.id.donation_title;
      TextView donationTitle = ViewBindings.findChildViewById(rootView, id);
      if (donationTitle == null) {
        break missingId;
      }

      id = R.id.donation_title2;
      TextView donationTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (donationTitle2 == null) {
        break missingId;
      }

      id = R.id.fib_send_button;
      MaterialButton fibSendButton = ViewBindings.findChildViewById(rootView, id);
      if (fibSendButton == null) {
        break missingId;
      }

      id = R.id.icon_container;
      CardView iconContainer = ViewBindings.findChildViewById(rootView, id);
      if (iconContainer == null) {
        break missingId;
      }

      // mainLayout is the root itself, not a descendant, so no lookup is made and a root of
      // another type throws ClassCastException here.
      ConstraintLayout mainLayout = (ConstraintLayout) rootView;

      id = R.id.my_action_bar;
      View myActionBar = ViewBindings.findChildViewById(rootView, id);
      if (myActionBar == null) {
        break missingId;
      }
      // Only the included subtree is handed to ToolbarBinding.bind, which builds the toolbar's own
      // binding from it.
      ToolbarBinding binding_myActionBar = ToolbarBinding.bind(myActionBar);

      id = R.id.quote_text;
      TextView quoteText = ViewBindings.findChildViewById(rootView, id);
      if (quoteText == null) {
        break missingId;
      }

      id = R.id.scrollviewdo;
      ScrollView scrollviewdo = ViewBindings.findChildViewById(rootView, id);
      if (scrollviewdo == null) {
        break missingId;
      }

      id = R.id.top_decoration;
      ImageView topDecoration = ViewBindings.findChildViewById(rootView, id);
      if (topDecoration == null) {
        break missingId;
      }

      id = R.id.visa_card_button;
      MaterialButton visaCardButton = ViewBindings.findChildViewById(rootView, id);
      if (visaCardButton == null) {
        break missingId;
      }

      // Reached only after all lookups succeeded; the root is passed twice, once as rootView and
      // once as mainLayout.
      return new ActivityDonationBinding((ConstraintLayout) rootView, copynumber, donationMessage,
          donationMessage2, donationMessage3, donationTitle, donationTitle2, fibSendButton,
          iconContainer, mainLayout, binding_myActionBar, quoteText, scrollviewdo, topDecoration,
          visaCardButton);
    }
    // getResourceName gives a name of the form package:id/entry, so the message for the example
    // above ends with id/donation_message.
    String missingId = rootView.getResources().getResourceName(id);
    // Missing views surface as a NullPointerException at bind time, not at a later field access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
