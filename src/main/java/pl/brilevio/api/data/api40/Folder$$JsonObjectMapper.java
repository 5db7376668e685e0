/*
 * Reads and writes Folder objects as JSON through Jackson's streaming parser and generator, for
 * LoganSquare. parse walks one object's fields and hands each value to parseField, which sets the
 * matching Folder field and ignores unknown keys; parse then skips whatever that value left
 * unread. serialize writes every non-null field and always writes id. Nested Image, Conditions and
 * Link values go through the mappers held in the static fields.
 */
package pl.brilevio.api.data.api40;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import java.io.IOException;
import java.util.HashSet;
import java.util.ArrayList;

import pl.brilevio.api.data.Image;

public final class Folder$$JsonObjectMapper extends JsonMapper<Folder> {
  /**
   * Looked up once when the class loads and reused for every nested logoCover, conditions and
   * parentFolders value.
   */
  private static final JsonMapper<Image> PL_BRILEVIO_API_DATA_IMAGE__JSONOBJECTMAPPER = LoganSquare.mapperFor(Image.class);
  private static final JsonMapper<Conditions> PL_BRILEVIO_API_DATA_API40_CONDITIONS__JSONOBJECTMAPPER = LoganSquare.mapperFor(Conditions.class);
  private static final JsonMapper<Link> PL_BRILEVIO_API_DATA_API40_LINK__JSONOBJECTMAPPER = LoganSquare.mapperFor(Link.class);

  @Override
  public Folder parse(JsonParser jsonParser) throws IOException {
    Folder instance = new Folder();
    // A parser that has not been advanced yet has no current token, so it moves onto the first one
    // before checking for an object.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Anything other than an object, such as JSON null or an array, yields null; skipChildren
    // passes over an array so the caller's parser stays in step.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      // Moves from the field name onto its value, which parseField reads from the current token.
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Skips an object or array value that parseField did not consume, such as one under an
      // unknown key; after a nested mapper or array loop the parser already sits on the closing
      // token, and this does nothing.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(Folder instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("bgColor".equals(fieldName)) {
      instance.bgColor = jsonParser.getValueAsString(null);
    }
    else if ("brandId".equals(fieldName)) {
      // JSON null keeps brandId null; other values go through getValueAsLong, which turns a
      // numeric string such as "12" into 12 and non-numeric text into 0.
      instance.brandId = jsonParser.getCurrentToken() == JsonToken.VALUE_NULL ? null : Long.valueOf(jsonParser.getValueAsLong());
    }
    else if ("cityIds".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        // A HashSet drops duplicates and keeps no order, so [4, 4, 9] becomes {4, 9}; JSON null
        // elements become null entries.
        HashSet<Long> collection1 = new HashSet<Long>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          Long value1;
          value1 = jsonParser.getCurrentToken() == JsonToken.VALUE_NULL ? null : Long.valueOf(jsonParser.getValueAsLong());
          collection1.add(value1);
        }
        instance.cityIds = collection1;
      } else {
        // Any non-array value, JSON null included, sets cityIds to null rather than to an empty
        // set.
        instance.cityIds = null;
      }
    }
    else if ("conditions".equals(fieldName)) {
      instance.conditions = PL_BRILEVIO_API_DATA_API40_CONDITIONS__JSONOBJECTMAPPER.parse(jsonParser);
    }
    else if ("cover".equals(fieldName)) {
      instance.cover = jsonParser.getValueAsString(null);
    }
    else if ("endDate".equals(fieldName)) {
      instance.endDate = jsonParser.getCurrentToken() == JsonToken.VALUE_NULL ? null : Long.valueOf(jsonParser.getValueAsLong());
    }
    else if ("id".equals(fieldName)) {
      // id is a primitive, so JSON null or a non-numeric value stores 0.
      instance.id = jsonParser.getValueAsLong();
    }
    else if ("logo".equals(fieldName)) {
      instance.logo = jsonParser.getValueAsString(null);
    }
    else if ("logoCover".equals(fieldName)) {
      instance.logoCover = PL_BRILEVIO_API_DATA_IMAGE__JSONOBJECTMAPPER.parse(jsonParser);
    }
    else if ("parentFolders".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<Link> collection1 = new ArrayList<Link>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          Link value1;
          // Each element goes to the Link mapper; an element that is not an object comes back as
          // null and is still added.
          value1 = PL_BRILEVIO_API_DATA_API40_LINK__JSONOBJECTMAPPER.parse(jsonParser);
          collection1.add(value1);
        }
        instance.parentFolders = collection1;
      } else {
        instance.parentFolders = null;
      }
    }
    else if ("sortName".equals(fieldName)) {
      instance.sortName = jsonParser.getValueAsString(null);
    }
    else if ("startDate".equals(fieldName)) {
      instance.startDate = jsonParser.getCurrentToken() == JsonToken.VALUE_NULL ? null : Long.valueOf(jsonParser.getValueAsLong());
    }
    else if ("title".equals(fieldName)) {
      instance.title = jsonParser.getValueAsString(null);
    }
    else if ("type".equals(fieldName)) {
      instance.type = jsonParser.getCurrentToken() == JsonToken.VALUE_NULL ? null : Integer.valueOf(jsonParser.getValueAsInt());
    }
  }

  @Override
  public void serialize(Folder object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    // Passing false for writeStartAndEnd lets a caller write these fields into an object it has
    // already opened.
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.bgColor != null) {
      jsonGenerator.writeStringField("bgColor", object.bgColor);
    }
    if (object.brandId != null) {
      jsonGenerator.writeNumberField("brandId", object.brandId);
    }
    if (object.cityIds != null) {
      jsonGenerator.writeFieldName("cityIds");
      jsonGenerator.writeStartArray();
      // Null entries are left out, so a set holding null writes fewer elements than it contains.
      for (Long element1 : object.cityIds) {
        if (element1 != null) {
          jsonGenerator.writeNumber(element1);
        }
      }
      jsonGenerator.writeEndArray();
    }
    if (object.conditions != null) {
      jsonGenerator.writeFieldName("conditions");
      PL_BRILEVIO_API_DATA_API40_CONDITIONS__JSONOBJECTMAPPER.serialize(object.conditions, jsonGenerator, true);
    }
    if (object.cover != null) {
      jsonGenerator.writeStringField("cover", object.cover);
    }
    if (object.endDate != null) {
      jsonGenerator.writeNumberField("endDate", object.endDate);
    }
    // Written even when 0, since a primitive has no null case to skip.
    jsonGenerator.writeNumberField("id", object.getId());
    if (object.logo != null) {
      jsonGenerator.writeStringField("logo", object.logo);
    }
    if (object.logoCover != null) {
      jsonGenerator.writeFieldName("logoCover");
      PL_BRILEVIO_API_DATA_IMAGE__JSONOBJECTMAPPER.serialize(object.logoCover, jsonGenerator, true);
    }
    if (object.parentFolders != null) {
      jsonGenerator.writeFieldName("parentFolders");
      jsonGenerator.writeStartArray();
      for (Link element1 : object.parentFolders) {
        if (element1 != null) {
          PL_BRILEVIO_API_DATA_API40_LINK__JSONOBJECTMAPPER.serialize(element1, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    if (object.sortName != null) {
      jsonGenerator.writeStringField("sortName", object.sortName);
    }
    if (object.startDate != null) {
      jsonGenerator.writeNumberField("startDate", object.startDate);
    }
    if (object.title != null) {
      jsonGenerator.writeStringField("title", object.title);
    }
    if (object.type != null) {
      jsonGenerator.writeNumberField("type", object.type);
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
