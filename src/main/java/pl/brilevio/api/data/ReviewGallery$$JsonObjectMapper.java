/*
 * Converts a ReviewGallery to and from JSON by walking Jackson stream tokens. parse checks for an
 * enclosing object and hands each key and value to parseField, which fills the photo count and the
 * image list. It passes each array element to the shared Image mapper. serialize writes the same
 * two keys back, sending each image through that mapper.
 */
package pl.brilevio.api.data;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import java.io.IOException;
import java.util.ArrayList;

// Reads and writes every @JsonField of the model under its JSON key.
public final class ReviewGallery$$JsonObjectMapper extends JsonMapper<ReviewGallery> {
  /**
   * Looked up once, when the class is initialised, and reused for every image in both parse and
   * serialize.
   */
  private static final JsonMapper<Image> PL_BRILEVIO_API_DATA_IMAGE__JSONOBJECTMAPPER = LoganSquare.mapperFor(Image.class);

  @Override
  public ReviewGallery parse(JsonParser jsonParser) throws IOException {
    ReviewGallery instance = new ReviewGallery();
    // A fresh parser has no current token yet, so it is advanced once to reach the opening brace.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // A root that is not an object, such as null or an array, is skipped whole and yields null
    // instead of an empty gallery.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      // Moves from the field name to its value, because parseField expects the value token to be
      // current.
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Consumes any object or array that parseField left unread, such as the value of an unknown
      // key, so the loop resumes at the next field name.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(ReviewGallery instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("count".equals(fieldName)) {
      instance.setNumberOfPhotos(jsonParser.getValueAsInt());
    }
    else if ("images".equals(fieldName)) {
      // A JSON null or any non-array value for images stores null, not an empty list.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<Image> collection1 = new ArrayList<Image>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          Image value1;
          value1 = PL_BRILEVIO_API_DATA_IMAGE__JSONOBJECTMAPPER.parse(jsonParser);
          collection1.add(value1);
        }
        instance.setPhotos(collection1);
      } else {
        instance.setPhotos(null);
      }
    }
  }

  @Override
  public void serialize(ReviewGallery object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // count is always written, even when it is 0. images is omitted when the list is null, and
    // null elements are dropped, so a list [a, null, b] writes two objects.
    jsonGenerator.writeNumberField("count", object.getNumberOfPhotos());
    if (object.getPhotos() != null) {
      jsonGenerator.writeFieldName("images");
      jsonGenerator.writeStartArray();
      for (Image element1 : object.getPhotos()) {
        if (element1 != null) {
          PL_BRILEVIO_API_DATA_IMAGE__JSONOBJECTMAPPER.serialize(element1, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
