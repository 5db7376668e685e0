/*
 * Reads and writes FavoriteElementsIds as a JSON object with four arrays of numeric ids under the
 * keys "brands", "folders", "leaflets" and "qpons". These keys map to the favoriteBrands,
 * favoriteFolders, favoriteLeaflets and favoriteQpons fields. parse steps through the object and
 * passes each key to parseField, which fills the protected fields directly. serialize writes the
 * arrays back in that key order through the getters, leaving out any null list.
 */
package pl.brilevio.api.data.data;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import com.bluelinelabs.logansquare.JsonMapper;

import java.io.IOException;
import java.util.ArrayList;

public final class FavoriteElementsIds$$JsonObjectMapper extends JsonMapper<FavoriteElementsIds> {

  @Override
  public FavoriteElementsIds parse(JsonParser jsonParser) throws IOException {
    FavoriteElementsIds instance = new FavoriteElementsIds();
    // A parser that has not yet been advanced has no current token, so move onto the first one
    // before testing for an object.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // A top-level value that is not an object, JSON null included, is skipped and produces null
    // instead of an instance.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Skips the value of an unrecognised key when it is an object or array; after a handled
      // array the parser sits on its closing token and this does nothing.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(FavoriteElementsIds instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("brands".equals(fieldName)) {
      // Builds a fresh list and assigns it whole, replacing the default empty list. For example,
      // [3, null, "7"] gives [3, null, 7]: JSON null becomes a null Long, and getValueAsLong
      // coerces numeric strings but returns 0 for values it cannot convert.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<Long> collection1 = new ArrayList<Long>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          Long value1;
          value1 = jsonParser.getCurrentToken() == JsonToken.VALUE_NULL ? null : Long.valueOf(jsonParser.getValueAsLong());
          collection1.add(value1);
        }
        instance.favoriteBrands = collection1;
      } else {
        // A value that is not an array, including JSON null, leaves the field null rather than
        // empty; an absent key keeps the default empty list.
        instance.favoriteBrands = null;
      }
    }
    if ("folders".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<Long> collection1 = new ArrayList<Long>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          Long value1;
          value1 = jsonParser.getCurrentToken() == JsonToken.VALUE_NULL ? null : Long.valueOf(jsonParser.getValueAsLong());
          collection1.add(value1);
        }
        instance.favoriteFolders = collection1;
      } else {
        instance.favoriteFolders = null;
      }
    }
    if ("leaflets".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<Long> collection1 = new ArrayList<Long>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          Long value1;
          value1 = jsonParser.getCurrentToken() == JsonToken.VALUE_NULL ? null : Long.valueOf(jsonParser.getValueAsLong());
          collection1.add(value1);
        }
        instance.favoriteLeaflets = collection1;
      } else {
        instance.favoriteLeaflets = null;
      }
    }
    if ("qpons".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<Long> collection1 = new ArrayList<Long>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          Long value1;
          value1 = jsonParser.getCurrentToken() == JsonToken.VALUE_NULL ? null : Long.valueOf(jsonParser.getValueAsLong());
          collection1.add(value1);
        }
        instance.favoriteQpons = collection1;
      } else {
        instance.favoriteQpons = null;
      }
    }
  }

  @Override
  public void serialize(FavoriteElementsIds object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // A null list omits the key entirely, while an empty list writes "brands": [].
    if (object.getFavoriteBrands() != null) {
      jsonGenerator.writeFieldName("brands");
      jsonGenerator.writeStartArray();
      for (Long element1 : object.getFavoriteBrands()) {
        // Null ids are skipped, so [3, null, 7] is written as [3, 7].
        if (element1 != null) {
          jsonGenerator.writeNumber(element1);
        }
      }
      jsonGenerator.writeEndArray();
    }
    if (object.getFavoriteFolders() != null) {
      jsonGenerator.writeFieldName("folders");
      jsonGenerator.writeStartArray();
      for (Long element1 : object.getFavoriteFolders()) {
        if (element1 != null) {
          jsonGenerator.writeNumber(element1);
        }
      }
      jsonGenerator.writeEndArray();
    }
    if (object.getFavoriteLeaflets() != null) {
      jsonGenerator.writeFieldName("leaflets");
      jsonGenerator.writeStartArray();
      for (Long element1 : object.getFavoriteLeaflets()) {
        if (element1 != null) {
          jsonGenerator.writeNumber(element1);
        }
      }
      jsonGenerator.writeEndArray();
    }
    // Same null rules as the other three arrays; qpons is written last.
    if (object.getFavoriteQpons() != null) {
      jsonGenerator.writeFieldName("qpons");
      jsonGenerator.writeStartArray();
      for (Long element1 : object.getFavoriteQpons()) {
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
