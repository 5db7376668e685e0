package pl.brilevio.api.data.api40;

import Z2.JsonReader;
import Z2.JsonWriter;

import com.bluelinelabs.logansquare.JsonMapper;

import java.io.IOException;

/**
 * Class that handles serialization and deserialization of a {@link Company} object for Logan Square.
 */
public final class Company$$JsonObjectMapper extends JsonMapper<Company> {
  @Override
  public Company parse(JsonReader jsonParser) throws IOException {
    new Company();
    throw null;
  }

  @Override
  public void parseField(Company instance, String fieldName, JsonReader jsonParser) throws IOException {
    // Keys are checked in alphabetical order, and only exact matches take a branch.
    if ("bgColor".equals(fieldName)) {
      throw null;
    } else if ("homePage".equals(fieldName)) {
      throw null;
    } else if ("id".equals(fieldName)) {
      throw null;
    } else if ("logo".equals(fieldName)) {
      throw null;
    } else if ("name".equals(fieldName)) {
      throw null;
    }
  }

  @Override
  public void serialize(Company object, JsonWriter jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      throw null;
    }
    // Nullable strings are left out when null, but id is a primitive and has no null check.
    if (object.bgColor != null) {
      throw null;
    }
    if (object.homePage != null) {
      throw null;
    }
    object.getId();
    throw null;
  }
}
