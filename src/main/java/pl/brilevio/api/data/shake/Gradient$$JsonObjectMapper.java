/*
 * Reads and writes Gradient objects as JSON with two optional string fields, "from" and "to",
 * which hold the raw color text.
 */
package pl.brilevio.api.data.shake;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import com.bluelinelabs.logansquare.JsonMapper;

import java.io.IOException;

public final class Gradient$$JsonObjectMapper extends JsonMapper<Gradient> {
  @Override
  public Gradient parse(JsonParser jsonParser) throws IOException {
    Gradient instance = new Gradient();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // A value that is not an object, for example a bare string or null, is skipped and produces
    // null.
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
  public void parseField(Gradient instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("from".equals(fieldName)) {
      // getValueAsString(null) gives null for a JSON null or a nested structure and the text form
      // of other scalars, so a numeric "from" is stored as its digits.
      instance.setFromHexColor(jsonParser.getValueAsString(null));
    }
    if ("to".equals(fieldName)) {
      instance.setToHexColor(jsonParser.getValueAsString(null));
    }
  }

  @Override
  public void serialize(Gradient object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // Null colors are left out rather than written as JSON null, so parsing the output gives back
    // the same nulls.
    if (object.getFromHexColor() != null) {
      jsonGenerator.writeStringField("from", object.getFromHexColor());
    }
    if (object.getToHexColor() != null) {
      jsonGenerator.writeStringField("to", object.getToHexColor());
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
