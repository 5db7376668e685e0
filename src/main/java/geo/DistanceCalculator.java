package geo;

import android.location.Location;

/**
 * Distances on the earth's surface, in meters (WGS84, as android.location.Location computes them).
 */
public final class DistanceCalculator {

    private DistanceCalculator() {
    }

    /** Distance in meters between two points given in degrees. */
    public static double distanceBetween(double startLatitude, double startLongitude,
                                         double endLatitude, double endLongitude) {
        float[] results = new float[1];
        Location.distanceBetween(startLatitude, startLongitude, endLatitude, endLongitude, results);
        return results[0];
    }
}
