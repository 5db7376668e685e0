/*
 * Maps UseType to and from a flat JSON object of scalar fields through its setters and getters.
 * parse enters the object and passes each key with its value to parseField; unknown keys fall
 * through and their values are skipped. serialize writes keys in alphabetical order, leaves out
 * null values and always writes the int fields needLoggedIn and type.
 */
package pl.brilevio.api.data.data;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import com.bluelinelabs.logansquare.JsonMapper;

import java.io.IOException;

public final class UseType$$JsonObjectMapper extends JsonMapper<UseType> {

  @Override
  public UseType parse(JsonParser jsonParser) throws IOException {
    UseType instance = new UseType();
    // Step onto the first token when the parser has not been advanced yet.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // A non-object value, for example a JSON null under a qpon's useType key, is skipped and
    // yields null.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Skips nested objects or arrays under unknown keys; after a scalar value this does nothing.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(UseType instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("availableCount".equals(fieldName)) {
      // Boxed Integer fields take null for JSON null; any other value goes through getValueAsInt,
      // so "3" becomes 3 and an unconvertible value becomes 0.
      instance.setAvailableCount(jsonParser.getCurrentToken() == JsonToken.VALUE_NULL ? null : Integer.valueOf(jsonParser.getValueAsInt()));
    }
    if ("buttonCodeText".equals(fieldName)) {
      // getValueAsString(null) gives null for JSON null, so the getter's fallback label later
      // applies.
      instance.setButtonCodeText(jsonParser.getValueAsString(null));
    }
    if ("buttonUrlText".equals(fieldName)) {
      instance.setButtonUrlText(jsonParser.getValueAsString(null));
    }
    if ("code".equals(fieldName)) {
      instance.setCode(jsonParser.getValueAsString(null));
    }
    if ("instructions".equals(fieldName)) {
      instance.setInstructions(jsonParser.getValueAsString(null));
    }
    if ("limitPerUser".equals(fieldName)) {
      instance.setLimitPerUser(jsonParser.getCurrentToken() == JsonToken.VALUE_NULL ? null : Integer.valueOf(jsonParser.getValueAsInt()));
    }
    if ("needLoggedIn".equals(fieldName)) {
      // needLoggedIn is a plain int, so JSON null or a non-numeric value stores 0, the same as
      // leaving the key out.
      instance.setNeedLoggedIn(jsonParser.getValueAsInt());
    }
    if ("prizeActionId".equals(fieldName)) {
      instance.setPrizeActionId(jsonParser.getCurrentToken() == JsonToken.VALUE_NULL ? null : Integer.valueOf(jsonParser.getValueAsInt()));
    }
    if ("type".equals(fieldName)) {
      // Same as needLoggedIn: type is a primitive int that becomes 0 for null or unconvertible
      // input.
      instance.setType(jsonParser.getValueAsInt());
    }
    if ("url".equals(fieldName)) {
      instance.setUrl(jsonParser.getValueAsString(null));
    }
  }

  @Override
  public void serialize(UseType object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.getAvailableCount() != null) {
      jsonGenerator.writeNumberField("availableCount", object.getAvailableCount());
    }
    // The getter substitutes a fallback label when the field is null or empty, so this check
    // always passes and a label is always written, even if the parsed JSON had none.
    if (object.getButtonCodeText() != null) {
      jsonGenerator.writeStringField("buttonCodeText", object.getButtonCodeText());
    }
    // Same fallback as above, so the written buttonUrlText may be the default label rather than
    // the stored value.
    if (object.getButtonUrlText() != null) {
      jsonGenerator.writeStringField("buttonUrlText", object.getButtonUrlText());
    }
    if (object.getCode() != null) {
      jsonGenerator.writeStringField("code", object.getCode());
    }
    if (object.getInstructions() != null) {
      jsonGenerator.writeStringField("instructions", object.getInstructions());
    }
    if (object.getLimitPerUser() != null) {
      jsonGenerator.writeNumberField("limitPerUser", object.getLimitPerUser());
    }
    // Always written; an unset value appears as 0.
    jsonGenerator.writeNumberField("needLoggedIn", object.getNeedLoggedIn());
    if (object.getPrizeActionId() != null) {
      jsonGenerator.writeNumberField("prizeActionId", object.getPrizeActionId());
    }
    // Like needLoggedIn, type has no null state and is written every time.
    jsonGenerator.writeNumberField("type", object.getType());
    if (object.getUrl() != null) {
      jsonGenerator.writeStringField("url", object.getUrl());
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
