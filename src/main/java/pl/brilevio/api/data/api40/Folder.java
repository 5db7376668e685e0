/*
 * Holds one folder as received from the API, with each field bound to the same JSON key for both
 * LoganSquare and Gson. Boxed fields stay null when the key is absent or null, while id falls back
 * to 0.
 */
package pl.brilevio.api.data.api40;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.HashSet;

import pl.brilevio.api.data.Image;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class Folder implements ID {
    @JsonField(name = "id")
    @SerializedName("id")
    public long id;

    @JsonField(name = "brandId")
    @SerializedName("brandId")
    public Long brandId;

    @JsonField(name = "sortName")
    @SerializedName("sortName")
    public String sortName;

    @JsonField(name = "title")
    @SerializedName("title")
    public String title;

    @JsonField(name = "cover")
    @SerializedName("cover")
    public String cover;

    @JsonField(name = "logo")
    @SerializedName("logo")
    public String logo;

    @JsonField(name = "logoCover")
    @SerializedName("logoCover")
    public Image logoCover;

    @JsonField(name = "conditions")
    @SerializedName("conditions")
    public Conditions conditions;

    @JsonField(name = "bgColor")
    @SerializedName("bgColor")
    public String bgColor;

    /**
     * Kept boxed so a missing value stays distinguishable from 0; getType supplies a plain int
     * when one is needed.
     */
    @JsonField(name = "type")
    @SerializedName("type")
    public Integer type;

    @JsonField(name = "startDate")
    @SerializedName("startDate")
    public Long startDate;

    @JsonField(name = "endDate")
    @SerializedName("endDate")
    public Long endDate;

    /**
     * A set, so repeated city ids are kept only once.
     */
    @JsonField(name = "cityIds")
    @SerializedName("cityIds")
    public HashSet<Long> cityIds;

    @JsonField(name = "parentFolders")
    @SerializedName("parentFolders")
    public ArrayList<Link> parentFolders;

    /**
     * Returns 0 when type is null, for example after parsing JSON with no type key.
     */
    public int getType() {
        return type == null ? 0 : type;
    }

    @Override
    public long getId() {
        return id;
    }
}
