/*
 * Reads and writes a Button as a JSON object with a text string and a color string. The JSON key
 * color maps to the textColor field. serialize reads that raw string directly, because
 * getTextColor returns a parsed int instead.
 */
package pl.brilevio.api.data.context;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class Button$$JsonObjectMapper extends JsonMapper<Button> {
  @Override
  public Button parse(JsonParser jsonParser) throws IOException {
    Button instance = new Button();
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
  public void parseField(Button instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("text".equals(fieldName)) {
      instance.setText(jsonParser.getValueAsString(null));
    } else if ("color".equals(fieldName)) {
      // The colour is stored as the raw string; Button converts it only when asked.
      instance.setTextColor(jsonParser.getValueAsString(null));
    }
  }

  @Override
  public void serialize(Button object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.getText() != null) {
      jsonGenerator.writeStringField("text", object.getText());
    }
    // Uses the field, not getTextColor, so the string written back is the one that was read, and a
    // null colour is omitted rather than turned into black.
    if (object.textColor != null) {
      jsonGenerator.writeStringField("color", object.textColor);
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
