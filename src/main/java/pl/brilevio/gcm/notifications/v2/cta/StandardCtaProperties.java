package pl.brilevio.gcm.notifications.v2.cta;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.google.gson.annotations.SerializedName;

/**
 * These are the properties of a cta of type 0. iconId stays 0 when the JSON omits it.
 */
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class StandardCtaProperties extends BaseCtaProperties
{
    @SerializedName("iconId")
    @JsonField(name = "iconId")
    protected int iconId;

    public int getIconId() {
        return iconId;
    }
}
