/*
 * Maps a ContextItem to and from JSON with the keys afterRow, type and properties. The nested
 * properties object is handed to the ContextProperties mapper. parse reads one field at a time
 * through parseField. serialize always writes both integers and writes the properties object only
 * when it is present.
 */
package pl.brilevio.api.data.context;

import com.fasterxml.jackson.core.JsonGenerator;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class ContextItem$$JsonObjectMapper extends JsonMapper<ContextItem> {
  /**
   * Fetched once and reused for every nested properties object.
   */
  private static final JsonMapper<ContextProperties> PL_BRILEVIO_API_DATA_CONTEXT_CONTEXTPROPERTIES__JSONOBJECTMAPPER = LoganSquare.mapperFor(ContextProperties.class);

  @Override
  public ContextItem parse(JsonParser jsonParser) throws IOException {
    ContextItem instance = new ContextItem();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // A value that is not an object is skipped and produces null.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Needed only when an unknown key holds an object or array, so that its body is not read as
      // further fields.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(ContextItem instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("afterRow".equals(fieldName)) {
      instance.setAfterRow(jsonParser.getValueAsInt());
    } else if ("properties".equals(fieldName)) {
      instance.setProperties(PL_BRILEVIO_API_DATA_CONTEXT_CONTEXTPROPERTIES__JSONOBJECTMAPPER.parse((JsonParser) (Object) jsonParser));
    } else if ("type".equals(fieldName)) {
      // A type that cannot be converted becomes 0, which matches no case in
      // ContextItem.getProperties, so that method then returns null.
      instance.setType(jsonParser.getValueAsInt());
    }
  }

  @Override
  public void serialize(ContextItem object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // afterRow and type are primitives, so unset values are written as 0 rather than being left
    // out.
    jsonGenerator.writeNumberField("afterRow", object.getAfterRow());
    if (object.properties != null) {
      jsonGenerator.writeFieldName("properties");
      PL_BRILEVIO_API_DATA_CONTEXT_CONTEXTPROPERTIES__JSONOBJECTMAPPER.serialize(object.properties, jsonGenerator, true);
    }
    jsonGenerator.writeNumberField("type", object.type);
    if(writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
