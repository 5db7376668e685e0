/*
 * Encodes a point by halving the longitude and latitude ranges in turn, longitude first, one bit
 * per halving, and packs every five bits into one base32 character; decoding replays those bits to
 * shrink the same ranges and returns the centre of what remains.
 */
package geohash;

/**
 * Geohash encoding and decoding (base32 alphabet without a, i, l, o).
 */
public final class GeohashEncoder {
    /**
     * A character's index here is its 5-bit value, so decode can read bits back with indexOf.
     */
    private static final String BASE32 = "0123456789bcdefghjkmnpqrstuvwxyz";

    private GeohashEncoder() {
    }

    /**
     * The geohash of the point with the given number of characters (1 to 12).
     */
    public static String encode(double latitude, double longitude, int precision) {
        if (precision < 1 || precision > 12) {
            throw new IllegalArgumentException("precision must be 1..12: " + precision);
        }
        double[] lat = {-90.0, 90.0};
        double[] lon = {-180.0, 180.0};
        StringBuilder hash = new StringBuilder(precision);
        boolean evenBit = true;
        int bit = 0;
        int ch = 0;
        while (hash.length() < precision) {
            double[] range = evenBit ? lon : lat;
            double value = evenBit ? longitude : latitude;
            double mid = (range[0] + range[1]) / 2;
            // A value equal to the midpoint goes to the upper half as bit 1; for example,
            // longitude 0 against the first midpoint 0 gives 1.
            if (value >= mid) {
                ch = (ch << 1) | 1;
                range[0] = mid;
            } else {
                ch = ch << 1;
                range[1] = mid;
            }
            evenBit = !evenBit;
            // Five bits fill one character, then the accumulator starts again from zero.
            if (++bit == 5) {
                hash.append(BASE32.charAt(ch));
                bit = 0;
                ch = 0;
            }
        }
        return hash.toString();
    }

    /**
     * The centre of the geohash cell as {latitude, longitude}.
     *
     * @throws IllegalArgumentException for characters outside the geohash alphabet
     */
    public static double[] decode(String geohash) {
        double[] lat = {-90.0, 90.0};
        double[] lon = {-180.0, 180.0};
        boolean evenBit = true;
        for (int i = 0; i < geohash.length(); i++) {
            int cd = BASE32.indexOf(Character.toLowerCase(geohash.charAt(i)));
            if (cd < 0) {
                throw new IllegalArgumentException("Invalid geohash " + geohash);
            }
            // Masks 16 down to 1 read the bits most significant first, the order in which encode
            // shifted them in.
            for (int mask = 16; mask > 0; mask >>= 1) {
                double[] range = evenBit ? lon : lat;
                double mid = (range[0] + range[1]) / 2;
                if ((cd & mask) != 0) {
                    range[0] = mid;
                } else {
                    range[1] = mid;
                }
                evenBit = !evenBit;
            }
        }
        // An empty geohash leaves the full ranges and yields {0, 0}.
        return new double[]{(lat[0] + lat[1]) / 2, (lon[0] + lon[1]) / 2};
    }
}
