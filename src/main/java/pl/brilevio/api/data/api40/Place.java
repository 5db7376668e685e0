/*
 * Holds one place with its id, coordinates, address details, radius, optional parent place id and
 * optional rating. Fields are protected and read through getters, while the JSON mapper in the
 * same package sets them directly. Unlike the other data classes here, @JsonObject uses its
 * default field detection, and every field carries an explicit @JsonField name.
 */
package pl.brilevio.api.data.api40;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.google.gson.annotations.SerializedName;

@JsonObject
public class Place implements ID {
    @JsonField(name = "id")
    @SerializedName("id")
    protected long id;

    @JsonField(name = "latitude")
    @SerializedName("latitude")
    protected double latitude;

    @JsonField(name = "longitude")
    @SerializedName("longitude")
    protected double longitude;

    @JsonField(name = "address")
    @SerializedName("address")
    protected String address;

    @JsonField(name = "postcode")
    @SerializedName("postcode")
    protected String postcode;

    @JsonField(name = "city")
    @SerializedName("city")
    protected String city;

    @JsonField(name = "phone")
    @SerializedName("phone")
    protected String phone;

    /**
     * An int, so a missing radius reads as 0.
     */
    @JsonField(name = "radius")
    @SerializedName("radius")
    protected int radius;

    @JsonField(name = "name")
    @SerializedName("name")
    protected String name;

    /**
     * Boxed so a missing or null parent place stays null rather than 0.
     */
    @JsonField(name = "parentPlace")
    @SerializedName("parentPlace")
    protected Long parentPlace;

    /**
     * Read from and written to a JSON key that differs from the field name; null when absent.
     */
    @JsonField(name = "facebookRating")
    @SerializedName("facebookRating")
    protected Float rating;

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getAddress() {
        return address;
    }

    public String getPostcode() {
        return postcode;
    }

    public String getCity() {
        return city;
    }

    public String getPhone() {
        return phone;
    }

    public int getRadius() {
        return radius;
    }

    public String getName() {
        return name;
    }

    public Long getParentPlace() {
        return parentPlace;
    }

    public Float getRating() {
        return rating;
    }

    @Override
    public long getId() {
        return id;
    }
}
