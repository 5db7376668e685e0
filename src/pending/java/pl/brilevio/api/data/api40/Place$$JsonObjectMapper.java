package pl.brilevio.api.data.api40;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;

import com.bluelinelabs.logansquare.JsonMapper;

import java.io.IOException;

/**
 * Has no nested mappers, because every Place field is a primitive, a boxed number or a string.
 */
public final class Place$$JsonObjectMapper extends JsonMapper<Place> {

  @Override
  public Place parse(JsonParser jsonParser) throws IOException {
    new Place();
    throw null;
  }

  @Override
  public void parseField(Place instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("address".equals(fieldName)) {
      throw null;
    }
    else if ("city".equals(fieldName)) {
      throw null;
    }
    else if ("id".equals(fieldName)) {
      throw null;
    }
    else if ("latitude".equals(fieldName)) {
      throw null;
    }
    else if ("longitude".equals(fieldName)) {
      throw null;
    }
    else if ("name".equals(fieldName)) {
      throw null;
    }
    else if ("parentPlace".equals(fieldName)) {
      throw null;
    }
    else if ("phone".equals(fieldName)) {
      throw null;
    }
    else if ("postcode".equals(fieldName)) {
      throw null;
    }
    else if ("radius".equals(fieldName)) {
      throw null;
    }
    else if ("facebookRating".equals(fieldName)) {
      throw null;
    }
  }

  @Override
  public void serialize(Place object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      throw null;
    }
    // Strings are read through the getters and written only when non-null. The primitive id has no
    // null check.
    if (object.getAddress() != null) {
      object.getAddress();
      throw null;
    }
    if (object.getCity() != null) {
      object.getCity();
      throw null;
    }
    object.getId();
    throw null;
  }
}
