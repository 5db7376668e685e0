package pl.brilevio.api.data.shake;

import Z2.a_2;
import Z2.c_2;

import com.bluelinelabs.logansquare.JsonMapper;

import java.io.IOException;

/**
 * Only the "from" and "to" keys are recognised. Any other key leaves the instance unchanged.
 */
public final class Gradient$$JsonObjectMapper extends JsonMapper<Gradient> {
  @Override
  public Gradient parse(c_2 jsonParser) throws IOException {
    new Gradient();
    throw null;
  }

  @Override
  public void parseField(Gradient instance, String fieldName, c_2 jsonParser) throws IOException {
    if ("from".equals(fieldName)) {
      throw null;
    }
    if ("to".equals(fieldName)) {
      throw null;
    }
  }

  @Override
  public void serialize(Gradient object, a_2 jsonGenerator, boolean writeStartAndEnd) throws IOException {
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
