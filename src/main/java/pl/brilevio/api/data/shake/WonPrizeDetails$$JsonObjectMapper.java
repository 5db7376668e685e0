/*
 * Converts WonPrizeDetails to and from JSON with Jackson's streaming parser and generator. Nested
 * image and gradient objects are handed to cached mappers for those types. parse walks the tokens
 * of one object and passes each key to parseField, which matches the JSON key to a setter and
 * ignores any key it does not know. serialize writes each non-null field, and it writes type
 * unconditionally.
 */
package pl.brilevio.api.data.shake;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import java.io.IOException;

import pl.brilevio.api.data.Image;

public final class WonPrizeDetails$$JsonObjectMapper extends JsonMapper<WonPrizeDetails>  {

  /**
   * Looked up once when the class loads and shared by every call; the Image mapper serves three
   * different fields.
   */
  private static final JsonMapper<Image> PL_BRILEVIO_API_DATA_IMAGE__JSONOBJECTMAPPER = LoganSquare.mapperFor(Image.class);
  private static final JsonMapper<Gradient> PL_BRILEVIO_API_DATA_SHAKE_GRADIENT__JSONOBJECTMAPPER = LoganSquare.mapperFor(Gradient.class);

@Override
  public WonPrizeDetails parse(JsonParser jsonParser) throws IOException {
    WonPrizeDetails instance = new WonPrizeDetails();
    // A null current token means the parser has not been advanced yet, so one step moves it onto
    // the first token.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Any value that is not an object, such as a JSON null or an array, is skipped whole and
    // yields null instead of an instance.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    // On entry to each pass the current token is a field name, and nextToken moves onto its value.
    // skipChildren then steps past any nested object or array that parseField did not consume,
    // such as one under an unknown key, so the next nextToken lands on the next name or on
    // END_OBJECT.
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      jsonParser.skipChildren();
    }
    return instance;
  }
@Override
  public void parseField(WonPrizeDetails instance, String fieldName, JsonParser jsonParser) throws IOException {
    // JSON keys and setter names differ in places: "bgImage" feeds setBgImageUrl and "bgGradient"
    // feeds setGradient.
    if ("bgImage".equals(fieldName)) {
      instance.setBgImageUrl(PL_BRILEVIO_API_DATA_IMAGE__JSONOBJECTMAPPER.parse(jsonParser));
    } else if ("code".equals(fieldName)) {
      // Passing null as the default gives null for a JSON null or a non-scalar value.
      instance.setCode(jsonParser.getValueAsString(null));
    } else if ("codeInstruction".equals(fieldName)) {
      instance.setCodeInstruction(jsonParser.getValueAsString(null));
    } else if ("footerClick".equals(fieldName)) {
      instance.setFooterClick(jsonParser.getValueAsString(null));
    } else if ("footerText".equals(fieldName)) {
      instance.setFooterText(jsonParser.getValueAsString(null));
    } else if ("bgGradient".equals(fieldName)) {
      instance.setGradient(PL_BRILEVIO_API_DATA_SHAKE_GRADIENT__JSONOBJECTMAPPER.parse(jsonParser));
    } else if ("headerImage".equals(fieldName)) {
      instance.setHeaderImageUrl(PL_BRILEVIO_API_DATA_IMAGE__JSONOBJECTMAPPER.parse(jsonParser));
    } else if ("mainImage".equals(fieldName)) {
      instance.setMainImage(PL_BRILEVIO_API_DATA_IMAGE__JSONOBJECTMAPPER.parse(jsonParser));
    } else if ("type".equals(fieldName)) {
      // getValueAsInt falls back to 0 when the value cannot be read as a number.
      instance.setType(jsonParser.getValueAsInt());
    }
  }

@Override
  public void serialize(WonPrizeDetails object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    // Passing false lets a caller write these fields into an object it has already opened.
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    
    // Null fields are left out rather than written as JSON null, so parsing the output leaves them
    // null again.
    if (object.getBgImageUrl() != null) {
      jsonGenerator.writeFieldName("bgImage");
      // true makes the nested mapper write its own braces around the image object.
      PL_BRILEVIO_API_DATA_IMAGE__JSONOBJECTMAPPER.serialize(object.getBgImageUrl(), jsonGenerator, true);
    }
    
    if (object.getCode() != null) {
      jsonGenerator.writeStringField("code", object.getCode());
    }
    
    if (object.getCodeInstruction() != null) {
      jsonGenerator.writeStringField("codeInstruction", object.getCodeInstruction());
    }
    
    if (object.getFooterClick() != null) {
      jsonGenerator.writeStringField("footerClick", object.getFooterClick());
    }
    
    if (object.getFooterText() != null) {
      jsonGenerator.writeStringField("footerText", object.getFooterText());
    }
    
    if (object.getGradient() != null) {
      jsonGenerator.writeFieldName("bgGradient");
      PL_BRILEVIO_API_DATA_SHAKE_GRADIENT__JSONOBJECTMAPPER.serialize(object.getGradient(), jsonGenerator, true);
    }
    
    if (object.getHeaderImageUrl() != null) {
      jsonGenerator.writeFieldName("headerImage");
      PL_BRILEVIO_API_DATA_IMAGE__JSONOBJECTMAPPER.serialize(object.getHeaderImageUrl(), jsonGenerator, true);
    }
    
    if (object.getMainImage() != null) {
      jsonGenerator.writeFieldName("mainImage");
      PL_BRILEVIO_API_DATA_IMAGE__JSONOBJECTMAPPER.serialize(object.getMainImage(), jsonGenerator, true);
    }
    
    // An int has no null state, so type is always present and is 0 when never set.
    jsonGenerator.writeNumberField("type", object.getType());
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
