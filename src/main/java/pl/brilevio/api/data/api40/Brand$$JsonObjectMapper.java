/*
 * Converts a Brand to and from a JSON object holding a numeric brandId and an optional nested
 * image. The nested value is delegated to the Image mapper, which LoganSquare looks up once when
 * this class is initialized and which every call shares through a static field.
 */
package pl.brilevio.api.data.api40;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonToken;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import java.io.IOException;

import pl.brilevio.api.data.Image;

/**
 * Class that handles serialization and deserialization of a {@link Brand} object for Logan Square.
 */
public final class Brand$$JsonObjectMapper extends JsonMapper<Brand> {
  private static final JsonMapper<Image> PL_BRILEVIO_API_DATA_IMAGE__JSONOBJECTMAPPER = LoganSquare.mapperFor(Image.class);

  @Override
  public Brand parse(JsonParser jsonParser) throws IOException {
    Brand instance = new Brand();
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
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(Brand instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("brandId".equals(fieldName)) {
      instance.brandId = jsonParser.getValueAsLong();
    } else if ("image".equals(fieldName)) {
      // The Image mapper reads the nested value starting from its first token; the outer loop's
      // skipChildren then steps over anything it left unread.
      instance.image = PL_BRILEVIO_API_DATA_IMAGE__JSONOBJECTMAPPER.parse(jsonParser);
    }
  }

  @Override
  public void serialize(Brand object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    jsonGenerator.writeNumberField("brandId", object.getBrandId());
    // A null image writes no key at all, while brandId is a primitive and is always written, as 0
    // when never set.
    if (object.getImage() != null) {
      jsonGenerator.writeFieldName("image");
      // true makes the Image mapper write its own braces, since only the field name has been
      // written here.
      PL_BRILEVIO_API_DATA_IMAGE__JSONOBJECTMAPPER.serialize(object.getImage(), jsonGenerator, true);
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
