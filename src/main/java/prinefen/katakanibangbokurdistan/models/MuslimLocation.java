package prinefen.katakanibangbokurdistan.models;

/**
 * A position with the time it was taken and whether it came from a location provider or was
 * entered by hand. LocaleUtils.putLastLocation and getLastLocation persist it.
 */
public class MuslimLocation {

    /**
     * Where the position came from. Manual positions never expire; provider positions do (see
     * LocaleUtils.putLastLocation).
     */
    public enum MODE {
        MODE_PROVIDER,
        MODE_MANUAL
    }

    private final double locationLatitude;
    private final double locationLongitude;
    /** Milliseconds since the epoch. */
    private final long locationTime;
    private final MODE locationMode;

    public MuslimLocation(double latitude, double longitude, long time, MODE mode) {
        this.locationLatitude = latitude;
        this.locationLongitude = longitude;
        this.locationTime = time;
        this.locationMode = mode;
    }

    public double getLocationLatitude() {
        return locationLatitude;
    }

    public double getLocationLongitude() {
        return locationLongitude;
    }

    public long getLocationTime() {
        return locationTime;
    }

    public MODE getLocationMode() {
        return locationMode;
    }
}
