package pl.brilevio.api.data.shake;

import com.fasterxml.jackson.core.JsonGenerator;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonParser;

import java.io.IOException;

import pl.brilevio.api.data.Image;
import pl.brilevio.api.data.data.Brand;

public final class Prize$$JsonObjectMapper extends JsonMapper<Prize> {
  /**
   * The nested mappers are resolved once when the class loads and shared by every Prize parsed or
   * written.
   */
  private static final JsonMapper<Brand> PL_BRILEVIO_API_DATA_DATA_BRAND__JSONOBJECTMAPPER = LoganSquare.mapperFor(Brand.class);
  private static final JsonMapper<Image> PL_BRILEVIO_API_DATA_IMAGE__JSONOBJECTMAPPER = LoganSquare.mapperFor(Image.class);

  @Override
  public Prize parse(JsonParser jsonParser) throws IOException {
    new Prize();
    throw null;
  }

  @Override
  public void parseField(Prize instance, String fieldName, JsonParser jsonParser) throws IOException {
    // Nested objects are parsed by their own mappers. "image" and "brandImage" both use the same
    // Image mapper.
    if ("brand".equals(fieldName)) {
      instance.setBrand(PL_BRILEVIO_API_DATA_DATA_BRAND__JSONOBJECTMAPPER.parse((JsonParser) (Object) jsonParser));
      return;
    }
    if ("brandImage".equals(fieldName)) {
      instance.setBrandImage(PL_BRILEVIO_API_DATA_IMAGE__JSONOBJECTMAPPER.parse((JsonParser) (Object) jsonParser));
      return;
    }
    if ("code".equals(fieldName)) {
      throw null;
    }
    if ("codeInstruction".equals(fieldName)) {
      throw null;
    }
    if ("description".equals(fieldName)) {
      throw null;
    }
    if ("id".equals(fieldName)) {
      throw null;
    }
    if ("image".equals(fieldName)) {
      instance.setImage(PL_BRILEVIO_API_DATA_IMAGE__JSONOBJECTMAPPER.parse((JsonParser) (Object) jsonParser));
      return;
    }
    if ("prize_id".equals(fieldName)) {
      throw null;
    }
    if ("restrictions".equals(fieldName)) {
      throw null;
    }
    if ("title".equals(fieldName)) {
      throw null;
    }
    if ("validUntilDate".equals(fieldName)) {
      throw null;
    }
    if ("wonDate".equals(fieldName)) {
      throw null;
    }
  }

  @Override
  public void serialize(Prize object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      throw null;
    }
    // A null nested object or string is skipped on output instead of being written as JSON null.
    if (object.getBrand() != null) {
      throw null;
    }
    if (object.getBrandImage() != null) {
      throw null;
    }
    if (object.getCode() != null) {
      object.getCode();
      throw null;
    }
    if (object.getCodeInstruction() != null) {
      object.getCodeInstruction();
      throw null;
    }
    if (object.getDescription() != null) {
      object.getDescription();
      throw null;
    }
    object.getId();
    throw null;
  }
}
