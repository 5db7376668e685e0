/*
 * Maps Conditions to and from a JSON object with two optional strings, manufacturer and operator.
 * Reading assigns the public fields directly, while writing goes through the getters and omits any
 * key whose value is null, so an object with both null serializes as {} when braces are written.
 */
package pl.brilevio.api.data.api40;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonToken;

import com.bluelinelabs.logansquare.JsonMapper;

import java.io.IOException;

/**
 * Class that handles serialization and deserialization of a {@link Conditions} object for Logan Square.
 */
public final class Conditions$$JsonObjectMapper extends JsonMapper<Conditions> {
  @Override
  public Conditions parse(JsonParser jsonParser) throws IOException {
    Conditions instance = new Conditions();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(Conditions instance, String fieldName, JsonParser jsonParser) throws IOException {
    // Keys are matched case-sensitively, so "Manufacturer" is ignored.
    if ("manufacturer".equals(fieldName)) {
      instance.manufacturer = jsonParser.getValueAsString(null);
    } else if ("operator".equals(fieldName)) {
      instance.operator = jsonParser.getValueAsString(null);
    }
  }

  @Override
  public void serialize(Conditions object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    // With writeStartAndEnd false only the fields are written, letting a caller embed them inside
    // an object it opened itself.
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.getManufacturer() != null) {
      jsonGenerator.writeStringField("manufacturer", object.getManufacturer());
    }
    if (object.getOperator() != null) {
      jsonGenerator.writeStringField("operator", object.getOperator());
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
