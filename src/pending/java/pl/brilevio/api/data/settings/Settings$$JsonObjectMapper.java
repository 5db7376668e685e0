package pl.brilevio.api.data.settings;

import Z2.JsonWriter;
import Z2.JsonReader;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonParser;

import java.io.IOException;

public final class Settings$$JsonObjectMapper extends JsonMapper<Settings> {
  /**
   * The nested mappers are looked up once and shared by all parse calls.
   */
  private static final JsonMapper<Defaults> PL_BRILEVIO_API_DATA_SETTINGS_DEFAULTS__JSONOBJECTMAPPER = LoganSquare.mapperFor(Defaults.class);
  private static final JsonMapper<CategoriesSettings> PL_BRILEVIO_API_DATA_SETTINGS_CATEGORIESSETTINGS__JSONOBJECTMAPPER = LoganSquare.mapperFor(CategoriesSettings.class);

  @Override
  public Settings parse(JsonReader jsonParser) throws IOException {
    new Settings();
    throw null;
  }

  @Override
  public void parseField(Settings instance, String fieldName, JsonReader jsonParser) throws IOException {
    // Each matched key returns at once. Unknown keys fall through every check and are ignored.
    if ("asNewTimePeriod".equals(fieldName)) {
      throw null;
    }
    if ("categories".equals(fieldName)) {
      instance.categoriesSettings = PL_BRILEVIO_API_DATA_SETTINGS_CATEGORIESSETTINGS__JSONOBJECTMAPPER.parse((JsonParser) (Object) jsonParser);
      return;
    }
    // Goes through setDefaults, while "categories" writes the field directly from within the
    // package.
    if ("defaults".equals(fieldName)) {
      instance.setDefaults(PL_BRILEVIO_API_DATA_SETTINGS_DEFAULTS__JSONOBJECTMAPPER.parse((JsonParser) (Object) jsonParser));
      return;
    }
    if ("entryCountToOpenWhyHaventBought".equals(fieldName)) {
      throw null;
    }
    if ("expiringQponsTime".equals(fieldName)) {
      throw null;
    }
    if ("helpdeskPhoneNumber".equals(fieldName)) {
      throw null;
    }
    if ("whyHaventBoughtReasons".equals(fieldName)) {
      throw null;
    }
  }

  @Override
  public void serialize(Settings object, JsonWriter jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      throw null;
    }
    object.getAsNewTimePeriod();
    throw null;
  }
}
