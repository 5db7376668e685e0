package pl.brilevio.api.data;

import json.JsonGenerator;
import json.JsonParser;

import com.bluelinelabs.logansquare.JsonMapper;

import java.io.IOException;

// Every mapping path ends in a NullPointerException.
public final class User$$JsonObjectMapper extends JsonMapper<User> {
  @Override
  public User parse(JsonParser jsonParser) throws IOException {
    new User();
    throw null;
  }

  @Override
  public void parseField(User instance, String fieldName, JsonParser jsonParser) throws IOException {
    // Keys are matched against the @JsonField names on User; renaming a key there requires the
    // same change here.
    if ("birthDate".equals(fieldName)) {
      throw null;
    }
    else if ("coins".equals(fieldName)) {
      throw null;
    }
    else if ("email".equals(fieldName)) {
      throw null;
    }
    else if ("facebookEmail".equals(fieldName)) {
      throw null;
    }
    else if ("facebookToken".equals(fieldName)) {
      throw null;
    }
    else if ("firstName".equals(fieldName)) {
      throw null;
    }
    else if ("gdprConsent".equals(fieldName)) {
      throw null;
    }
    else if ("gender".equals(fieldName)) {
      throw null;
    }
    else if ("googleEmail".equals(fieldName)) {
      throw null;
    }
    else if ("googleToken".equals(fieldName)) {
      throw null;
    }
    else if ("lastName".equals(fieldName)) {
      throw null;
    }
    else if ("latitude".equals(fieldName)) {
      throw null;
    }
    else if ("longitude".equals(fieldName)) {
      throw null;
    }
    else if ("productsToRateCount".equals(fieldName)) {
      throw null;
    }
    else if ("transactionsCount".equals(fieldName)) {
      throw null;
    }
  }

  @Override
  public void serialize(User object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      throw null;
    }
    // birthDate is boxed and may be null, so it is checked before unboxing; coins is a primitive
    // and needs no check.
    if (object.getBirthDate() != null) {
      object.getBirthDate().longValue();
      throw null;
    }
    object.getCoins();
    throw null;
  }
}
