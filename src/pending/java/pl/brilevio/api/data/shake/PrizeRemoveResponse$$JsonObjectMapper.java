package pl.brilevio.api.data.shake;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;

import com.bluelinelabs.logansquare.JsonMapper;

import java.io.IOException;

/**
 * Only "code", "message" and "status" are recognised. parseField ignores any other key.
 */
public final class PrizeRemoveResponse$$JsonObjectMapper extends JsonMapper<PrizeRemoveResponse> {
  @Override
  public PrizeRemoveResponse parse(JsonParser jsonParser) throws IOException {
    new PrizeRemoveResponse();
    throw null;
  }

  @Override
  public void parseField(PrizeRemoveResponse instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("code".equals(fieldName)) {
      throw null;
    }
    if ("message".equals(fieldName)) {
      throw null;
    }
    if ("status".equals(fieldName)) {
      throw null;
    }
  }

  @Override
  public void serialize(PrizeRemoveResponse object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      throw null;
    }
    object.getCode();
    throw null;
  }
}
