package pl.brilevio.api.data.shake;

import com.fasterxml.jackson.core.JsonGenerator;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonParser;

import java.io.IOException;

public final class AfterShakeScreenDetails$$JsonObjectMapper extends JsonMapper<AfterShakeScreenDetails> {
  /**
   * Looked up once when the class loads and reused for every key that is not "on".
   */
  private static final JsonMapper<ShakeScreenDetails> parentObjectMapper = LoganSquare.mapperFor(ShakeScreenDetails.class);

  @Override
  public AfterShakeScreenDetails parse(JsonParser jsonParser) throws IOException {
    new AfterShakeScreenDetails();
    throw null;
  }

  @Override
  public void parseField(AfterShakeScreenDetails instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("on".equals(fieldName)) {
      throw null;
    }
    // Every key other than "on" goes to the ShakeScreenDetails mapper, so inherited JSON fields
    // are handled there and not here.
    parentObjectMapper.parseField(instance, fieldName, (JsonParser) (Object) jsonParser);
  }

  @Override
  public void serialize(AfterShakeScreenDetails object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      throw null;
    }
    object.isVisible();
    throw null;
  }
}
