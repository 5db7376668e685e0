/*
 * Converts Link objects to and from JSON through Jackson's streaming API. parse builds a Link with
 * its no-argument constructor, so keys absent from the JSON keep that constructor's defaults, and
 * passes each field to parseField. serialize writes the nullable Long fields only when set and
 * always writes id, rank and unpack.
 */
package pl.brilevio.api.data.api40;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import com.bluelinelabs.logansquare.JsonMapper;

import java.io.IOException;

public final class Link$$JsonObjectMapper extends JsonMapper<Link> {

  @Override
  public Link parse(JsonParser jsonParser) throws IOException {
    // The no-argument constructor sets unpack to TYPE_CAN_UNPACK, so {"id":7} parses to id 7, rank
    // 0, unpack 2.
    Link instance = new Link();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Non-object input, such as a JSON null inside a parentFolders array, returns null instead of
    // a Link.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Skips nested objects or arrays under keys this mapper does not read.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(Link instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("endDate".equals(fieldName)) {
      instance.endDate = jsonParser.getCurrentToken() == JsonToken.VALUE_NULL ? null : Long.valueOf(jsonParser.getValueAsLong());
    }
    else if ("id".equals(fieldName)) {
      instance.id = jsonParser.getValueAsLong();
    }
    else if ("publishDate".equals(fieldName)) {
      instance.publishDate = jsonParser.getCurrentToken() == JsonToken.VALUE_NULL ? null : Long.valueOf(jsonParser.getValueAsLong());
    }
    else if ("rank".equals(fieldName)) {
      // JSON null here stores 0 rather than leaving the field unchanged.
      instance.rank = jsonParser.getValueAsInt();
    }
    else if ("ribbon".equals(fieldName)) {
      instance.ribbon = jsonParser.getCurrentToken() == JsonToken.VALUE_NULL ? null : Long.valueOf(jsonParser.getValueAsLong());
    }
    else if ("sortName".equals(fieldName)) {
      instance.sortName = jsonParser.getValueAsString(null);
    }
    else if ("startDate".equals(fieldName)) {
      instance.startDate = jsonParser.getCurrentToken() == JsonToken.VALUE_NULL ? null : Long.valueOf(jsonParser.getValueAsLong());
    }
    else if ("unpack".equals(fieldName)) {
      // An explicit null yields 0, TYPE_DO_NOT_UNPACK, while an absent key keeps the constructor's
      // 2.
      instance.unpack = jsonParser.getValueAsInt();
    }
  }

  @Override
  public void serialize(Link object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.endDate != null) {
      jsonGenerator.writeNumberField("endDate", object.endDate);
    }
    jsonGenerator.writeNumberField("id", object.id);
    if (object.publishDate != null) {
      jsonGenerator.writeNumberField("publishDate", object.publishDate);
    }
    jsonGenerator.writeNumberField("rank", object.rank);
    if (object.ribbon != null) {
      jsonGenerator.writeNumberField("ribbon", object.ribbon);
    }
    if (object.sortName != null) {
      jsonGenerator.writeStringField("sortName", object.sortName);
    }
    if (object.startDate != null) {
      jsonGenerator.writeNumberField("startDate", object.startDate);
    }
    // rank and unpack are primitives and are always written, so a Link parsed and written again
    // carries unpack 2 even when the input had no unpack key.
    jsonGenerator.writeNumberField("unpack", object.unpack);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
