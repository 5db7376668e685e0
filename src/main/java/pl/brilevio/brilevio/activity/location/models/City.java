/*
 * A city with a numeric id, a name and coordinates, typed as a LocationItem. It is mapped to JSON
 * under the same four keys for both Gson and LoganSquare, and it is passed between Android
 * components as a Parcelable. The Parcel constructor must read the fields in the exact order that
 * writeToParcel writes them: id, name, latitude, longitude.
 */
package pl.brilevio.brilevio.activity.location.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.google.gson.annotations.SerializedName;

@JsonObject
public class City implements Parcelable, LocationItem {

    /**
     * The platform uses this Parcelable factory to rebuild City objects and arrays from a Parcel.
     */
    public static final Creator<City> CREATOR = new Creator<City>() {
        @Override
        public City createFromParcel(Parcel in) {
            return new City(in);
        }

        @Override
        public City[] newArray(int size) {
            return new City[size];
        }
    };
    /**
     * The fields are protected, not private, so the LoganSquare mapper in this package can assign
     * them while parsing.
     */
    @SerializedName("id")
    @JsonField(name = "id")
    protected long id;
    @SerializedName("name")
    @JsonField(name = "name")
    protected String name;
    @SerializedName("latitude")
    @JsonField(name = "latitude")
    protected double latitude;
    @SerializedName("longitude")
    @JsonField(name = "longitude")
    protected double longitude;
    public City(long id, String name, double latitude, double longitude) {
        this.id = id;
        this.name = name;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    /**
     * The JSON mapper needs this constructor: it creates an empty City and then fills it field by
     * field.
     */
    public City() {

    }

    protected City(Parcel in) {
        id = in.readLong();
        name = in.readString();
        latitude = in.readDouble();
        longitude = in.readDouble();
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        // Parcel writeString accepts a null name, and readString returns it as null.
        dest.writeString(name);
        dest.writeDouble(latitude);
        dest.writeDouble(longitude);
    }

}
