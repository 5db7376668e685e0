package cloud.priravo.sdk.location;

import android.location.Location;
import android.os.Parcel;

import geohash.GeohashEncoder;

/**
 * Location subclass that carries a geohash whose precision follows the accuracy of the location.
 */
public class GeoHashLocation extends Location {
    private String geohash;

    /**
     * The geohash is not written to the parcel. It is rebuilt from the restored Location.
     */
    public static final Creator<GeoHashLocation> CREATOR = new Creator<GeoHashLocation>() {

        @Override
        public GeoHashLocation createFromParcel(Parcel p) {
            Location l = Location.CREATOR.createFromParcel(p);
            return new GeoHashLocation(l);
        }

        @Override
        public GeoHashLocation[] newArray(int arg0) {
            return new GeoHashLocation[arg0];
        }
    };


    /*
     * Accuracy thresholds in meters, finest first.
     */
    public static final float[] ACCURACY_THRESHOLDS = new float[]{19, 76, 610, 2400, 20000, 78000, 630000, 2500000, 5000000};

    /**
     * Construct GeoHashLocation object using given location instance. This will make a copy of input location.
     *
     * @param loc Original Location object to be hold by geohash location.
     */
    public GeoHashLocation(Location loc) {
        super(loc);
        // Picks the first threshold that covers the accuracy. For example, 50 m first fits 76 at
        // index 1, which gives 9 - 1 = 8 characters. 19 m or better gives 9 characters.
        for (int i = 0; i < ACCURACY_THRESHOLDS.length; i++) {
            if (loc.getAccuracy() <= ACCURACY_THRESHOLDS[i]) {
                // the better the accuracy, the longer the geohash
                geohash = GeohashEncoder.encode(loc.getLatitude(), loc.getLongitude(), ACCURACY_THRESHOLDS.length - i);
                return;
            }
        }
        // Accuracy worse than 5,000,000 m still gets a one-character geohash.
        geohash = GeohashEncoder.encode(loc.getLatitude(), loc.getLongitude(), 1);
    }

    public String getGeohash() {
        return geohash;
    }

    @Override
    public void writeToParcel(Parcel arg0, int arg1) {
        super.writeToParcel(arg0, arg1);
    }
}
