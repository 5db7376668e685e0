/*
 * Data holder for a tag whose id and key are stored under the JSON names "i" and "v", with the
 * same names declared for both LoganSquare and Gson so either library reads the same payload.
 */
package pl.brilevio.api.data.api40;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.google.gson.annotations.SerializedName;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class Tag implements ID {


    @JsonField(name = "i")
    @SerializedName("i")
    public long id;

    @JsonField(name = "v")
    @SerializedName("v")
    public String key;

    @Override
    public long getId() {
        return id;
    }

    public String getKey() {
        return key;
    }

}
