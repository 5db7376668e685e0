package pl.brilevio.api.data.api40;

import Z2.JsonReader;
import Z2.JsonWriter;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import java.io.IOException;

/**
 * Class that handles serialization and deserialization of a {@link Data} object for Logan Square.
 */
public final class Data$$JsonObjectMapper extends JsonMapper<Data> {
  /**
   * Each nested mapper is resolved once at class load and shared by every parse and serialize
   * call.
   */
  private static final JsonMapper<Company> PL_BRILEVIO_API_DATA_API40_COMPANY__JSONOBJECTMAPPER = LoganSquare.mapperFor(Company.class);

  private static final JsonMapper<Category> PL_BRILEVIO_API_DATA_API40_CATEGORY__JSONOBJECTMAPPER = LoganSquare.mapperFor(Category.class);

  private static final JsonMapper<Folder> PL_BRILEVIO_API_DATA_API40_FOLDER__JSONOBJECTMAPPER = LoganSquare.mapperFor(Folder.class);

  private static final JsonMapper<Ribbon> PL_BRILEVIO_API_DATA_API40_RIBBON__JSONOBJECTMAPPER = LoganSquare.mapperFor(Ribbon.class);

  private static final JsonMapper<Qpon> PL_BRILEVIO_API_DATA_API40_QPON__JSONOBJECTMAPPER = LoganSquare.mapperFor(Qpon.class);

  private static final JsonMapper<Newspaper> PL_BRILEVIO_API_DATA_API40_NEWSPAPER__JSONOBJECTMAPPER = LoganSquare.mapperFor(Newspaper.class);

  @Override
  public Data parse(JsonReader jsonParser) throws IOException {
    new Data();
    throw null;
  }

  @Override
  public void parseField(Data instance, String fieldName, JsonReader jsonParser) throws IOException {
    // There is one branch per list key. A key absent from the JSON leaves its list null until
    // makeItSafe replaces it.
    if ("brands".equals(fieldName)) {
      throw null;
    } else if ("categories".equals(fieldName)) {
      throw null;
    } else if ("folders".equals(fieldName)) {
      throw null;
    } else if ("newspapers".equals(fieldName)) {
      throw null;
    } else if ("qpons".equals(fieldName)) {
      throw null;
    } else if ("ribbons".equals(fieldName)) {
      throw null;
    }
  }

  @Override
  public void serialize(Data object, JsonWriter jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      throw null;
    }
    // Null lists are left out of the output entirely instead of being written as null.
    if (object.brands != null) {
      throw null;
    }
    if (object.categories != null) {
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
    // This closing brace pairs with the opening one that is written under the same flag.
    if (writeStartAndEnd) {
      throw null;
    }
  }
}
