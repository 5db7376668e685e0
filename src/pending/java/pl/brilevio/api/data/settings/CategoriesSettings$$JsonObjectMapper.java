package pl.brilevio.api.data.settings;

import Z2.JsonWriter;
import Z2.JsonReader;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonParser;

import java.io.IOException;

import pl.brilevio.api.data.Image;

public final class CategoriesSettings$$JsonObjectMapper extends JsonMapper<CategoriesSettings> {
  /**
   * The Image mapper is looked up once, when the class loads, and is shared by every parse call.
   */
  private static final JsonMapper<Image> PL_BRILEVIO_API_DATA_IMAGE__JSONOBJECTMAPPER = LoganSquare.mapperFor(Image.class);

  @Override
  public CategoriesSettings parse(JsonReader jsonParser) throws IOException {
    new CategoriesSettings();
    throw null;
  }

  @Override
  public void parseField(CategoriesSettings instance, String fieldName, JsonReader jsonParser) throws IOException {
    // Only "allImage" is read, and its nested object goes to the Image mapper. Other keys are
    // ignored.
    if ("allImage".equals(fieldName)) {
      instance.allCategoriesImage = PL_BRILEVIO_API_DATA_IMAGE__JSONOBJECTMAPPER.parse((JsonParser) (Object) jsonParser);
    }
  }

  @Override
  public void serialize(CategoriesSettings object, JsonWriter jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      throw null;
    }
    if (object.getAllCategoriesImage() != null) {
      throw null;
    }
    if (writeStartAndEnd) {
      throw null;
    }
  }
}
