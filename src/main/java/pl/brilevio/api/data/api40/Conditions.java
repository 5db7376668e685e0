/*
 * Holds optional manufacturer and operator strings bound to same-named JSON keys for LoganSquare
 * and Gson. @Keep tells Android code shrinking to retain the class and its members.
 */
package pl.brilevio.api.data.api40;

import androidx.annotation.Keep;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.google.gson.annotations.SerializedName;

@Keep
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class Conditions {

    @JsonField(name = "manufacturer")
    @SerializedName("manufacturer")
    public String manufacturer;

    @JsonField(name = "operator")
    @SerializedName("operator")
    public String operator;

    public String getManufacturer() {
        return manufacturer;
    }

    public String getOperator() {
        return operator;
    }
}
