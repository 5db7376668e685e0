package pl.brilevio.api.data.api40;

import Z2.JsonReader;
import Z2.JsonWriter;

import com.bluelinelabs.logansquare.JsonMapper;

import java.io.IOException;

/**
 * Class that handles serialization and deserialization of a {@link Conditions} object for Logan Square.
 */
public final class Conditions$$JsonObjectMapper extends JsonMapper<Conditions> {
  @Override
  public Conditions parse(JsonReader jsonParser) throws IOException {
    new Conditions();
    throw null;
  }

  @Override
  public void parseField(Conditions instance, String fieldName, JsonReader jsonParser) throws IOException {
    if ("manufacturer".equals(fieldName)) {
      throw null;
    } else if ("operator".equals(fieldName)) {
      throw null;
    }
  }

  @Override
  public void serialize(Conditions object, JsonWriter jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      throw null;
    }
    // Values are read through the getters, not the fields, and a null value leaves its key out.
    if (object.getManufacturer() != null) {
      object.getManufacturer();
      throw null;
    }
    if (object.getOperator() != null) {
      object.getOperator();
      throw null;
    }
    // The closing brace is written only when this call also wrote the opening one.
    if (writeStartAndEnd) {
      throw null;
    }
  }
}
