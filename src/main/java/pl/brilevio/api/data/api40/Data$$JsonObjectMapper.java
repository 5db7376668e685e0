/*
 * Reads and writes a Data object whose six keys, brands, categories, folders, newspapers, qpons
 * and ribbons, each hold an array of objects; brands holds Company objects. parse steps through
 * the enclosing object and passes each key to parseField, which builds a fresh ArrayList by
 * handing every array element to the mapper for its type. The six mappers are looked up once into
 * static fields and shared by every call. serialize writes each non-null list back as an array,
 * skipping null elements.
 */
package pl.brilevio.api.data.api40;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonToken;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import java.io.IOException;
import java.util.ArrayList;

/**
 * Class that handles serialization and deserialization of a {@link Data} object for Logan Square.
 */
public final class Data$$JsonObjectMapper extends JsonMapper<Data> {
  /**
   * Fetched once when this class is initialized and reused for every element, so parsing a long
   * array does no lookup per element.
   */
  private static final JsonMapper<Company> PL_BRILEVIO_API_DATA_API40_COMPANY__JSONOBJECTMAPPER = LoganSquare.mapperFor(Company.class);

  private static final JsonMapper<Category> PL_BRILEVIO_API_DATA_API40_CATEGORY__JSONOBJECTMAPPER = LoganSquare.mapperFor(Category.class);

  private static final JsonMapper<Folder> PL_BRILEVIO_API_DATA_API40_FOLDER__JSONOBJECTMAPPER = LoganSquare.mapperFor(Folder.class);

  private static final JsonMapper<Ribbon> PL_BRILEVIO_API_DATA_API40_RIBBON__JSONOBJECTMAPPER = LoganSquare.mapperFor(Ribbon.class);

  private static final JsonMapper<Qpon> PL_BRILEVIO_API_DATA_API40_QPON__JSONOBJECTMAPPER = LoganSquare.mapperFor(Qpon.class);

  private static final JsonMapper<Newspaper> PL_BRILEVIO_API_DATA_API40_NEWSPAPER__JSONOBJECTMAPPER = LoganSquare.mapperFor(Newspaper.class);

  @Override
  public Data parse(JsonParser jsonParser) throws IOException {
    Data instance = new Data();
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
      // Skips the value when parseField did not consume it, as for an object under an unknown key
      // or under a list key that expected an array.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(Data instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("brands".equals(fieldName)) {
      // Only a JSON array builds a list; any other value, null or an object included, sets the
      // field to null.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<Company> collection1 = new ArrayList<Company>();
        // Each nextToken lands on the first token of an element, the element mapper consumes it,
        // and the loop stops at the closing bracket. Example: [{"id":3}, null] gives a Company
        // with id 3 followed by null, because the Company mapper returns null for a non-object
        // element.
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          Company value1;
          value1 = PL_BRILEVIO_API_DATA_API40_COMPANY__JSONOBJECTMAPPER.parse(jsonParser);
          collection1.add(value1);
        }
        // A new list replaces any earlier one, so a repeated key keeps only its last array.
        instance.brands = collection1;
      } else {
        instance.brands = null;
      }
    } else if ("categories".equals(fieldName)) {
      // An empty array gives an empty list rather than null, which keeps an empty key distinct
      // from a null one.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<Category> collection1 = new ArrayList<Category>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          Category value1;
          value1 = PL_BRILEVIO_API_DATA_API40_CATEGORY__JSONOBJECTMAPPER.parse(jsonParser);
          collection1.add(value1);
        }
        instance.categories = collection1;
      } else {
        instance.categories = null;
      }
    } else if ("folders".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<Folder> collection1 = new ArrayList<Folder>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          Folder value1;
          value1 = PL_BRILEVIO_API_DATA_API40_FOLDER__JSONOBJECTMAPPER.parse(jsonParser);
          collection1.add(value1);
        }
        instance.folders = collection1;
      } else {
        instance.folders = null;
      }
    } else if ("newspapers".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<Newspaper> collection1 = new ArrayList<Newspaper>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          Newspaper value1;
          value1 = PL_BRILEVIO_API_DATA_API40_NEWSPAPER__JSONOBJECTMAPPER.parse(jsonParser);
          collection1.add(value1);
        }
        instance.newspapers = collection1;
      } else {
        instance.newspapers = null;
      }
    } else if ("qpons".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<Qpon> collection1 = new ArrayList<Qpon>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          Qpon value1;
          value1 = PL_BRILEVIO_API_DATA_API40_QPON__JSONOBJECTMAPPER.parse(jsonParser);
          collection1.add(value1);
        }
        instance.qpons = collection1;
      } else {
        instance.qpons = null;
      }
    } else if ("ribbons".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<Ribbon> collection1 = new ArrayList<Ribbon>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          Ribbon value1;
          value1 = PL_BRILEVIO_API_DATA_API40_RIBBON__JSONOBJECTMAPPER.parse(jsonParser);
          collection1.add(value1);
        }
        instance.ribbons = collection1;
      } else {
        instance.ribbons = null;
      }
    }
  }

  @Override
  public void serialize(Data object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    // Keys are written in the order brands, categories, folders, newspapers, qpons, ribbons;
    // reading accepts them in any order.
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // A null list omits the key entirely, whereas an empty list writes [].
    if (object.brands != null) {
      jsonGenerator.writeFieldName("brands");
      jsonGenerator.writeStartArray();
      for (Company element1 : object.brands) {
        // Null elements are dropped on output, so a list read as [company, null] is written back
        // as a one-element array.
        if (element1 != null) {
          // true lets the element mapper write braces around each element, since the array alone
          // has been opened here.
          PL_BRILEVIO_API_DATA_API40_COMPANY__JSONOBJECTMAPPER.serialize(element1, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    if (object.categories != null) {
      jsonGenerator.writeFieldName("categories");
      jsonGenerator.writeStartArray();
      for (Category element1 : object.categories) {
        if (element1 != null) {
          PL_BRILEVIO_API_DATA_API40_CATEGORY__JSONOBJECTMAPPER.serialize(element1, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    if (object.folders != null) {
      jsonGenerator.writeFieldName("folders");
      jsonGenerator.writeStartArray();
      for (Folder element1 : object.folders) {
        if (element1 != null) {
          PL_BRILEVIO_API_DATA_API40_FOLDER__JSONOBJECTMAPPER.serialize(element1, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    if (object.newspapers != null) {
      jsonGenerator.writeFieldName("newspapers");
      jsonGenerator.writeStartArray();
      for (Newspaper element1 : object.newspapers) {
        if (element1 != null) {
          PL_BRILEVIO_API_DATA_API40_NEWSPAPER__JSONOBJECTMAPPER.serialize(element1, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    if (object.qpons != null) {
      jsonGenerator.writeFieldName("qpons");
      jsonGenerator.writeStartArray();
      for (Qpon element1 : object.qpons) {
        if (element1 != null) {
          PL_BRILEVIO_API_DATA_API40_QPON__JSONOBJECTMAPPER.serialize(element1, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    if (object.ribbons != null) {
      jsonGenerator.writeFieldName("ribbons");
      jsonGenerator.writeStartArray();
      for (Ribbon element1 : object.ribbons) {
        if (element1 != null) {
          PL_BRILEVIO_API_DATA_API40_RIBBON__JSONOBJECTMAPPER.serialize(element1, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
