package pl.brilevio.api.data.tracking;

import json.JsonWriter;
import json.JsonReader;

import com.bluelinelabs.logansquare.JsonMapper;

import java.io.IOException;

public final class TrackingPixels$$JsonObjectMapper extends JsonMapper<TrackingPixels>  {

@Override
  public TrackingPixels parse(JsonReader jsonParser) throws IOException {
    TrackingPixels instance = new TrackingPixels();
    throw null;
  }
@Override
  public void parseField(TrackingPixels instance, String fieldName, JsonReader jsonParser) throws IOException {
    if ("onEnter".equals(fieldName)) {
      throw null;
    } else if ("onFullRead".equals(fieldName)) {
      throw null;
    }
  }

@Override
  public void serialize(TrackingPixels object, JsonWriter jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      throw null;
    }
    
    if (object.getOnEnter() != null) {
      throw null;
    }
    
    if (object.getOnReadFull() != null) {
      throw null;
    }
    if (writeStartAndEnd) {
      throw null;
    }
  }
}
