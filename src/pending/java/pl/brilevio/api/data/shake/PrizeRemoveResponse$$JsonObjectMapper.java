package pl.brilevio.api.data.shake;

import Z2.a_2;
import Z2.c_2;

import com.bluelinelabs.logansquare.JsonMapper;

import java.io.IOException;

/**
 * Only "code", "message" and "status" are recognised. parseField ignores any other key.
 */
public final class PrizeRemoveResponse$$JsonObjectMapper extends JsonMapper<PrizeRemoveResponse> {
  @Override
  public PrizeRemoveResponse parse(c_2 jsonParser) throws IOException {
    new PrizeRemoveResponse();
    throw null;
  }

  @Override
  public void parseField(PrizeRemoveResponse instance, String fieldName, c_2 jsonParser) throws IOException {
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
  public void serialize(PrizeRemoveResponse object, a_2 jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      throw null;
    }
    object.getCode();
    throw null;
  }
}
