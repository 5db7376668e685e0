/*
 * Converts BrandCategory to and from JSON with Jackson's streaming API, handing each brand element
 * to the Brand mapper, which is fetched once from LoganSquare. parse walks the object's fields and
 * passes each value to parseField, which writes the instance's package-visible fields directly.
 * serialize reads back through the getters and writes only non-null values.
 */
package pl.brilevio.api.data.data;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import java.io.IOException;
import java.util.ArrayList;

public final class BrandCategory$$JsonObjectMapper extends JsonMapper<BrandCategory> {
  private static final JsonMapper<Brand> BRAND_MAPPER = LoganSquare.mapperFor(Brand.class);

  @Override
  public BrandCategory parse(JsonParser jsonParser) throws IOException {
    BrandCategory instance = new BrandCategory();
    // A fresh parser has no current token yet, so step onto the first one before checking it.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Anything other than an object, such as a JSON null or a number, is skipped whole and yields
    // null instead of an instance.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Skips a value that parseField left unread, such as an unknown key holding an object; after
      // a handled array or scalar, the parser sits on a closing or scalar token and nothing is
      // skipped.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(BrandCategory instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("brands".equals(fieldName)) {
      // A null element parses to null through the Brand mapper and stays in the list as a null
      // entry.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<Brand> collection1 = new ArrayList<Brand>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          Brand value1;
          value1 = BRAND_MAPPER.parse(jsonParser);
          collection1.add(value1);
        }
        instance.brands = collection1;
      } else {
        // A non-array value, including JSON null, replaces the default empty list with null.
        instance.brands = null;
      }
    }
    if ("name".equals(fieldName)) {
      instance.name = jsonParser.getValueAsString(null);
    }
  }

  @Override
  public void serialize(BrandCategory object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.getBrands() != null) {
      jsonGenerator.writeFieldName("brands");
      jsonGenerator.writeStartArray();
      for (Brand element1 : object.getBrands()) {
        // Null elements are dropped, so a parsed list with a null entry loses that entry on the
        // way back out.
        if (element1 != null) {
          BRAND_MAPPER.serialize(element1, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    if (object.getName() != null) {
      jsonGenerator.writeStringField("name", object.getName());
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
