package prinefen.katakanibangbokurdistan.utilities.Repository.models.google_places;

/**
 * One place of a Places nearby-search response. Field names are the JSON keys ("name",
 * "vicinity", "geometry" → "location" → "lat"/"lng").
 */
public class Result {
    private String name;
    private String vicinity;
    private Geometry geometry;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getVicinity() {
        return vicinity;
    }

    public void setVicinity(String vicinity) {
        this.vicinity = vicinity;
    }

    /**
     * Null when the response had no "geometry" object; the adapters read it without a check.
     */
    public Geometry getGeometry() {
        return geometry;
    }

    public void setGeometry(Geometry geometry) {
        this.geometry = geometry;
    }

    /**
     * The "geometry" object of a result; only its "location" is used.
     */
    public static class Geometry {
        private Location location;

        public Location getLocation() {
            return location;
        }

        public void setLocation(Location location) {
            this.location = location;
        }
    }

    /**
     * The "location" object: latitude and longitude in degrees.
     */
    public static class Location {
        private double lat;
        private double lng;

        public double getLat() {
            return lat;
        }

        public void setLat(double lat) {
            this.lat = lat;
        }

        public double getLng() {
            return lng;
        }

        public void setLng(double lng) {
            this.lng = lng;
        }
    }
}
