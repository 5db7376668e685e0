/*
 * Converts a User to and from JSON by walking Jackson stream tokens. parse checks for an enclosing
 * object, advances to each value and lets parseField store it through the matching setter,
 * ignoring unknown keys. serialize writes the fields back in the same alphabetical key order. It
 * always writes the primitive fields. It writes the boxed and String fields only when they are
 * non-null, so a null field round-trips as a missing key and is read back as null.
 */
package pl.brilevio.api.data;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import com.bluelinelabs.logansquare.JsonMapper;

import java.io.IOException;

// Reads and writes every @JsonField of the model under its JSON key.
public final class User$$JsonObjectMapper extends JsonMapper<User> {
  @Override
  public User parse(JsonParser jsonParser) throws IOException {
    User instance = new User();
    // A fresh parser has no current token, so it is advanced once to reach the opening brace.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // A root that is not an object is skipped and yields null, not an empty User.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Skips any object or array value that parseField did not consume, so the next iteration
      // lands on a field name.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(User instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("birthDate".equals(fieldName)) {
      // A JSON null keeps birthDate null. Any other token goes through getValueAsLong, so a
      // non-numeric string such as "abc" becomes 0 instead of failing.
      instance.setBirthDate(jsonParser.getCurrentToken() == JsonToken.VALUE_NULL ? null : Long.valueOf(jsonParser.getValueAsLong()));
    }
    else if ("coins".equals(fieldName)) {
      // coins is primitive, so a JSON null or a missing key leaves 0.
      instance.setCoins(jsonParser.getValueAsInt());
    }
    else if ("email".equals(fieldName)) {
      // getValueAsString with a null default gives null for a JSON null, an object or an array,
      // and gives the text of other scalars, so the number 5 becomes "5".
      instance.setEmail(jsonParser.getValueAsString(null));
    }
    else if ("facebookEmail".equals(fieldName)) {
      instance.setFacebookEmail(jsonParser.getValueAsString(null));
    }
    else if ("facebookToken".equals(fieldName)) {
      // The boxed Boolean keeps JSON null apart from false. Other tokens go through
      // getValueAsBoolean, which gives true for true and for a non-zero integer.
      instance.setFacebookToken(jsonParser.getCurrentToken() == JsonToken.VALUE_NULL ? null : Boolean.valueOf(jsonParser.getValueAsBoolean()));
    }
    else if ("firstName".equals(fieldName)) {
      instance.setFirstName(jsonParser.getValueAsString(null));
    }
    else if ("gdprConsent".equals(fieldName)) {
      // Primitive, so a JSON null here becomes false instead of being kept as null.
      instance.setGdprConsent(jsonParser.getValueAsBoolean());
    }
    else if ("gender".equals(fieldName)) {
      instance.setGender(jsonParser.getValueAsString(null));
    }
    else if ("googleEmail".equals(fieldName)) {
      instance.setGoogleEmail(jsonParser.getValueAsString(null));
    }
    else if ("googleToken".equals(fieldName)) {
      instance.setGoogleToken(jsonParser.getCurrentToken() == JsonToken.VALUE_NULL ? null : Boolean.valueOf(jsonParser.getValueAsBoolean()));
    }
    else if ("lastName".equals(fieldName)) {
      instance.setLastName(jsonParser.getValueAsString(null));
    }
    else if ("latitude".equals(fieldName)) {
      // Latitude and longitude are kept as text, so a numeric value such as 52.23 is stored as
      // "52.23".
      instance.setLatitude(jsonParser.getValueAsString(null));
    }
    else if ("longitude".equals(fieldName)) {
      instance.setLongitude(jsonParser.getValueAsString(null));
    }
    else if ("productsToRateCount".equals(fieldName)) {
      instance.setProductsToRateCount(jsonParser.getValueAsInt());
    }
    else if ("transactionsCount".equals(fieldName)) {
      // Handled like birthDate: null stays null, and other values go through getValueAsInt, which
      // yields 0 for text it cannot read as a number.
      instance.setTransactionsCount(jsonParser.getCurrentToken() == JsonToken.VALUE_NULL ? null : Integer.valueOf(jsonParser.getValueAsInt()));
    }
  }

  @Override
  public void serialize(User object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // The null check is needed because writeNumberField unboxes the Long, and a null would throw.
    if (object.getBirthDate() != null) {
      jsonGenerator.writeNumberField("birthDate", object.getBirthDate());
    }
    // coins, gdprConsent and productsToRateCount are primitives, so they are written on every
    // call, even as 0 or false.
    jsonGenerator.writeNumberField("coins", object.getCoins());
    if (object.getEmail() != null) {
      jsonGenerator.writeStringField("email", object.getEmail());
    }
    if (object.getFacebookEmail() != null) {
      jsonGenerator.writeStringField("facebookEmail", object.getFacebookEmail());
    }
    if (object.getFacebookToken() != null) {
      // Unboxed only after the null check above, for the same reason as birthDate.
      jsonGenerator.writeBooleanField("facebookToken", object.getFacebookToken());
    }
    if (object.getFirstName() != null) {
      jsonGenerator.writeStringField("firstName", object.getFirstName());
    }
    // Always present in the output, so a parsed user without this key serializes as false.
    jsonGenerator.writeBooleanField("gdprConsent", object.isGdprConsent());
    if (object.getGender() != null) {
      jsonGenerator.writeStringField("gender", object.getGender());
    }
    if (object.getGoogleEmail() != null) {
      jsonGenerator.writeStringField("googleEmail", object.getGoogleEmail());
    }
    if (object.getGoogleToken() != null) {
      jsonGenerator.writeBooleanField("googleToken", object.getGoogleToken());
    }
    if (object.getLastName() != null) {
      jsonGenerator.writeStringField("lastName", object.getLastName());
    }
    if (object.getLatitude() != null) {
      jsonGenerator.writeStringField("latitude", object.getLatitude());
    }
    if (object.getLongitude() != null) {
      jsonGenerator.writeStringField("longitude", object.getLongitude());
    }
    jsonGenerator.writeNumberField("productsToRateCount", object.getProductsToRateCount());
    // Omitted when null, which keeps it distinct from an explicit count of 0 on the next parse.
    if (object.getTransactionsCount() != null) {
      jsonGenerator.writeNumberField("transactionsCount", object.getTransactionsCount());
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
