/*
 * Reads and writes Newspaper objects as JSON through Jackson's streaming API. parse advances field
 * by field and lets parseField set each known field, delegating pages to the Page mapper and
 * parentFolders to the Link mapper held in static fields, then skips what a value left unread. The
 * JSON keys startDate, endDate and publishDate are stored in the fields ending in
 * TimestampInSeconds, with the number copied unchanged. serialize omits null fields and always
 * writes brandId, endDateVisible and id.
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

public final class Newspaper$$JsonObjectMapper extends JsonMapper<Newspaper> {
  /**
   * Resolved once through LoganSquare and shared by every parse and serialize call.
   */
  private static final JsonMapper<Page> PL_BRILEVIO_API_DATA_API40_PAGE__JSONOBJECTMAPPER = LoganSquare.mapperFor(Page.class);
  private static final JsonMapper<Link> PL_BRILEVIO_API_DATA_API40_LINK__JSONOBJECTMAPPER = LoganSquare.mapperFor(Link.class);

  @Override
  public Newspaper parse(JsonParser jsonParser) throws IOException {
    Newspaper instance = new Newspaper();
    // Steps onto the first token when the parser has not been advanced yet.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Returns null for anything other than an object; skipChildren consumes an array so the
    // surrounding parse can continue.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Consumes an object or array value under a key parseField ignores; when a nested mapper or
      // array loop already reached the closing token, it does nothing.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(Newspaper instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("brandId".equals(fieldName)) {
      // brandId is a primitive: JSON null or a non-numeric value stores 0.
      instance.brandId = jsonParser.getValueAsLong();
    }
    else if ("categories".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        // Duplicate category ids collapse, so [2, 2, 7] becomes {2, 7}; JSON null elements are
        // kept as null entries.
        HashSet<Long> collection1 = new HashSet<Long>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          Long value1;
          value1 = jsonParser.getCurrentToken() == JsonToken.VALUE_NULL ? null : Long.valueOf(jsonParser.getValueAsLong());
          collection1.add(value1);
        }
        instance.categories = collection1;
      } else {
        instance.categories = null;
      }
    }
    else if ("cover".equals(fieldName)) {
      instance.cover = jsonParser.getValueAsString(null);
    }
    else if ("endDateText".equals(fieldName)) {
      instance.endDateText = jsonParser.getValueAsString(null);
    }
    else if ("endDate".equals(fieldName)) {
      // The key endDate lands in endDateTimestampInSeconds; JSON null stores null, and no unit
      // conversion happens, so a value of 120 stays 120.
      instance.endDateTimestampInSeconds = jsonParser.getCurrentToken() == JsonToken.VALUE_NULL ? null : Long.valueOf(jsonParser.getValueAsLong());
    }
    else if ("endDateVisible".equals(fieldName)) {
      // The field starts true, so a missing key leaves it true, but JSON null gives false; an
      // integer counts as true only when non-zero.
      instance.endDateVisible = jsonParser.getValueAsBoolean();
    }
    else if ("id".equals(fieldName)) {
      instance.id = jsonParser.getValueAsLong();
    }
    else if ("pages".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<Page> collection1 = new ArrayList<Page>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          Page value1;
          // The Page mapper returns null for a non-object element, which is still added to the
          // list.
          value1 = PL_BRILEVIO_API_DATA_API40_PAGE__JSONOBJECTMAPPER.parse(jsonParser);
          collection1.add(value1);
        }
        instance.pages = collection1;
      } else {
        // Any non-array value, JSON null included, sets pages to null rather than to an empty
        // list.
        instance.pages = null;
      }
    }
    else if ("parentFolders".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<Link> collection1 = new ArrayList<Link>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          Link value1;
          value1 = PL_BRILEVIO_API_DATA_API40_LINK__JSONOBJECTMAPPER.parse(jsonParser);
          collection1.add(value1);
        }
        instance.parentFolders = collection1;
      } else {
        instance.parentFolders = null;
      }
    }
    else if ("publishDate".equals(fieldName)) {
      instance.publishDateTimestampInSeconds = jsonParser.getCurrentToken() == JsonToken.VALUE_NULL ? null : Long.valueOf(jsonParser.getValueAsLong());
    }
    else if ("sortName".equals(fieldName)) {
      instance.sortName = jsonParser.getValueAsString(null);
    }
    else if ("startDate".equals(fieldName)) {
      instance.startDateTimestampInSeconds = jsonParser.getCurrentToken() == JsonToken.VALUE_NULL ? null : Long.valueOf(jsonParser.getValueAsLong());
    }
    else if ("title".equals(fieldName)) {
      instance.title = jsonParser.getValueAsString(null);
    }
    else if ("url".equals(fieldName)) {
      instance.url = jsonParser.getValueAsString(null);
    }
  }

  @Override
  public void serialize(Newspaper object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // Read through getBrandId and written even when 0, because the field is primitive.
    jsonGenerator.writeNumberField("brandId", object.getBrandId());
    if (object.categories != null) {
      jsonGenerator.writeFieldName("categories");
      jsonGenerator.writeStartArray();
      // HashSet iteration order decides the array order, and null entries are skipped.
      for (Long element1 : object.categories) {
        if (element1 != null) {
          jsonGenerator.writeNumber(element1);
        }
      }
      jsonGenerator.writeEndArray();
    }
    if (object.cover != null) {
      jsonGenerator.writeStringField("cover", object.cover);
    }
    if (object.endDateText != null) {
      jsonGenerator.writeStringField("endDateText", object.endDateText);
    }
    if (object.endDateTimestampInSeconds != null) {
      jsonGenerator.writeNumberField("endDate", object.endDateTimestampInSeconds);
    }
    // Always written, so true appears in the output even when the input had no such key.
    jsonGenerator.writeBooleanField("endDateVisible", object.endDateVisible);
    jsonGenerator.writeNumberField("id", object.getId());
    if (object.pages != null) {
      jsonGenerator.writeFieldName("pages");
      jsonGenerator.writeStartArray();
      for (Page element1 : object.pages) {
        if (element1 != null) {
          // Each Page is written as a full object, so the nested mapper opens and closes its own
          // braces.
          PL_BRILEVIO_API_DATA_API40_PAGE__JSONOBJECTMAPPER.serialize(element1, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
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
    if (object.publishDateTimestampInSeconds != null) {
      jsonGenerator.writeNumberField("publishDate", object.publishDateTimestampInSeconds);
    }
    if (object.sortName != null) {
      jsonGenerator.writeStringField("sortName", object.sortName);
    }
    if (object.startDateTimestampInSeconds != null) {
      jsonGenerator.writeNumberField("startDate", object.startDateTimestampInSeconds);
    }
    if (object.title != null) {
      jsonGenerator.writeStringField("title", object.title);
    }
    if (object.url != null) {
      jsonGenerator.writeStringField("url", object.url);
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
