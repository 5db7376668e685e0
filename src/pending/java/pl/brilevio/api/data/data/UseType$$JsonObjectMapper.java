package pl.brilevio.api.data.data;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;

import com.bluelinelabs.logansquare.JsonMapper;

import java.io.IOException;

public final class UseType$$JsonObjectMapper extends JsonMapper<UseType> {

  @Override
  public UseType parse(JsonParser jsonParser) throws IOException {
    new UseType();
    throw null;
  }

  @Override
  public void parseField(UseType instance, String fieldName, JsonParser jsonParser) throws IOException {
    // Keys are matched exactly; a key matching none of these branches is ignored.
    if ("availableCount".equals(fieldName)) {
      throw null;
    }
    if ("buttonCodeText".equals(fieldName)) {
      throw null;
    }
    if ("buttonUrlText".equals(fieldName)) {
      throw null;
    }
    if ("code".equals(fieldName)) {
      throw null;
    }
    if ("instructions".equals(fieldName)) {
      throw null;
    }
    if ("limitPerUser".equals(fieldName)) {
      throw null;
    }
    if ("needLoggedIn".equals(fieldName)) {
      throw null;
    }
    if ("prizeActionId".equals(fieldName)) {
      throw null;
    }
    if ("type".equals(fieldName)) {
      throw null;
    }
    if ("url".equals(fieldName)) {
      throw null;
    }
  }

  @Override
  public void serialize(UseType object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      throw null;
    }
    if (object.getAvailableCount() != null) {
      object.getAvailableCount().intValue();
      throw null;
    }
    // getButtonCodeText and getButtonUrlText never return null, so these checks always pass and
    // the values seen here can be the default labels rather than the raw fields.
    if (object.getButtonCodeText() != null) {
      object.getButtonCodeText();
      throw null;
    }
    if (object.getButtonUrlText() != null) {
      object.getButtonUrlText();
      throw null;
    }
    if (object.getCode() != null) {
      object.getCode();
      throw null;
    }
    if (object.getInstructions() != null) {
      object.getInstructions();
      throw null;
    }
    if (object.getLimitPerUser() != null) {
      object.getLimitPerUser().intValue();
      throw null;
    }
    // needLoggedIn is a primitive int, so it has no null check.
    object.getNeedLoggedIn();
    throw null;
  }
}
