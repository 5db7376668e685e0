package pl.brilevio.api.data.api40.uvp;

import Z2.a_2;
import Z2.c_2;

import com.bluelinelabs.logansquare.JsonMapper;

import java.io.IOException;

/**
 * Maps "current", "before" and "enhanced" onto current, previous and enhancedUvp. Other keys are
 * ignored.
 */
public final class Uvp$$JsonObjectMapper extends JsonMapper<Uvp> {

    @Override
    public Uvp parse(c_2 jsonParser) throws IOException {
        Uvp instance = new Uvp();
        if (jsonParser.h() == null) {
            jsonParser.x();
        }
        // Non-object input yields null instead of an empty Uvp.
        if (jsonParser.h() != c_2.b_2.START_OBJECT) {
            jsonParser.V();
            return null;
        }
        while (jsonParser.x() != c_2.b_2.END_OBJECT) {
            String fieldName = jsonParser.t();
            jsonParser.x();
            parseField(instance, fieldName, jsonParser);
            jsonParser.V();
        }
        return instance;
    }

    @Override
    public void parseField(Uvp Uvp, String fieldName, c_2 jsonParser) throws IOException {
        if ("current".equals(fieldName)) {
            Uvp.current = jsonParser.R(null);
        } else if ("enhanced".equals(fieldName)) {
            Uvp.enhancedUvp = jsonParser.R(null);
        } else if ("before".equals(fieldName)) {
            Uvp.previous = jsonParser.R(null);
        }
    }

    @Override
    public void serialize(Uvp object, a_2 jsonGenerator, boolean writeStartAndEnd) throws IOException {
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
