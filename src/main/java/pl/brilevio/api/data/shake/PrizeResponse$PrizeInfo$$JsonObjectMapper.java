/*
 * Converts PrizeResponse.PrizeInfo to and from JSON one level below the PrizeResponse mapper: the
 * "prize" key is handed to the WonPrizeDetails mapper in both directions, and any other key is
 * read past and dropped.
 */
package pl.brilevio.api.data.shake;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class PrizeResponse$PrizeInfo$$JsonObjectMapper extends JsonMapper<PrizeResponse.PrizeInfo> {
  private static final JsonMapper<WonPrizeDetails> PL_BRILEVIO_API_DATA_SHAKE_WONPRIZEDETAILS__JSONOBJECTMAPPER = LoganSquare.mapperFor(WonPrizeDetails.class);

  @Override
  public PrizeResponse.PrizeInfo parse(JsonParser jsonParser) throws IOException {
    PrizeResponse.PrizeInfo instance = new PrizeResponse.PrizeInfo();
    // A fresh parser has no current token yet, so the first one is pulled here before the
    // START_OBJECT check.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    // Each pass reads a key, steps onto its value and lets parseField consume it; the loop stops
    // at this object's own END_OBJECT because nested values are fully consumed first.
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(PrizeResponse.PrizeInfo instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("prize".equals(fieldName)) {
      instance.setPrize(PL_BRILEVIO_API_DATA_SHAKE_WONPRIZEDETAILS__JSONOBJECTMAPPER.parse(jsonParser));
    }
  }

  @Override
  public void serialize(PrizeResponse.PrizeInfo object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    
    // A null prize writes no key at all, and parsing a missing key also leaves prize null.
    if (object.getPrize() != null) {
      jsonGenerator.writeFieldName("prize");
      PL_BRILEVIO_API_DATA_SHAKE_WONPRIZEDETAILS__JSONOBJECTMAPPER.serialize(object.getPrize(), jsonGenerator, true);
    }

    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
