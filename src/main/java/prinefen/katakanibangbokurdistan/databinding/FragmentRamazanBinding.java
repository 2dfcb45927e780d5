/*
 * Binds the Ramadan screen layout, exposing its two relative layouts, two images, three text views
 * and a list. Both inflate overloads route to bind, which looks up each required child by id in a
 * fixed order and throws on the first one that is absent. The root must be a MultiStateView.
 * getRoot returns it, and multiStateViewCountrySelection exposes it as well, so both refer to one
 * view.
 */
package prinefen.katakanibangbokurdistan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.kennyc.view.MultiStateView;

import prinefen.katakanibangbokurdistan.R;

public final class FragmentRamazanBinding implements ViewBinding {
  @NonNull
  private final MultiStateView rootView;

  @NonNull
  public final RelativeLayout Share;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final ImageView imageView6;

  @NonNull
  public final TextView katakanibangboramazan;

  @NonNull
  public final MultiStateView multiStateViewCountrySelection;

  @NonNull
  public final RelativeLayout ranazab;

  /**
   * Despite its name, this field holds a ListView, so it is driven through ListView calls such as
   * setAdapter with a ListAdapter.
   */
  @NonNull
  public final ListView recyclerViewCountrySelection;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView year;

  private FragmentRamazanBinding(@NonNull MultiStateView rootView, @NonNull RelativeLayout Share,
      @NonNull ImageView imageView3, @NonNull ImageView imageView6,
      @NonNull TextView katakanibangboramazan,
      @NonNull MultiStateView multiStateViewCountrySelection, @NonNull RelativeLayout ranazab,
      @NonNull ListView recyclerViewCountrySelection, @NonNull TextView textView3,
      @NonNull TextView year) {
    this.rootView = rootView;
    this.Share = Share;
    this.imageView3 = imageView3;
    this.imageView6 = imageView6;
    this.katakanibangboramazan = katakanibangboramazan;
    this.multiStateViewCountrySelection = multiStateViewCountrySelection;
    this.ranazab = ranazab;
    this.recyclerViewCountrySelection = recyclerViewCountrySelection;
    this.textView3 = textView3;
    this.year = year;
  }

  @Override
  @NonNull
  public MultiStateView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRamazanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRamazanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root gets layout parameters from parent without being attached; attachment happens only
    // in the branch below.
    View root = inflater.inflate(R.layout.fragment_ramazan, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRamazanBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id still set to that lookup; for
    // example, if every view but year is found, the error names year.
    missingId: {
      id = R.id.Share;
      RelativeLayout Share = ViewBindings.findChildViewById(rootView, id);
      if (Share == null) {
        break missingId;
      }

      id = R.id.imageView3;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.imageView6;
      ImageView imageView6 = ViewBindings.findChildViewById(rootView, id);
      if (imageView6 == null) {
        break missingId;
      }

      id = R.id.katakanibangboramazan;
      TextView katakanibangboramazan = ViewBindings.findChildViewById(rootView, id);
      if (katakanibangboramazan == null) {
        break missingId;
      }

      // No lookup is done for this field because the root doubles as it. A root that is not a
      // MultiStateView fails with ClassCastException here, before ranazab and the later views are
      // checked.
      MultiStateView multiStateViewCountrySelection = (MultiStateView) rootView;

      id = R.id.ranazab;
      RelativeLayout ranazab = ViewBindings.findChildViewById(rootView, id);
      if (ranazab == null) {
        break missingId;
      }

      id = R.id.recyclerView_countrySelection;
      ListView recyclerViewCountrySelection = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewCountrySelection == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.year;
      TextView year = ViewBindings.findChildViewById(rootView, id);
      if (year == null) {
        break missingId;
      }

      return new FragmentRamazanBinding((MultiStateView) rootView, Share, imageView3, imageView6,
          katakanibangboramazan, multiStateViewCountrySelection, ranazab, recyclerViewCountrySelection, textView3,
          year);
    }
    // getResourceName turns the numeric id into its full resource name for the message, so a
    // missing view surfaces as an exception rather than as a null field.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
