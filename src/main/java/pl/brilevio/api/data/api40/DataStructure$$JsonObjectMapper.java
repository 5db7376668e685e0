/*
 * Reads and writes a DataStructure as a JSON object with three nested objects: deleted, new and
 * updated. new and updated both go through the Data mapper, and deleted goes through the Deleted
 * mapper, each resolved once into a static field. Absent keys leave their fields null on reading,
 * and null fields are left out on writing.
 */
package pl.brilevio.api.data.api40;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonToken;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import java.io.IOException;

/**
 * Class that handles serialization and deserialization of a {@link DataStructure} object for Logan Square.
 */
public final class DataStructure$$JsonObjectMapper extends JsonMapper<DataStructure> {
  private static final JsonMapper<Data> PL_BRILEVIO_API_DATA_API40_DATA__JSONOBJECTMAPPER = LoganSquare.mapperFor(Data.class);

  private static final JsonMapper<Deleted> PL_BRILEVIO_API_DATA_API40_DELETED__JSONOBJECTMAPPER = LoganSquare.mapperFor(Deleted.class);

  @Override
  public DataStructure parse(JsonParser jsonParser) throws IOException {
    DataStructure instance = new DataStructure();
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
  public void parseField(DataStructure instance, String fieldName, JsonParser jsonParser) throws IOException {
    // Keys may come in any order, and any other key at this level is ignored and skipped by parse.
    if ("deleted".equals(fieldName)) {
      instance.deleted = PL_BRILEVIO_API_DATA_API40_DELETED__JSONOBJECTMAPPER.parse(jsonParser);
    } else if ("new".equals(fieldName)) {
      // A non-object value such as "new": null gives null from the Data mapper; makeItSafe would
      // later replace it with an empty Data.
      instance.newFeed = PL_BRILEVIO_API_DATA_API40_DATA__JSONOBJECTMAPPER.parse(jsonParser);
    } else if ("updated".equals(fieldName)) {
      instance.updated = PL_BRILEVIO_API_DATA_API40_DATA__JSONOBJECTMAPPER.parse(jsonParser);
    }
  }

  @Override
  public void serialize(DataStructure object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.deleted != null) {
      jsonGenerator.writeFieldName("deleted");
      PL_BRILEVIO_API_DATA_API40_DELETED__JSONOBJECTMAPPER.serialize(object.deleted, jsonGenerator, true);
    }
    if (object.newFeed != null) {
      // newFeed is written back under the key new, so a round trip keeps the wire name.
      jsonGenerator.writeFieldName("new");
      PL_BRILEVIO_API_DATA_API40_DATA__JSONOBJECTMAPPER.serialize(object.newFeed, jsonGenerator, true);
    }
    if (object.updated != null) {
      jsonGenerator.writeFieldName("updated");
      PL_BRILEVIO_API_DATA_API40_DATA__JSONOBJECTMAPPER.serialize(object.updated, jsonGenerator, true);
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
