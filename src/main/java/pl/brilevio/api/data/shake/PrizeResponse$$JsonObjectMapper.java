/*
 * Reads and writes PrizeResponse as JSON with LoganSquare on top of Jackson's streaming parser and
 * generator. parse walks one JSON object key by key and hands each value to parseField, which acts
 * only on "screen" and passes it to the PrizeInfo mapper. serialize does the reverse and emits
 * "screen" only when prizeInfo is set.
 */
package pl.brilevio.api.data.shake;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class PrizeResponse$$JsonObjectMapper extends JsonMapper<PrizeResponse> {
  /**
   * Resolved once when the class loads and shared by parseField and serialize.
   */
  private static final JsonMapper<PrizeResponse.PrizeInfo> PL_BRILEVIO_API_DATA_SHAKE_PRIZERESPONSE_PRIZEINFO__JSONOBJECTMAPPER = LoganSquare.mapperFor(PrizeResponse.PrizeInfo.class);

  @Override
  public PrizeResponse parse(JsonParser jsonParser) throws IOException {
    PrizeResponse instance = new PrizeResponse();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Any non-object value, JSON null included, returns null, so "screen": null leaves prizeInfo
    // null.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Skips the value of an unrecognised key if it is an object or array; after a nested parse
      // the parser rests on END_OBJECT, where this does nothing.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(PrizeResponse instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("screen".equals(fieldName)) {
      instance.setPrizeInfo(PL_BRILEVIO_API_DATA_SHAKE_PRIZERESPONSE_PRIZEINFO__JSONOBJECTMAPPER.parse(jsonParser));
    }
  }

  @Override
  public void serialize(PrizeResponse object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    
    if (object.getPrizeInfo() != null) {
      jsonGenerator.writeFieldName("screen");
      PL_BRILEVIO_API_DATA_SHAKE_PRIZERESPONSE_PRIZEINFO__JSONOBJECTMAPPER.serialize(object.getPrizeInfo(), jsonGenerator, true);
    }

    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
