package search;

import java.text.Normalizer;
import java.util.List;
import java.util.Locale;

import pl.brilevio.brilevio.activity.location.models.City;

/**
 * Finds a city by name in a list, ignoring case, accents and surrounding spaces (so "lodz" finds
 * "Łódź"). An exact match wins over a prefix match.
 */
public class CityFinder {
    private final List<City> cities;

    public CityFinder(List<City> cities) {
        this.cities = cities;
    }

    static String normalize(String text) {
        String stripped = Normalizer.normalize(text.trim(), Normalizer.Form.NFD).replaceAll("\\p{M}", "");
        return stripped.replace('ł', 'l').replace('Ł', 'L').toLowerCase(Locale.ROOT);
    }

    /**
     * null when no city matches or the name is empty.
     */
    public City find(String name) {
        if (name == null || name.trim().isEmpty() || cities == null) {
            return null;
        }
        String wanted = normalize(name);
        City prefixMatch = null;
        for (City city : cities) {
            if (city.getName() == null) {
                continue;
            }
            String candidate = normalize(city.getName());
            if (candidate.equals(wanted)) {
                return city;
            }
            if (prefixMatch == null && candidate.startsWith(wanted)) {
                prefixMatch = city;
            }
        }
        return prefixMatch;
    }
}
