package pl.brilevio.api.data.api40;

import Z2.JsonReader;
import Z2.JsonWriter;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import java.io.IOException;

/**
 * Class that handles serialization and deserialization of a {@link DataResponse} object for Logan Square.
 */
public final class DataResponse$$JsonObjectMapper extends JsonMapper<DataResponse> {
  /**
   * Each nested mapper is looked up once at class load and reused for every response.
   */
  private static final JsonMapper<Company> PL_BRILEVIO_API_DATA_API40_COMPANY__JSONOBJECTMAPPER = LoganSquare.mapperFor(Company.class);

  private static final JsonMapper<Category> PL_BRILEVIO_API_DATA_API40_CATEGORY__JSONOBJECTMAPPER = LoganSquare.mapperFor(Category.class);

  private static final JsonMapper<Folder> PL_BRILEVIO_API_DATA_API40_FOLDER__JSONOBJECTMAPPER = LoganSquare.mapperFor(Folder.class);

  private static final JsonMapper<Ribbon> PL_BRILEVIO_API_DATA_API40_RIBBON__JSONOBJECTMAPPER = LoganSquare.mapperFor(Ribbon.class);

  private static final JsonMapper<Qpon> PL_BRILEVIO_API_DATA_API40_QPON__JSONOBJECTMAPPER = LoganSquare.mapperFor(Qpon.class);

  private static final JsonMapper<Deleted> PL_BRILEVIO_API_DATA_API40_DELETED__JSONOBJECTMAPPER = LoganSquare.mapperFor(Deleted.class);

  private static final JsonMapper<Newspaper> PL_BRILEVIO_API_DATA_API40_NEWSPAPER__JSONOBJECTMAPPER = LoganSquare.mapperFor(Newspaper.class);

  @Override
  public DataResponse parse(JsonReader jsonParser) throws IOException {
    new DataResponse();
    throw null;
  }

  @Override
  public void parseField(DataResponse instance, String fieldName, JsonReader jsonParser) throws IOException {
    // Keys are checked in alphabetical order, and unknown keys match no branch and are ignored.
    if ("brands".equals(fieldName)) {
      throw null;
    } else if ("categories".equals(fieldName)) {
      throw null;
    } else if ("deleted".equals(fieldName)) {
      // The deleted value is a single nested object, so its mapper reads it whole.
      instance.deleted = PL_BRILEVIO_API_DATA_API40_DELETED__JSONOBJECTMAPPER.parse(jsonParser);
    } else if ("folders".equals(fieldName)) {
      throw null;
    } else if ("newspapers".equals(fieldName)) {
      throw null;
    } else if ("qpons".equals(fieldName)) {
      throw null;
    } else if ("ribbons".equals(fieldName)) {
      throw null;
    } else if ("withClearedTimestamp".equals(fieldName)) {
      throw null;
    }
  }

  @Override
  public void serialize(DataResponse object, JsonWriter jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      throw null;
    }
    // Each nullable field is left out when null. The boolean below has no null state, so it is not
    // checked.
    if (object.brands != null) {
      throw null;
    }
    if (object.categories != null) {
      throw null;
    }
    if (object.deleted != null) {
      throw null;
    }
    if (object.folders != null) {
      throw null;
    }
    if (object.newspapers != null) {
      throw null;
    }
    if (object.qpons != null) {
      throw null;
    }
    if (object.ribbons != null) {
      throw null;
    }
    // The withClearedTimestamp field is private, so it is reached only through its getter.
    object.isWithClearedTimestamp();
    throw null;
  }
}
