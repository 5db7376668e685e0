/*
 * Converts Prize objects to and from JSON, delegating the nested "brand" object to the Brand
 * mapper and the "image" and "brandImage" objects to the Image mapper. parse loops over the fields
 * of one object and sends each value to parseField, which matches the name against fixed keys.
 * Unknown names match nothing and are skipped. serialize writes the fields in alphabetical key
 * order, leaving out null references while always writing the three primitive numbers.
 */
package pl.brilevio.api.data.shake;

import com.fasterxml.jackson.core.JsonGenerator;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

import pl.brilevio.api.data.Image;
import pl.brilevio.api.data.data.Brand;

public final class Prize$$JsonObjectMapper extends JsonMapper<Prize> {
  private static final JsonMapper<Brand> PL_BRILEVIO_API_DATA_DATA_BRAND__JSONOBJECTMAPPER = LoganSquare.mapperFor(Brand.class);
  /**
   * Shared by both image fields and looked up once when the class loads.
   */
  private static final JsonMapper<Image> PL_BRILEVIO_API_DATA_IMAGE__JSONOBJECTMAPPER = LoganSquare.mapperFor(Image.class);

  @Override
  public Prize parse(JsonParser jsonParser) throws IOException {
    Prize instance = new Prize();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // A value that is not an object is skipped whole and yields null, so an element of a "prizes"
    // array that is not an object reaches PrizeContainer's mapper as null.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // After a nested parse the parser already sits on that object's closing token, so this call
      // does nothing there; it only skips structures that no handler read, such as a value under
      // an unknown name.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(Prize instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("brand".equals(fieldName)) {
      instance.setBrand(PL_BRILEVIO_API_DATA_DATA_BRAND__JSONOBJECTMAPPER.parse((JsonParser) (Object) jsonParser));
      // Returns once the nested mapper has consumed the whole sub-object, since no other key can
      // match.
      return;
    }
    if ("brandImage".equals(fieldName)) {
      instance.setBrandImage(PL_BRILEVIO_API_DATA_IMAGE__JSONOBJECTMAPPER.parse((JsonParser) (Object) jsonParser));
      return;
    }
    if ("code".equals(fieldName)) {
      instance.setCode(jsonParser.getValueAsString(null));
    }
    if ("codeInstruction".equals(fieldName)) {
      instance.setCodeInstruction(jsonParser.getValueAsString(null));
    }
    if ("description".equals(fieldName)) {
      instance.setDescription(jsonParser.getValueAsString(null));
    }
    if ("id".equals(fieldName)) {
      // getValueAsLong gives 0 for a JSON null or for text that is not a number, the same as when
      // the key is absent, so a zero id cannot be told from no id.
      instance.setId(jsonParser.getValueAsLong());
    }
    if ("image".equals(fieldName)) {
      instance.setImage(PL_BRILEVIO_API_DATA_IMAGE__JSONOBJECTMAPPER.parse((JsonParser) (Object) jsonParser));
      return;
    }
    if ("prize_id".equals(fieldName)) {
      instance.setPrizeId(jsonParser.getValueAsInt());
    }
    if ("restrictions".equals(fieldName)) {
      instance.setRestrictions(jsonParser.getValueAsString(null));
    }
    if ("title".equals(fieldName)) {
      instance.setTitle(jsonParser.getValueAsString(null));
    }
    if ("validUntilDate".equals(fieldName)) {
      // Checked for VALUE_NULL first so a JSON null stays null instead of becoming 0; a number
      // such as 42 is boxed to 42L.
      instance.setValidUntilDate(jsonParser.getCurrentToken() == JsonToken.VALUE_NULL ? null : Long.valueOf(jsonParser.getValueAsLong()));
    }
    if ("wonDate".equals(fieldName)) {
      instance.setWonDate(jsonParser.getValueAsLong());
    }
  }

  @Override
  public void serialize(Prize object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.getBrand() != null) {
      jsonGenerator.writeFieldName("brand");
      PL_BRILEVIO_API_DATA_DATA_BRAND__JSONOBJECTMAPPER.serialize(object.getBrand(), jsonGenerator, true);
    }
    if (object.getBrandImage() != null) {
      jsonGenerator.writeFieldName("brandImage");
      PL_BRILEVIO_API_DATA_IMAGE__JSONOBJECTMAPPER.serialize(object.getBrandImage(), jsonGenerator, true);
    }
    if (object.getCode() != null) {
      jsonGenerator.writeStringField("code", object.getCode());
    }
    if (object.getCodeInstruction() != null) {
      jsonGenerator.writeStringField("codeInstruction", object.getCodeInstruction());
    }
    if (object.getDescription() != null) {
      jsonGenerator.writeStringField("description", object.getDescription());
    }
    // Primitive, so always written, as 0 when never set.
    jsonGenerator.writeNumberField("id", object.getId());
    if (object.getImage() != null) {
      jsonGenerator.writeFieldName("image");
      PL_BRILEVIO_API_DATA_IMAGE__JSONOBJECTMAPPER.serialize(object.getImage(), jsonGenerator, true);
    }
    jsonGenerator.writeNumberField("prize_id", object.getPrizeId());
    if (object.getRestrictions() != null) {
      jsonGenerator.writeStringField("restrictions", object.getRestrictions());
    }
    if (object.getTitle() != null) {
      jsonGenerator.writeStringField("title", object.getTitle());
    }
    // Omitted when null, which matches the parse side keeping null as null.
    if (object.getValidUntilDate() != null) {
      jsonGenerator.writeNumberField("validUntilDate", object.getValidUntilDate());
    }
    jsonGenerator.writeNumberField("wonDate", object.getWonDate());
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
