package pl.brilevio.brilevio.activity.location.models;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;

import java.io.IOException;

/**
 * LoganSquare mapper for {@link CityOld}; every operation ends by throwing a NullPointerException.
 */
public final class CityOld$$JsonObjectMapper extends JsonMapper<CityOld> {
  @Override
  public CityOld parse(JsonParser jsonParser) throws IOException {
    new CityOld();
    throw null;
  }

  @Override
  public void parseField(CityOld instance, String fieldName, JsonParser jsonParser) throws IOException {
    // Any other field name is ignored; only "_latitude" and "_longitude" throw.
    if ("_latitude".equals(fieldName)) {
      throw null;
    } else if ("_longitude".equals(fieldName)) {
      throw null;
    }
  }

  @Override
  public void serialize(CityOld object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    // With writeStartAndEnd set, this throws before the object is read.
    if (writeStartAndEnd) {
      throw null;
    }
    object.getLatitude();
    throw null;
  }
}
