package pl.brilevio.api.data.api40.uvp;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import com.bluelinelabs.logansquare.JsonMapper;

import java.io.IOException;

/**
 * Maps "current", "before" and "enhanced" onto current, previous and enhancedUvp. Other keys are
 * ignored.
 */
public final class Uvp$$JsonObjectMapper extends JsonMapper<Uvp> {

    @Override
    public Uvp parse(JsonParser jsonParser) throws IOException {
        Uvp instance = new Uvp();
        if (jsonParser.h() == null) {
            jsonParser.x();
        }
        // Non-object input yields null instead of an empty Uvp.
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
    public void parseField(Uvp Uvp, String fieldName, JsonParser jsonParser) throws IOException {
        if ("current".equals(fieldName)) {
            Uvp.current = jsonParser.R(null);
        } else if ("enhanced".equals(fieldName)) {
            Uvp.enhancedUvp = jsonParser.R(null);
        } else if ("before".equals(fieldName)) {
            Uvp.previous = jsonParser.R(null);
        }
    }

    @Override
    public void serialize(Uvp object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        if (writeStartAndEnd) {
            jsonGenerator.f0();
        }
        // Each string is written only when non-null, so a Uvp with all fields null writes no keys
        // at all.
        if (object.getCurrent() != null) {
            jsonGenerator.R("current", object.getCurrent());
        }
        if (object.getEnhancedUvp() != null) {
            jsonGenerator.R("enhanced", object.getEnhancedUvp());
        }
        if (object.getPrevious() != null) {
            jsonGenerator.R("before", object.getPrevious());
        }
        if (writeStartAndEnd) {
            jsonGenerator.e0();
        }
    }
}
