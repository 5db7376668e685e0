package pl.brilevio.api.data.api50.search;

import Z2.a_2;
import Z2.c_2;

import com.bluelinelabs.logansquare.JsonMapper;

import java.io.IOException;

public final class SearchCount$$JsonObjectMapper extends JsonMapper<SearchCount> {

    @Override
    public SearchCount parse(c_2 jsonParser) throws IOException {
        SearchCount instance = new SearchCount();
        if (jsonParser.h() == null) {
            jsonParser.x();
        }
        // Non-object input returns null, so callers must check the result before calling
        // getCount().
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
    public void parseField(SearchCount SearchCount, String fieldName, c_2 jsonParser) throws IOException {
        if ("count".equals(fieldName)) {
            // Only "count" is read. Any other key is ignored.
            SearchCount.count = jsonParser.J();
        }
    }

    @Override
    public void serialize(SearchCount object, a_2 jsonGenerator, boolean writeStartAndEnd) throws IOException {
        if (writeStartAndEnd) {
            jsonGenerator.f0();
        }
        // count is always written, so a 0 and an absent value look the same on output.
        jsonGenerator.j0("count", object.getCount());
        if (writeStartAndEnd) {
            jsonGenerator.e0();
        }
    }
}
