/*
 * Maps a Category to and from a JSON object with icon, id, image, name and rank, where the JSON
 * key image fills the Java field imageIcon. Strings and the nested image are written only when
 * non-null, while id and rank are primitives and always appear. The nested image goes through an
 * Image mapper kept in a static field.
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
 * Class that handles serialization and deserialization of a {@link Category} object for Logan Square.
 */
public final class Category$$JsonObjectMapper extends JsonMapper<Category> {
  private static final JsonMapper<Image> PL_BRILEVIO_API_DATA_IMAGE__JSONOBJECTMAPPER = LoganSquare.mapperFor(Image.class);

  @Override
  public Category parse(JsonParser jsonParser) throws IOException {
    Category instance = new Category();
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
  public void parseField(Category instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("icon".equals(fieldName)) {
      // getValueAsString(null) returns the text of any scalar value and null for a JSON null, an
      // object or an array, so an icon given as 5 becomes the string 5.
      instance.icon = jsonParser.getValueAsString(null);
    } else if ("id".equals(fieldName)) {
      instance.id = jsonParser.getValueAsLong();
    } else if ("image".equals(fieldName)) {
      // The key is image but the value lands in imageIcon; renaming the field leaves the JSON key
      // unchanged.
      instance.imageIcon = PL_BRILEVIO_API_DATA_IMAGE__JSONOBJECTMAPPER.parse(jsonParser);
    } else if ("name".equals(fieldName)) {
      instance.name = jsonParser.getValueAsString(null);
    } else if ("rank".equals(fieldName)) {
      // getValueAsInt gives 0 for a JSON null or non-numeric text, and parses numeric text such as
      // "12" to 12.
      instance.rank = jsonParser.getValueAsInt();
    }
  }

  @Override
  public void serialize(Category object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.icon != null) {
      jsonGenerator.writeStringField("icon", object.icon);
    }
    // id is read through getId and rank directly; both are primitives, so they are written even
    // when never set, as 0.
    jsonGenerator.writeNumberField("id", object.getId());
    if (object.imageIcon != null) {
      jsonGenerator.writeFieldName("image");
      PL_BRILEVIO_API_DATA_IMAGE__JSONOBJECTMAPPER.serialize(object.imageIcon, jsonGenerator, true);
    }
    if (object.name != null) {
      jsonGenerator.writeStringField("name", object.name);
    }
    jsonGenerator.writeNumberField("rank", object.rank);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
