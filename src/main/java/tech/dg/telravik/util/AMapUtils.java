package tech.dg.telravik.util;

import android.location.Location;

public class AMapUtils {

    /**
     * Distance in metres between two points along the earth's surface.
     */
    public static double calculateLineDistance(LngLat start, LngLat end) {
        float[] results = new float[1];
        Location.distanceBetween(start.latitude, start.longitude, end.latitude, end.longitude, results);
        return results[0];
    }
}
