/*
 * Maps Tag objects to and from JSON whose keys are the short names "i" for the id and "v" for the
 * key string. parse steps through the fields of one object, passes each to parseField and skips
 * any nested value left unread. serialize writes both values back under the same short names.
 */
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
    public void parseField(Tag Tag, String fieldName, JsonParser jsonParser) throws IOException {
        // Keys other than "i" and "v" fall through and are ignored; a missing "i", or one that
        // cannot be read as a number, leaves id at 0.
        if ("i".equals(fieldName)) {
            Tag.id = jsonParser.getValueAsLong();
        return;
        } else if ("v".equals(fieldName)) {
            Tag.key = jsonParser.getValueAsString(null);
        return;
        }
    }

    @Override
    public void serialize(Tag object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject();
        }
        // The id is always written, while "v" is left out when the key is null, so {"i":7} parses
        // back with a null key.
        jsonGenerator.writeNumberField("i", object.getId());
        if (object.getKey() != null) {
            jsonGenerator.writeStringField("v", object.getKey());
        }
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject();
        }
    }
}
