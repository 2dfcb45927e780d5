/*
 * Declares the data-binding view holder for fragment_nearby_places_map: public fields for a Lottie
 * loader, a floating location button, two guidelines, a MapView, the ConstraintLayout root and a
 * RecyclerView. Instances come from the ViewDataBinding machinery rather than a direct constructor
 * call; the static inflate and bind methods hand the layout id and a binding component to
 * ViewDataBinding, which creates the matching binding and fills these fields. The overloads
 * without a component fetch DataBindingUtil's default component and delegate to the deprecated
 * overloads that take one explicitly.
 */
package prinefen.katakanibangbokurdistan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.gms.maps.MapView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import prinefen.katakanibangbokurdistan.R;

public abstract class FragmentNearbyPlacesMapBinding extends ViewDataBinding {
  @NonNull
  public final LottieAnimationView avLoader;

  @NonNull
  public final FloatingActionButton fabMyLocation;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final Guideline guideline3;

  @NonNull
  public final MapView mvNearbyPlaces;

  @NonNull
  public final ConstraintLayout rlNearbyPlaces;

  @NonNull
  public final RecyclerView rvNearPlaces;

  /**
   * Subclasses supply views already looked up; _localFieldCount tells the base class how many
   * observable fields it tracks.
   */
  protected FragmentNearbyPlacesMapBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LottieAnimationView avLoader, FloatingActionButton fabMyLocation, Guideline guideline,
      Guideline guideline3, MapView mvNearbyPlaces, ConstraintLayout rlNearbyPlaces,
      RecyclerView rvNearPlaces) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avLoader = avLoader;
    this.fabMyLocation = fabMyLocation;
    this.guideline = guideline;
    this.guideline3 = guideline3;
    this.mvNearbyPlaces = mvNearbyPlaces;
    this.rlNearbyPlaces = rlNearbyPlaces;
    this.rvNearPlaces = rvNearPlaces;
  }

  @NonNull
  public static FragmentNearbyPlacesMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNearbyPlacesMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout into root, attaching only when attachToRoot is true, and
    // returns the binding typed as this class.
    return ViewDataBinding.<FragmentNearbyPlacesMapBinding>inflateInternal(inflater, R.layout.fragment_nearby_places_map, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentNearbyPlacesMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNearbyPlacesMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated view gets no layout parameters from a container and
    // stays detached.
    return ViewDataBinding.<FragmentNearbyPlacesMapBinding>inflateInternal(inflater, R.layout.fragment_nearby_places_map, null, false, component);
  }

  public static FragmentNearbyPlacesMapBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentNearbyPlacesMapBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so view must be the root of a fragment_nearby_places_map
    // layout.
    return (FragmentNearbyPlacesMapBinding)bind(component, view, R.layout.fragment_nearby_places_map);
  }
}
