/*
 * Streams SilentPushProperties for LoganSquare, reading and writing only the statsHash key; other
 * keys are skipped on parse.
 */
package pl.brilevio.gcm.notifications.v2.properties;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

// Reads and writes every JSON field of the model under its key.
public final class SilentPushProperties$$JsonObjectMapper extends JsonMapper<SilentPushProperties> {
  @Override public SilentPushProperties parse(JsonParser jsonParser) throws IOException {
    SilentPushProperties instance = new SilentPushProperties();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Input that is not an object gives null instead of an empty instance.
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

  @Override public void parseField(SilentPushProperties instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("statsHash".equals(fieldName)) {
      // JSON null, an object or an array gives a null hash. A number is kept as its text, so 12
      // becomes "12".
      instance.statsHash = jsonParser.getValueAsString(null);
    }
  }

  @Override public void serialize(SilentPushProperties object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // A null hash is left out, so it reads back as null.
    if (object.getStatsHash() != null) {
      jsonGenerator.writeStringField("statsHash", object.getStatsHash());
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
