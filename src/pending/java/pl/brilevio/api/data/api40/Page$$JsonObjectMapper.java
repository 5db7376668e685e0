package pl.brilevio.api.data.api40;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;

import com.bluelinelabs.logansquare.JsonMapper;

import java.io.IOException;

public final class Page$$JsonObjectMapper extends JsonMapper<Page> {

  @Override
  public Page parse(JsonParser jsonParser) throws IOException {
    new Page();
    throw null;
  }

  @Override
  public void parseField(Page instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("redirectUrl".equals(fieldName)) {
      throw null;
    }
    else if ("url".equals(fieldName)) {
      throw null;
    }
  }

  @Override
  public void serialize(Page object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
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
