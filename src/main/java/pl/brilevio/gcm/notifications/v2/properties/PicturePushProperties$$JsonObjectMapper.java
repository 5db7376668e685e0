/*
 * Streams PicturePushProperties for LoganSquare. The image key is decoded with the Image mapper,
 * every other key goes to the SimplePushProperties mapper, and serialize writes the image before
 * the parent fields in one object.
 */
package pl.brilevio.gcm.notifications.v2.properties;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

import pl.brilevio.api.data.Image;

public final class PicturePushProperties$$JsonObjectMapper extends JsonMapper<PicturePushProperties> {
  /**
   * Both mappers are looked up once when the class loads and reused for every call.
   */
  private static final JsonMapper<SimplePushProperties> parentObjectMapper = LoganSquare.mapperFor(SimplePushProperties.class);

  private static final JsonMapper<Image> PL_BRILEVIO_API_DATA_IMAGE__JSONOBJECTMAPPER = LoganSquare.mapperFor(Image.class);

  @Override
  public PicturePushProperties parse(JsonParser jsonParser) throws IOException {
    PicturePushProperties instance = new PicturePushProperties();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // After a nested image parse the parser sits on the image's closing brace, where
      // skipChildren does nothing, so the loop goes on with the next key.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override public void parseField(PicturePushProperties instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("image".equals(fieldName)) {
      // The image value is consumed here and the method returns, so the parent mapper never sees
      // the image key.
      instance.image = PL_BRILEVIO_API_DATA_IMAGE__JSONOBJECTMAPPER.parse(jsonParser);
      return;
    }
    parentObjectMapper.parseField(instance, fieldName, jsonParser);
  }

  @Override public void serialize(PicturePushProperties object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // A null image is left out. Otherwise the nested mapper writes its own braces because
    // writeStartAndEnd is true.
    if (object.getImage() != null) {
      jsonGenerator.writeFieldName("image");
      PL_BRILEVIO_API_DATA_IMAGE__JSONOBJECTMAPPER.serialize(object.getImage(), jsonGenerator, true);
    }
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
