package pl.brilevio.gcm.notifications.v2.cta;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;

import java.io.IOException;

// Parsing and writing through this mapper throw NullPointerException.
public final class CtaDefinition$$JsonObjectMapper extends JsonMapper<CtaDefinition> {
  @Override public CtaDefinition parse(JsonParser jsonParser) throws IOException {
    CtaDefinition instance = new CtaDefinition();
    throw null;
  }

  /**
   * No field name is handled here, so every field is ignored and the instance keeps its defaults:
   * type -1 and null properties.
   */
  @Override public void parseField(CtaDefinition instance, String fieldName, JsonParser jsonParser) throws IOException {
  }

  /**
   * Only the enclosing object is handled here, and neither field is written.
   */
  @Override public void serialize(CtaDefinition object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      throw null;
    }
    if (writeStartAndEnd) {
      throw null;
    }
  }
}
