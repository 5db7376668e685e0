/*
 * Streams StandardCtaProperties for LoganSquare. It reads and writes iconId itself and hands every
 * key to the BaseCtaProperties mapper, so text and deeplink are covered as well.
 */
package pl.brilevio.gcm.notifications.v2.cta;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

// Reads and writes every JSON field of the model under its key.
public final class StandardCtaProperties$$JsonObjectMapper extends JsonMapper<StandardCtaProperties> {
  /**
   * Looked up once when the class loads and shared by every call. Only its parseField and
   * serialize are used, so the parent never creates an instance of its own.
   */
  private static final JsonMapper<BaseCtaProperties> parentObjectMapper = LoganSquare.mapperFor(BaseCtaProperties.class);
  @Override public StandardCtaProperties parse(JsonParser jsonParser) throws IOException {
    StandardCtaProperties instance = new StandardCtaProperties();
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

  @Override public void parseField(StandardCtaProperties instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("iconId".equals(fieldName)) {
      // getValueAsInt turns a numeric string such as "7" into 7 and gives 0 for JSON null, objects
      // and arrays. A missing key leaves the field at 0.
      instance.iconId = jsonParser.getValueAsInt();
    }
    // Called for every key, iconId included; the parent matches only text and deeplink, so iconId
    // changes nothing there.
    parentObjectMapper.parseField(instance, fieldName, jsonParser);
  }

  @Override public void serialize(StandardCtaProperties object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // iconId is a primitive and is always written, as 0 when never set. The parent then adds its
    // fields to the same object because writeStartAndEnd is false.
    jsonGenerator.writeNumberField("iconId", object.getIconId());
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
