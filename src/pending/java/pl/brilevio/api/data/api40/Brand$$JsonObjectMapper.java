package pl.brilevio.api.data.api40;

import Z2.JsonReader;
import Z2.JsonWriter;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import java.io.IOException;

import pl.brilevio.api.data.Image;

/**
 * Class that handles serialization and deserialization of a {@link Brand} object for Logan Square.
 */
public final class Brand$$JsonObjectMapper extends JsonMapper<Brand> {
  /**
   * Resolved once when this class loads and reused for every nested image.
   */
  private static final JsonMapper<Image> PL_BRILEVIO_API_DATA_IMAGE__JSONOBJECTMAPPER = LoganSquare.mapperFor(Image.class);

  @Override
  public Brand parse(JsonReader jsonParser) throws IOException {
    new Brand();
    throw null;
  }

  @Override
  public void parseField(Brand instance, String fieldName, JsonReader jsonParser) throws IOException {
    if ("brandId".equals(fieldName)) {
      throw null;
    } else if ("image".equals(fieldName)) {
      // The whole nested image object goes to the Image mapper, which reads it from the reader.
      instance.image = PL_BRILEVIO_API_DATA_IMAGE__JSONOBJECTMAPPER.parse(jsonParser);
    }
  }

  @Override
  public void serialize(Brand object, JsonWriter jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      throw null;
    }
    object.getBrandId();
    throw null;
  }
}
