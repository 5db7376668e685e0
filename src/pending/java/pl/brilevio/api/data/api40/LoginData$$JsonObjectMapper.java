package pl.brilevio.api.data.api40;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;

import com.bluelinelabs.logansquare.JsonMapper;

import java.io.IOException;

public final class LoginData$$JsonObjectMapper extends JsonMapper<LoginData> {

  @Override
  public LoginData parse(JsonParser jsonParser) throws IOException {
    new LoginData();
    throw null;
  }

  @Override
  public void parseField(LoginData instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("userId".equals(fieldName)) {
      throw null;
    }
  }

  @Override
  public void serialize(LoginData object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      throw null;
    }
    // userId is read through the getter and written only when non-null; a null userId leaves no
    // key.
    if (object.getUserId() != null) {
      object.getUserId();
      throw null;
    }
    if (writeStartAndEnd) {
      throw null;
    }
  }
}
