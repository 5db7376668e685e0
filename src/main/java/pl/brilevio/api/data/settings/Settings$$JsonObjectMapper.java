/*
 * Converts Settings to and from JSON: scalar fields, a list of strings, and two nested objects
 * handed to the Defaults and CategoriesSettings mappers, which are looked up once and kept in
 * static fields. Several JSON keys differ from the Java names: categories fills
 * categoriesSettings, expiringQponsTime fills expiringQponsTimeInSeconds, and the whyHaventBought
 * keys fill the whyDontBuy fields. parse runs the usual field loop, and parseField sets fields
 * directly or through setters.
 */
package pl.brilevio.api.data.settings;

import com.fasterxml.jackson.core.JsonGenerator;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;
import java.util.ArrayList;

public final class Settings$$JsonObjectMapper extends JsonMapper<Settings> {
  private static final JsonMapper<Defaults> PL_BRILEVIO_API_DATA_SETTINGS_DEFAULTS__JSONOBJECTMAPPER = LoganSquare.mapperFor(Defaults.class);
  private static final JsonMapper<CategoriesSettings> PL_BRILEVIO_API_DATA_SETTINGS_CATEGORIESSETTINGS__JSONOBJECTMAPPER = LoganSquare.mapperFor(CategoriesSettings.class);

  @Override
  public Settings parse(JsonParser jsonParser) throws IOException {
    Settings instance = new Settings();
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
      // Steps past nested values under unhandled keys so the next token read is a field name.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(Settings instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("asNewTimePeriod".equals(fieldName)) {
      // getValueAsLong returns 0 for null or non-numeric values, so "asNewTimePeriod": null
      // replaces the two-day default of 172800 with 0.
      instance.asNewTimePeriod = jsonParser.getValueAsLong();
    }
    if ("categories".equals(fieldName)) {
      instance.categoriesSettings = PL_BRILEVIO_API_DATA_SETTINGS_CATEGORIESSETTINGS__JSONOBJECTMAPPER.parse((JsonParser) (Object) jsonParser);
      // Returns early because no other key can match once this one has.
      return;
    }
    if ("defaults".equals(fieldName)) {
      // A non-object value gives null here; Settings.getDefaults later turns null into an empty
      // Defaults.
      instance.setDefaults(PL_BRILEVIO_API_DATA_SETTINGS_DEFAULTS__JSONOBJECTMAPPER.parse((JsonParser) (Object) jsonParser));
      return;
    }
    if ("entryCountToOpenWhyHaventBought".equals(fieldName)) {
      // A JSON null is kept as a null Integer so that serialize leaves the key out; other values
      // go through getValueAsInt.
      instance.entryCountToOpenWhyDontBuy = jsonParser.getCurrentToken() == JsonToken.VALUE_NULL ? null : Integer.valueOf(jsonParser.getValueAsInt());
    }
    if ("expiringQponsTime".equals(fieldName)) {
      instance.setExpiringQponsTimeInSeconds(jsonParser.getValueAsLong());
    }
    if ("helpdeskPhoneNumber".equals(fieldName)) {
      instance.helpdeskPhoneNumber = jsonParser.getValueAsString(null);
    }
    if ("whyHaventBoughtReasons".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<String> collection1 = new ArrayList<String>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          String value1;
          // Null array elements are added as null strings.
          value1 = jsonParser.getValueAsString(null);
          collection1.add(value1);
        }
        instance.whyDontBuyReasons = collection1;
      } else {
        // A non-array value clears the list to null, which serialize then leaves out.
        instance.whyDontBuyReasons = null;
      }
    }
  }

  @Override
  public void serialize(Settings object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // Primitive fields are always written, with no null check.
    jsonGenerator.writeNumberField("asNewTimePeriod", object.getAsNewTimePeriod());
    if (object.getCategoriesSettings() != null) {
      jsonGenerator.writeFieldName("categories");
      PL_BRILEVIO_API_DATA_SETTINGS_CATEGORIESSETTINGS__JSONOBJECTMAPPER.serialize(object.getCategoriesSettings(), jsonGenerator, true);
    }
    // getDefaults never returns null because it creates an empty Defaults when needed, so the
    // defaults key is always written, and writing it can add the object to Settings.
    if (object.getDefaults() != null) {
      jsonGenerator.writeFieldName("defaults");
      PL_BRILEVIO_API_DATA_SETTINGS_DEFAULTS__JSONOBJECTMAPPER.serialize(object.getDefaults(), jsonGenerator, true);
    }
    if (object.getEntryCountToOpenWhyDontBuy() != null) {
      jsonGenerator.writeNumberField("entryCountToOpenWhyHaventBought", object.getEntryCountToOpenWhyDontBuy());
    }
    jsonGenerator.writeNumberField("expiringQponsTime", object.getExpiringQponsTimeInSeconds());
    if (object.getHelpdeskPhoneNumber() != null) {
      jsonGenerator.writeStringField("helpdeskPhoneNumber", object.getHelpdeskPhoneNumber());
    }
    if (object.getWhyDontBuyReasons() != null) {
      jsonGenerator.writeFieldName("whyHaventBoughtReasons");
      jsonGenerator.writeStartArray();
      for (String element1 : object.getWhyDontBuyReasons()) {
        // Null reasons are dropped when writing.
        if (element1 != null) {
          jsonGenerator.writeString(element1);
        }
      }
      jsonGenerator.writeEndArray();
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
