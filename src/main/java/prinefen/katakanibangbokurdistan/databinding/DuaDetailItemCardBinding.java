/*
 * Wraps the dua_detail_item_card layout, whose FrameLayout root contains a CardView, four
 * ImageViews and four TextViews. The inflate overloads build the tree and delegate to bind, which
 * resolves all nine children and exposes them as public final fields, letting a caller reach each
 * view directly without repeated lookups. Because bind only reads the tree, it can also wrap a
 * view inflated by other means.
 */
package prinefen.katakanibangbokurdistan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import prinefen.katakanibangbokurdistan.R;

/**
 * DUA ITEM CARD : CONTAIN VIEWS USED IN :  dua item in an azkar .
 */
public final class DuaDetailItemCardBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, typed as FrameLayout to match the cast in bind.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView azkaraudio;

  @NonNull
  public final ImageView buttonMessage;

  @NonNull
  public final ImageView buttonShare;

  @NonNull
  public final ImageView buttonStar;

  /**
   * Looked up by ID like the other children, so it is a descendant of the root and not the root
   * itself.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView txtDuaArabic;

  @NonNull
  public final TextView txtDuaNumber;

  @NonNull
  public final TextView txtDuaReference;

  @NonNull
  public final TextView txtDuaTranslation;

  private DuaDetailItemCardBinding(@NonNull FrameLayout rootView, @NonNull ImageView azkaraudio,
      @NonNull ImageView buttonMessage, @NonNull ImageView buttonShare,
      @NonNull ImageView buttonStar, @NonNull CardView cardView, @NonNull TextView txtDuaArabic,
      @NonNull TextView txtDuaNumber, @NonNull TextView txtDuaReference,
      @NonNull TextView txtDuaTranslation) {
    this.rootView = rootView;
    this.azkaraudio = azkaraudio;
    this.buttonMessage = buttonMessage;
    this.buttonShare = buttonShare;
    this.buttonStar = buttonStar;
    this.cardView = cardView;
    this.txtDuaArabic = txtDuaArabic;
    this.txtDuaNumber = txtDuaNumber;
    this.txtDuaReference = txtDuaReference;
    this.txtDuaTranslation = txtDuaTranslation;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DuaDetailItemCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DuaDetailItemCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent without attaching lets the root pick up layout parameters suited to that
    // parent; attachment is decided by attachToParent, which needs a non-null parent when true.
    View root = inflater.inflate(R.layout.dua_detail_item_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DuaDetailItemCardBinding bind(@NonNull View rootView) {
    // Looks up each required child view; a missing one ends in an exception naming its ID.
    int id;
    // The checks run in declaration order, from azkaraudio to txtDuaTranslation, and id is
    // reassigned before each lookup, so a break reports the earliest missing view: if button_share
    // and card_view were both absent, the message would name only button_share.
    missingId: {
      id = R.id.azkaraudio;
      ImageView azkaraudio = ViewBindings.findChildViewById(rootView, id);
      if (azkaraudio == null) {
        break missingId;
      }

      id = R.id.button_message;
      ImageView buttonMessage = ViewBindings.findChildViewById(rootView, id);
      if (buttonMessage == null) {
        break missingId;
      }

      id = R.id.button_share;
      ImageView buttonShare = ViewBindings.findChildViewById(rootView, id);
      if (buttonShare == null) {
        break missingId;
      }

      id = R.id.button_star;
      ImageView buttonStar = ViewBindings.findChildViewById(rootView, id);
      if (buttonStar == null) {
        break missingId;
      }

      id = R.id.card_view;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.txtDuaArabic;
      TextView txtDuaArabic = ViewBindings.findChildViewById(rootView, id);
      if (txtDuaArabic == null) {
        break missingId;
      }

      id = R.id.txtDuaNumber;
      TextView txtDuaNumber = ViewBindings.findChildViewById(rootView, id);
      if (txtDuaNumber == null) {
        break missingId;
      }

      id = R.id.txtDuaReference;
      TextView txtDuaReference = ViewBindings.findChildViewById(rootView, id);
      if (txtDuaReference == null) {
        break missingId;
      }

      id = R.id.txtDuaTranslation;
      TextView txtDuaTranslation = ViewBindings.findChildViewById(rootView, id);
      if (txtDuaTranslation == null) {
        break missingId;
      }

      // The root must be a FrameLayout, otherwise this cast throws ClassCastException even after
      // all nine lookups have succeeded.
      return new DuaDetailItemCardBinding((FrameLayout) rootView, azkaraudio, buttonMessage,
          buttonShare, buttonStar, cardView, txtDuaArabic, txtDuaNumber, txtDuaReference,
          txtDuaTranslation);
    }
    // getResourceName turns the numeric ID into its package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
