/*
 * Converts a Brand to and from JSON with a streaming Jackson parser and generator. parse walks the
 * top-level object and hands each value to parseField. parseField reads id and name itself, builds
 * the colours map entry by entry, and passes the image and logo values to the shared Image mapper.
 * serialize writes the same keys back and leaves out each null one; id is always written. The
 * local notify flag is neither read nor written here.
 */
package pl.brilevio.api.data.data;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import pl.brilevio.api.data.Image;

@SuppressWarnings("unsafe,unchecked")
public final class Brand$$JsonObjectMapper extends JsonMapper<Brand> {
  /**
   * A single Image mapper is looked up once, when the class loads, and used for both image and
   * logo.
   */
  private static final JsonMapper<Image> PL_BRILEVIO_API_DATA_IMAGE__JSONOBJECTMAPPER = LoganSquare.mapperFor(Image.class);

  @Override
  public Brand parse(JsonParser jsonParser) throws IOException {
    Brand instance = new Brand();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      // A JSON null or other non-object gives null rather than a Brand.
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Steps over an array or object value that parseField left unread, such as an unknown key,
      // so the next token is a key or the end of the object.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(Brand instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("colours".equals(fieldName)) {
      // colours is read only when it is an object. Null or any other value sets colours to null,
      // and getBackgroundColorHex then returns null.
      if (jsonParser.getCurrentToken() == JsonToken.START_OBJECT) {
        HashMap<String, String> map1 = new HashMap<String, String>();
        while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
          // Inside the colours object the token before each value is a field name, so getText
          // gives the colour role, such as "background".
          String key1 = jsonParser.getText();
          jsonParser.nextToken();
          // A JSON null is kept as a key with a null value rather than dropped, so the role still
          // appears in the map.
          if (jsonParser.getCurrentToken() == JsonToken.VALUE_NULL) {
            map1.put(key1, null);
          } else {
            // A number or boolean comes back as its text; for example, 1 becomes "1".
            map1.put(key1, jsonParser.getValueAsString(null));
          }
        }
        instance.setColours(map1);
      } else {
        instance.setColours(null);
      }
    } else if ("id".equals(fieldName)) {
      instance.setId(jsonParser.getValueAsLong());
    } else if ("image".equals(fieldName)) {
      // The Image mapper starts on the value token, so a null image value gives a null Image
      // rather than an empty one.
      instance.setImage(PL_BRILEVIO_API_DATA_IMAGE__JSONOBJECTMAPPER.parse(jsonParser));
    } else if ("logo".equals(fieldName)) {
      instance.setLogo(PL_BRILEVIO_API_DATA_IMAGE__JSONOBJECTMAPPER.parse(jsonParser));
    } else if ("name".equals(fieldName)) {
      instance.setName(jsonParser.getValueAsString(null));
    }
  }

  @Override
  public void serialize(Brand object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    final Map<String, String> lslocalcolours = object.getColours();
    if (lslocalcolours != null) {
      jsonGenerator.writeFieldName("colours");
      jsonGenerator.writeStartObject();
      for (Map.Entry<String, String> entry1 : lslocalcolours.entrySet()) {
        jsonGenerator.writeFieldName(entry1.getKey().toString());
        if (entry1.getValue() != null) {
          jsonGenerator.writeString(entry1.getValue());
        } else {
          jsonGenerator.writeNull();
        }
      }
      jsonGenerator.writeEndObject();
    }
    // id is a primitive long and is always written, so a Brand that never got an id goes out with
    // 0.
    jsonGenerator.writeNumberField("id", object.getId());
    if (object.getImage() != null) {
      jsonGenerator.writeFieldName("image");
      // Passing true makes the Image mapper open and close its own nested object after the field
      // name.
      PL_BRILEVIO_API_DATA_IMAGE__JSONOBJECTMAPPER.serialize(object.getImage(), jsonGenerator, true);
    }
    if (object.getLogo() != null) {
      jsonGenerator.writeFieldName("logo");
      PL_BRILEVIO_API_DATA_IMAGE__JSONOBJECTMAPPER.serialize(object.getLogo(), jsonGenerator, true);
    }
    if (object.getName() != null) {
      jsonGenerator.writeStringField("name", object.getName());
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
