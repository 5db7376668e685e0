/*
 * Holds only a latitude and a longitude, read from JSON under the underscored keys "_latitude" and
 * "_longitude" by both Gson and LoganSquare; it has no id, no name and no setters.
 */
package pl.brilevio.brilevio.activity.location.models;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.google.gson.annotations.SerializedName;

@JsonObject
public class CityOld {
    @SerializedName("_latitude")
    @JsonField(name = "_latitude")
    protected double latitude;

    @SerializedName("_longitude")
    @JsonField(name = "_longitude")
    protected double longitude;

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
