/*
 * Pairs a cta type code with its properties. The no-argument constructor leaves type at -1, which
 * neither the deserializer's type check nor the button code accepts.
 */
package pl.brilevio.gcm.notifications.v2.cta;

import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.google.gson.annotations.SerializedName;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class CtaDefinition
{
    @SerializedName("type")
    protected int type = -1;

    @SerializedName("properties")
    protected BaseCtaProperties properties;

    public CtaDefinition()
    {
    }

    public CtaDefinition(int type, BaseCtaProperties properties)
    {
        this.type = type;
        this.properties = properties;
    }

    public BaseCtaProperties getProperties() {
        return properties;
    }

    public int getType() {
        return type;
    }
}
