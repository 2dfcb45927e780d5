/*
 * Gives typed access to the nearby place detail layout through four non-null view fields: a card,
 * a picture and two text views. The fields are set once in the protected constructor, which
 * ActivityNearbyPlaceDetailBindingImpl calls with the views it has found. The static inflate and
 * bind overloads that take no component fetch DataBindingUtil's default component. They then
 * delegate to the overloads that take one, and those pass the layout id to ViewDataBinding.
 */
package prinefen.katakanibangbokurdistan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import prinefen.katakanibangbokurdistan.R;

public abstract class ActivityNearbyPlaceDetailBinding extends ViewDataBinding {
  @NonNull
  public final CardView cvContainer;

  @NonNull
  public final ImageView ivPlacePicture;

  @NonNull
  public final TextView tvPlaceDescription;

  @NonNull
  public final TextView tvPlaceTitle;

  /**
   * _localFieldCount tells the base class how many observable fields to watch; the subclass in
   * this document passes 0.
   */
  protected ActivityNearbyPlaceDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cvContainer, ImageView ivPlacePicture, TextView tvPlaceDescription,
      TextView tvPlaceTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cvContainer = cvContainer;
    this.ivPlacePicture = ivPlacePicture;
    this.tvPlaceDescription = tvPlaceDescription;
    this.tvPlaceTitle = tvPlaceTitle;
  }

  @NonNull
  public static ActivityNearbyPlaceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout parameters for the inflated view, and attachToRoot decides whether the
    // view is also added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityNearbyPlaceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityNearbyPlaceDetailBinding>inflateInternal(inflater, R.layout.activity_nearby_place_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityNearbyPlaceDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityNearbyPlaceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root view gets no layout parameters from a container until
    // it is added somewhere.
    return ViewDataBinding.<ActivityNearbyPlaceDetailBinding>inflateInternal(inflater, R.layout.activity_nearby_place_detail, null, false, component);
  }

  @NonNull
  public static ActivityNearbyPlaceDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityNearbyPlaceDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of activity_nearby_place_detail, because the result is cast to
    // this binding type for that layout id.
    return (ActivityNearbyPlaceDetailBinding)bind(component, view, R.layout.activity_nearby_place_detail);
  }
}
