/*
 * Holds a single user id string bound to the JSON key userId for LoganSquare and Gson; @Keep stops
 * code shrinking from removing or renaming the class.
 */
package pl.brilevio.api.data.api40;

import androidx.annotation.Keep;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.google.gson.annotations.SerializedName;

@Keep
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class LoginData {
    @JsonField(name = "userId")
    @SerializedName("userId")
    public String userId;

    public String getUserId() {
        return userId;
    }
}
