/*
 * Maps a Company to and from a JSON object with keys bgColor, homePage, id, logo and name, which
 * match the Java field names because Company declares no explicit keys. parse loops over the
 * object's fields and lets parseField assign the four strings and the id. serialize writes each
 * string only when non-null and the id always.
 */
package pl.brilevio.api.data.api40;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonToken;

import com.bluelinelabs.logansquare.JsonMapper;

import java.io.IOException;

/**
 * Class that handles serialization and deserialization of a {@link Company} object for Logan Square.
 */
public final class Company$$JsonObjectMapper extends JsonMapper<Company> {
  @Override
  public Company parse(JsonParser jsonParser) throws IOException {
    Company instance = new Company();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // A top-level JSON null or a value of another type returns null rather than an empty Company.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // An unknown key such as "extra": {"a": 1} is ignored by parseField and its whole object is
      // skipped here, leaving the parser on its closing brace so the next nextToken reaches the
      // following key.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(Company instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("bgColor".equals(fieldName)) {
      instance.bgColor = jsonParser.getValueAsString(null);
    } else if ("homePage".equals(fieldName)) {
      instance.homePage = jsonParser.getValueAsString(null);
    } else if ("id".equals(fieldName)) {
      // A missing id stays at the default 0, and non-numeric text also reads as 0.
      instance.id = jsonParser.getValueAsLong();
    } else if ("logo".equals(fieldName)) {
      instance.logo = jsonParser.getValueAsString(null);
    } else if ("name".equals(fieldName)) {
      instance.name = jsonParser.getValueAsString(null);
    }
  }

  @Override
  public void serialize(Company object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.bgColor != null) {
      jsonGenerator.writeStringField("bgColor", object.bgColor);
    }
    if (object.homePage != null) {
      jsonGenerator.writeStringField("homePage", object.homePage);
    }
    // The id is written even when it is 0, since a primitive has no absent state.
    jsonGenerator.writeNumberField("id", object.getId());
    if (object.logo != null) {
      jsonGenerator.writeStringField("logo", object.logo);
    }
    if (object.name != null) {
      jsonGenerator.writeStringField("name", object.name);
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
