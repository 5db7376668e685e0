package pl.brilevio.api.data.api40;

import Z2.JsonReader;
import Z2.JsonWriter;

import com.bluelinelabs.logansquare.JsonMapper;

import java.io.IOException;

/**
 * Class that handles serialization and deserialization of a {@link Deleted} object for Logan Square.
 */
public final class Deleted$$JsonObjectMapper extends JsonMapper<Deleted> {
  @Override
  public Deleted parse(JsonReader jsonParser) throws IOException {
    new Deleted();
    throw null;
  }

  @Override
  public void parseField(Deleted instance, String fieldName, JsonReader jsonParser) throws IOException {
    // There is one branch per list key, matched exactly, and every other key is ignored.
    if ("brands".equals(fieldName)) {
      throw null;
    } else if ("categories".equals(fieldName)) {
      throw null;
    } else if ("folders".equals(fieldName)) {
      throw null;
    } else if ("newspapers".equals(fieldName)) {
      throw null;
    } else if ("qpons".equals(fieldName)) {
      throw null;
    } else if ("ribbons".equals(fieldName)) {
      throw null;
    }
  }

  @Override
  public void serialize(Deleted object, JsonWriter jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      throw null;
    }
    // A null list produces no key in the output.
    if (object.brands != null) {
      throw null;
    }
    if (object.categories != null) {
      throw null;
    }
    if (object.folders != null) {
      throw null;
    }
    if (object.newspapers != null) {
      throw null;
    }
    if (object.qpons != null) {
      throw null;
    }
    if (object.ribbons != null) {
      throw null;
    }
    // This closing brace pairs with the opening one written under the same flag.
    if (writeStartAndEnd) {
      throw null;
    }
  }
}
