/*
 * Turns a JSON object into an AdSearchSuggestion, choosing the properties class from the integer
 * "type" field through AdSearchSuggestionProperties.Companion. Only a mapped type leads on to
 * reading id and clickUri as strings, with trackingUrls and properties deserialized through the
 * Gson context. Any other type returns null, so callers must handle a missing suggestion.
 */
package pl.brilevio.adserver.adservercommunication.communication.data;

import kotlin.jvm.internal.DefaultConstructorMarker;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.lang.reflect.Type;

public final class AdSearchSuggestionDeserializer implements JsonDeserializer<AdSearchSuggestion> {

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
    public AdSearchSuggestion deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        JsonObject asJsonObject = json.getAsJsonObject();
        JsonElement jsonElement = asJsonObject.get(TYPE_KEY);
        // A "type" value that is a non-numeric string makes getAsInt throw NumberFormatException
        // rather than reach the null return below.
        int asInt = jsonElement.getAsInt();
        // Only 8 maps to a class here, so a type-6 object, which is valid for product search
        // results, yields null from this deserializer.
        Class<SearchBannerProperties> supportedPropertiesClazz = AdSearchSuggestionProperties.Companion.getSupportedPropertiesClazz(asInt);
        // Unsupported types yield no result
        if (supportedPropertiesClazz != null) {
            JsonElement jsonElement2 = asJsonObject.get(ID_KEY);
            String asString = jsonElement2.getAsString();
            Object deserialize = context.deserialize(asJsonObject.getAsJsonObject(TRACKING_URLS_KEY), TrackingUrls.class);
            TrackingUrls trackingUrls = (TrackingUrls) deserialize;
            JsonElement jsonElement3 = asJsonObject.get(CLICK_URI_KEY);
            String asString2 = jsonElement3.getAsString();
            // The properties are always parsed as SearchBannerProperties, since that is the only
            // class the lookup can return.
            Object deserialize2 = context.deserialize(asJsonObject.getAsJsonObject(PROPERTIES_KEY), supportedPropertiesClazz);
            // Unlike AdHighlight, the type number comes after the click URI and before the
            // properties.
            return new AdSearchSuggestion(asString, trackingUrls, asString2, asInt, (AdSearchSuggestionProperties) deserialize2);
        }
        return null;
    }
}
