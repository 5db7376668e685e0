/*
 * Maps ShakePrepareResponse to and from JSON: the booleans "canShake" and "havePrizes" plus a
 * nested "screen" object handled by the ScreensInfo mapper. parse loops over the object's keys and
 * dispatches each to parseField, skipping keys it does not know. serialize always writes both
 * flags and adds "screen" only when screensInfo is non-null.
 */
package pl.brilevio.api.data.shake;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class ShakePrepareResponse$$JsonObjectMapper extends JsonMapper<ShakePrepareResponse> {
  private static final JsonMapper<ShakePrepareResponse.ScreensInfo> PL_BRILEVIO_API_DATA_SHAKE_SHAKEPREPARERESPONSE_SCREENSINFO__JSONOBJECTMAPPER = LoganSquare.mapperFor(ShakePrepareResponse.ScreensInfo.class);

  @Override
  public ShakePrepareResponse parse(JsonParser jsonParser) throws IOException {
    ShakePrepareResponse instance = new ShakePrepareResponse();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      // Callers get null rather than an empty instance when the input is not an object.
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(ShakePrepareResponse instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("canShake".equals(fieldName)) {
      // JSON null becomes false, and a missing key leaves the default false; a string or number
      // here makes getBooleanValue throw.
      instance.setCanShake(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getBooleanValue() : false);
    }
    else if ("havePrizes".equals(fieldName)) {
      instance.setHavePrizes(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getBooleanValue() : false);
    }
    else if ("screen".equals(fieldName)) {
      instance.setScreensInfo(PL_BRILEVIO_API_DATA_SHAKE_SHAKEPREPARERESPONSE_SCREENSINFO__JSONOBJECTMAPPER.parse(jsonParser));
    }
  }

  @Override
  public void serialize(ShakePrepareResponse object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    // Passing false lets a caller write these fields into an object it has already opened.
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    
    // Written unconditionally because primitives have no null, e.g. an untouched instance
    // serializes as {"canShake":false,"havePrizes":false}.
    jsonGenerator.writeBooleanField("canShake", object.isCanShake());
    jsonGenerator.writeBooleanField("havePrizes", object.isHavePrizes());
    if (object.getScreensInfo() != null) {
      jsonGenerator.writeFieldName("screen");
      PL_BRILEVIO_API_DATA_SHAKE_SHAKEPREPARERESPONSE_SCREENSINFO__JSONOBJECTMAPPER.serialize(object.getScreensInfo(), jsonGenerator, true);
    }

    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
