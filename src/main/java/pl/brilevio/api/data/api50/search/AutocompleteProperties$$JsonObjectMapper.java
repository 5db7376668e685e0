/*
 * Converts AutocompleteProperties to and from JSON. parse reads one object, and parseField fills
 * count from the "resultCount" key, plus id and text. Both numbers are boxed, so a JSON null stays
 * null rather than becoming 0. serialize writes back only the non-null values, under the same
 * keys.
 */
package pl.brilevio.api.data.api50.search;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import com.bluelinelabs.logansquare.JsonMapper;

import java.io.IOException;

public final class AutocompleteProperties$$JsonObjectMapper extends JsonMapper<AutocompleteProperties> {

    @Override
    public AutocompleteProperties parse(JsonParser jsonParser) throws IOException {
        AutocompleteProperties instance = new AutocompleteProperties();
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
    public void parseField(AutocompleteProperties AutocompleteProperties, String fieldName, JsonParser jsonParser) throws IOException {
        if ("resultCount".equals(fieldName)) {
            // The JSON key is "resultCount" while the field is count; {"resultCount": null} leaves
            // count null, whereas {"resultCount": 5} stores Integer 5.
            AutocompleteProperties.count = jsonParser.getCurrentToken() == JsonToken.VALUE_NULL ? null : Integer.valueOf(jsonParser.getValueAsInt());
        } else if ("id".equals(fieldName)) {
            // getValueAsLong yields 0 for a value it cannot read as a number, so only an explicit
            // JSON null gives a null id.
            AutocompleteProperties.id = jsonParser.getCurrentToken() == JsonToken.VALUE_NULL ? null : Long.valueOf(jsonParser.getValueAsLong());
        } else if ("text".equals(fieldName)) {
            AutocompleteProperties.text = jsonParser.getValueAsString(null);
        }
    }

    @Override
    public void serialize(AutocompleteProperties object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject();
        }
        // Because of these null checks, an object with no values serializes as {} when
        // writeStartAndEnd is true and writes nothing at all when it is false.
        if (object.getCount() != null) {
            jsonGenerator.writeNumberField("resultCount", object.getCount().intValue());
        }
        if (object.getId() != null) {
            jsonGenerator.writeNumberField("id", object.getId().longValue());
        }
        if (object.getText() != null) {
            jsonGenerator.writeStringField("text", object.getText());
        }
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject();
        }
    }
}
