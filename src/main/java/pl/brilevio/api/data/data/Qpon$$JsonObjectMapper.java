/*
 * Maps Qpon to and from JSON through its setters and getters, handing the nested brand, useType
 * and uvp objects to their own mappers, which are looked up once and kept in static fields. parse
 * checks that it starts on an object, then for each key moves onto the value and calls parseField,
 * which compares the key with the known names; unknown keys fall through and are skipped.
 * serialize writes keys in alphabetical order, leaves out null values and always writes id.
 */
package pl.brilevio.api.data.data;

import com.fasterxml.jackson.core.JsonGenerator;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;
import java.util.ArrayList;

import pl.brilevio.api.data.api40.uvp.Uvp;

public final class Qpon$$JsonObjectMapper extends JsonMapper<Qpon> {
  private static final JsonMapper<Brand> BRAND_MAPPER = LoganSquare.mapperFor(Brand.class);
  private static final JsonMapper<UseType> USE_TYPE_MAPPER = LoganSquare.mapperFor(UseType.class);
  private static final JsonMapper<Uvp> UVP_MAPPER = LoganSquare.mapperFor(Uvp.class);

  @Override
  public Qpon parse(JsonParser jsonParser) throws IOException {
    Qpon instance = new Qpon();
    // A parser that has not been advanced has no current token yet, so step onto the first one.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // A non-object value such as JSON null is skipped and returns null, which is also how a nested
    // null brand or useType ends up null.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Skips the value of an unknown key if it is an object or array; after nested mappers and
      // arrays the parser is already on a closing token, so nothing more is skipped.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(Qpon instance, String fieldName, JsonParser jsonParser) throws IOException {
    // The Brand mapper consumes the whole nested object and leaves the parser on its closing
    // token; returning here skips the remaining name checks, none of which could match.
    if ("brand".equals(fieldName)) {
      instance.setBrand((Brand) BRAND_MAPPER.parse((JsonParser) (Object) jsonParser));
      return;
    }
    if ("bulletPoints".equals(fieldName)) {
      // Items are read as text, so a number 5 becomes "5" and a JSON null becomes a null entry.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<String> collection1 = new ArrayList<String>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          String value1;
          value1 = jsonParser.getValueAsString(null);
          collection1.add(value1);
        }
        instance.setBulletPoints(collection1);
      } else {
        // Any non-array value, JSON null included, sets the list to null.
        instance.setBulletPoints(null);
      }
    }
    if ("cover".equals(fieldName)) {
      instance.setCover(jsonParser.getValueAsString(null));
    }
    if ("description".equals(fieldName)) {
      instance.setDescription(jsonParser.getValueAsString(null));
    }
    if ("endDate".equals(fieldName)) {
      // Nullable wrappers keep JSON null apart from a number: null sets null, while 42 sets 42L.
      instance.setEndDate(jsonParser.getCurrentToken() == JsonToken.VALUE_NULL ? null : Long.valueOf(jsonParser.getValueAsLong()));
    }
    if ("id".equals(fieldName)) {
      // id is a primitive, so JSON null or an unconvertible value stores 0, and an absent key
      // keeps the default of 0.
      instance.setId(jsonParser.getValueAsLong());
    }
    if ("ltMinAgeQponId".equals(fieldName)) {
      instance.setLtMinAgeQponId(jsonParser.getCurrentToken() == JsonToken.VALUE_NULL ? null : Long.valueOf(jsonParser.getValueAsLong()));
    }
    if ("minAge".equals(fieldName)) {
      // Same null handling for the Integer fields; a value such as "18" is coerced to 18 by
      // getValueAsInt.
      instance.setMinAge(jsonParser.getCurrentToken() == JsonToken.VALUE_NULL ? null : Integer.valueOf(jsonParser.getValueAsInt()));
    }
    if ("price".equals(fieldName)) {
      instance.setPrice(jsonParser.getCurrentToken() == JsonToken.VALUE_NULL ? null : Integer.valueOf(jsonParser.getValueAsInt()));
    }
    if ("restrictions".equals(fieldName)) {
      instance.setRestrictions(jsonParser.getValueAsString(null));
    }
    if ("title".equals(fieldName)) {
      instance.setTitle(jsonParser.getValueAsString(null));
    }
    if ("useType".equals(fieldName)) {
      // As with brand, the nested mapper reads the whole object and the early return ends the name
      // checks.
      instance.setUseType((UseType) USE_TYPE_MAPPER.parse((JsonParser) (Object) jsonParser));
      return;
    }
    if ("uvp".equals(fieldName)) {
      instance.setUvp((Uvp) UVP_MAPPER.parse((JsonParser) (Object) jsonParser));
    }
  }

  @Override
  public void serialize(Qpon object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.getBrand() != null) {
      jsonGenerator.writeFieldName("brand");
      // Nested objects are written with writeStartAndEnd true so their mapper emits their own
      // braces after the field name.
      BRAND_MAPPER.serialize(object.getBrand(), jsonGenerator, true);
    }
    if (object.getBulletPoints() != null) {
      jsonGenerator.writeFieldName("bulletPoints");
      jsonGenerator.writeStartArray();
      for (String element1 : object.getBulletPoints()) {
        // Null bullet points are dropped, so [null, "a"] is written as ["a"].
        if (element1 != null) {
          jsonGenerator.writeString(element1);
        }
      }
      jsonGenerator.writeEndArray();
    }
    if (object.getCover() != null) {
      jsonGenerator.writeStringField("cover", object.getCover());
    }
    if (object.getDescription() != null) {
      jsonGenerator.writeStringField("description", object.getDescription());
    }
    if (object.getEndDate() != null) {
      jsonGenerator.writeNumberField("endDate", object.getEndDate());
    }
    // Written unconditionally, as 0 when id was never set.
    jsonGenerator.writeNumberField("id", object.getId());
    if (object.getLtMinAgeQponId() != null) {
      jsonGenerator.writeNumberField("ltMinAgeQponId", object.getLtMinAgeQponId());
    }
    if (object.getMinAge() != null) {
      jsonGenerator.writeNumberField("minAge", object.getMinAge());
    }
    if (object.getPrice() != null) {
      jsonGenerator.writeNumberField("price", object.getPrice());
    }
    if (object.getRestrictions() != null) {
      jsonGenerator.writeStringField("restrictions", object.getRestrictions());
    }
    if (object.getTitle() != null) {
      jsonGenerator.writeStringField("title", object.getTitle());
    }
    if (object.getUseType() != null) {
      jsonGenerator.writeFieldName("useType");
      USE_TYPE_MAPPER.serialize(object.getUseType(), jsonGenerator, true);
    }
    // Written last, after useType, which keeps the key order alphabetical.
    if (object.getUvp() != null) {
      jsonGenerator.writeFieldName("uvp");
      UVP_MAPPER.serialize(object.getUvp(), jsonGenerator, true);
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
