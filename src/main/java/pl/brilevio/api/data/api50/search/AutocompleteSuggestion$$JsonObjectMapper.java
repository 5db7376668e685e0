/*
 * Reads and writes AutocompleteSuggestion JSON and passes the nested "properties" object to the
 * AutocompleteProperties mapper held in a static field. parseField handles the nested object and
 * the int type. serialize writes properties, when present, as a nested object, followed by the
 * type.
 */
package pl.brilevio.api.data.api50.search;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import java.io.IOException;

public final class AutocompleteSuggestion$$JsonObjectMapper extends JsonMapper<AutocompleteSuggestion> {
    /**
     * Looked up once from LoganSquare when this class is loaded and shared by every parse and
     * serialize call.
     */
    private static final JsonMapper<AutocompleteProperties> PL_BRILEVIO_API_DATA_API50_SEARCH_AUTOCOMPLETEPROPERTIES__JSONOBJECTMAPPER = LoganSquare.mapperFor(AutocompleteProperties.class);

    @Override
    public AutocompleteSuggestion parse(JsonParser jsonParser) throws IOException {
        AutocompleteSuggestion instance = new AutocompleteSuggestion();
        if (jsonParser.getCurrentToken() == null) {
            jsonParser.nextToken();
        }
        if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
            jsonParser.skipChildren();
            return null;
        }
        while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
            String fieldName = jsonParser.getCurrentName();
            jsonParser.nextToken();
            parseField(instance, fieldName, jsonParser);
            jsonParser.skipChildren();
        }
        return instance;
    }

    /**
     * Unknown keys are ignored; type is stored as read, with no check against PHRASE and BRAND, so
     * a value of 5 is kept.
     */
    @Override
    public void parseField(AutocompleteSuggestion AutocompleteSuggestion, String fieldName, JsonParser jsonParser) throws IOException {
        if ("properties".equals(fieldName)) {
            // The nested mapper consumes the whole inner object and leaves the parser on its
            // closing brace, so the outer skipChildren does nothing. A "properties" value that is
            // null or not an object gives null properties.
            AutocompleteSuggestion.setProperties(PL_BRILEVIO_API_DATA_API50_SEARCH_AUTOCOMPLETEPROPERTIES__JSONOBJECTMAPPER.parse(jsonParser));
        } else if ("type".equals(fieldName)) {
            //noinspection WrongConstant
            AutocompleteSuggestion.type = jsonParser.getValueAsInt();
        }
    }

    @Override
    public void serialize(AutocompleteSuggestion object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject();
        }
        if (object.getProperties() != null) {
            jsonGenerator.writeFieldName("properties");
            // Passing true makes the nested mapper write its own braces, giving "properties":
            // {...} inside this object.
            PL_BRILEVIO_API_DATA_API50_SEARCH_AUTOCOMPLETEPROPERTIES__JSONOBJECTMAPPER.serialize(object.getProperties(), jsonGenerator, true);
        }
        jsonGenerator.writeNumberField("type", object.getType());
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject();
        }
    }
}
