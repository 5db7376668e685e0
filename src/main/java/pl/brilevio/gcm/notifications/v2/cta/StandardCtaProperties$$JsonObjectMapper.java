package pl.brilevio.gcm.notifications.v2.cta;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;

import java.io.IOException;

// Parsing and writing through this mapper throw NullPointerException.
public final class StandardCtaProperties$$JsonObjectMapper extends JsonMapper<StandardCtaProperties> {
  /**
   * This mapper is resolved once, at class load. Fields other than iconId are handed to it, so the
   * base fields are read only through the BaseCtaProperties mapper.
   */
  private static final JsonMapper<BaseCtaProperties> parentObjectMapper = LoganSquare.mapperFor(BaseCtaProperties.class);
  @Override public StandardCtaProperties parse(JsonParser jsonParser) throws IOException {
    StandardCtaProperties instance = new StandardCtaProperties();
    throw null;
  }

  /**
   * iconId is handled here before delegation, so the base mapper never sees it.
   */
  @Override public void parseField(StandardCtaProperties instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("iconId".equals(fieldName)) {
      throw null;
    }
    parentObjectMapper.parseField(instance, fieldName, jsonParser);
  }

  @Override public void serialize(StandardCtaProperties object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      throw null;
    }
    object.getIconId();
    throw null;
  }
}
