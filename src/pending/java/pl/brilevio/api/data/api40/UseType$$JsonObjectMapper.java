package pl.brilevio.api.data.api40;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import com.bluelinelabs.logansquare.JsonMapper;

import java.io.IOException;

/**
 * Keys equal the field names. Unknown keys are ignored by parseField.
 */
public final class UseType$$JsonObjectMapper extends JsonMapper<UseType> {

    @Override
    public UseType parse(JsonParser jsonParser) throws IOException {
        UseType instance = new UseType();
        if (jsonParser.h() == null) {
            jsonParser.x();
        }
        // Non-object input returns null rather than a partly filled UseType.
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
    public void parseField(UseType UseType, String fieldName, JsonParser jsonParser) throws IOException {
        if ("availableCount".equals(fieldName)) {
            // Boxed Integer fields stay null when the key is absent, and serialize then omits
            // them.
            UseType.availableCount = jsonParser.I(null);
        } else if ("buttonCodeText".equals(fieldName)) {
            UseType.buttonCodeText = jsonParser.R(null);
        } else if ("buttonUrlText".equals(fieldName)) {
            UseType.buttonUrlText = jsonParser.R(null);
        } else if ("code".equals(fieldName)) {
            UseType.code = jsonParser.R(null);
        } else if ("instructions".equals(fieldName)) {
            UseType.instructions = jsonParser.R(null);
        } else if ("limitPerUser".equals(fieldName)) {
            UseType.limitPerUser = jsonParser.I(null);
        } else if ("needLoggedIn".equals(fieldName)) {
            UseType.needLoggedIn = jsonParser.K();
        } else if ("prizeActionId".equals(fieldName)) {
            UseType.prizeActionId = jsonParser.I(null);
        } else if ("type".equals(fieldName)) {
            UseType.type = jsonParser.I(null);
        } else if ("url".equals(fieldName)) {
            UseType.url = jsonParser.R(null);
        }
    }

    @Override
    public void serialize(UseType object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        if (writeStartAndEnd) {
            jsonGenerator.f0();
        }
        if (object.availableCount != null) {
            jsonGenerator.i0("availableCount", object.availableCount.intValue());
        }
        // The getter replaces null or empty text with the default, so this check always passes and
        // the key is always written. A missing label comes back as the default text after a round
        // trip.
        if (object.getButtonCodeText() != null) {
            jsonGenerator.R("buttonCodeText", object.getButtonCodeText());
        }
        if (object.getButtonUrlText() != null) {
            jsonGenerator.R("buttonUrlText", object.getButtonUrlText());
        }
        if (object.code != null) {
            jsonGenerator.R("code", object.code);
        }
        if (object.instructions != null) {
            jsonGenerator.R("instructions", object.instructions);
        }
        if (object.limitPerUser != null) {
            jsonGenerator.i0("limitPerUser", object.limitPerUser.intValue());
        }
        // needLoggedIn is an int, so it is written even when 0 or never set.
        jsonGenerator.i0("needLoggedIn", object.needLoggedIn);
        if (object.prizeActionId != null) {
            jsonGenerator.i0("prizeActionId", object.prizeActionId.intValue());
        }
        if (object.type != null) {
            jsonGenerator.i0("type", object.type.intValue());
        }
        if (object.url != null) {
            jsonGenerator.R("url", object.url);
        }
        if (writeStartAndEnd) {
            jsonGenerator.e0();
        }
    }
}
