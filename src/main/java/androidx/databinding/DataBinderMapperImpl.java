package androidx.databinding;

import android.view.View;

import java.util.HashMap;
import java.util.Map;

import prinefen.katakanibangbokurdistan.R;
import prinefen.katakanibangbokurdistan.databinding.ActivityNearbyPlaceDetailBindingImpl;
import prinefen.katakanibangbokurdistan.databinding.FragmentNearbyPlacesMapBindingImpl;
import prinefen.katakanibangbokurdistan.databinding.NearbyPlacesListItemBindingImpl;

/**
 * What the data-binding compiler would generate: DataBindingUtil creates this mapper in its static
 * init and asks it for the binding of each data-binding layout. The three layouts here are the ones
 * with a *BindingImpl in the app; none declares variables, so the only BR id is 0 ("_all").
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    // Root tags as the compiler writes them ("layout/<name>_0"), used by DataBindingUtil.getBinding.
    private static final Map<String, Integer> LAYOUT_IDS_BY_TAG = new HashMap<>();
    static {
        LAYOUT_IDS_BY_TAG.put("layout/activity_nearby_place_detail_0", R.layout.activity_nearby_place_detail);
        LAYOUT_IDS_BY_TAG.put("layout/fragment_nearby_places_map_0", R.layout.fragment_nearby_places_map);
        LAYOUT_IDS_BY_TAG.put("layout/nearby_places_list_item_0", R.layout.nearby_places_list_item);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        if (layoutId == R.layout.activity_nearby_place_detail) {
            return new ActivityNearbyPlaceDetailBindingImpl(component, view);
        }
        if (layoutId == R.layout.fragment_nearby_places_map) {
            return new FragmentNearbyPlacesMapBindingImpl(component, view);
        }
        if (layoutId == R.layout.nearby_places_list_item) {
            return new NearbyPlacesListItemBindingImpl(component, view);
        }
        return null;
    }

    /** Only merge-rooted layouts bind several roots; none of the three is one. */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        Integer layoutId = tag == null ? null : LAYOUT_IDS_BY_TAG.get(tag);
        return layoutId == null ? 0 : layoutId;
    }

    @Override
    public String convertBrIdToString(int localId) {
        return localId == 0 ? "_all" : null;
    }
}
