package pl.brilevio.api.data.api50.search;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import com.bluelinelabs.logansquare.JsonMapper;

import java.io.IOException;

/**
 * Reads id and type. Other keys are ignored.
 */
public final class SearchElement$$JsonObjectMapper extends JsonMapper<SearchElement> {

    @Override
    public SearchElement parse(JsonParser jsonParser) throws IOException {
        SearchElement instance = new SearchElement();
        if (jsonParser.h() == null) {
            jsonParser.x();
        }
        // Non-object input returns null, and SearchResultProperties drops such entries from its
        // list.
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
    public void parseField(SearchElement SearchElement, String fieldName, JsonParser jsonParser) throws IOException {
        if ("id".equals(fieldName)) {
            SearchElement.id = jsonParser.J();
        } else if ("type".equals(fieldName)) {
            //noinspection WrongConstant
            SearchElement.type = jsonParser.K();
        }
    }

    @Override
    public void serialize(SearchElement object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        if (writeStartAndEnd) {
            jsonGenerator.f0();
        }
        // Both fields are primitives and are always written, so 0 values are emitted rather than
        // omitted.
        jsonGenerator.j0("id", object.getId());
        jsonGenerator.i0("type", object.getType());
        if (writeStartAndEnd) {
            jsonGenerator.e0();
        }
    }
}
