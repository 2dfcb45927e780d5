/*
 * Fetches a place-search URL off the main thread and puts a mosque-icon marker on a Google map for
 * each result. execute must receive the GoogleMap first and the URL string second. doInBackground
 * downloads the text through DownloadURL. onPostExecute runs on the main thread, parses that text
 * with DataParser and adds the markers.
 */
package prinefen.katakanibangbokurdistan.database;

import android.os.AsyncTask;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;

import prinefen.katakanibangbokurdistan.R;

public class GetNearbyPlaces extends AsyncTask<Object, String, String> {
    private GoogleMap mMap;
    private String url;
    private String googleplaceData;


    @Override
    protected String doInBackground(Object... objects) {

        mMap = (GoogleMap) objects[0];
        // Fields are set here on the worker thread, and mMap is read later in onPostExecute.
        url = (String) objects[1];

        DownloadURL downloadURL = new DownloadURL();
        try {
            googleplaceData = downloadURL.RaedTheUrl(url);

        } catch (IOException e) {
            e.printStackTrace();
        }
        return googleplaceData;
    }

    @Override
    protected void onPostExecute(String s) {

        List<HashMap<String, String>> nearbyPlaceslist = null;
        DataParser dataParser = new DataParser();
        nearbyPlaceslist = dataParser.parse(s);

        DisplayNearbyPlaces(nearbyPlaceslist);

    }

    private void DisplayNearbyPlaces(List<HashMap<String, String>> nearbyPlacelist) {
        for (int i = 0; i < nearbyPlacelist.size(); i++) {
            MarkerOptions markerOptions = new MarkerOptions();
            // Each entry needs "place_name", "vicinity", "lat" and "lng"; lat and lng are parsed
            // as decimal numbers.
            HashMap<String, String> googleNearbyPlace = (HashMap<String, String>) nearbyPlacelist.get(i);

            String nameOfPlace = googleNearbyPlace.get("place_name");
            String vicinity = googleNearbyPlace.get("vicinity");
            double lat = Double.parseDouble(googleNearbyPlace.get("lat"));
            double lng = Double.parseDouble(googleNearbyPlace.get("lng"));

            LatLng latLng = new LatLng(lat, lng);
            markerOptions.position(latLng);
            markerOptions.title(nameOfPlace + " : " + vicinity);
            markerOptions.icon(BitmapDescriptorFactory.fromResource(R.drawable.mosque_icon));
            mMap.addMarker(markerOptions);

            // The camera moves to every marker in turn, so it ends centered on the last one at
            // zoom 14.
            mMap.moveCamera(CameraUpdateFactory.newLatLng(latLng));
            mMap.animateCamera(CameraUpdateFactory.zoomTo(14));
        }
    }
}
