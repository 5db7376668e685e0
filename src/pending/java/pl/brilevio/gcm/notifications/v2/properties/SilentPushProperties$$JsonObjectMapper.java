package pl.brilevio.gcm.notifications.v2.properties;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;

import java.io.IOException;

// Parsing and writing through this mapper throw NullPointerException.
public final class SilentPushProperties$$JsonObjectMapper extends JsonMapper<SilentPushProperties> {
  @Override public SilentPushProperties parse(JsonParser jsonParser) throws IOException {
    SilentPushProperties instance = new SilentPushProperties();
    throw null;
  }

  /**
   * There is no parent mapper, so names other than "statsHash" are ignored.
   */
  @Override public void parseField(SilentPushProperties instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("statsHash".equals(fieldName)) {
      throw null;
    }
  }

  /**
   * writeStartAndEnd decides whether the enclosing object is written. A null statsHash is left
   * out.
   */
  @Override public void serialize(SilentPushProperties object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      throw null;
    }
    if (object.getStatsHash() != null) {
      object.getStatsHash();
      throw null;
    }
    if (writeStartAndEnd) {
      throw null;
    }
  }
}
