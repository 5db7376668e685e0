/*
 * Converts TrackingPixels to and from JSON with Jackson's streaming API; both fields are lists of
 * strings. parseField builds an ArrayList from a JSON array and sets the list to null for any
 * other value. serialize writes an array for each non-null list and drops null elements, so the
 * output can differ from what was parsed.
 */
package pl.brilevio.api.data.tracking;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import com.bluelinelabs.logansquare.JsonMapper;

import java.io.IOException;
import java.util.ArrayList;

public final class TrackingPixels$$JsonObjectMapper extends JsonMapper<TrackingPixels>  {

@Override
  public TrackingPixels parse(JsonParser jsonParser) throws IOException {
    TrackingPixels instance = new TrackingPixels();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    // Each pass reads one key and its value, then skipChildren steps over anything not consumed,
    // such as an unknown key's nested object.
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      jsonParser.skipChildren();
    }
    return instance;
  }
@Override
  public void parseField(TrackingPixels instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("onEnter".equals(fieldName)) {
      // Any non-array value, including JSON null or a plain string, sets the field to null rather
      // than to an empty list.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<String> collection1 = new ArrayList<String>();
        // Each element is read as text; a JSON null element is added to the list as a null entry.
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          String value1;
          value1 = jsonParser.getValueAsString(null);
          collection1.add(value1);
        }
        instance.setOnEnter(collection1);
      } else {
        instance.setOnEnter(null);
      }
    } else if ("onFullRead".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<String> collection1 = new ArrayList<String>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          String value1;
          value1 = jsonParser.getValueAsString(null);
          collection1.add(value1);
        }
        instance.setOnReadFull(collection1);
      } else {
        instance.setOnReadFull(null);
      }
    }
  }

@Override
  public void serialize(TrackingPixels object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    
    if (object.getOnEnter() != null) {
      jsonGenerator.writeFieldName("onEnter");
      jsonGenerator.writeStartArray();
      for (String element1 : object.getOnEnter()) {
        // Null entries are skipped, so a list parsed from ["a", null] is written back as ["a"].
        if (element1 != null) {
          jsonGenerator.writeString(element1);
        }
      }
      jsonGenerator.writeEndArray();
    }
    
    if (object.getOnReadFull() != null) {
      jsonGenerator.writeFieldName("onFullRead");
      jsonGenerator.writeStartArray();
      for (String element1 : object.getOnReadFull()) {
        // Same null-skipping rule as for onEnter.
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
