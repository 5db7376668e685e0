package pl.brilevio.gcm.notifications.v2.properties;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;

import java.io.IOException;

// Parsing and writing through this mapper throw NullPointerException.
public final class CustomPushProperties$$JsonObjectMapper extends JsonMapper<CustomPushProperties> {
  /**
   * This mapper is resolved once, at class load. Every field except "layoutId" is parsed by the
   * SimplePushProperties mapper.
   */
  private static final JsonMapper<SimplePushProperties> parentObjectMapper = LoganSquare.mapperFor(SimplePushProperties.class);
  @Override public CustomPushProperties parse(JsonParser jsonParser) throws IOException {
    CustomPushProperties instance = new CustomPushProperties();
    throw null;
  }

  /**
   * layoutId is handled before delegation, so the parent mapper never sees it.
   */
  @Override public void parseField(CustomPushProperties instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("layoutId".equals(fieldName)) {
      throw null;
    }
    parentObjectMapper.parseField(instance, fieldName, jsonParser);
  }

  @Override public void serialize(CustomPushProperties object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      throw null;
    }
    object.getLayoutId();
    throw null;
  }
}
