/*
 * Turns ShakeScreenDetails JSON into an instance and back. parse advances to the opening brace and
 * feeds each key to parseField, which assigns the instance's protected fields directly, since the
 * model has no setters and the mapper shares its package. Five keys hold Image objects decoded by
 * one shared Image mapper, and "bgGradient" goes to the Gradient mapper. serialize reads the
 * values through the getters and writes each non-null one under its key.
 */
package pl.brilevio.api.data.shake;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

import pl.brilevio.api.data.Image;

public final class ShakeScreenDetails$$JsonObjectMapper extends JsonMapper<ShakeScreenDetails> {
  /**
   * One Image mapper instance serves all five image keys.
   */
  private static final JsonMapper<Image> PL_BRILEVIO_API_DATA_IMAGE__JSONOBJECTMAPPER = LoganSquare.mapperFor(Image.class);
  private static final JsonMapper<Gradient> PL_BRILEVIO_API_DATA_SHAKE_GRADIENT__JSONOBJECTMAPPER = LoganSquare.mapperFor(Gradient.class);

  @Override
  public ShakeScreenDetails parse(JsonParser jsonParser) throws IOException {
    ShakeScreenDetails instance = new ShakeScreenDetails();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      // Any non-object value, JSON null included, yields null instead of an empty
      // ShakeScreenDetails.
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Skips any object or array under a key that parseField does not recognise.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(ShakeScreenDetails instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("bgImage".equals(fieldName)) {
      // Keys and field names differ: "bgImage" fills backgroundImageUrl, and the other image keys
      // fill the matching ...Url field.
      instance.backgroundImageUrl = PL_BRILEVIO_API_DATA_IMAGE__JSONOBJECTMAPPER.parse(jsonParser);
    }
    else if ("closeImage".equals(fieldName)) {
      instance.closeImageUrl = PL_BRILEVIO_API_DATA_IMAGE__JSONOBJECTMAPPER.parse(jsonParser);
    }
    else if ("bgGradient".equals(fieldName)) {
      // The key "bgGradient" fills the field named gradient.
      instance.gradient = PL_BRILEVIO_API_DATA_SHAKE_GRADIENT__JSONOBJECTMAPPER.parse(jsonParser);
    }
    else if ("headerImage".equals(fieldName)) {
      instance.headerImageUrl = PL_BRILEVIO_API_DATA_IMAGE__JSONOBJECTMAPPER.parse(jsonParser);
    }
    else if ("mainImage".equals(fieldName)) {
      instance.mainImageUrl = PL_BRILEVIO_API_DATA_IMAGE__JSONOBJECTMAPPER.parse(jsonParser);
    }
    else if ("middleImage".equals(fieldName)) {
      instance.middleImageUrl = PL_BRILEVIO_API_DATA_IMAGE__JSONOBJECTMAPPER.parse(jsonParser);
    }
  }

  @Override
  public void serialize(ShakeScreenDetails object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    // With false the caller has already opened the enclosing object and will close it.
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    
    // Output order is bgImage, closeImage, bgGradient, headerImage, mainImage, middleImage; parse
    // accepts keys in any order, so this only shapes the text produced.
    if (object.getBackgroundImageUrl() != null) {
      jsonGenerator.writeFieldName("bgImage");
      PL_BRILEVIO_API_DATA_IMAGE__JSONOBJECTMAPPER.serialize(object.getBackgroundImageUrl(), jsonGenerator, true);
    }
    if (object.getCloseImageUrl() != null) {
      jsonGenerator.writeFieldName("closeImage");
      PL_BRILEVIO_API_DATA_IMAGE__JSONOBJECTMAPPER.serialize(object.getCloseImageUrl(), jsonGenerator, true);
    }
    if (object.getGradient() != null) {
      jsonGenerator.writeFieldName("bgGradient");
      PL_BRILEVIO_API_DATA_SHAKE_GRADIENT__JSONOBJECTMAPPER.serialize(object.getGradient(), jsonGenerator, true);
    }
    if (object.getHeaderImageUrl() != null) {
      jsonGenerator.writeFieldName("headerImage");
      PL_BRILEVIO_API_DATA_IMAGE__JSONOBJECTMAPPER.serialize(object.getHeaderImageUrl(), jsonGenerator, true);
    }
    if (object.getMainImageUrl() != null) {
      jsonGenerator.writeFieldName("mainImage");
      PL_BRILEVIO_API_DATA_IMAGE__JSONOBJECTMAPPER.serialize(object.getMainImageUrl(), jsonGenerator, true);
    }
    if (object.getMiddleImageUrl() != null) {
      jsonGenerator.writeFieldName("middleImage");
      PL_BRILEVIO_API_DATA_IMAGE__JSONOBJECTMAPPER.serialize(object.getMiddleImageUrl(), jsonGenerator, true);
    }

    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
