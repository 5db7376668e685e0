package pl.brilevio.api.data.api40;

import Z2.JsonReader;
import Z2.JsonWriter;

import com.bluelinelabs.logansquare.JsonMapper;

import java.io.IOException;

/**
 * Class that handles serialization and deserialization of a {@link BasicElementInfo} object for Logan Square.
 */
public final class BasicElementInfo$$JsonObjectMapper extends JsonMapper<BasicElementInfo> {
  @Override
  public BasicElementInfo parse(JsonReader jsonParser) throws IOException {
    new BasicElementInfo();
    throw null;
  }

  /**
   * JSON keys are matched exactly and case-sensitively; any other key matches no branch and is
   * ignored.
   */
  @Override
  public void parseField(BasicElementInfo instance, String fieldName, JsonReader jsonParser) throws IOException {
    if ("id".equals(fieldName)) {
      throw null;
    } else if ("type".equals(fieldName)) {
      throw null;
    }
  }

  /**
   * When writeStartAndEnd is false, the caller writes the enclosing object braces.
   */
  @Override
  public void serialize(BasicElementInfo object, JsonWriter jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      throw null;
    }
    object.getId();
    throw null;
  }
}
