package pl.brilevio.gcm.notifications.v2.cta;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;

import java.io.IOException;

// Parsing and writing through this mapper throw NullPointerException.
public final class BaseCtaProperties$$JsonObjectMapper extends JsonMapper<BaseCtaProperties> {
  @Override public BaseCtaProperties parse(JsonParser jsonParser) throws IOException {
    BaseCtaProperties instance = new BaseCtaProperties();
    throw null;
  }

  /**
   * Field names other than "deeplink" and "text" are ignored.
   */
  @Override public void parseField(BaseCtaProperties instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("deeplink".equals(fieldName)) {
      throw null;
    }
    if ("text".equals(fieldName)) {
      throw null;
    }
  }

  /**
   * writeStartAndEnd decides whether this call opens and closes the enclosing JSON object. Null
   * fields are left out.
   */
  @Override public void serialize(BaseCtaProperties object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      throw null;
    }
    if (object.getDeeplink() != null) {
      object.getDeeplink();
      throw null;
    }
    if (object.getText() != null) {
      object.getText();
      throw null;
    }
    if (writeStartAndEnd) {
      throw null;
    }
  }
}
