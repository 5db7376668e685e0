/*
 * Converts City objects to and from JSON with Jackson's streaming parser and generator, as a
 * LoganSquare mapper. parse walks one JSON object token by token and hands each key's value to
 * parseField, which writes the matching City field directly. serialize writes the fields back in a
 * fixed order.
 */
package pl.brilevio.brilevio.activity.location.models;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

/**
 * LoganSquare mapper for {@link City} under the keys "id", "name", "latitude" and "longitude".
 */
public final class City$$JsonObjectMapper extends JsonMapper<City> {
  @Override
  public City parse(JsonParser jsonParser) throws IOException {
    City instance = new City();
    // When parsing starts before any token has been read, the parser is advanced once so that the
    // current token should be the object's opening brace.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Input that is not an object, such as a null or an array, is skipped whole and yields null
    // instead of a City.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // After parseField, skipChildren steps over a nested object or array value so the loop's
      // next token is the following key; for scalar values it does nothing.
      jsonParser.skipChildren();
    }
    return instance;
  }

  /**
   * Unknown field names fall through and are ignored; only the four mapped keys are read.
   */
  @Override
  public void parseField(City instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("id".equals(fieldName)) {
      instance.id = jsonParser.getValueAsLong();
    } else if ("latitude".equals(fieldName)) {
      instance.latitude = jsonParser.getValueAsDouble();
    } else if ("longitude".equals(fieldName)) {
      instance.longitude = jsonParser.getValueAsDouble();
    } else if ("name".equals(fieldName)) {
      instance.name = jsonParser.getValueAsString(null);
    }
  }

  @Override
  public void serialize(City object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    // With writeStartAndEnd set, the fields are wrapped in an object of their own.
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    jsonGenerator.writeNumberField("id", object.getId());
    jsonGenerator.writeNumberField("latitude", object.getLatitude());
    jsonGenerator.writeNumberField("longitude", object.getLongitude());
    // A null name is left out of the output, while id and both coordinates are always written, so
    // a default City gives id 0 and 0.0 for each coordinate.
    if (object.getName() != null) {
      jsonGenerator.writeStringField("name", object.getName());
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
