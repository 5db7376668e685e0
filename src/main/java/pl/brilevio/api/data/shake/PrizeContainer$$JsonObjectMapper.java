/*
 * Converts PrizeContainer objects to and from JSON, using the Brand, Image and Prize mappers for
 * nested values and building the "prizes" list element by element. The container's title is read
 * from and written to the key "insideTitle". parse hands each field to parseField. serialize
 * writes the fields that are present and always writes id.
 */
package pl.brilevio.api.data.shake;

import com.fasterxml.jackson.core.JsonGenerator;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;
import java.util.ArrayList;

import pl.brilevio.api.data.Image;
import pl.brilevio.api.data.data.Brand;

public final class PrizeContainer$$JsonObjectMapper extends JsonMapper<PrizeContainer> {
  private static final JsonMapper<Brand> PL_BRILEVIO_API_DATA_DATA_BRAND__JSONOBJECTMAPPER = LoganSquare.mapperFor(Brand.class);
  private static final JsonMapper<Image> PL_BRILEVIO_API_DATA_IMAGE__JSONOBJECTMAPPER = LoganSquare.mapperFor(Image.class);
  /**
   * Used for every element of the "prizes" array in both directions.
   */
  private static final JsonMapper<Prize> PL_BRILEVIO_API_DATA_SHAKE_PRIZE__JSONOBJECTMAPPER = LoganSquare.mapperFor(Prize.class);

  @Override
  public PrizeContainer parse(JsonParser jsonParser) throws IOException {
    PrizeContainer instance = new PrizeContainer();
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
  public void parseField(PrizeContainer instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("brand".equals(fieldName)) {
      instance.setBrand(PL_BRILEVIO_API_DATA_DATA_BRAND__JSONOBJECTMAPPER.parse((JsonParser) (Object) jsonParser));
      return;
    }
    if ("id".equals(fieldName)) {
      instance.setId(jsonParser.getValueAsLong());
    }
    if ("image".equals(fieldName)) {
      instance.setImage(PL_BRILEVIO_API_DATA_IMAGE__JSONOBJECTMAPPER.parse((JsonParser) (Object) jsonParser));
      return;
    }
    if ("prizes".equals(fieldName)) {
      // Only a real array builds a list; JSON null or any other value sets prizes to null. An
      // empty array [] becomes an empty list, while a JSON null becomes null.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<Prize> collection1 = new ArrayList<Prize>();
        // Each nextToken lands on an element's first token. The Prize mapper starts from that
        // current token and returns on the element's closing brace, so the next call moves to the
        // following element or to END_ARRAY.
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          Prize value1;
          value1 = PL_BRILEVIO_API_DATA_SHAKE_PRIZE__JSONOBJECTMAPPER.parse(jsonParser);
          // Elements that are not objects come back from the Prize mapper as null and are still
          // added, so [{...}, 5] yields a two-item list whose second item is null.
          collection1.add(value1);
        }
        instance.setPrizes(collection1);
      } else {
        instance.setPrizes(null);
      }
    }
    if ("insideTitle".equals(fieldName)) {
      // The JSON key is insideTitle, but it fills the title property.
      instance.setTitle(jsonParser.getValueAsString(null));
    }
    if ("validUntilDate".equals(fieldName)) {
      // A JSON null stays null rather than turning into 0.
      instance.setValidUntilDate(jsonParser.getCurrentToken() == JsonToken.VALUE_NULL ? null : Long.valueOf(jsonParser.getValueAsLong()));
    }
  }

  @Override
  public void serialize(PrizeContainer object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.getBrand() != null) {
      jsonGenerator.writeFieldName("brand");
      PL_BRILEVIO_API_DATA_DATA_BRAND__JSONOBJECTMAPPER.serialize(object.getBrand(), jsonGenerator, true);
    }
    jsonGenerator.writeNumberField("id", object.getId());
    if (object.getImage() != null) {
      jsonGenerator.writeFieldName("image");
      PL_BRILEVIO_API_DATA_IMAGE__JSONOBJECTMAPPER.serialize(object.getImage(), jsonGenerator, true);
    }
    if (object.getPrizes() != null) {
      jsonGenerator.writeFieldName("prizes");
      jsonGenerator.writeStartArray();
      for (Prize element1 : object.getPrizes()) {
        // Null list entries are dropped, so a list parsed as [prize, null] is written back with
        // one element.
        if (element1 != null) {
          PL_BRILEVIO_API_DATA_SHAKE_PRIZE__JSONOBJECTMAPPER.serialize(element1, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    if (object.getTitle() != null) {
      jsonGenerator.writeStringField("insideTitle", object.getTitle());
    }
    if (object.getValidUntilDate() != null) {
      jsonGenerator.writeNumberField("validUntilDate", object.getValidUntilDate());
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
