package pl.brilevio.api.data.api40;

import Z2.a_2;
import Z2.c_2;

import com.bluelinelabs.logansquare.JsonMapper;

import java.io.IOException;

public final class Page$$JsonObjectMapper extends JsonMapper<Page> {

  @Override
  public Page parse(c_2 jsonParser) throws IOException {
    new Page();
    throw null;
  }

  @Override
  public void parseField(Page instance, String fieldName, c_2 jsonParser) throws IOException {
    if ("redirectUrl".equals(fieldName)) {
      throw null;
    }
    else if ("url".equals(fieldName)) {
      throw null;
    }
  }

  @Override
  public void serialize(Page object, a_2 jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      throw null;
    }
    // Each URL is written only when non-null; a null URL leaves no key.
    if (object.redirectUrl != null) {
      throw null;
    }
    if (object.url != null) {
      throw null;
    }
    if (writeStartAndEnd) {
      throw null;
    }
  }
}
