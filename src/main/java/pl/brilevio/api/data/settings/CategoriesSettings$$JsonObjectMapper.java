/*
 * Converts CategoriesSettings to and from JSON, whose only handled key is allImage, holding a
 * nested Image. Both directions pass the nested value to Image's own mapper, which is looked up
 * once and kept in a static field. parse uses the usual loop: check for an opening object, then
 * hand every key to parseField until the closing brace.
 */
package pl.brilevio.api.data.settings;

import com.fasterxml.jackson.core.JsonGenerator;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

import pl.brilevio.api.data.Image;

public final class CategoriesSettings$$JsonObjectMapper extends JsonMapper<CategoriesSettings> {
  private static final JsonMapper<Image> PL_BRILEVIO_API_DATA_IMAGE__JSONOBJECTMAPPER = LoganSquare.mapperFor(Image.class);

  @Override
  public CategoriesSettings parse(JsonParser jsonParser) throws IOException {
    CategoriesSettings instance = new CategoriesSettings();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // A value that is not an object is skipped and gives null, so the caller stores null for the
    // whole categories setting.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Steps past nested values under keys other than allImage so the next token read is a field
      // name.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(CategoriesSettings instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("allImage".equals(fieldName)) {
      // The Image mapper consumes the nested object starting at its opening brace; whatever it
      // returns, including null, replaces the field.
      instance.allCategoriesImage = PL_BRILEVIO_API_DATA_IMAGE__JSONOBJECTMAPPER.parse((JsonParser) (Object) jsonParser);
    }
  }

  @Override
  public void serialize(CategoriesSettings object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // The key is written only when an image is set, and the image is written with its own braces
    // because the last argument is true.
    if (object.getAllCategoriesImage() != null) {
      jsonGenerator.writeFieldName("allImage");
      PL_BRILEVIO_API_DATA_IMAGE__JSONOBJECTMAPPER.serialize(object.getAllCategoriesImage(), jsonGenerator, true);
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
