/*
 * Converts BackgroundProperties to and from a JSON object that holds up to three colour strings
 * under the keys color, start and end. parse checks for an opening object, then loops over the
 * field names and lets parseField store each recognised string. serialize writes only the non-null
 * strings. It adds braces when writeStartAndEnd is true, which is how the Background mapper nests
 * it under properties.
 */
package pl.brilevio.api.data.context;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class BackgroundProperties$$JsonObjectMapper extends JsonMapper<BackgroundProperties> {
  @Override
  public BackgroundProperties parse(JsonParser jsonParser) throws IOException {
    BackgroundProperties instance = new BackgroundProperties();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Anything but an object, for example JSON null, is skipped and returns null.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Keeps the loop aligned when an unknown key holds an object or array; for scalar values it
      // does nothing.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(BackgroundProperties instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("color".equals(fieldName)) {
      // getValueAsString(null) yields null for a JSON null or for an object or array value, so the
      // colour stays unset.
      instance.setColor(jsonParser.getValueAsString(null));
    } else if ("end".equals(fieldName)) {
      instance.setEndHexColor(jsonParser.getValueAsString(null));
    } else if ("start".equals(fieldName)) {
      instance.setStartHexColor(jsonParser.getValueAsString(null));
    }
  }

  @Override
  public void serialize(BackgroundProperties object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // Null colours are left out rather than written as JSON null, so a round trip keeps unset
    // fields unset.
    if (object.getColor() != null) {
      jsonGenerator.writeStringField("color", object.getColor());
    }
    if (object.getEndHexColor() != null) {
      jsonGenerator.writeStringField("end", object.getEndHexColor());
    }
    if (object.getStartHexColor() != null) {
      jsonGenerator.writeStringField("start", object.getStartHexColor());
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
