/*
 * Holds a page's url and redirectUrl strings, each bound to the same-named JSON key for
 * LoganSquare and Gson; either may be null.
 */
package pl.brilevio.api.data.api40;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.google.gson.annotations.SerializedName;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class Page {
    @JsonField(name = "url")
    @SerializedName("url")
    public String url;

    @JsonField(name = "redirectUrl")
    @SerializedName("redirectUrl")
    public String redirectUrl;
}
