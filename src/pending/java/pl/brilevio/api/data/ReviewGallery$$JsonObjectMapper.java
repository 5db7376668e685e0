package pl.brilevio.api.data;

import json.JsonGenerator;
import json.JsonParser;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import java.io.IOException;

// Every mapping path ends in a NullPointerException.
public final class ReviewGallery$$JsonObjectMapper extends JsonMapper<ReviewGallery> {
  /**
   * The Image mapper is looked up once when the class loads and shared by all calls.
   */
  private static final JsonMapper<Image> PL_BRILEVIO_API_DATA_IMAGE__JSONOBJECTMAPPER = LoganSquare.mapperFor(Image.class);

  @Override
  public ReviewGallery parse(JsonParser jsonParser) throws IOException {
    new ReviewGallery();
    throw null;
  }

  @Override
  public void parseField(ReviewGallery instance, String fieldName, JsonParser jsonParser) throws IOException {
    // Keys compared here must match the @JsonField names on ReviewGallery; renaming one means
    // renaming both.
    if ("count".equals(fieldName)) {
      throw null;
    }
    else if ("images".equals(fieldName)) {
      throw null;
    }
  }

  @Override
  public void serialize(ReviewGallery object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      throw null;
    }
    object.getNumberOfPhotos();
    throw null;
  }
}
