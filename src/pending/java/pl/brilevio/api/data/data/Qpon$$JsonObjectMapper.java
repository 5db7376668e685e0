package pl.brilevio.api.data.data;

import com.fasterxml.jackson.core.JsonGenerator;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonParser;

import java.io.IOException;

import pl.brilevio.api.data.api40.uvp.Uvp;

public final class Qpon$$JsonObjectMapper extends JsonMapper<Qpon> {
  /**
   * Nested mappers are resolved once per class load and shared by all parse calls.
   */
  private static final JsonMapper<Brand> BRAND_MAPPER = LoganSquare.mapperFor(Brand.class);
  private static final JsonMapper<UseType> USE_TYPE_MAPPER = LoganSquare.mapperFor(UseType.class);
  private static final JsonMapper<Uvp> UVP_MAPPER = LoganSquare.mapperFor(Uvp.class);

  @Override
  public Qpon parse(JsonParser jsonParser) throws IOException {
    new Qpon();
    throw null;
  }

  @Override
  public void parseField(Qpon instance, String fieldName, JsonParser jsonParser) throws IOException {
    // Nested objects are handed to their own mappers. A repeated key overwrites the earlier value,
    // so the last one wins.
    if ("brand".equals(fieldName)) {
      // Casting through Object compiles for any parser type. At runtime it succeeds only if
      // jsonParser really is a Jackson JsonParser, otherwise it throws ClassCastException.
      instance.setBrand((Brand) BRAND_MAPPER.parse((JsonParser) (Object) jsonParser));
      return;
    }
    if ("bulletPoints".equals(fieldName)) {
      throw null;
    }
    if ("cover".equals(fieldName)) {
      throw null;
    }
    if ("description".equals(fieldName)) {
      throw null;
    }
    if ("endDate".equals(fieldName)) {
      throw null;
    }
    if ("id".equals(fieldName)) {
      throw null;
    }
    if ("ltMinAgeQponId".equals(fieldName)) {
      throw null;
    }
    if ("minAge".equals(fieldName)) {
      throw null;
    }
    if ("price".equals(fieldName)) {
      throw null;
    }
    if ("restrictions".equals(fieldName)) {
      throw null;
    }
    if ("title".equals(fieldName)) {
      throw null;
    }
    if ("useType".equals(fieldName)) {
      instance.setUseType((UseType) USE_TYPE_MAPPER.parse((JsonParser) (Object) jsonParser));
      return;
    }
    // This last branch needs no return. Keys that match nothing are still ignored.
    if ("uvp".equals(fieldName)) {
      instance.setUvp((Uvp) UVP_MAPPER.parse((JsonParser) (Object) jsonParser));
    }
  }

  @Override
  public void serialize(Qpon object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      throw null;
    }
    if (object.getBrand() != null) {
      throw null;
    }
    if (object.getBulletPoints() != null) {
      throw null;
    }
    if (object.getCover() != null) {
      object.getCover();
      throw null;
    }
    if (object.getDescription() != null) {
      object.getDescription();
      throw null;
    }
    if (object.getEndDate() != null) {
      object.getEndDate().longValue();
      throw null;
    }
    object.getId();
    throw null;
  }
}
