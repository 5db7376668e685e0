/*
 * Streams a BaseCtaProperties to and from JSON with Jackson for LoganSquare. It handles only the
 * text and deeplink keys and skips every other key.
 */
package pl.brilevio.gcm.notifications.v2.cta;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

// Reads and writes every JSON field of the model under its key.
public final class BaseCtaProperties$$JsonObjectMapper extends JsonMapper<BaseCtaProperties> {
  @Override public BaseCtaProperties parse(JsonParser jsonParser) throws IOException {
    BaseCtaProperties instance = new BaseCtaProperties();
    // A fresh parser has no current token, so it is moved to the first one; a parser already on a
    // value is used as it is.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // A value that is not an object, such as JSON null or an array, is skipped whole and yields
    // null instead of an instance.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Skips the value just handled if it is an object or array, as for an unknown nested key, so
      // the next loop step lands on a field name or the closing brace.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override public void parseField(BaseCtaProperties instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("deeplink".equals(fieldName)) {
      // getValueAsString(null) yields null for JSON null, objects and arrays, and the text of
      // other scalars, so a number 5 becomes "5".
      instance.deeplink = jsonParser.getValueAsString(null);
    }
    if ("text".equals(fieldName)) {
      instance.text = jsonParser.getValueAsString(null);
    }
  }

  @Override public void serialize(BaseCtaProperties object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // Null fields are left out, so they read back as null.
    if (object.getDeeplink() != null) {
      jsonGenerator.writeStringField("deeplink", object.getDeeplink());
    }
    if (object.getText() != null) {
      jsonGenerator.writeStringField("text", object.getText());
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
