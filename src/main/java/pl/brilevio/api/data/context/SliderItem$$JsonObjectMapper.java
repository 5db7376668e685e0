/*
 * Reads and writes a SliderItem as a JSON object with a deepLink string and a nested image, and
 * the image goes through the Image mapper. parse checks for an opening brace, then sends each key
 * through parseField. serialize writes each field only when it is non-null and adds braces when
 * writeStartAndEnd is true.
 */
package pl.brilevio.api.data.context;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

import pl.brilevio.api.data.Image;

public final class SliderItem$$JsonObjectMapper extends JsonMapper<SliderItem> {
  /**
   * Looked up once and shared by every parse and serialize call for the nested image.
   */
  private static final JsonMapper<Image> PL_BRILEVIO_API_DATA_IMAGE__JSONOBJECTMAPPER = LoganSquare.mapperFor(Image.class);

  @Override
  public SliderItem parse(JsonParser jsonParser) throws IOException {
    SliderItem instance = new SliderItem();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Non-object input, for example JSON null, is skipped and yields null rather than an empty
    // SliderItem.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Moves past an unrecognised object or array value so the loop sees the next key or the
      // closing brace.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(SliderItem instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("deepLink".equals(fieldName)) {
      // Null for a JSON null or a non-scalar value.
      instance.setDeepLink(jsonParser.getValueAsString(null));
    } else if ("image".equals(fieldName)) {
      // The parser is handed over positioned on the image value itself, not on its key.
      instance.setImage(PL_BRILEVIO_API_DATA_IMAGE__JSONOBJECTMAPPER.parse((JsonParser) (Object) jsonParser));
    }
  }

  @Override
  public void serialize(SliderItem object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // Null fields are omitted instead of written as JSON null.
    if (object.getDeepLink() != null) {
      jsonGenerator.writeStringField("deepLink", object.getDeepLink());
    }
    if (object.getImage() != null) {
      jsonGenerator.writeFieldName("image");
      PL_BRILEVIO_API_DATA_IMAGE__JSONOBJECTMAPPER.serialize(object.getImage(), (JsonGenerator) (Object) jsonGenerator, true);
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
