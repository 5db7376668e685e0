/*
 * Converts ValidateDeviceIdResponse to and from JSON with Jackson's streaming parser and
 * generator, for LoganSquare. parse walks the object's tokens and hands each key and value to
 * parseField, which fills the instance through its setters. serialize writes the fields back,
 * using the JSON key deviceIdToUse for the deviceId property.
 */
package pl.brilevio.api.data.response;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import com.bluelinelabs.logansquare.JsonMapper;

import java.io.IOException;

public final class ValidateDeviceIdResponse$$JsonObjectMapper extends JsonMapper<ValidateDeviceIdResponse> {
  @Override
  public ValidateDeviceIdResponse parse(JsonParser jsonParser) throws IOException {
    ValidateDeviceIdResponse instance = new ValidateDeviceIdResponse();
    // A fresh parser has no current token yet, so it is advanced once before the START_OBJECT
    // check looks at it.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Input that is not an object, such as null or an array, is skipped whole and yields null
    // instead of an instance.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // After parseField, this skips any nested object or array under a key that was not handled,
      // so the loop's next token is a field name; for scalars it does nothing.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(ValidateDeviceIdResponse instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("correct".equals(fieldName)) {
      instance.setCorrect(jsonParser.getValueAsBoolean());
    }
    if ("deviceIdToUse".equals(fieldName)) {
      instance.setDeviceId(jsonParser.getValueAsString(null));
    }
  }

  @Override
  public void serialize(ValidateDeviceIdResponse object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // correct is always written, even when false, while deviceIdToUse is left out when the id is
    // null.
    jsonGenerator.writeBooleanField("correct", object.isCorrect());
    if (object.getDeviceId() != null) {
      jsonGenerator.writeStringField("deviceIdToUse", object.getDeviceId());
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
