/*
 * Implements PushProperties directly instead of extending SimplePushProperties, so it has none of
 * the notification fields. Its one statsHash string is mapped under the same key for Gson and
 * LoganSquare.
 */
package pl.brilevio.gcm.notifications.v2.properties;

import androidx.annotation.Keep;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.google.gson.annotations.SerializedName;

/**
 * Properties of a silent push, carrying only a stats hash.
 */
@Keep
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class SilentPushProperties implements PushProperties
{
    @SerializedName("statsHash")
    @JsonField(name = "statsHash")
    protected String statsHash;

    public String getStatsHash() {
        return statsHash;
    }
}
