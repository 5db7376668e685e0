/*
 * Gson deserializer that builds PushDataV2 from a JSON object with id, type and properties
 * members. It picks the properties class by the numeric type: 0 and 2 give simple, 1 picture, 3
 * custom and 4 silent. A non-object element, an unknown type or a null properties result returns
 * null. A missing or malformed id or type throws out of deserialize.
 */
package pl.brilevio.gcm.notifications;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.lang.reflect.Type;

import pl.brilevio.gcm.notifications.v2.PushDataV2;
import pl.brilevio.gcm.notifications.v2.properties.CustomPushProperties;
import pl.brilevio.gcm.notifications.v2.properties.PicturePushProperties;
import pl.brilevio.gcm.notifications.v2.properties.PushProperties;
import pl.brilevio.gcm.notifications.v2.properties.SilentPushProperties;
import pl.brilevio.gcm.notifications.v2.properties.SimplePushProperties;

public class NotificationV2Deserializer implements JsonDeserializer<PushDataV2> {

    /**
     * The default branch cannot be reached from deserialize, because isKnownType filters the codes
     * first.
     */
    private Class classForType(int type) {
        switch (type) {
            case 4:
                return SilentPushProperties.class;
            case 3:
                return CustomPushProperties.class;
            case 2:
            case 0:
                return SimplePushProperties.class;
            case 1:
                return PicturePushProperties.class;
            default:
                throw new IllegalStateException("notification type could not be handled: " + type);
        }
    }

    /**
     * Must accept exactly the codes that classForType maps, or a listed code would throw.
     */
    public static boolean isKnownType(int type) {
        return type == 0
                || type == 1
                || type == 2
                || type == 3
                || type == 4;
    }

    @Override
    public PushDataV2 deserialize(JsonElement jsonElement, Type type,
                                  JsonDeserializationContext context) {
        if (jsonElement.isJsonObject()) {
            final JsonObject jsonObject = jsonElement.getAsJsonObject();
            // getAsJsonPrimitive returns null for an absent member, so a missing id or type throws
            // a NullPointerException at getAsInt below.
            final JsonPrimitive jsonId = jsonObject.getAsJsonPrimitive("id");
            final JsonPrimitive jsonType = jsonObject.getAsJsonPrimitive("type");
            final JsonElement jsonProperties = jsonObject.getAsJsonObject("properties");

            int id = jsonId.getAsInt();
            // A type value that is not numeric throws NumberFormatException here.
            int propertiesType = jsonType.getAsInt();

            if (isKnownType(propertiesType)) {
                Class clazz = classForType(propertiesType);

                // Delegates to Gson's adapter for the chosen class. Example:
                // {"id":7,"type":1,"properties":{…}} yields PicturePushProperties and
                // PushDataV2(7, 1, properties).
                final PushProperties properties = context.deserialize(jsonProperties.getAsJsonObject(), clazz);

                if (properties != null) {
                    return new PushDataV2(
                            id,
                            propertiesType,
                            properties
                    );
                }
            }
        }

        return null;
    }
}
