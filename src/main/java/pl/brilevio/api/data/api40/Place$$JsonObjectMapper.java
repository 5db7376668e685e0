/*
 * Converts Place objects to and from JSON with Jackson's streaming API. parseField assigns the
 * protected fields directly, which Java permits because the mapper shares Place's package, while
 * serialize reads them back through Place's getters. The rating field travels under a JSON key
 * that differs from its name, and id, latitude, longitude and radius are primitives that are
 * always written.
 */
package pl.brilevio.api.data.api40;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import com.bluelinelabs.logansquare.JsonMapper;

import java.io.IOException;

public final class Place$$JsonObjectMapper extends JsonMapper<Place> {

  @Override
  public Place parse(JsonParser jsonParser) throws IOException {
    Place instance = new Place();
    // Steps onto the first token when the parser is fresh.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      // Non-object input such as JSON null returns null, and skipChildren moves the parser past an
      // array.
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Consumes nested objects or arrays under keys parseField does not handle.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(Place instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("address".equals(fieldName)) {
      instance.address = jsonParser.getValueAsString(null);
    }
    else if ("city".equals(fieldName)) {
      instance.city = jsonParser.getValueAsString(null);
    }
    else if ("id".equals(fieldName)) {
      instance.id = jsonParser.getValueAsLong();
    }
    else if ("latitude".equals(fieldName)) {
      // JSON null or a non-numeric value stores 0.0, the same as a missing key.
      instance.latitude = jsonParser.getValueAsDouble();
    }
    else if ("longitude".equals(fieldName)) {
      instance.longitude = jsonParser.getValueAsDouble();
    }
    else if ("name".equals(fieldName)) {
      instance.name = jsonParser.getValueAsString(null);
    }
    else if ("parentPlace".equals(fieldName)) {
      // JSON null keeps parentPlace null; any other value is read as a long.
      instance.parentPlace = jsonParser.getCurrentToken() == JsonToken.VALUE_NULL ? null : Long.valueOf(jsonParser.getValueAsLong());
    }
    else if ("phone".equals(fieldName)) {
      instance.phone = jsonParser.getValueAsString(null);
    }
    else if ("postcode".equals(fieldName)) {
      instance.postcode = jsonParser.getValueAsString(null);
    }
    else if ("radius".equals(fieldName)) {
      instance.radius = jsonParser.getValueAsInt();
    }
    else if ("facebookRating".equals(fieldName)) {
      // Read as a double and narrowed to Float, so 4.5 stays 4.5 while long fractions may lose
      // precision; JSON null stays null.
      instance.rating = jsonParser.getCurrentToken() == JsonToken.VALUE_NULL ? null : new Float(jsonParser.getValueAsDouble());
    }
  }

  @Override
  public void serialize(Place object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.getAddress() != null) {
      jsonGenerator.writeStringField("address", object.getAddress());
    }
    if (object.getCity() != null) {
      jsonGenerator.writeStringField("city", object.getCity());
    }
    // Primitives are written unconditionally: a Place parsed from {} writes id 0, latitude 0.0,
    // longitude 0.0 and radius 0.
    jsonGenerator.writeNumberField("id", object.getId());
    jsonGenerator.writeNumberField("latitude", object.getLatitude());
    jsonGenerator.writeNumberField("longitude", object.getLongitude());
    if (object.getName() != null) {
      jsonGenerator.writeStringField("name", object.getName());
    }
    if (object.getParentPlace() != null) {
      jsonGenerator.writeNumberField("parentPlace", object.getParentPlace());
    }
    if (object.getPhone() != null) {
      jsonGenerator.writeStringField("phone", object.getPhone());
    }
    if (object.getPostcode() != null) {
      jsonGenerator.writeStringField("postcode", object.getPostcode());
    }
    jsonGenerator.writeNumberField("radius", object.getRadius());
    // Written under the same key that parseField reads, so rating survives a round trip.
    if (object.getRating() != null) {
      jsonGenerator.writeNumberField("facebookRating", object.getRating());
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
