/*
 * Reads and writes UseType objects as JSON. parse consumes one object and routes each field
 * through parseField. The nullable Integer fields keep a JSON null as null, strings are copied as
 * text, and needLoggedIn falls back to 0. serialize mirrors this and leaves out null fields,
 * except the two button labels, which go through getters that supply default text.
 */
package pl.brilevio.api.data.api40;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import com.bluelinelabs.logansquare.JsonMapper;

import java.io.IOException;

public final class UseType$$JsonObjectMapper extends JsonMapper<UseType> {

    @Override
    public UseType parse(JsonParser jsonParser) throws IOException {
        UseType instance = new UseType();
        // A parser that has not been advanced yet has no current token, so it is moved onto the
        // first one before the object check.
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
    public void parseField(UseType UseType, String fieldName, JsonParser jsonParser) throws IOException {
        if ("availableCount".equals(fieldName)) {
            // Checking for VALUE_NULL first keeps a JSON null as a null Integer; without it
            // getValueAsInt would turn null into 0, which cannot be told apart from a real zero
            // count.
            UseType.availableCount = jsonParser.getCurrentToken() == JsonToken.VALUE_NULL ? null : Integer.valueOf(jsonParser.getValueAsInt());
        } else if ("buttonCodeText".equals(fieldName)) {
            UseType.buttonCodeText = jsonParser.getValueAsString(null);
        } else if ("buttonUrlText".equals(fieldName)) {
            UseType.buttonUrlText = jsonParser.getValueAsString(null);
        } else if ("code".equals(fieldName)) {
            // Strings use getValueAsString(null), so a JSON null, an object or an array in place
            // of text gives null.
            UseType.code = jsonParser.getValueAsString(null);
        } else if ("instructions".equals(fieldName)) {
            UseType.instructions = jsonParser.getValueAsString(null);
        } else if ("limitPerUser".equals(fieldName)) {
            UseType.limitPerUser = jsonParser.getCurrentToken() == JsonToken.VALUE_NULL ? null : Integer.valueOf(jsonParser.getValueAsInt());
        } else if ("needLoggedIn".equals(fieldName)) {
            // needLoggedIn is a primitive, so a JSON null, a missing key or a non-numeric value
            // all leave it at 0.
            UseType.needLoggedIn = jsonParser.getValueAsInt();
        } else if ("prizeActionId".equals(fieldName)) {
            UseType.prizeActionId = jsonParser.getCurrentToken() == JsonToken.VALUE_NULL ? null : Integer.valueOf(jsonParser.getValueAsInt());
        } else if ("type".equals(fieldName)) {
            UseType.type = jsonParser.getCurrentToken() == JsonToken.VALUE_NULL ? null : Integer.valueOf(jsonParser.getValueAsInt());
        } else if ("url".equals(fieldName)) {
            UseType.url = jsonParser.getValueAsString(null);
        }
    }

    @Override
    public void serialize(UseType object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject();
        }
        if (object.availableCount != null) {
            jsonGenerator.writeNumberField("availableCount", object.availableCount.intValue());
        }
        // getButtonCodeText never returns null, because it substitutes a default label for a null
        // or empty value, so this field is always written. An object parsed with "buttonCodeText":
        // "" is written back with the default label instead of an empty string.
        if (object.getButtonCodeText() != null) {
            jsonGenerator.writeStringField("buttonCodeText", object.getButtonCodeText());
        }
        if (object.getButtonUrlText() != null) {
            jsonGenerator.writeStringField("buttonUrlText", object.getButtonUrlText());
        }
        if (object.code != null) {
            jsonGenerator.writeStringField("code", object.code);
        }
        if (object.instructions != null) {
            jsonGenerator.writeStringField("instructions", object.instructions);
        }
        if (object.limitPerUser != null) {
            jsonGenerator.writeNumberField("limitPerUser", object.limitPerUser.intValue());
        }
        // Always written, even when the incoming JSON had no needLoggedIn key; in that case the
        // value is 0.
        jsonGenerator.writeNumberField("needLoggedIn", object.needLoggedIn);
        if (object.prizeActionId != null) {
            jsonGenerator.writeNumberField("prizeActionId", object.prizeActionId.intValue());
        }
        if (object.type != null) {
            jsonGenerator.writeNumberField("type", object.type.intValue());
        }
        if (object.url != null) {
            jsonGenerator.writeStringField("url", object.url);
        }
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject();
        }
    }
}
