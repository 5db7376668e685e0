/*
 * Model for a named group of brands, bound to the JSON keys "name" and "brands" for both
 * LoganSquare and Gson.
 */
package pl.brilevio.api.data.data;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

@JsonObject
public class BrandCategory {

    @JsonField(name = "name")
    @SerializedName("name")
    String name;

    /**
     * Starts as an empty list, but the LoganSquare mapper sets it to null when "brands" holds a
     * non-array value.
     */
    @JsonField(name = "brands")
    @SerializedName("brands")
    List<Brand> brands = new ArrayList<>();

    public List<Brand> getBrands() {
        return brands;
    }

    public String getName() {
        return name;
    }
}
