/*
 * Carries the label text and deeplink of a cta button under the same JSON keys for Gson and
 * LoganSquare. It is also the base of StandardCtaProperties, whose mapper reuses these keys.
 */
package pl.brilevio.gcm.notifications.v2.cta;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.google.gson.annotations.SerializedName;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class BaseCtaProperties
{
    @SerializedName("text")
    @JsonField(name = "text")
    protected String text;

    @SerializedName("deeplink")
    @JsonField(name = "deeplink")
    protected String deeplink;

    public String getDeeplink() {
        return deeplink;
    }

    public String getText() {
        return text;
    }
}
