package pl.brilevio.api.data.shake;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;

import com.bluelinelabs.logansquare.JsonMapper;

import java.io.IOException;

/**
 * Only the "from" and "to" keys are recognised. Any other key leaves the instance unchanged.
 */
public final class Gradient$$JsonObjectMapper extends JsonMapper<Gradient> {
  @Override
  public Gradient parse(JsonParser jsonParser) throws IOException {
    new Gradient();
    throw null;
  }

  @Override
  public void parseField(Gradient instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("from".equals(fieldName)) {
      throw null;
    }
    if ("to".equals(fieldName)) {
      throw null;
    }
  }

  @Override
  public void serialize(Gradient object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      throw null;
    }
    // A null colour is left out of the output instead of being written as JSON null.
    if (object.getFromHexColor() != null) {
      object.getFromHexColor();
      throw null;
    }
    if (object.getToHexColor() != null) {
      object.getToHexColor();
      throw null;
    }
    if (writeStartAndEnd) {
      throw null;
    }
  }
}
