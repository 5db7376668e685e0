/*
 * Reads and writes LikesCount as JSON with a streaming Jackson parser. parse walks the object's
 * keys, parseField keeps only "count", and serialize writes it back.
 */
package pl.brilevio.api.data.api40.likes;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import java.io.IOException;

@SuppressWarnings("unsafe,unchecked")
public final class LikesCount$$JsonObjectMapper extends JsonMapper<LikesCount> {
  @Override
  public LikesCount parse(JsonParser jsonParser) throws IOException {
    LikesCount instance = new LikesCount();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Anything but an object, such as JSON null, gives null instead of a LikesCount.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Skips the value of any unknown key that is an array or object, so the loop lands on the
      // next key.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(LikesCount instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("count".equals(fieldName)) {
      // A null or non-numeric count reads as 0, the same as when the key is missing.
      instance.setCount(jsonParser.getValueAsInt());
    }
  }

  @Override
  public void serialize(LikesCount object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // count is always written, so a LikesCount made with the no-arg constructor serializes as
    // {"count":0}.
    jsonGenerator.writeNumberField("count", object.getCount());
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
