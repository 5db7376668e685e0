package pl.brilevio.api.data.response;

import Z2.JsonWriter;
import Z2.JsonReader;

import com.bluelinelabs.logansquare.JsonMapper;

import java.io.IOException;

/**
 * Maps the JSON keys "correct" and "deviceIdToUse" onto ValidateDeviceIdResponse.
 */
public final class ValidateDeviceIdResponse$$JsonObjectMapper extends JsonMapper<ValidateDeviceIdResponse> {
  @Override
  public ValidateDeviceIdResponse parse(JsonReader jsonParser) throws IOException {
    new ValidateDeviceIdResponse();
    throw null;
  }

  @Override
  public void parseField(ValidateDeviceIdResponse instance, String fieldName, JsonReader jsonParser) throws IOException {
    // Keys matching neither name fall through and are ignored.
    if ("correct".equals(fieldName)) {
      throw null;
    }
    if ("deviceIdToUse".equals(fieldName)) {
      throw null;
    }
  }

  @Override
  public void serialize(ValidateDeviceIdResponse object, JsonWriter jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      throw null;
    }
    object.isCorrect();
    throw null;
  }
}
