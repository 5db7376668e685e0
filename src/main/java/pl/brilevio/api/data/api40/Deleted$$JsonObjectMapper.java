/*
 * Converts a Deleted object to and from a JSON object whose six keys each hold an array of numeric
 * ids. Unlike the other list fields in this package, the elements are boxed Long values read
 * straight from the parser, with no nested mapper. parse walks the fields and parseField builds a
 * new list for each array key; serialize writes each non-null list as a numeric array, skipping
 * null entries.
 */
package pl.brilevio.api.data.api40;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonToken;

import com.bluelinelabs.logansquare.JsonMapper;

import java.io.IOException;
import java.util.ArrayList;

/**
 * Class that handles serialization and deserialization of a {@link Deleted} object for Logan Square.
 */
public final class Deleted$$JsonObjectMapper extends JsonMapper<Deleted> {
  @Override
  public Deleted parse(JsonParser jsonParser) throws IOException {
    Deleted instance = new Deleted();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      // For "deleted": null this returns null, so the owning field stays null.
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
  public void parseField(Deleted instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("brands".equals(fieldName)) {
      // A value other than an array, such as null or a single number, sets the list to null;
      // "brands": 5 does not become [5].
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<Long> collection1 = new ArrayList<Long>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          Long value1;
          // A JSON null keeps a null slot; any other value goes through getValueAsLong, so 7 and
          // "7" both give 7 while non-numeric text such as "x" gives 0. Example: [1, null, "7"]
          // reads as [1, null, 7].
          value1 = jsonParser.getCurrentToken() == JsonToken.VALUE_NULL ? null : Long.valueOf(jsonParser.getValueAsLong());
          collection1.add(value1);
        }
        // The new list replaces the field outright; its ids are not merged with any earlier value.
        instance.brands = collection1;
      } else {
        instance.brands = null;
      }
    } else if ("categories".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<Long> collection1 = new ArrayList<Long>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          Long value1;
          value1 = jsonParser.getCurrentToken() == JsonToken.VALUE_NULL ? null : Long.valueOf(jsonParser.getValueAsLong());
          collection1.add(value1);
        }
        instance.categories = collection1;
      } else {
        instance.categories = null;
      }
    } else if ("folders".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<Long> collection1 = new ArrayList<Long>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          Long value1;
          value1 = jsonParser.getCurrentToken() == JsonToken.VALUE_NULL ? null : Long.valueOf(jsonParser.getValueAsLong());
          collection1.add(value1);
        }
        instance.folders = collection1;
      } else {
        instance.folders = null;
      }
    } else if ("newspapers".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<Long> collection1 = new ArrayList<Long>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          Long value1;
          value1 = jsonParser.getCurrentToken() == JsonToken.VALUE_NULL ? null : Long.valueOf(jsonParser.getValueAsLong());
          collection1.add(value1);
        }
        instance.newspapers = collection1;
      } else {
        instance.newspapers = null;
      }
    } else if ("qpons".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<Long> collection1 = new ArrayList<Long>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          Long value1;
          value1 = jsonParser.getCurrentToken() == JsonToken.VALUE_NULL ? null : Long.valueOf(jsonParser.getValueAsLong());
          collection1.add(value1);
        }
        instance.qpons = collection1;
      } else {
        instance.qpons = null;
      }
    } else if ("ribbons".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<Long> collection1 = new ArrayList<Long>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          Long value1;
          value1 = jsonParser.getCurrentToken() == JsonToken.VALUE_NULL ? null : Long.valueOf(jsonParser.getValueAsLong());
          collection1.add(value1);
        }
        instance.ribbons = collection1;
      } else {
        instance.ribbons = null;
      }
    }
  }

  @Override
  public void serialize(Deleted object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    // With writeStartAndEnd false only the six arrays are written, for a caller that has already
    // opened the object.
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // A null list omits its key, while an empty list still writes [], so no deletions and an
    // absent key stay distinct.
    if (object.brands != null) {
      jsonGenerator.writeFieldName("brands");
      jsonGenerator.writeStartArray();
      // Each element unboxes to a long for writeNumber; null entries are skipped because they
      // cannot be unboxed, so [1, null, 7] is written as [1,7].
      for (Long element1 : object.brands) {
        if (element1 != null) {
          jsonGenerator.writeNumber(element1);
        }
      }
      jsonGenerator.writeEndArray();
    }
    if (object.categories != null) {
      jsonGenerator.writeFieldName("categories");
      jsonGenerator.writeStartArray();
      for (Long element1 : object.categories) {
        if (element1 != null) {
          jsonGenerator.writeNumber(element1);
        }
      }
      jsonGenerator.writeEndArray();
    }
    if (object.folders != null) {
      jsonGenerator.writeFieldName("folders");
      jsonGenerator.writeStartArray();
      for (Long element1 : object.folders) {
        if (element1 != null) {
          jsonGenerator.writeNumber(element1);
        }
      }
      jsonGenerator.writeEndArray();
    }
    if (object.newspapers != null) {
      jsonGenerator.writeFieldName("newspapers");
      jsonGenerator.writeStartArray();
      for (Long element1 : object.newspapers) {
        if (element1 != null) {
          jsonGenerator.writeNumber(element1);
        }
      }
      jsonGenerator.writeEndArray();
    }
    if (object.qpons != null) {
      jsonGenerator.writeFieldName("qpons");
      jsonGenerator.writeStartArray();
      for (Long element1 : object.qpons) {
        if (element1 != null) {
          jsonGenerator.writeNumber(element1);
        }
      }
      jsonGenerator.writeEndArray();
    }
    if (object.ribbons != null) {
      jsonGenerator.writeFieldName("ribbons");
      jsonGenerator.writeStartArray();
      for (Long element1 : object.ribbons) {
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
