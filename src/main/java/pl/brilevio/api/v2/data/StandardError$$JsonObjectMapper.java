/*
 * Reads the API's error body into a StandardError and writes one back as JSON, using a streaming
 * Jackson parser and generator. parse walks the object's keys, and parseField sets the
 * package-private code and message fields directly, since the class has no setters.
 */
package pl.brilevio.api.v2.data;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import java.io.IOException;

@SuppressWarnings("unsafe,unchecked")
public final class StandardError$$JsonObjectMapper extends JsonMapper<StandardError> {
  @Override
  public StandardError parse(JsonParser jsonParser) throws IOException {
    StandardError instance = new StandardError();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      // A body that is not a JSON object, such as null or an array, gives null instead of a
      // StandardError.
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Skips any nested value parseField did not read, so unknown keys holding objects or arrays
      // don't derail the loop.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(StandardError instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("code".equals(fieldName)) {
      // A code that is null or not a number becomes 0, the same value it keeps when the key is
      // missing.
      instance.code = jsonParser.getValueAsInt();
    } else if ("message".equals(fieldName)) {
      instance.message = jsonParser.getValueAsString(null);
    }
  }

  @Override
  public void serialize(StandardError object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    jsonGenerator.writeNumberField("code", object.getCode());
    // A null message is left out, while code is always written, so an empty error serializes as
    // {"code":0}.
    if (object.getMessage() != null) {
      jsonGenerator.writeStringField("message", object.getMessage());
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
