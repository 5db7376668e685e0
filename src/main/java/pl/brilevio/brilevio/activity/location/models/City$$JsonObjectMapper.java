package pl.brilevio.brilevio.activity.location.models;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;

import java.io.IOException;

/**
 * LoganSquare mapper for {@link City}; every operation ends by throwing a NullPointerException.
 */
public final class City$$JsonObjectMapper extends JsonMapper<City> {
  @Override
  public City parse(JsonParser jsonParser) throws IOException {
    new City();
    throw null;
  }

  /**
   * Unknown field names fall through and return normally; only the four mapped keys throw.
   */
  @Override
  public void parseField(City instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("id".equals(fieldName)) {
      throw null;
    } else if ("latitude".equals(fieldName)) {
      throw null;
    } else if ("longitude".equals(fieldName)) {
      throw null;
    } else if ("name".equals(fieldName)) {
      throw null;
    }
  }

  @Override
  public void serialize(City object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    // With writeStartAndEnd set, this throws before the object is read.
    if (writeStartAndEnd) {
      throw null;
    }
    object.getId();
    throw null;
  }
}
