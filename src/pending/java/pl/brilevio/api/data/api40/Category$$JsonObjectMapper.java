package pl.brilevio.api.data.api40;

import Z2.JsonReader;
import Z2.JsonWriter;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import java.io.IOException;

import pl.brilevio.api.data.Image;

/**
 * Class that handles serialization and deserialization of a {@link Category} object for Logan Square.
 */
public final class Category$$JsonObjectMapper extends JsonMapper<Category> {
  /**
   * Resolved once when this class loads and shared by every call.
   */
  private static final JsonMapper<Image> PL_BRILEVIO_API_DATA_IMAGE__JSONOBJECTMAPPER = LoganSquare.mapperFor(Image.class);

  @Override
  public Category parse(JsonReader jsonParser) throws IOException {
    new Category();
    throw null;
  }

  @Override
  public void parseField(Category instance, String fieldName, JsonReader jsonParser) throws IOException {
    if ("icon".equals(fieldName)) {
      throw null;
    } else if ("id".equals(fieldName)) {
      throw null;
    } else if ("image".equals(fieldName)) {
      // The key image maps to imageIcon, not to icon.
      instance.imageIcon = PL_BRILEVIO_API_DATA_IMAGE__JSONOBJECTMAPPER.parse(jsonParser);
    } else if ("name".equals(fieldName)) {
      throw null;
    } else if ("rank".equals(fieldName)) {
      throw null;
    }
  }

  @Override
  public void serialize(Category object, JsonWriter jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      throw null;
    }
    // A null icon leaves its key out instead of writing a JSON null.
    if (object.icon != null) {
      throw null;
    }
    object.getId();
    throw null;
  }
}
