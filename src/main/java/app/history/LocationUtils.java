/*
 * Static helpers that use DistanceCalculator to measure how far each City in a raw list lies from
 * a point, either to keep the cities inside a Location's radius or to pick the closest one.
 */
package app.history;

import geo.DistanceCalculator;

import java.util.ArrayList;
import java.util.List;

import pl.brilevio.brilevio.activity.location.models.City;
import pl.brilevio.brilevio.model.data.Location;

public abstract class LocationUtils {

    public static List citiesWithinRadius(Location location, List cities) {
        List citiesWithinRadius = new ArrayList<>();
        // Each element is cast to City, so any other type throws ClassCastException. An empty list
        // gives an empty result.
        for (Object city : cities) {
            double distance =
                    DistanceCalculator.distanceBetween(((City) city).getLatitude(), ((City) city).getLongitude(),
                            location.getLatitude(), location.getLongitude());
            // Uses strict less-than, so a city exactly on the radius is excluded. The radius must
            // be in DistanceCalculator's unit.
            if (distance < location.getRadius()) {
                citiesWithinRadius.add(city);
            }
        }
        return citiesWithinRadius;
    }


    public static City nearestCity(double latitude, double longitude, List cities) {
        double minDistance = Double.MAX_VALUE;
        City nearestCity = null;
        for (City city : (List<City>) cities) {
            double distance =
                    DistanceCalculator.distanceBetween(city.getLatitude(), city.getLongitude(), latitude, longitude);
            // Strict less-than keeps the first of equal distances: for distances 5, 3, 3 the
            // second city wins. An empty list leaves the result null.
            if (distance < minDistance) {
                nearestCity = city;
                minDistance = distance;
            }
        }
        return nearestCity;
    }
}
