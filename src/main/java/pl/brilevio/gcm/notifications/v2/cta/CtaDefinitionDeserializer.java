/*
 * Decodes one cta entry with Gson. It reads the numeric type and decodes the properties object as
 * the class for that type: 0 as StandardCtaProperties, 1 as BaseCtaProperties. Any other type, a
 * non-object element, or properties that decode to null give null instead of a definition.
 */
package pl.brilevio.gcm.notifications.v2.cta;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.lang.reflect.Type;

public class CtaDefinitionDeserializer implements JsonDeserializer<CtaDefinition>
{
    /**
     * Throws for any type other than 0 and 1. deserialize calls isSupportedType first, so it never
     * reaches this throw.
     */
    private Class getClassForType(int type)
    {
        if(type == 0)
            return StandardCtaProperties.class;
        else if(type == 1)
            return BaseCtaProperties.class;
        else
            throw new IllegalStateException("unknown type of cta: " + type);
    }

    private boolean isSupportedType(int type)
    {
        return type == 0 || type == 1;
    }

    @Override
    public CtaDefinition deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        if(json.isJsonObject())
        {
            JsonObject jsonObject = json.getAsJsonObject();
            JsonPrimitive typeElement = jsonObject.getAsJsonPrimitive("type");
            JsonElement propertiesElement = jsonObject.getAsJsonObject("properties");
            int type = typeElement.getAsInt();
            if(isSupportedType(type))
            {
                // context.deserialize binds the fields of the chosen class, so a type-0 entry also
                // fills iconId.
                BaseCtaProperties deserializedCtaProperties =
                        context.deserialize(propertiesElement.getAsJsonObject(), getClassForType(type));
                if(deserializedCtaProperties != null)
                {
                    return new CtaDefinition(type, deserializedCtaProperties);
                }
            }
        }
        return null;
    }
}
