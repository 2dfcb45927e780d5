/*
 * Declares the data-binding holder for nearby_places_list_item and exposes five of its views as
 * final fields. Mapping the views and running the bindings is left to a concrete subclass. Each
 * inflate overload ends in ViewDataBinding.inflateInternal with this layout id, and each bind
 * overload ends in ViewDataBinding.bind. The shorter overloads supply DataBindingUtil's default
 * component.
 */
package prinefen.katakanibangbokurdistan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import prinefen.katakanibangbokurdistan.R;

public abstract class NearbyPlacesListItemBinding extends ViewDataBinding {
  @NonNull
  public final CardView cvContainer;

  @NonNull
  public final ImageView ivPlacePicture;

  @NonNull
  public final LinearLayout textlin;

  @NonNull
  public final TextView tvPlaceDescription;

  @NonNull
  public final TextView tvPlaceTitle;

  /**
   * The fields are filled from the constructor arguments, which a subclass provides after mapping
   * the layout; the subclass shown passes 0 for _localFieldCount.
   */
  protected NearbyPlacesListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cvContainer, ImageView ivPlacePicture, LinearLayout textlin,
      TextView tvPlaceDescription, TextView tvPlaceTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cvContainer = cvContainer;
    this.ivPlacePicture = ivPlacePicture;
    this.textlin = textlin;
    this.tvPlaceDescription = tvPlaceDescription;
    this.tvPlaceTitle = tvPlaceTitle;
  }

  @NonNull
  public static NearbyPlacesListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards attachToRoot to the library inflation as given, rather than attaching by hand.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NearbyPlacesListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NearbyPlacesListItemBinding>inflateInternal(inflater, R.layout.nearby_places_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static NearbyPlacesListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NearbyPlacesListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attaching off, so the root has no parent layout params.
    return ViewDataBinding.<NearbyPlacesListItemBinding>inflateInternal(inflater, R.layout.nearby_places_list_item, null, false, component);
  }

  @NonNull
  public static NearbyPlacesListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NearbyPlacesListItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the binding that comes back for view having been created for this layout
    // id.
    return (NearbyPlacesListItemBinding)bind(component, view, R.layout.nearby_places_list_item);
  }
}
