package pl.brilevio.api.data.api40;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import java.io.IOException;

import pl.brilevio.api.data.Image;

/**
 * LoganSquare mapper for Folder. Nested Image, Conditions and Link values go through their own
 * mappers, which are looked up once when this class loads.
 */
public final class Folder$$JsonObjectMapper extends JsonMapper<Folder> {
  private static final JsonMapper<Image> PL_BRILEVIO_API_DATA_IMAGE__JSONOBJECTMAPPER = LoganSquare.mapperFor(Image.class);
  private static final JsonMapper<Conditions> PL_BRILEVIO_API_DATA_API40_CONDITIONS__JSONOBJECTMAPPER = LoganSquare.mapperFor(Conditions.class);
  private static final JsonMapper<Link> PL_BRILEVIO_API_DATA_API40_LINK__JSONOBJECTMAPPER = LoganSquare.mapperFor(Link.class);

  @Override
  public Folder parse(JsonParser jsonParser) throws IOException {
    new Folder();
    throw null;
  }

  @Override
  public void parseField(Folder instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("bgColor".equals(fieldName)) {
      throw null;
    }
    else if ("brandId".equals(fieldName)) {
      throw null;
    }
    else if ("cityIds".equals(fieldName)) {
      throw null;
    }
    else if ("conditions".equals(fieldName)) {
      // A nested object is handed to its own mapper, which reads the whole sub-object from
      // jsonParser and replaces any earlier value.
      instance.conditions = PL_BRILEVIO_API_DATA_API40_CONDITIONS__JSONOBJECTMAPPER.parse(jsonParser);
    }
    else if ("cover".equals(fieldName)) {
      throw null;
    }
    else if ("endDate".equals(fieldName)) {
      throw null;
    }
    else if ("id".equals(fieldName)) {
      throw null;
    }
    else if ("logo".equals(fieldName)) {
      throw null;
    }
    else if ("logoCover".equals(fieldName)) {
      instance.logoCover = PL_BRILEVIO_API_DATA_IMAGE__JSONOBJECTMAPPER.parse(jsonParser);
    }
    else if ("parentFolders".equals(fieldName)) {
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
    else if ("type".equals(fieldName)) {
      throw null;
    }
  }

  @Override
  public void serialize(Folder object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      throw null;
    }
    if (object.bgColor != null) {
      throw null;
    }
    if (object.brandId != null) {
      throw null;
    }
    if (object.cityIds != null) {
      throw null;
    }
    if (object.conditions != null) {
      throw null;
    }
    if (object.cover != null) {
      throw null;
    }
    if (object.endDate != null) {
      throw null;
    }
    object.getId();
    throw null;
  }
}
