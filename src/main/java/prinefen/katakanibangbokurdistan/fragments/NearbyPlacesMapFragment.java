package prinefen.katakanibangbokurdistan.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.github.mehmetakiftutuncu.toolbelt.Optional;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import timber.log.Timber;

import prinefen.katakanibangbokurdistan.R;
import prinefen.katakanibangbokurdistan.activities.BangbezhActivity;
import prinefen.katakanibangbokurdistan.adapters.PlaceRecyclerViewAdapter;
import prinefen.katakanibangbokurdistan.models.City;
import prinefen.katakanibangbokurdistan.models.Place;
import prinefen.katakanibangbokurdistan.utilities.Pref;
import prinefen.katakanibangbokurdistan.utilities.Repository.models.google_places.GoogleApiService;
import prinefen.katakanibangbokurdistan.utilities.Repository.models.google_places.NearbyPlaces;
import prinefen.katakanibangbokurdistan.utilities.Repository.models.google_places.Result;

/**
 * Places of one type (the drawer asks for "mosque") around the current place: a map with a marker
 * per place and, below it, the list with each place's distance. The places come from a Places
 * nearby search, whose base address is the places_base_url string, so it can point at another
 * server.
 */
public class NearbyPlacesMapFragment extends Fragment implements OnMapReadyCallback {
    private static final String ARG_PLACE_TYPE = "placeType";
    /**
     * The camera zoom used for the place and after the markers are drawn.
     */
    private static final float ZOOM = 14f;

    private Context context;
    private BangbezhActivity bangbezhActivity;

    private MapView mapView;
    private RecyclerView recyclerView;
    private LottieAnimationView loader;

    private GoogleMap googleMap;
    /**
     * The search origin: the current place's coordinates. Null when no place or no coordinates
     * are known.
     */
    private LatLng origin;
    private NearbyPlaces nearbyPlaces;
    private Call<NearbyPlaces> nearbyCall;

    public static Fragment getInstance(String placeType) {
        NearbyPlacesMapFragment fragment = new NearbyPlacesMapFragment();
        Bundle arguments = new Bundle();
        arguments.putString(ARG_PLACE_TYPE, placeType);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
        if (context instanceof BangbezhActivity) {
            bangbezhActivity = (BangbezhActivity) context;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_nearby_places_map, container, false);
        mapView = view.findViewById(R.id.mv_nearby_places);
        recyclerView = view.findViewById(R.id.rvNearPlaces);
        loader = view.findViewById(R.id.avLoader);
        FloatingActionButton fabMyLocation = view.findViewById(R.id.fabMyLocation);

        if (bangbezhActivity != null) {
            bangbezhActivity.setTitle(R.string.dmosque);
        }

        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        fabMyLocation.setOnClickListener(v -> moveCameraToOrigin(true));

        // A MapView must be given the fragment's lifecycle calls, starting with onCreate.
        mapView.onCreate(savedInstanceState);
        mapView.getMapAsync(this);

        origin = readOrigin();
        if (origin != null) {
            searchNearbyPlaces(origin);
        } else {
            Toast.makeText(context, R.string.placeSelection_noPlacesFound, Toast.LENGTH_LONG).show();
        }
        return view;
    }

    /**
     * The coordinates stored for the current place's city row.
     */
    @Nullable
    private LatLng readOrigin() {
        Optional<Place> maybePlace = Pref.Places.getCurrentPlace(context);
        if (maybePlace.isEmpty()) return null;
        Optional<City> maybeCity = maybePlace.get().getCity(context);
        if (maybeCity.isEmpty()) return null;
        try {
            return new LatLng(Double.parseDouble(maybeCity.get().latitude), Double.parseDouble(maybeCity.get().longitude));
        } catch (NullPointerException | NumberFormatException e) {
            Timber.e(e, "The current place has no usable coordinates");
            return null;
        }
    }

    /**
     * The nearby search, ranked by distance from the origin and limited to the requested type.
     * The answer is shown in the list and, once the map is ready, as markers.
     */
    private void searchNearbyPlaces(LatLng location) {
        String placeType = getArguments() != null ? getArguments().getString(ARG_PLACE_TYPE) : null;
        String url = String.format(Locale.US,
                "maps/api/place/nearbysearch/json?location=%f,%f&rankby=distance&type=%s&key=%s",
                location.latitude, location.longitude, placeType, getString(R.string.google_api_key));

        // Runs and tests point the search at a stand-in server through the preference of the
        // same name; without it the places_base_url string is the address.
        String baseUrl = PreferenceManager.getDefaultSharedPreferences(context)
                .getString("places_base_url", getString(R.string.places_base_url));
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                // The callbacks touch the views, so they run on the main thread. Retrofit picks
                // that by itself only where it detects Android (by VM name), not on a JVM.
                .callbackExecutor(ContextCompat.getMainExecutor(context))
                .build();
        GoogleApiService service = retrofit.create(GoogleApiService.class);

        loader.setVisibility(View.VISIBLE);
        nearbyCall = service.getMyNearByPlaces(url);
        nearbyCall.enqueue(new Callback<NearbyPlaces>() {
            @Override
            public void onResponse(@NonNull Call<NearbyPlaces> call, @NonNull Response<NearbyPlaces> response) {
                // The view may be gone when the answer arrives.
                if (!isAdded() || recyclerView == null) return;
                loader.setVisibility(View.GONE);
                if (response.isSuccessful() && response.body() != null) {
                    showNearbyPlaces(response.body());
                } else {
                    Timber.e("Nearby search failed with HTTP %d", response.code());
                    Toast.makeText(context, R.string.state_error, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(@NonNull Call<NearbyPlaces> call, @NonNull Throwable t) {
                if (call.isCanceled() || !isAdded() || recyclerView == null) return;
                loader.setVisibility(View.GONE);
                Timber.e(t, "Nearby search failed");
                Toast.makeText(context, R.string.no_internet_alert, Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void showNearbyPlaces(NearbyPlaces places) {
        nearbyPlaces = places;
        recyclerView.setAdapter(new PlaceRecyclerViewAdapter(context, places, origin.latitude, origin.longitude));
        drawMarkers();
    }

    @Override
    public void onMapReady(@NonNull GoogleMap map) {
        googleMap = map;
        moveCameraToOrigin(false);
        drawMarkers();
    }

    /**
     * Needs both the map and the answer, whichever comes last draws. The own place gets a plain
     * marker, every found place the mosque icon with "name : vicinity" as its title.
     */
    private void drawMarkers() {
        if (googleMap == null || nearbyPlaces == null) return;
        googleMap.clear();
        if (origin != null) {
            googleMap.addMarker(new MarkerOptions().position(origin).title(getString(R.string.currentlocation)));
        }
        for (Result result : nearbyPlaces.getResults()) {
            if (result.getGeometry() == null || result.getGeometry().getLocation() == null) continue;
            LatLng position = new LatLng(result.getGeometry().getLocation().getLat(), result.getGeometry().getLocation().getLng());
            googleMap.addMarker(new MarkerOptions()
                    .position(position)
                    .title(result.getName() + " : " + result.getVicinity())
                    .icon(BitmapDescriptorFactory.fromResource(R.drawable.mosque_icon)));
        }
    }

    private void moveCameraToOrigin(boolean animate) {
        if (googleMap == null || origin == null) return;
        if (animate) {
            googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(origin, ZOOM));
        } else {
            googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(origin, ZOOM));
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        mapView.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    public void onPause() {
        mapView.onPause();
        super.onPause();
    }

    @Override
    public void onStop() {
        mapView.onStop();
        super.onStop();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        if (mapView != null) {
            mapView.onSaveInstanceState(outState);
        }
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        if (mapView != null) {
            mapView.onLowMemory();
        }
    }

    @Override
    public void onDestroyView() {
        // A search still running has no list to fill any more.
        if (nearbyCall != null) {
            nearbyCall.cancel();
        }
        mapView.onDestroy();
        googleMap = null;
        mapView = null;
        recyclerView = null;
        loader = null;
        super.onDestroyView();
    }
}
