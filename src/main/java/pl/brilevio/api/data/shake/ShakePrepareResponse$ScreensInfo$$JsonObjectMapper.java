/*
 * Reads and writes ShakePrepareResponse.ScreensInfo, whose two keys hold different screen types:
 * "prepare" goes through the ShakeScreenDetails mapper and "afterShake" through the
 * AfterShakeScreenDetails mapper. Both mappers are resolved once into static fields and reused.
 * parseField matches keys by name in any order and ignores the rest; serialize writes afterShake
 * before prepare and omits whichever is null.
 */
package pl.brilevio.api.data.shake;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class ShakePrepareResponse$ScreensInfo$$JsonObjectMapper extends JsonMapper<ShakePrepareResponse.ScreensInfo> {
  private static final JsonMapper<AfterShakeScreenDetails> PL_BRILEVIO_API_DATA_SHAKE_AFTERSHAKESCREENDETAILS__JSONOBJECTMAPPER = LoganSquare.mapperFor(AfterShakeScreenDetails.class);
  private static final JsonMapper<ShakeScreenDetails> PL_BRILEVIO_API_DATA_SHAKE_SHAKESCREENDETAILS__JSONOBJECTMAPPER = LoganSquare.mapperFor(ShakeScreenDetails.class);

  @Override
  public ShakePrepareResponse.ScreensInfo parse(JsonParser jsonParser) throws IOException {
    ShakePrepareResponse.ScreensInfo instance = new ShakePrepareResponse.ScreensInfo();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Discards nested content under a key parseField did not claim, so the next nextToken lands
      // on a key or on the closing brace of this object.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(ShakePrepareResponse.ScreensInfo instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("afterShake".equals(fieldName)) {
      // If a key appears twice, the later value overwrites the earlier one because the setter runs
      // again.
      instance.setAfterShakeScreen(PL_BRILEVIO_API_DATA_SHAKE_AFTERSHAKESCREENDETAILS__JSONOBJECTMAPPER.parse(jsonParser));
    }
    else if ("prepare".equals(fieldName)) {
      instance.setPrepareScreen(PL_BRILEVIO_API_DATA_SHAKE_SHAKESCREENDETAILS__JSONOBJECTMAPPER.parse(jsonParser));
    }
  }

  @Override
  public void serialize(ShakePrepareResponse.ScreensInfo object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    
    // Only non-null screens are written, so a round trip keeps null screens null.
    if (object.getAfterShakeScreen() != null) {
      jsonGenerator.writeFieldName("afterShake");
      PL_BRILEVIO_API_DATA_SHAKE_AFTERSHAKESCREENDETAILS__JSONOBJECTMAPPER.serialize(object.getAfterShakeScreen(), jsonGenerator, true);
    }
    if (object.getPrepareScreen() != null) {
      jsonGenerator.writeFieldName("prepare");
      PL_BRILEVIO_API_DATA_SHAKE_SHAKESCREENDETAILS__JSONOBJECTMAPPER.serialize(object.getPrepareScreen(), jsonGenerator, true);
    }

    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
