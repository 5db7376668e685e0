/*
 * Streams CustomPushProperties for LoganSquare. It reads and writes layoutId itself and hands
 * every key to the SimplePushProperties mapper for the inherited fields.
 */
package pl.brilevio.gcm.notifications.v2.properties;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

// Reads and writes every JSON field of the model under its key.
public final class CustomPushProperties$$JsonObjectMapper extends JsonMapper<CustomPushProperties> {
  private static final JsonMapper<SimplePushProperties> parentObjectMapper = LoganSquare.mapperFor(SimplePushProperties.class);
  @Override public CustomPushProperties parse(JsonParser jsonParser) throws IOException {
    CustomPushProperties instance = new CustomPushProperties();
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

  @Override public void parseField(CustomPushProperties instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("layoutId".equals(fieldName)) {
      // getValueAsLong reads JSON null or a non-numeric string as 0, the value createNotification
      // accepts. A missing key keeps the default -1.
      instance.layoutId = jsonParser.getValueAsLong();
    }
    // Runs for every key, layoutId included, so the parent sees each key and fills the base fields
    // it maps.
    parentObjectMapper.parseField(instance, fieldName, jsonParser);
  }

  @Override public void serialize(CustomPushProperties object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // layoutId is written first, even when it is the default -1. The parent's fields follow in the
    // same object since writeStartAndEnd is false.
    jsonGenerator.writeNumberField("layoutId", object.getLayoutId());
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
