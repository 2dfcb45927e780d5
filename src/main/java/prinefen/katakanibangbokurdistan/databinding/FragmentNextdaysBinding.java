/*
 * Binds the fragment_nextdays layout, whose root is a MultiStateView also exposed as
 * multiStateViewCountrySelection, along with two TextViews, an ImageView, two RelativeLayouts
 * named Share and ranazab, and a RecyclerView. inflate builds the tree from that layout,
 * optionally adds it to a parent, and passes it to bind. bind resolves the children one at a time
 * and stops at the first absent one, so a returned binding has every field set.
 */
package prinefen.katakanibangbokurdistan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.kennyc.view.MultiStateView;

import prinefen.katakanibangbokurdistan.R;

public final class FragmentNextdaysBinding implements ViewBinding {
  @NonNull
  private final MultiStateView rootView;

  @NonNull
  public final TextView PlaceNextdays;

  @NonNull
  public final RelativeLayout Share;

  @NonNull
  public final ImageView imageView7;

  @NonNull
  public final MultiStateView multiStateViewCountrySelection;

  @NonNull
  public final RelativeLayout ranazab;

  @NonNull
  public final RecyclerView recyclerViewCountrySelection;

  @NonNull
  public final TextView textView4;

  private FragmentNextdaysBinding(@NonNull MultiStateView rootView,
      @NonNull TextView PlaceNextdays, @NonNull RelativeLayout Share, @NonNull ImageView imageView7,
      @NonNull MultiStateView multiStateViewCountrySelection, @NonNull RelativeLayout ranazab,
      @NonNull RecyclerView recyclerViewCountrySelection, @NonNull TextView textView4) {
    this.rootView = rootView;
    this.PlaceNextdays = PlaceNextdays;
    this.Share = Share;
    this.imageView7 = imageView7;
    this.multiStateViewCountrySelection = multiStateViewCountrySelection;
    this.ranazab = ranazab;
    this.recyclerViewCountrySelection = recyclerViewCountrySelection;
    this.textView4 = textView4;
  }

  @Override
  @NonNull
  public MultiStateView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNextdaysBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNextdaysBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout parameters here; when attachToParent is true, parent must be
    // non-null since addView is called on it.
    View root = inflater.inflate(R.layout.fragment_nextdays, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNextdaysBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order Place_nextdays, Share, imageView7, ranazab,
    // recyclerView_countrySelection, textView4, and id keeps the one being tried when a break
    // happens. If imageView7 and textView4 were both missing, the message would name
    // prinefen.katakanibangbokurdistan:id/imageView7 only.
    missingId: {
      TextView PlaceNextdays = ViewBindings.findChildViewById(rootView, id = R.id.Place_nextdays);
      if (PlaceNextdays == null) {
        break missingId;
      }

      RelativeLayout Share = ViewBindings.findChildViewById(rootView, id = R.id.Share);
      if (Share == null) {
        break missingId;
      }

      ImageView imageView7 = ViewBindings.findChildViewById(rootView, id = R.id.imageView7);
      if (imageView7 == null) {
        break missingId;
      }

      // Taken from the root without a lookup, so it is the same MultiStateView returned by
      // getRoot; a root of another type fails this cast with ClassCastException, and only after
      // the first three lookups have succeeded.
      MultiStateView multiStateViewCountrySelection = (MultiStateView) rootView;

      RelativeLayout ranazab = ViewBindings.findChildViewById(rootView, id = R.id.ranazab);
      if (ranazab == null) {
        break missingId;
      }

      RecyclerView recyclerViewCountrySelection = ViewBindings.findChildViewById(rootView, id = R.id.recyclerView_countrySelection);
      if (recyclerViewCountrySelection == null) {
        break missingId;
      }

      TextView textView4 = ViewBindings.findChildViewById(rootView, id = R.id.textView4);
      if (textView4 == null) {
        break missingId;
      }

      return new FragmentNextdaysBinding((MultiStateView) rootView, PlaceNextdays, Share, imageView7,
          multiStateViewCountrySelection, ranazab, recyclerViewCountrySelection, textView4);
    }
    // getResourceName turns the numeric id into a readable name of the form package:id/entry for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
