package pl.brilevio.api.data.api50.search;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import com.bluelinelabs.logansquare.JsonMapper;

import java.io.IOException;

/**
 * Reads resultCount into count, id as a Long, and text. Other keys are ignored.
 */
public final class AutocompleteProperties$$JsonObjectMapper extends JsonMapper<AutocompleteProperties> {

    @Override
    public AutocompleteProperties parse(JsonParser jsonParser) throws IOException {
        AutocompleteProperties instance = new AutocompleteProperties();
        if (jsonParser.h() == null) {
            jsonParser.x();
        }
        // Non-object input returns null.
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
    public void parseField(AutocompleteProperties AutocompleteProperties, String fieldName, JsonParser jsonParser) throws IOException {
        if ("resultCount".equals(fieldName)) {
            AutocompleteProperties.count = jsonParser.I(null);
        } else if ("id".equals(fieldName)) {
            // id is read into a nullable Long, so an absent key leaves it null rather than 0.
            AutocompleteProperties.id = jsonParser.L(null);
        } else if ("text".equals(fieldName)) {
            AutocompleteProperties.text = jsonParser.R(null);
        }
    }

    @Override
    public void serialize(AutocompleteProperties object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        if (writeStartAndEnd) {
            jsonGenerator.f0();
        }
        // Null values are skipped, so a property missing on input stays missing on output.
        if (object.getCount() != null) {
            jsonGenerator.i0("resultCount", object.getCount().intValue());
        }
        if (object.getId() != null) {
            jsonGenerator.j0("id", object.getId().longValue());
        }
        if (object.getText() != null) {
            jsonGenerator.R("text", object.getText());
        }
        if (writeStartAndEnd) {
            jsonGenerator.e0();
        }
    }
}
