package prinefen.katakanibangbokurdistan.utilities.Repository.models.google_places;

/**
 * The same nearby-search response as NearbyPlaces, under the name GoogleApiService.getNearByPlaces
 * and the package's PlaceRecyclerViewAdapter use.
 */
public class MyPlaces extends NearbyPlaces {
}
