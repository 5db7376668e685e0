/*
 * Turns a JSON object into an AdProductSearchResult, picking the concrete properties class from
 * the object's integer "type" field. The type is read first and looked up in
 * AdSearchResultProperties.Companion. The remaining fields are read only when a class comes back:
 * id and clickUri as strings, and trackingUrls and properties handed back to the Gson context for
 * nested deserialization. A type with no mapped class makes deserialize return null instead of
 * throwing.
 */
package pl.brilevio.adserver.adservercommunication.communication.data;

import kotlin.jvm.internal.DefaultConstructorMarker;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.lang.reflect.Type;

public final class AdProductSearchResultDeserializer implements JsonDeserializer<AdProductSearchResult> {

    public static final Companion Companion = new Companion(null);
    private static final String CLICK_URI_KEY = "clickUri";
    private static final String ID_KEY = "id";
    private static final String PROPERTIES_KEY = "properties";
    private static final String TRACKING_URLS_KEY = "trackingUrls";
    private static final String TYPE_KEY = "type";

    public static final class Companion {
        private Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    @Override // com.google.gson.JsonDeserializer
    public AdProductSearchResult deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        JsonObject asJsonObject = json.getAsJsonObject();
        JsonElement jsonElement = asJsonObject.get(TYPE_KEY);
        // If "type" is absent, get returns null and this call throws a NullPointerException, so
        // every input object must carry a numeric type.
        int asInt = jsonElement.getAsInt();
        // For example, type 6 gives AddToShoppingListProperties, type 7 gives
        // ProductInsertProperties, and any other number gives null.
        Class<? extends AdSearchResultProperties> supportedPropertiesClazz = AdSearchResultProperties.Companion.getSupportedPropertiesClazz(asInt);
        // Unsupported types yield no result
        if (supportedPropertiesClazz != null) {
            JsonElement jsonElement2 = asJsonObject.get(ID_KEY);
            String asString = jsonElement2.getAsString();
            Object deserialize = context.deserialize(asJsonObject.getAsJsonObject(TRACKING_URLS_KEY), TrackingUrls.class);
            TrackingUrls trackingUrls = (TrackingUrls) deserialize;
            JsonElement jsonElement3 = asJsonObject.get(CLICK_URI_KEY);
            String asString2 = jsonElement3.getAsString();
            // The properties object is parsed as the class chosen from the type, so a type-6
            // record's properties are read with AddToShoppingListProperties' fields.
            Object deserialize2 = context.deserialize(asJsonObject.getAsJsonObject(PROPERTIES_KEY), supportedPropertiesClazz);
            // The arguments go in this order: id, tracking URLs, click URI, the raw type number,
            // then the parsed properties.
            return new AdProductSearchResult(asString, trackingUrls, asString2, asInt, (AdSearchResultProperties) deserialize2);
        }
        return null;
    }
}
