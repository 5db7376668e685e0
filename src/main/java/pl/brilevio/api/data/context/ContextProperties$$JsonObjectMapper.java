/*
 * Converts ContextProperties to and from a JSON object whose keys cover every kind of context
 * payload. These are the nested background, button, image, text and subText objects, plus the
 * deepLink and folderId scalars. parse loops over the object, and parseField routes each key,
 * passing nested objects to the mapper for their type and reading scalars directly. serialize
 * mirrors this, writing each present value and skipping nulls. Which keys a given item actually
 * needs is decided later by ContextItem, not here.
 */
package pl.brilevio.api.data.context;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

import pl.brilevio.api.data.Image;

public final class ContextProperties$$JsonObjectMapper extends JsonMapper<ContextProperties> {
  /**
   * Nested mappers are fetched once and reused; the Text mapper serves both text and subText.
   */
  private static final JsonMapper<Text> PL_BRILEVIO_API_DATA_CONTEXT_TEXT__JSONOBJECTMAPPER = LoganSquare.mapperFor(Text.class);
  private static final JsonMapper<Image> PL_BRILEVIO_API_DATA_IMAGE__JSONOBJECTMAPPER = LoganSquare.mapperFor(Image.class);
  private static final JsonMapper<Button> PL_BRILEVIO_API_DATA_CONTEXT_BUTTON__JSONOBJECTMAPPER = LoganSquare.mapperFor(Button.class);
  private static final JsonMapper<Background> PL_BRILEVIO_API_DATA_CONTEXT_BACKGROUND__JSONOBJECTMAPPER = LoganSquare.mapperFor(Background.class);

  @Override
  public ContextProperties parse(JsonParser jsonParser) throws IOException {
    ContextProperties instance = new ContextProperties();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // A JSON null or any non-object value gives null, so a ContextItem whose properties value is
    // not an object ends up with null properties.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Each nested Background, Button or Text mapper either reads its object up to END_OBJECT or
      // skips a non-object value itself, so this skip only matters for unknown keys that hold
      // objects or arrays.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(ContextProperties instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("background".equals(fieldName)) {
      // A background value that is not an object makes the Background mapper return null, so null
      // is stored.
      instance.setBackground(PL_BRILEVIO_API_DATA_CONTEXT_BACKGROUND__JSONOBJECTMAPPER.parse((JsonParser) (Object) jsonParser));
    } else if ("button".equals(fieldName)) {
      instance.setButton(PL_BRILEVIO_API_DATA_CONTEXT_BUTTON__JSONOBJECTMAPPER.parse((JsonParser) (Object) jsonParser));
    } else if ("deepLink".equals(fieldName)) {
      instance.setDeepLink(jsonParser.getValueAsString(null));
    } else if ("folderId".equals(fieldName)) {
      // JSON null is checked explicitly because getValueAsLong would turn it into 0; keeping
      // folderId null lets createUnpackedFolder report the ID as missing.
      if (jsonParser.getCurrentToken() == JsonToken.VALUE_NULL) {
        instance.setFolderId(null);
      } else {
        // A string that does not parse as a number still gives 0 here, not null.
        instance.setFolderId(jsonParser.getValueAsLong());
      }
    } else if ("image".equals(fieldName)) {
      instance.setImage(PL_BRILEVIO_API_DATA_IMAGE__JSONOBJECTMAPPER.parse((JsonParser) (Object) jsonParser));
    } else if ("subText".equals(fieldName)) {
      // subText has the same shape as text, so both go through the one Text mapper.
      instance.setSubText(PL_BRILEVIO_API_DATA_CONTEXT_TEXT__JSONOBJECTMAPPER.parse((JsonParser) (Object) jsonParser));
    } else if ("text".equals(fieldName)) {
      instance.setText(PL_BRILEVIO_API_DATA_CONTEXT_TEXT__JSONOBJECTMAPPER.parse((JsonParser) (Object) jsonParser));
    }
  }

  @Override
  public void serialize(ContextProperties object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.getBackground() != null) {
      jsonGenerator.writeFieldName("background");
      PL_BRILEVIO_API_DATA_CONTEXT_BACKGROUND__JSONOBJECTMAPPER.serialize(object.getBackground(), (JsonGenerator) (Object) jsonGenerator, true);
    }
    if (object.getButton() != null) {
      jsonGenerator.writeFieldName("button");
      PL_BRILEVIO_API_DATA_CONTEXT_BUTTON__JSONOBJECTMAPPER.serialize(object.getButton(), (JsonGenerator) (Object) jsonGenerator, true);
    }
    if (object.getDeepLink() != null) {
      jsonGenerator.writeStringField("deepLink", object.getDeepLink());
    }
    // folderId is a boxed Long, so null means absent and is left out, while 0 is written as a
    // number.
    if (object.getFolderId() != null) {
      jsonGenerator.writeNumberField("folderId", object.getFolderId());
    }
    if (object.getImage() != null) {
      jsonGenerator.writeFieldName("image");
      PL_BRILEVIO_API_DATA_IMAGE__JSONOBJECTMAPPER.serialize(object.getImage(), (JsonGenerator) (Object) jsonGenerator, true);
    }
    if (object.getSubText() != null) {
      jsonGenerator.writeFieldName("subText");
      PL_BRILEVIO_API_DATA_CONTEXT_TEXT__JSONOBJECTMAPPER.serialize(object.getSubText(), (JsonGenerator) (Object) jsonGenerator, true);
    }
    if (object.getText() != null) {
      jsonGenerator.writeFieldName("text");
      PL_BRILEVIO_API_DATA_CONTEXT_TEXT__JSONOBJECTMAPPER.serialize(object.getText(), (JsonGenerator) (Object) jsonGenerator, true);
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
