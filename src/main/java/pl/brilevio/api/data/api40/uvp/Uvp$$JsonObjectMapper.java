/*
 * Converts Uvp objects to and from JSON whose keys differ from the field names: "before" fills
 * previous and "enhanced" fills enhancedUvp, while "current" maps directly. parse reads one object
 * field by field through parseField. serialize writes the three strings back through the getters
 * and skips any that are null.
 */
package pl.brilevio.api.data.api40.uvp;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import com.bluelinelabs.logansquare.JsonMapper;

import java.io.IOException;

public final class Uvp$$JsonObjectMapper extends JsonMapper<Uvp> {

    @Override
    public Uvp parse(JsonParser jsonParser) throws IOException {
        Uvp instance = new Uvp();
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
    public void parseField(Uvp Uvp, String fieldName, JsonParser jsonParser) throws IOException {
        if ("current".equals(fieldName)) {
            Uvp.current = jsonParser.getValueAsString(null);
        } else if ("enhanced".equals(fieldName)) {
            // These key strings must match the ones used in serialize, or a written Uvp would no
            // longer read back its enhanced and previous values.
            Uvp.enhancedUvp = jsonParser.getValueAsString(null);
        } else if ("before".equals(fieldName)) {
            Uvp.previous = jsonParser.getValueAsString(null);
        }
    }

    @Override
    public void serialize(Uvp object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject();
        }
        // Each string is written only when non-null, so a Uvp with only current set serializes as
        // {"current": ...} and parses back with the other two null.
        if (object.getCurrent() != null) {
            jsonGenerator.writeStringField("current", object.getCurrent());
        }
        if (object.getEnhancedUvp() != null) {
            jsonGenerator.writeStringField("enhanced", object.getEnhancedUvp());
        }
        if (object.getPrevious() != null) {
            jsonGenerator.writeStringField("before", object.getPrevious());
        }
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject();
        }
    }
}
