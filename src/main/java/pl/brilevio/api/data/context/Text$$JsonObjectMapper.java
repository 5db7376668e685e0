/*
 * Reads and writes a Text as a JSON object with a content string and a color string. The JSON key
 * color maps to the textColor field. serialize reads that raw field directly, because getTextColor
 * returns a parsed int rather than the stored string.
 */
package pl.brilevio.api.data.context;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class Text$$JsonObjectMapper extends JsonMapper<Text> {
  @Override
  public Text parse(JsonParser jsonParser) throws IOException {
    Text instance = new Text();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Non-object input is skipped and yields null.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Skips the body of an unrecognised object or array value so the loop resumes at the next
      // key.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(Text instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("content".equals(fieldName)) {
      instance.setContent(jsonParser.getValueAsString(null));
    } else if ("color".equals(fieldName)) {
      // The colour is stored as the raw string; Text converts it only when asked.
      instance.setTextColor(jsonParser.getValueAsString(null));
    }
  }

  @Override
  public void serialize(Text object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.getContent() != null) {
      jsonGenerator.writeStringField("content", object.getContent());
    }
    // Uses the field, not getTextColor, so a null colour is left out instead of being written as
    // black.
    if (object.textColor != null) {
      jsonGenerator.writeStringField("color", object.textColor);
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
