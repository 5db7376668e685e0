/*
 * Converts SearchResultProperties to and from JSON, including its list of SearchElement entries,
 * which a shared SearchElement mapper handles one by one. parseField reads three ints and builds
 * the element list. serialize writes the three ints unconditionally, and the list only when it is
 * non-null, with each entry as a nested object.
 */
package pl.brilevio.api.data.api50.search;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class SearchResultProperties$$JsonObjectMapper extends JsonMapper<SearchResultProperties> {
    private static final JsonMapper<SearchElement> PL_BRILEVIO_API_DATA_API50_SEARCH_SEARCHELEMENT__JSONOBJECTMAPPER = LoganSquare.mapperFor(SearchElement.class);

    @Override
    public SearchResultProperties parse(JsonParser jsonParser) throws IOException {
        SearchResultProperties instance = new SearchResultProperties();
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
    public void parseField(SearchResultProperties SearchResultProperties, String fieldName, JsonParser jsonParser) throws IOException {
        // contentType is stored with no check against QPONS to BRANDS; count and maxShowCount stay
        // 0 when missing or null.
        if ("contentType".equals(fieldName)) {
            //noinspection ResourceType
            SearchResultProperties.contentType = jsonParser.getValueAsInt();
        } else if ("count".equals(fieldName)) {
            SearchResultProperties.count = jsonParser.getValueAsInt();
        } else if ("elements".equals(fieldName)) {
            // collection stays null unless the value opens an array, so "elements": null or a
            // non-array value sets elements to null rather than to an empty list, while
            // "elements": [] gives an empty list.
            ArrayList<SearchElement> collection = null;
            if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
                collection = new ArrayList<SearchElement>();
                while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
                    SearchElement item = PL_BRILEVIO_API_DATA_API50_SEARCH_SEARCHELEMENT__JSONOBJECTMAPPER.parse(jsonParser);
                    // The element mapper returns null for entries that are not objects, and those
                    // are dropped: [{"id":1}, 5, {"id":2}] yields a list of two elements.
                    if (item != null) {
                        collection.add(item);
                    }
                }
            }
            SearchResultProperties.setElements(collection);
        } else if ("maxShowCount".equals(fieldName)) {
            SearchResultProperties.maxShowCount = jsonParser.getValueAsInt();
        }
    }

    @Override
    public void serialize(SearchResultProperties object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject();
        }
        jsonGenerator.writeNumberField("contentType", object.getContentType());
        jsonGenerator.writeNumberField("count", object.getCount());
        // A null list leaves out the "elements" key entirely, while an empty list writes
        // "elements": []. The two cases therefore parse back differently, as null and as an empty
        // list.
        List<SearchElement> lolcatapi50searchSearchElementList = object.getElements();
        if (lolcatapi50searchSearchElementList != null) {
            jsonGenerator.writeFieldName("elements");
            jsonGenerator.writeStartArray();
            for (SearchElement api50searchSearchElementListElement : lolcatapi50searchSearchElementList) {
                // Null entries are skipped, so a list of three with one null writes an array of
                // two objects.
                if (api50searchSearchElementListElement != null) {
                    PL_BRILEVIO_API_DATA_API50_SEARCH_SEARCHELEMENT__JSONOBJECTMAPPER.serialize(api50searchSearchElementListElement, jsonGenerator, true);
                }
            }
            jsonGenerator.writeEndArray();
        }
        jsonGenerator.writeNumberField("maxShowCount", object.getMaxShowCount());
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject();
        }
    }
}
