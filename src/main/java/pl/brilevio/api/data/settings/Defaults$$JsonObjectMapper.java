/*
 * Converts Defaults to and from JSON: slider is an array of objects, each handled by SliderItem's
 * mapper, and topBrands is an array of numbers. parse runs the usual field loop and parseField
 * builds a new list for each array it finds. A non-array value is treated differently for the two
 * keys: slider becomes null, while topBrands becomes an empty list, which Defaults.getTopBrands
 * later fills with its built-in ids. serialize reads through those getters, so it can change the
 * object it writes.
 */
package pl.brilevio.api.data.settings;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import java.io.IOException;
import java.util.ArrayList;

import pl.brilevio.api.data.context.SliderItem;

public final class Defaults$$JsonObjectMapper extends JsonMapper<Defaults> {
  private static final JsonMapper<SliderItem> PL_BRILEVIO_API_DATA_CONTEXT_SLIDERITEM__JSONOBJECTMAPPER = LoganSquare.mapperFor(SliderItem.class);

  @Override
  public Defaults parse(JsonParser jsonParser) throws IOException {
    Defaults instance = new Defaults();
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
      // Skips nested values under unhandled keys so the loop stays on field names.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(Defaults instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("slider".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<SliderItem> collection1 = new ArrayList<SliderItem>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          SliderItem value1;
          // Each element is passed to SliderItem's mapper at its own first token, and whatever
          // that mapper returns is added, null results included.
          value1 = PL_BRILEVIO_API_DATA_CONTEXT_SLIDERITEM__JSONOBJECTMAPPER.parse(jsonParser);
          collection1.add(value1);
        }
        instance.setSlider(collection1);
      } else {
        instance.setSlider(null);
      }
    }
    if ("topBrands".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<Long> collection1 = new ArrayList<Long>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          Long value1;
          // A JSON null becomes a null element, and any other value goes through getValueAsLong,
          // so [5, null] gives the list [5, null].
          value1 = jsonParser.getCurrentToken() == JsonToken.VALUE_NULL ? null : Long.valueOf(jsonParser.getValueAsLong());
          collection1.add(value1);
        }
        instance.setTopBrands(collection1);
      } else {
        // Unlike slider, a non-array value here gives an empty list rather than null.
        instance.setTopBrands(new ArrayList<Long>());
      }
    }
  }

  @Override
  public void serialize(Defaults object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // slider is null after parsing a non-array value, and the key is then left out.
    if (object.getSlider() != null) {
      jsonGenerator.writeFieldName("slider");
      jsonGenerator.writeStartArray();
      for (SliderItem element1 : object.getSlider()) {
        // Null elements are dropped when writing, so a list [a, null] is written as an array
        // holding only a.
        if (element1 != null) {
          PL_BRILEVIO_API_DATA_CONTEXT_SLIDERITEM__JSONOBJECTMAPPER.serialize(element1, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    // getTopBrands fills an empty list with the built-in ids, so an empty topBrands is written as
    // those ten numbers and is also changed in the object itself.
    if (object.getTopBrands() != null) {
      jsonGenerator.writeFieldName("topBrands");
      jsonGenerator.writeStartArray();
      for (Long element1 : object.getTopBrands()) {
        if (element1 != null) {
          jsonGenerator.writeNumber(element1);
        }
      }
      jsonGenerator.writeEndArray();
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
