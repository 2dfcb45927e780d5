/*
 * Retrofit interface with two GET calls that each fetch a MyPlaces result from a full request URL.
 */
package prinefen.katakanibangbokurdistan.remotes;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Url;

public interface GoogleApiService {
    @GET
    Call<MyPlaces> getNearByPlaces(@Url String url);

    @GET
    Call<MyPlaces> getMyNearByPlaces(@Url String url);
}
