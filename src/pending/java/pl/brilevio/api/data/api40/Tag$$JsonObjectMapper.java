package pl.brilevio.api.data.api40;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import com.bluelinelabs.logansquare.JsonMapper;

import java.io.IOException;

public final class Tag$$JsonObjectMapper extends JsonMapper<Tag> {

    @Override
    public Tag parse(JsonParser jsonParser) throws IOException {
        Tag instance = new Tag();
        if (jsonParser.h() == null) {
            jsonParser.x();
        }
        // Non-object input returns null, not a Tag.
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
    public void parseField(Tag Tag, String fieldName, JsonParser jsonParser) throws IOException {
        // Only "i" and "v" are read. Any other key leaves the instance unchanged.
        if ("i".equals(fieldName)) {
            Tag.id = jsonParser.J();
        return;
        } else if ("v".equals(fieldName)) {
            Tag.key = jsonParser.R(null);
        return;
        }
    }

    @Override
    public void serialize(Tag object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        if (writeStartAndEnd) {
            jsonGenerator.f0();
        }
        // id is always written, even when 0. "v" is omitted when key is null.
        jsonGenerator.j0("i", object.getId());
        if (object.getKey() != null) {
            jsonGenerator.R("v", object.getKey());
        }
        if (writeStartAndEnd) {
            jsonGenerator.e0();
        }
    }
}
