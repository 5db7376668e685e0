package pl.brilevio.api.data.data;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import java.io.IOException;

public final class BrandCategory$$JsonObjectMapper extends JsonMapper<BrandCategory> {
  /**
   * The nested brand mapper is looked up once, when the class loads, and shared by every call.
   */
  private static final JsonMapper<Brand> BRAND_MAPPER = LoganSquare.mapperFor(Brand.class);

  @Override
  public BrandCategory parse(JsonParser jsonParser) throws IOException {
    new BrandCategory();
    throw null;
  }

  @Override
  public void parseField(BrandCategory instance, String fieldName, JsonParser jsonParser) throws IOException {
    // Keys are matched exactly and case-sensitively with equals. A name that matches no branch
    // falls through and is ignored.
    if ("brands".equals(fieldName)) {
      throw null;
    }
    if ("name".equals(fieldName)) {
      throw null;
    }
  }

  @Override
  public void serialize(BrandCategory object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      throw null;
    }
    if (object.getBrands() != null) {
      throw null;
    }
    if (object.getName() != null) {
      object.getName();
      throw null;
    }
    if (writeStartAndEnd) {
      throw null;
    }
  }
}
