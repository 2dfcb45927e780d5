package prinefen.katakanibangbokurdistan.database;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import timber.log.Timber;

/**
 * Turns the JSON text of a Places nearby-search response into one map per place, with the keys
 * GetNearbyPlaces reads: "place_name", "vicinity", "lat" and "lng".
 */
public class DataParser {

    /**
     * GetNearbyPlaces passes null when the download threw and "" when it failed inside
     * DownloadURL; both, and any text that is not a response object, give an empty list so no
     * marker is drawn.
     */
    public List<HashMap<String, String>> parse(String jsonData) {
        List<HashMap<String, String>> placesList = new ArrayList<>();
        if (jsonData == null || jsonData.isEmpty()) {
            return placesList;
        }

        JSONArray results;
        try {
            results = new JSONObject(jsonData).getJSONArray("results");
        } catch (JSONException e) {
            Timber.tag("DataParser").e(e, "Not a nearby-search response");
            return placesList;
        }

        for (int i = 0; i < results.length(); i++) {
            // A malformed entry is skipped; the others are still shown.
            try {
                placesList.add(getPlace(results.getJSONObject(i)));
            } catch (JSONException e) {
                Timber.tag("DataParser").e(e, "Skipping place %d", i);
            }
        }
        return placesList;
    }

    /**
     * A missing name or vicinity becomes an empty string; the coordinates are required.
     */
    private HashMap<String, String> getPlace(JSONObject googlePlaceJson) throws JSONException {
        HashMap<String, String> googlePlaceMap = new HashMap<>();
        String placeName = googlePlaceJson.optString("name", "");
        String vicinity = googlePlaceJson.optString("vicinity", "");

        JSONObject location = googlePlaceJson.getJSONObject("geometry").getJSONObject("location");
        String latitude = location.getString("lat");
        String longitude = location.getString("lng");

        googlePlaceMap.put("place_name", placeName);
        googlePlaceMap.put("vicinity", vicinity);
        googlePlaceMap.put("lat", latitude);
        googlePlaceMap.put("lng", longitude);
        return googlePlaceMap;
    }
}
