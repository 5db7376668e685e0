package pl.brilevio.api.data.api50.search;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import java.io.IOException;

public final class AutocompleteSuggestion$$JsonObjectMapper extends JsonMapper<AutocompleteSuggestion> {
    /**
     * The nested mapper is looked up once when the class loads and is reused for every
     * "properties" value.
     */
    private static final JsonMapper<AutocompleteProperties> PL_BRILEVIO_API_DATA_API50_SEARCH_AUTOCOMPLETEPROPERTIES__JSONOBJECTMAPPER = LoganSquare.mapperFor(AutocompleteProperties.class);

    @Override
    public AutocompleteSuggestion parse(JsonParser jsonParser) throws IOException {
        AutocompleteSuggestion instance = new AutocompleteSuggestion();
        if (jsonParser.h() == null) {
            jsonParser.x();
        }
        // Non-object input returns null, not a suggestion.
        if (jsonParser.h() != JsonToken.START_OBJECT) {
            jsonParser.V();
            return null;
        }
        while (jsonParser.x() != JsonToken.END_OBJECT) {
            String fieldName = jsonParser.t();
            jsonParser.x();
            parseField(instance, fieldName, jsonParser);
            jsonParser.V();
        }
        return instance;
    }

    @Override
    public void parseField(AutocompleteSuggestion AutocompleteSuggestion, String fieldName, JsonParser jsonParser) throws IOException {
        if ("properties".equals(fieldName)) {
            // If "properties" is not an object, the nested parse returns null and properties
            // becomes null.
            AutocompleteSuggestion.setProperties(PL_BRILEVIO_API_DATA_API50_SEARCH_AUTOCOMPLETEPROPERTIES__JSONOBJECTMAPPER.parse(jsonParser));
        } else if ("type".equals(fieldName)) {
            //noinspection WrongConstant
            AutocompleteSuggestion.type = jsonParser.K();
        }
    }

    @Override
    public void serialize(AutocompleteSuggestion object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        if (writeStartAndEnd) {
            jsonGenerator.f0();
        }
        if (object.getProperties() != null) {
            jsonGenerator.Y("properties");
            // Passing true runs the nested mapper's writeStartAndEnd branches, so the properties
            // are written as their own object.
            PL_BRILEVIO_API_DATA_API50_SEARCH_AUTOCOMPLETEPROPERTIES__JSONOBJECTMAPPER.serialize(object.getProperties(), jsonGenerator, true);
        }
        // type is always written, so an unset type goes out as 0.
        jsonGenerator.i0("type", object.getType());
        if (writeStartAndEnd) {
            jsonGenerator.e0();
        }
    }
}
