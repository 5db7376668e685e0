/*
 * Reads and writes a SearchElement as a JSON object with an "id" and a "type". parse walks the
 * fields of one object through parseField and skips anything nested it leaves unread. serialize
 * writes both numbers every time, since neither field can be null.
 */
package pl.brilevio.api.data.api50.search;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import com.bluelinelabs.logansquare.JsonMapper;

import java.io.IOException;

public final class SearchElement$$JsonObjectMapper extends JsonMapper<SearchElement> {

    @Override
    public SearchElement parse(JsonParser jsonParser) throws IOException {
        SearchElement instance = new SearchElement();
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
    public void parseField(SearchElement SearchElement, String fieldName, JsonParser jsonParser) throws IOException {
        if ("id".equals(fieldName)) {
            // Both fields are primitives: a null or missing id reads as 0, and type keeps whatever
            // int arrives, with no check against the TYPE_ constants.
            SearchElement.id = jsonParser.getValueAsLong();
        } else if ("type".equals(fieldName)) {
            //noinspection WrongConstant
            SearchElement.type = jsonParser.getValueAsInt();
        }
    }

    @Override
    public void serialize(SearchElement object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject();
        }
        // {"id": 12, "type": 1} round-trips unchanged; a parsed element with no keys is written as
        // {"id":0,"type":0}.
        jsonGenerator.writeNumberField("id", object.getId());
        jsonGenerator.writeNumberField("type", object.getType());
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject();
        }
    }
}
