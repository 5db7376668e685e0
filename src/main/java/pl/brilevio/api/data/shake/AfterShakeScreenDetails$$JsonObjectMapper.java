/*
 * Converts AfterShakeScreenDetails to and from JSON with Jackson's streaming parser and generator.
 * It handles only the "on" flag itself and hands every other field to the ShakeScreenDetails
 * mapper. parse walks the object's fields and routes each one through parseField. serialize writes
 * "on" and then lets the parent mapper add its fields inside the same object.
 */
package pl.brilevio.api.data.shake;

import com.fasterxml.jackson.core.JsonGenerator;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class AfterShakeScreenDetails$$JsonObjectMapper extends JsonMapper<AfterShakeScreenDetails> {
  /**
   * Looked up once when the class loads; both parseField and serialize rely on it for the
   * inherited fields.
   */
  private static final JsonMapper<ShakeScreenDetails> parentObjectMapper = LoganSquare.mapperFor(ShakeScreenDetails.class);

  @Override
  public AfterShakeScreenDetails parse(JsonParser jsonParser) throws IOException {
    AfterShakeScreenDetails instance = new AfterShakeScreenDetails();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Any value that is not an object, such as null or an array, is skipped whole and yields null
    // instead of an empty instance.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Moves past any nested object or array the field handlers left unread, so the loop resumes
      // at the next field name.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(AfterShakeScreenDetails instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("on".equals(fieldName)) {
      instance.setVisible(jsonParser.getValueAsBoolean());
    }
    // Called for every field, "on" included, so the parent mapper sees the full field list.
    parentObjectMapper.parseField(instance, fieldName, (JsonParser) (Object) jsonParser);
  }

  @Override
  public void serialize(AfterShakeScreenDetails object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    jsonGenerator.writeBooleanField("on", object.isVisible());
    // Passes false so the parent writes its fields without opening a second object.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
