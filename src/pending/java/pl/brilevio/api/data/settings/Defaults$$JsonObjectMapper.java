package pl.brilevio.api.data.settings;

import Z2.JsonWriter;
import Z2.JsonReader;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import java.io.IOException;

import pl.brilevio.api.data.context.SliderItem;

public final class Defaults$$JsonObjectMapper extends JsonMapper<Defaults> {
  /**
   * The SliderItem mapper is resolved once and shared by all instances.
   */
  private static final JsonMapper<SliderItem> PL_BRILEVIO_API_DATA_CONTEXT_SLIDERITEM__JSONOBJECTMAPPER = LoganSquare.mapperFor(SliderItem.class);

  @Override
  public Defaults parse(JsonReader jsonParser) throws IOException {
    new Defaults();
    throw null;
  }

  @Override
  public void parseField(Defaults instance, String fieldName, JsonReader jsonParser) throws IOException {
    if ("slider".equals(fieldName)) {
      throw null;
    }
    if ("topBrands".equals(fieldName)) {
      throw null;
    }
  }

  @Override
  public void serialize(Defaults object, JsonWriter jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      throw null;
    }
    if (object.getSlider() != null) {
      throw null;
    }
    // getTopBrands never returns null. On an empty list it first adds the fixed ids, so this check
    // changes the object being serialized.
    if (object.getTopBrands() != null) {
      throw null;
    }
    if (writeStartAndEnd) {
      throw null;
    }
  }
}
