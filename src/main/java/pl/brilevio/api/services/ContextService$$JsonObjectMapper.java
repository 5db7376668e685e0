package pl.brilevio.api.services;

import com.bluelinelabs.logansquare.JsonMapper;

public final class ContextService$$JsonObjectMapper extends JsonMapper<ContextService> {

@Override
  public ContextService parse(com.fasterxml.jackson.core.JsonParser jsonParser) throws java.io.IOException {
    // An interface has no instance to parse into
    return null;
  }


/**
 * There are no fields to fill, so every field name is ignored.
 */
@Override
  public void parseField(ContextService instance, String fieldName, com.fasterxml.jackson.core.JsonParser jsonParser) throws java.io.IOException {
    
  }


/**
 * When writeStartAndEnd is true, an empty object is written. When it is false,
 * nothing is written.
 */
@Override
  public void serialize(ContextService object, com.fasterxml.jackson.core.JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws java.io.IOException {
    
      if (writeStartAndEnd) { 
        jsonGenerator.writeStartObject();
      }
      
  if (writeStartAndEnd) {
    jsonGenerator.writeEndObject();
  }
  }

}
