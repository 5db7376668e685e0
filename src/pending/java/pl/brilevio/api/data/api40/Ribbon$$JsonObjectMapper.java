package pl.brilevio.api.data.api40;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import com.bluelinelabs.logansquare.JsonMapper;

import java.io.IOException;

/**
 * Keys match the field names. parseField ignores any key it does not list.
 */
public final class Ribbon$$JsonObjectMapper extends JsonMapper<Ribbon> {

    @Override
    public Ribbon parse(JsonParser jsonParser) throws IOException {
        Ribbon instance = new Ribbon();
        if (jsonParser.h() == null) {
            jsonParser.x();
        }
        // Anything other than an object yields null rather than an exception, so callers must
        // check the result.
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
    public void parseField(Ribbon Ribbon, String fieldName, JsonParser jsonParser) throws IOException {
        if ("border".equals(fieldName)) {
            Ribbon.border = jsonParser.R(null);
        } else if ("color".equals(fieldName)) {
            Ribbon.color = jsonParser.R(null);
        } else if ("id".equals(fieldName)) {
            // id is a primitive long, so a missing "id" key leaves it 0.
            Ribbon.id = jsonParser.J();
        } else if ("text".equals(fieldName)) {
            Ribbon.text = jsonParser.R(null);
        }
    }

    @Override
    public void serialize(Ribbon object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        if (writeStartAndEnd) {
            jsonGenerator.f0();
        }
        // Null strings are left out of the output, but id is always written, even when 0.
        if (object.border != null) {
            jsonGenerator.R("border", object.border);
        }
        if (object.color != null) {
            jsonGenerator.R("color", object.color);
        }
        jsonGenerator.j0("id", object.getId());
        if (object.text != null) {
            jsonGenerator.R("text", object.text);
        }
        if (writeStartAndEnd) {
            jsonGenerator.e0();
        }
    }
}
