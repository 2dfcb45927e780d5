package prinefen.katakanibangbokurdistan.utilities.Repository.models.google_places;

import java.util.ArrayList;
import java.util.List;

/**
 * Body of a Places nearby-search response, as GoogleApiService returns it. The field names are
 * the JSON keys, so a converter that maps by field name (Gson) fills it without annotations.
 */
public class NearbyPlaces {
    /**
     * The "results" array of the response. Starts empty so that the adapters, which read its size,
     * show no rows for a response without results.
     */
    private List<Result> results = new ArrayList<>();

    public List<Result> getResults() {
        return results;
    }

    public void setResults(List<Result> results) {
        this.results = results;
    }
}
