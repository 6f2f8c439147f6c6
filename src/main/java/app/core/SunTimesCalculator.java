/*
 * Computes sunrise and sunset in epoch milliseconds for a latitude and longitude near a given
 * time. It stores both values and a day/night state in mutable fields, so a caller reads the
 * fields after each call, and the shared INSTANCE is not safe for concurrent callers. Time is
 * counted in fractional days from the fixed instant 946728000000L and converted back with the same
 * offset.
 */
package app.core;

public final class SunTimesCalculator {
    public static SunTimesCalculator INSTANCE;
    public long sunsetMillis;
    public int state;
    public long sunriseMillis;

    // Computes sunrise and sunset around the given time for the location;
    // state is 0 while the sun is up and 1 otherwise.
    public final void calculateSunTimes(double latitude, double longitude, long time) {
        // 8.64E07 is the number of milliseconds in a day, so one day after the reference instant
        // gives days = 1.0.
        float days = (time - 946728000000L) / 8.64E07F;
        float meanAnomaly = 0.01720197F * days + 6.24006F;
        double anomaly = meanAnomaly;
        double center1 = Math.sin(anomaly) * 0.03341960161924362 + anomaly;
        double center2 = Math.sin(2.0F * meanAnomaly) * 0.00034906598739326 + center1;
        double eclipticLongitude = Math.sin(meanAnomaly * 3.0F) * 5.236000106378924e-06 + center2 + 1.796593063 + 3.141592653589793;
        double longitudeOffset = -longitude / 360.0;
        double cycle = Math.round(days - 0.0009F - longitudeOffset) + 0.0009F + longitudeOffset;
        double approxTransit = Math.sin(anomaly) * 0.0053 + cycle;
        double solarTransit = Math.sin(2.0 * eclipticLongitude) * -0.0069 + approxTransit;
        double sinLongitude = Math.sin(eclipticLongitude);
        double declination = Math.asin(Math.sin(0.4092797040939331) * sinLongitude);
        // Converts latitude from degrees to radians before the trigonometry.
        double latitudeRad = 0.01745329238474369 * latitude;
        double sinAltitude = Math.sin(-0.10471975803375244);
        double sinLatitude = Math.sin(latitudeRad);
        double numerator = sinAltitude - Math.sin(declination) * sinLatitude;
        double cosLatitude = Math.cos(latitudeRad);
        double cosHourAngle = numerator / (Math.cos(declination) * cosLatitude);
        // At or above 1 there is no crossing and the sun stays down, so state is 1; at or below -1
        // it stays up, so state is 0. In both cases both times are -1.
        if (cosHourAngle >= 1.0) {
            this.state = 1;
            this.sunsetMillis = -1L;
            this.sunriseMillis = -1L;
            return;
        }
        if (cosHourAngle <= -1.0) {
            this.state = 0;
            this.sunsetMillis = -1L;
            this.sunriseMillis = -1L;
            return;
        }
        // hourAngle is a fraction of a day. For example, cosHourAngle 0 gives acos of π/2 and
        // hourAngle 0.25, so sunrise and sunset fall 6 hours before and after solarTransit.
        double hourAngle = (float) (Math.acos(cosHourAngle) / 6.283185307179586);
        this.sunsetMillis = Math.round((solarTransit + hourAngle) * 8.64E07) + 946728000000L;
        // State is 0 only when time lies strictly between sunrise and sunset; a time equal to
        // either one counts as state 1.
        if ((this.sunriseMillis = Math.round((solarTransit - hourAngle) * 8.64E07) + 946728000000L) < time && this.sunsetMillis > time) {
            this.state = 0;
            return;
        }
        this.state = 1;
    }
}
