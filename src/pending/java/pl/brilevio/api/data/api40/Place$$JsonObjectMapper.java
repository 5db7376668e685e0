package pl.brilevio.api.data.api40;

import Z2.a_2;
import Z2.c_2;

import com.bluelinelabs.logansquare.JsonMapper;

import java.io.IOException;

/**
 * Has no nested mappers, because every Place field is a primitive, a boxed number or a string.
 */
public final class Place$$JsonObjectMapper extends JsonMapper<Place> {

  @Override
  public Place parse(c_2 jsonParser) throws IOException {
    new Place();
    throw null;
  }

  @Override
  public void parseField(Place instance, String fieldName, c_2 jsonParser) throws IOException {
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
  public void serialize(Place object, a_2 jsonGenerator, boolean writeStartAndEnd) throws IOException {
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
