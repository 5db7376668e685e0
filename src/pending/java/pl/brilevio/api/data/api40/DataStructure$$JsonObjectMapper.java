package pl.brilevio.api.data.api40;

import Z2.JsonReader;
import Z2.JsonWriter;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import java.io.IOException;

/**
 * Class that handles serialization and deserialization of a {@link DataStructure} object for Logan Square.
 */
public final class DataStructure$$JsonObjectMapper extends JsonMapper<DataStructure> {
  /**
   * One Data mapper serves both the new and the updated keys.
   */
  private static final JsonMapper<Data> PL_BRILEVIO_API_DATA_API40_DATA__JSONOBJECTMAPPER = LoganSquare.mapperFor(Data.class);

  private static final JsonMapper<Deleted> PL_BRILEVIO_API_DATA_API40_DELETED__JSONOBJECTMAPPER = LoganSquare.mapperFor(Deleted.class);

  @Override
  public DataStructure parse(JsonReader jsonParser) throws IOException {
    new DataStructure();
    throw null;
  }

  @Override
  public void parseField(DataStructure instance, String fieldName, JsonReader jsonParser) throws IOException {
    // Each part is read whole by its own mapper. A missing key leaves its field null until
    // makeItSafe fills it.
    if ("deleted".equals(fieldName)) {
      instance.deleted = PL_BRILEVIO_API_DATA_API40_DELETED__JSONOBJECTMAPPER.parse(jsonParser);
    } else if ("new".equals(fieldName)) {
      // The JSON key new fills newFeed.
      instance.newFeed = PL_BRILEVIO_API_DATA_API40_DATA__JSONOBJECTMAPPER.parse(jsonParser);
    } else if ("updated".equals(fieldName)) {
      instance.updated = PL_BRILEVIO_API_DATA_API40_DATA__JSONOBJECTMAPPER.parse(jsonParser);
    }
  }

  @Override
  public void serialize(DataStructure object, JsonWriter jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      throw null;
    }
    // Null parts are left out of the output.
    if (object.deleted != null) {
      throw null;
    }
    if (object.newFeed != null) {
      throw null;
    }
    if (object.updated != null) {
      throw null;
    }
    // This closing brace pairs with the opening one written under the same flag.
    if (writeStartAndEnd) {
      throw null;
    }
  }
}
