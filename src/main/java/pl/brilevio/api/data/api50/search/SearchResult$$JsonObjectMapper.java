/*
 * Converts SearchResult JSON, an object with a nested "properties" object and an int "type".
 * parseField hands the nested object to the SearchResultProperties mapper, which in turn parses
 * the element list. serialize writes properties through the same mapper and then the type.
 */
package pl.brilevio.api.data.api50.search;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import java.io.IOException;

public final class SearchResult$$JsonObjectMapper extends JsonMapper<SearchResult> {
    /**
     * Fetched once from LoganSquare when the class loads and reused for both directions.
     */
    private static final JsonMapper<SearchResultProperties> PL_BRILEVIO_API_DATA_API50_SEARCH_SEARCHRESULTPROPERTIES__JSONOBJECTMAPPER = LoganSquare.mapperFor(SearchResultProperties.class);

    @Override
    public SearchResult parse(JsonParser jsonParser) throws IOException {
        SearchResult instance = new SearchResult();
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
    public void parseField(SearchResult SearchResult, String fieldName, JsonParser jsonParser) throws IOException {
        if ("properties".equals(fieldName)) {
            // If "properties" is null or not an object, the nested mapper returns null, which is
            // stored as is. After a successful parse the parser rests on the inner closing brace,
            // so the outer skipChildren has nothing left to skip.
            SearchResult.setProperties(PL_BRILEVIO_API_DATA_API50_SEARCH_SEARCHRESULTPROPERTIES__JSONOBJECTMAPPER.parse(jsonParser));
        } else if ("type".equals(fieldName)) {
            //noinspection WrongConstant
            SearchResult.type = jsonParser.getValueAsInt();
        }
    }

    @Override
    public void serialize(SearchResult object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject();
        }
        if (object.getProperties() != null) {
            jsonGenerator.writeFieldName("properties");
            // Properties are skipped when null, but type is always written, so a result parsed
            // with no keys serializes as {"type":0}.
            PL_BRILEVIO_API_DATA_API50_SEARCH_SEARCHRESULTPROPERTIES__JSONOBJECTMAPPER.serialize(object.getProperties(), jsonGenerator, true);
        }
        jsonGenerator.writeNumberField("type", object.getType());
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject();
        }
    }
}
