package pl.brilevio.api.data.api40;

import Z2.a_2;
import Z2.c_2;

import com.bluelinelabs.logansquare.JsonMapper;

import java.io.IOException;

public final class Link$$JsonObjectMapper extends JsonMapper<Link> {

  @Override
  public Link parse(c_2 jsonParser) throws IOException {
    new Link();
    throw null;
  }

  @Override
  public void parseField(Link instance, String fieldName, c_2 jsonParser) throws IOException {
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
  public void serialize(Link object, a_2 jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      throw null;
    }
    throw null;
  }
}
