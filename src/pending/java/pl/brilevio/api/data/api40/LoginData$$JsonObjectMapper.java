package pl.brilevio.api.data.api40;

import Z2.a_2;
import Z2.c_2;

import com.bluelinelabs.logansquare.JsonMapper;

import java.io.IOException;

public final class LoginData$$JsonObjectMapper extends JsonMapper<LoginData> {

  @Override
  public LoginData parse(c_2 jsonParser) throws IOException {
    new LoginData();
    throw null;
  }

  @Override
  public void parseField(LoginData instance, String fieldName, c_2 jsonParser) throws IOException {
    if ("userId".equals(fieldName)) {
      throw null;
    }
  }

  @Override
  public void serialize(LoginData object, a_2 jsonGenerator, boolean writeStartAndEnd) throws IOException {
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
