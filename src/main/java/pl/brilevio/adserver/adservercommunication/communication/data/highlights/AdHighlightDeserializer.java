/*
 * Turns a JSON object into an AdHighlight, using the integer "type" field to pick the properties
 * class from AdHighlightProperties.Companion. When the type is supported, it reads id,
 * trackingUrls, an integer afterPage and properties, delegating the two nested objects to the Gson
 * context. There is no click URI here, unlike the search deserializers. An unmapped type returns
 * null.
 */
package pl.brilevio.adserver.adservercommunication.communication.data.highlights;

import kotlin.jvm.internal.DefaultConstructorMarker;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.lang.reflect.Type;

import pl.brilevio.adserver.adservercommunication.communication.data.TrackingUrls;

public final class AdHighlightDeserializer implements JsonDeserializer<AdHighlight> {

    public static final Companion Companion = new Companion(null);
    private static final String AFTER_PAGE_KEY = "afterPage";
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
    public AdHighlight deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        JsonObject asJsonObject = json.getAsJsonObject();
        JsonElement jsonElement = asJsonObject.get(TYPE_KEY);
        int asInt = jsonElement.getAsInt();
        // Only type 9 resolves, to GraphicalFormatProperties, so every other value skips field
        // parsing and returns null.
        Class<GraphicalFormatProperties> supportedPropertiesClazz = AdHighlightProperties.Companion.getSupportedPropertiesClazz(asInt);
        // Unsupported types yield no result
        if (supportedPropertiesClazz != null) {
            JsonElement jsonElement2 = asJsonObject.get(ID_KEY);
            String asString = jsonElement2.getAsString();
            Object deserialize = context.deserialize(asJsonObject.getAsJsonObject(TRACKING_URLS_KEY), TrackingUrls.class);
            TrackingUrls trackingUrls = (TrackingUrls) deserialize;
            JsonElement jsonElement3 = asJsonObject.get(AFTER_PAGE_KEY);
            // afterPage must be present and numeric; a missing key leaves get returning null and
            // this call throwing.
            int asInt2 = jsonElement3.getAsInt();
            Object deserialize2 = context.deserialize(asJsonObject.getAsJsonObject(PROPERTIES_KEY), supportedPropertiesClazz);
            // Type and afterPage are both ints passed next to each other: type, then afterPage.
            // Swapping them would still compile but would mix the values.
            return new AdHighlight(asString, trackingUrls, asInt, asInt2, (AdHighlightProperties) deserialize2);
        }
        return null;
    }
}
