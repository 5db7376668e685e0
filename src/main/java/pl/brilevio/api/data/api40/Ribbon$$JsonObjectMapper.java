/*
 * Converts Ribbon objects to and from JSON with Jackson's streaming parser and generator. parse
 * walks the fields of one JSON object and hands each value to parseField, which copies the four
 * known keys into the instance and ignores the rest. serialize writes the same keys back, leaving
 * out any string that is null.
 */
package pl.brilevio.api.data.api40;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import com.bluelinelabs.logansquare.JsonMapper;

import java.io.IOException;

public final class Ribbon$$JsonObjectMapper extends JsonMapper<Ribbon> {

    @Override
    public Ribbon parse(JsonParser jsonParser) throws IOException {
        Ribbon instance = new Ribbon();
        if (jsonParser.getCurrentToken() == null) {
            jsonParser.nextToken();
        }
        // Any value other than an object, such as a JSON null, a number or an array, is skipped
        // whole and yields null instead of a Ribbon.
        if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
            jsonParser.skipChildren();
            return null;
        }
        while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
            String fieldName = jsonParser.getCurrentName();
            jsonParser.nextToken();
            parseField(instance, fieldName, jsonParser);
            // After parseField the parser may still sit on the start of an object or array it did
            // not read, for example an unknown key holding a nested value. Skipping it here keeps
            // the loop lined up on the next field name.
            jsonParser.skipChildren();
        }
        return instance;
    }

    @Override
    public void parseField(Ribbon Ribbon, String fieldName, JsonParser jsonParser) throws IOException {
        if ("border".equals(fieldName)) {
            Ribbon.border = jsonParser.getValueAsString(null);
        } else if ("color".equals(fieldName)) {
            Ribbon.color = jsonParser.getValueAsString(null);
        } else if ("id".equals(fieldName)) {
            Ribbon.id = jsonParser.getValueAsLong();
        } else if ("text".equals(fieldName)) {
            Ribbon.text = jsonParser.getValueAsString(null);
        }
    }

    @Override
    public void serialize(Ribbon object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject();
        }
        if (object.border != null) {
            jsonGenerator.writeStringField("border", object.border);
        }
        if (object.color != null) {
            jsonGenerator.writeStringField("color", object.color);
        }
        // id is a primitive and is always written, so a Ribbon parsed without an id comes back as
        // 0 and is written as "id": 0.
        jsonGenerator.writeNumberField("id", object.getId());
        if (object.text != null) {
            jsonGenerator.writeStringField("text", object.text);
        }
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject();
        }
    }
}
