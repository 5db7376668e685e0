package pl.brilevio.api.data.api40;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;

import com.bluelinelabs.logansquare.JsonMapper;

import java.io.IOException;

public final class Link$$JsonObjectMapper extends JsonMapper<Link> {

  @Override
  public Link parse(JsonParser jsonParser) throws IOException {
    new Link();
    throw null;
  }

  @Override
  public void parseField(Link instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("endDate".equals(fieldName)) {
      throw null;
    }
    else if ("id".equals(fieldName)) {
      throw null;
    }
    else if ("publishDate".equals(fieldName)) {
      throw null;
    }
    else if ("rank".equals(fieldName)) {
      throw null;
    }
    else if ("ribbon".equals(fieldName)) {
      throw null;
    }
    else if ("sortName".equals(fieldName)) {
      throw null;
    }
    else if ("startDate".equals(fieldName)) {
      throw null;
    }
    else if ("unpack".equals(fieldName)) {
      throw null;
    }
  }

  @Override
  public void serialize(Link object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      throw null;
    }
    throw null;
  }
}
