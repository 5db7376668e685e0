/*
 * Converts a SearchCount to and from a JSON object with a single "count" key. parse moves to the
 * start of the object, returns null if the value is not an object, and passes each field to
 * parseField, which reads the number as a long. serialize always writes it.
 */
package pl.brilevio.api.data.api50.search;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import com.bluelinelabs.logansquare.JsonMapper;

import java.io.IOException;

public final class SearchCount$$JsonObjectMapper extends JsonMapper<SearchCount> {

    @Override
    public SearchCount parse(JsonParser jsonParser) throws IOException {
        SearchCount instance = new SearchCount();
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

    @Override
    public void parseField(SearchCount SearchCount, String fieldName, JsonParser jsonParser) throws IOException {
        if ("count".equals(fieldName)) {
            // A missing, null or non-numeric count leaves the long at 0, so a parsed 0 cannot be
            // told apart from an absent count.
            SearchCount.count = jsonParser.getValueAsLong();
        }
    }

    @Override
    public void serialize(SearchCount object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject();
        }
        // Written even when 0, so the serialized output always has exactly one field.
        jsonGenerator.writeNumberField("count", object.getCount());
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject();
        }
    }
}
