/*
 * Reads and writes a Background as a JSON object through the Jackson streaming parser and
 * generator. The nested "properties" object goes to the BackgroundProperties mapper in both
 * directions. parse walks the object's fields one at a time and passes each one to parseField.
 * serialize writes the fields, adding the enclosing braces only when asked.
 */
package pl.brilevio.api.data.context;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class Background$$JsonObjectMapper extends JsonMapper<Background> {
  /**
   * Looked up once when the class is initialised, then shared by every parse and serialize call
   * for the nested properties object.
   */
  private static final JsonMapper<BackgroundProperties> PL_BRILEVIO_API_DATA_CONTEXT_BACKGROUNDPROPERTIES__JSONOBJECTMAPPER = LoganSquare.mapperFor(BackgroundProperties.class);

  @Override
  public Background parse(JsonParser jsonParser) throws IOException {
    Background instance = new Background();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Any token other than START_OBJECT, such as a JSON null, is skipped together with its
    // children, and the result is null instead of an empty Background.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // If parseField ignored the key, the parser may still sit on the start of an object or
      // array; skipChildren moves past it so the next token is the following field name or
      // END_OBJECT.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(Background instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("properties".equals(fieldName)) {
      instance.setProperties(PL_BRILEVIO_API_DATA_CONTEXT_BACKGROUNDPROPERTIES__JSONOBJECTMAPPER.parse((JsonParser) (Object) jsonParser));
    } else if ("type".equals(fieldName)) {
      // getValueAsInt gives 0 for a value it cannot convert, and 0 is the solid type.
      instance.setType(jsonParser.getValueAsInt());
    }
  }

  @Override
  public void serialize(Background object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.properties != null) {
      jsonGenerator.writeFieldName("properties");
      PL_BRILEVIO_API_DATA_CONTEXT_BACKGROUNDPROPERTIES__JSONOBJECTMAPPER.serialize(object.properties, (JsonGenerator) (Object) jsonGenerator, true);
    }

    // type is a primitive int, so it is always written, as 0 when unset; properties is left out
    // when null.
    jsonGenerator.writeNumberField("type", object.type);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
