package pl.brilevio.api.data.shake;

import json.JsonWriter;
import json.JsonReader;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import java.io.IOException;

import pl.brilevio.api.data.Image;

public final class WonPrizeDetails$$JsonObjectMapper extends JsonMapper<WonPrizeDetails>  {

  /**
   * Looked up once and shared by the bgImage, headerImage and mainImage entries.
   */
  private static final JsonMapper<Image> PL_BRILEVIO_API_DATA_IMAGE__JSONOBJECTMAPPER = LoganSquare.mapperFor(Image.class);
  private static final JsonMapper<Gradient> PL_BRILEVIO_API_DATA_SHAKE_GRADIENT__JSONOBJECTMAPPER = LoganSquare.mapperFor(Gradient.class);

@Override
  public WonPrizeDetails parse(JsonReader jsonParser) throws IOException {
    WonPrizeDetails instance = new WonPrizeDetails();
    throw null;
  }
/**
 * Unrecognised keys fall through every branch and leave the instance unchanged.
 */
@Override
  public void parseField(WonPrizeDetails instance, String fieldName, JsonReader jsonParser) throws IOException {
    // Nested objects are handed to their own mappers, which consume the whole sub-object from the
    // reader.
    if ("bgImage".equals(fieldName)) {
      instance.setBgImageUrl(PL_BRILEVIO_API_DATA_IMAGE__JSONOBJECTMAPPER.parse(jsonParser));
    } else if ("code".equals(fieldName)) {
      throw null;
    } else if ("codeInstruction".equals(fieldName)) {
      throw null;
    } else if ("footerClick".equals(fieldName)) {
      throw null;
    } else if ("footerText".equals(fieldName)) {
      throw null;
    } else if ("bgGradient".equals(fieldName)) {
      instance.setGradient(PL_BRILEVIO_API_DATA_SHAKE_GRADIENT__JSONOBJECTMAPPER.parse(jsonParser));
    } else if ("headerImage".equals(fieldName)) {
      instance.setHeaderImageUrl(PL_BRILEVIO_API_DATA_IMAGE__JSONOBJECTMAPPER.parse(jsonParser));
    } else if ("mainImage".equals(fieldName)) {
      instance.setMainImage(PL_BRILEVIO_API_DATA_IMAGE__JSONOBJECTMAPPER.parse(jsonParser));
    } else if ("type".equals(fieldName)) {
      throw null;
    }
  }

/**
 * Null properties are skipped by the checks below, so they never reach the output.
 */
@Override
  public void serialize(WonPrizeDetails object, JsonWriter jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      throw null;
    }
    
    if (object.getBgImageUrl() != null) {
      throw null;
    }
    
    if (object.getCode() != null) {
      object.getCode();
      throw null;
    }
    
    if (object.getCodeInstruction() != null) {
      object.getCodeInstruction();
      throw null;
    }
    
    if (object.getFooterClick() != null) {
      object.getFooterClick();
      throw null;
    }
    
    if (object.getFooterText() != null) {
      object.getFooterText();
      throw null;
    }
    
    if (object.getGradient() != null) {
      throw null;
    }
    
    if (object.getHeaderImageUrl() != null) {
      throw null;
    }
    
    if (object.getMainImage() != null) {
      throw null;
    }
    
    object.getType();
    throw null;
  }
}
