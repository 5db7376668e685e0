package pl.brilevio.api.data.api40;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import java.io.IOException;

/**
 * The Page and Link lists go through their own mappers, which are looked up once when this class
 * loads.
 */
public final class Newspaper$$JsonObjectMapper extends JsonMapper<Newspaper> {
  private static final JsonMapper<Page> PL_BRILEVIO_API_DATA_API40_PAGE__JSONOBJECTMAPPER = LoganSquare.mapperFor(Page.class);
  private static final JsonMapper<Link> PL_BRILEVIO_API_DATA_API40_LINK__JSONOBJECTMAPPER = LoganSquare.mapperFor(Link.class);

  @Override
  public Newspaper parse(JsonParser jsonParser) throws IOException {
    new Newspaper();
    throw null;
  }

  @Override
  public void parseField(Newspaper instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("brandId".equals(fieldName)) {
      throw null;
    }
    else if ("categories".equals(fieldName)) {
      throw null;
    }
    else if ("cover".equals(fieldName)) {
      throw null;
    }
    else if ("endDateText".equals(fieldName)) {
      throw null;
    }
    else if ("endDate".equals(fieldName)) {
      throw null;
    }
    else if ("endDateVisible".equals(fieldName)) {
      throw null;
    }
    else if ("id".equals(fieldName)) {
      throw null;
    }
    else if ("pages".equals(fieldName)) {
      throw null;
    }
    else if ("parentFolders".equals(fieldName)) {
      throw null;
    }
    else if ("publishDate".equals(fieldName)) {
      throw null;
    }
    else if ("sortName".equals(fieldName)) {
      throw null;
    }
    else if ("startDate".equals(fieldName)) {
      throw null;
    }
    else if ("title".equals(fieldName)) {
      throw null;
    }
    else if ("url".equals(fieldName)) {
      throw null;
    }
  }

  @Override
  public void serialize(Newspaper object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      throw null;
    }
    // brandId is a primitive, so it is written without a null check.
    object.getBrandId();
    throw null;
  }
}
