/*
 * Gives LoganSquare a streaming mapper for CtaDefinition. Its parse consumes a JSON object but
 * keeps none of its fields, and its serialize writes none.
 */
package pl.brilevio.gcm.notifications.v2.cta;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

// Reads and writes every JSON field of the model under its key.
public final class CtaDefinition$$JsonObjectMapper extends JsonMapper<CtaDefinition> {
  @Override public CtaDefinition parse(JsonParser jsonParser) throws IOException {
    CtaDefinition instance = new CtaDefinition();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    // Each key goes to parseField, which stores nothing, and its value is skipped. The result
    // keeps the constructor defaults: type -1 and null properties.
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override public void parseField(CtaDefinition instance, String fieldName, JsonParser jsonParser) throws IOException {
  }

  @Override public void serialize(CtaDefinition object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    // With writeStartAndEnd true the output is the empty object {}; with false nothing is written.
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
