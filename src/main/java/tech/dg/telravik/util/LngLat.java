package tech.dg.telravik.util;

/**
 * A point given as longitude and latitude in degrees.
 */
public class LngLat {
    public final double longitude;
    public final double latitude;

    public LngLat(double longitude, double latitude) {
        this.longitude = longitude;
        this.latitude = latitude;
    }
}
