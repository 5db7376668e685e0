/*
 * Parcelable search area around a city, holding coordinates, a radius and the city's id as a key.
 * Building it from a City copies the id and coordinates and sets the radius to 40_000, and no
 * setters are shown. equals and hashCode both cover all four fields, and the parcel order is
 * latitude, longitude, radius, then key, matched by the Parcel constructor.
 */
package pl.brilevio.brilevio.model.data;

import android.os.Parcel;
import android.os.Parcelable;

import pl.brilevio.brilevio.activity.location.models.City;

public class Location implements Parcelable {

    public static final Parcelable.Creator<Location> CREATOR = new Parcelable.Creator<Location>() {
        @Override
        public Location createFromParcel(Parcel source) {
            return new Location(source);
        }

        @Override
        public Location[] newArray(int size) {
            return new Location[size];
        }
    };
    private double latitude;
    private double longitude;
    private int radius;
    private long cityKey;

    public Location(City city) {
        this.cityKey = city.getId();
        this.latitude = city.getLatitude();
        this.longitude = city.getLongitude();
        // The radius is fixed here rather than taken from the city.
        this.radius = 40_000;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them.
     */
    protected Location(Parcel in) {
        this.latitude = in.readDouble();
        this.longitude = in.readDouble();
        this.radius = in.readInt();
        this.cityKey = in.readLong();
    }

    public long getCityKey() {
        return cityKey;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Location location = (Location) o;

        if (cityKey != location.cityKey) return false;
        // Double.compare treats NaN as equal to NaN and tells 0.0 from -0.0, which matches the
        // bit-based hashing in hashCode.
        if (Double.compare(location.latitude, latitude) != 0) return false;
        if (Double.compare(location.longitude, longitude) != 0) return false;
        return radius == location.radius;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public int getRadius() {
        return radius;
    }

    @Override
    public int hashCode() {
        int result;
        long temp;
        // Folds each 64-bit value into an int by XOR-ing its high and low halves, then combines
        // the fields with the multiplier 31.
        result = (int) (cityKey ^ (cityKey >>> 32));
        temp = Double.doubleToLongBits(latitude);
        result = 31 * result + (int) (temp ^ (temp >>> 32));
        temp = Double.doubleToLongBits(longitude);
        result = 31 * result + (int) (temp ^ (temp >>> 32));
        result = 31 * result + radius;
        return result;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(this.latitude);
        dest.writeDouble(this.longitude);
        dest.writeInt(this.radius);
        dest.writeLong(this.cityKey);
    }
}
