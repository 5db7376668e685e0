/*
 * Reads and writes a BasicElementInfo as a JSON object with a numeric id and type, using the
 * Jackson streaming API. parse walks the object's fields and hands each one to parseField, which
 * sets only the two known keys. serialize writes both numbers back, with or without the enclosing
 * braces.
 */
package pl.brilevio.api.data.api40;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonToken;

import com.bluelinelabs.logansquare.JsonMapper;

import java.io.IOException;

/**
 * Class that handles serialization and deserialization of a {@link BasicElementInfo} object for Logan Square.
 */
public final class BasicElementInfo$$JsonObjectMapper extends JsonMapper<BasicElementInfo> {
  @Override
  public BasicElementInfo parse(JsonParser jsonParser) throws IOException {
    BasicElementInfo instance = new BasicElementInfo();
    // A parser that has not been advanced yet has no current token, so one step forward puts it on
    // the first token of the value.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Any value other than an object, such as a JSON null or an array, yields null; skipChildren
    // moves past an array so the caller's parser stays in step.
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
  public void parseField(BasicElementInfo instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("id".equals(fieldName)) {
      // getValueAsLong falls back to 0 for a JSON null or non-numeric text, so a bad id reads as
      // 0.
      instance.id = jsonParser.getValueAsLong();
    } else if ("type".equals(fieldName)) {
      instance.type = jsonParser.getValueAsInt();
    }
  }

  @Override
  public void serialize(BasicElementInfo object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    jsonGenerator.writeNumberField("id", object.getId());
    jsonGenerator.writeNumberField("type", object.getType());
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
