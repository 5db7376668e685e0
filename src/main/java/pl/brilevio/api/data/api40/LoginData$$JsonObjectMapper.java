/*
 * Converts LoginData to and from JSON, reading and writing only the userId key. parse hands each
 * field to parseField, which ignores every other key, and then skips any object or array value
 * left unread. serialize goes through getUserId and leaves userId out when it is null.
 */
package pl.brilevio.api.data.api40;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import com.bluelinelabs.logansquare.JsonMapper;

import java.io.IOException;

public final class LoginData$$JsonObjectMapper extends JsonMapper<LoginData> {

  @Override
  public LoginData parse(JsonParser jsonParser) throws IOException {
    LoginData instance = new LoginData();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      // A JSON null or an array where the object is expected yields null.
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
  public void parseField(LoginData instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("userId".equals(fieldName)) {
      // A numeric userId such as 42 is kept as the text "42"; JSON null gives null.
      instance.userId = jsonParser.getValueAsString(null);
    }
  }

  @Override
  public void serialize(LoginData object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.getUserId() != null) {
      jsonGenerator.writeStringField("userId", object.getUserId());
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
