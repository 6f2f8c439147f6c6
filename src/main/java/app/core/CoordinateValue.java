package app.core;

/** A place on the earth: its latitude and longitude in degrees. */
public final class CoordinateValue {
    public final float latitude;
    public final float longitude;

    public CoordinateValue(float latitude, float longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    /** Whether the latitude lies in -90..90 and the longitude in -180..180. */
    public boolean isValid() {
        return latitude >= -90f && latitude <= 90f && longitude >= -180f && longitude <= 180f;
    }
}
