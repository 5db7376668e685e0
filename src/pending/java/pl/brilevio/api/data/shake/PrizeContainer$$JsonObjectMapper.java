package pl.brilevio.api.data.shake;

import com.fasterxml.jackson.core.JsonGenerator;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonParser;

import java.io.IOException;

import pl.brilevio.api.data.Image;
import pl.brilevio.api.data.data.Brand;

public final class PrizeContainer$$JsonObjectMapper extends JsonMapper<PrizeContainer> {
  /**
   * The mappers are resolved once when the class loads and shared across all parses.
   */
  private static final JsonMapper<Brand> PL_BRILEVIO_API_DATA_DATA_BRAND__JSONOBJECTMAPPER = LoganSquare.mapperFor(Brand.class);
  private static final JsonMapper<Image> PL_BRILEVIO_API_DATA_IMAGE__JSONOBJECTMAPPER = LoganSquare.mapperFor(Image.class);
  private static final JsonMapper<Prize> PL_BRILEVIO_API_DATA_SHAKE_PRIZE__JSONOBJECTMAPPER = LoganSquare.mapperFor(Prize.class);

  @Override
  public PrizeContainer parse(JsonParser jsonParser) throws IOException {
    new PrizeContainer();
    throw null;
  }

  @Override
  public void parseField(PrizeContainer instance, String fieldName, JsonParser jsonParser) throws IOException {
    // The brand and the image are parsed by their own mappers, not inline.
    if ("brand".equals(fieldName)) {
      instance.setBrand(PL_BRILEVIO_API_DATA_DATA_BRAND__JSONOBJECTMAPPER.parse((JsonParser) (Object) jsonParser));
      return;
    }
    if ("id".equals(fieldName)) {
      throw null;
    }
    if ("image".equals(fieldName)) {
      instance.setImage(PL_BRILEVIO_API_DATA_IMAGE__JSONOBJECTMAPPER.parse((JsonParser) (Object) jsonParser));
      return;
    }
    if ("prizes".equals(fieldName)) {
      throw null;
    }
    if ("insideTitle".equals(fieldName)) {
      throw null;
    }
    if ("validUntilDate".equals(fieldName)) {
      throw null;
    }
  }

  @Override
  public void serialize(PrizeContainer object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      throw null;
    }
    // A null brand is skipped on output.
    if (object.getBrand() != null) {
      throw null;
    }
    object.getId();
    throw null;
  }
}
