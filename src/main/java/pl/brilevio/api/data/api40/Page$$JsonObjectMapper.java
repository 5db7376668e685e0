/*
 * Converts Page objects to and from JSON with Jackson's streaming API, handling the url and
 * redirectUrl keys. parse returns null for non-object input and otherwise fills a new Page field
 * by field, skipping nested values under other keys; serialize writes each of the two strings only
 * when it is non-null.
 */
package pl.brilevio.api.data.api40;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import com.bluelinelabs.logansquare.JsonMapper;

import java.io.IOException;

public final class Page$$JsonObjectMapper extends JsonMapper<Page> {

  @Override
  public Page parse(JsonParser jsonParser) throws IOException {
    Page instance = new Page();
    // A fresh parser has no current token yet, so it steps onto the first one.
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
  public void parseField(Page instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("redirectUrl".equals(fieldName)) {
      // JSON null yields null; a numeric value is stored as its text.
      instance.redirectUrl = jsonParser.getValueAsString(null);
    }
    else if ("url".equals(fieldName)) {
      instance.url = jsonParser.getValueAsString(null);
    }
  }

  @Override
  public void serialize(Page object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.redirectUrl != null) {
      jsonGenerator.writeStringField("redirectUrl", object.redirectUrl);
    }
    // With both fields null, a Page serializes as {} when writeStartAndEnd is true.
    if (object.url != null) {
      jsonGenerator.writeStringField("url", object.url);
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
