/*
 * Reads and writes SimplePushProperties as JSON with LoganSquare over a Jackson streaming parser
 * and generator. parse checks that the value is an object, then walks it field by field and hands
 * each name to parseField with the parser already on that field's value. parseField fills the
 * matching field, and nested cta definitions go through the CtaDefinition mapper. serialize writes
 * the fields back and leaves out the null ones.
 */
package pl.brilevio.gcm.notifications.v2.properties;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import pl.brilevio.gcm.notifications.v2.cta.CtaDefinition;

@SuppressWarnings("unsafe,unchecked")
public final class SimplePushProperties$$JsonObjectMapper extends JsonMapper<SimplePushProperties> {
  /**
   * Looked up once and reused to parse and write every element of the ctaDefinitions array.
   */
  private static final JsonMapper<CtaDefinition> PL_BRILEVIO_GCM_NOTIFICATIONS_V2_CTA_CTADEFINITION__JSONOBJECTMAPPER = LoganSquare.mapperFor(CtaDefinition.class);

  @Override
  public SimplePushProperties parse(JsonParser jsonParser) throws IOException {
    SimplePushProperties instance = new SimplePushProperties();
    // A parser that has not been advanced yet has no current token, so one step puts it on the
    // first token of the input.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Any value other than an object, such as a JSON null or a string, is skipped whole and gives
    // null rather than an empty instance.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // After parseField, skipChildren passes over any object or array value that parseField did
      // not consume, such as an unknown field holding an object, so the loop resumes at the next
      // field name. On a scalar it does nothing.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(SimplePushProperties instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("content".equals(fieldName)) {
      instance.content = jsonParser.getValueAsString(null);
    } else if ("ctaDefinitions".equals(fieldName)) {
      // Anything but an array, such as null, leaves ctaDefinitions null. Inside the array,
      // whatever the cta mapper returns for each element is added, null included.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<CtaDefinition> collection1 = new ArrayList<CtaDefinition>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          CtaDefinition value1;
          value1 = PL_BRILEVIO_GCM_NOTIFICATIONS_V2_CTA_CTADEFINITION__JSONOBJECTMAPPER.parse(jsonParser);
          collection1.add(value1);
        }
        instance.ctaDefinitions = collection1;
      } else {
        instance.ctaDefinitions = null;
      }
    } else if ("deepLink".equals(fieldName)) {
      instance.deepLink = jsonParser.getValueAsString(null);
    } else if ("statsHash".equals(fieldName)) {
      instance.statsHash = jsonParser.getValueAsString(null);
    } else if ("subText".equals(fieldName)) {
      instance.subText = jsonParser.getValueAsString(null);
    } else if ("title".equals(fieldName)) {
      instance.title = jsonParser.getValueAsString(null);
    } else if ("vibes".equals(fieldName)) {
      // A missing field keeps false. For a value that is not a boolean, Jackson's
      // getValueAsBoolean gives false when no conversion applies.
      instance.vibes = jsonParser.getValueAsBoolean();
    }
  }

  @Override
  public void serialize(SimplePushProperties object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    // When writeStartAndEnd is false, a caller can write these fields into an object it has
    // already opened.
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.getContent() != null) {
      jsonGenerator.writeStringField("content", object.getContent());
    }
    final List<CtaDefinition> lslocalctaDefinitions = object.getCtaDefinitions();
    if (lslocalctaDefinitions != null) {
      jsonGenerator.writeFieldName("ctaDefinitions");
      jsonGenerator.writeStartArray();
      // Null elements are dropped, so a list [a, null, b] is written as a two-element array.
      for (CtaDefinition element1 : lslocalctaDefinitions) {
        if (element1 != null) {
          PL_BRILEVIO_GCM_NOTIFICATIONS_V2_CTA_CTADEFINITION__JSONOBJECTMAPPER.serialize(element1, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    if (object.getDeepLink() != null) {
      jsonGenerator.writeStringField("deepLink", object.getDeepLink());
    }
    if (object.getStatsHash() != null) {
      jsonGenerator.writeStringField("statsHash", object.getStatsHash());
    }
    if (object.getSubText() != null) {
      jsonGenerator.writeStringField("subText", object.getSubText());
    }
    if (object.getTitle() != null) {
      jsonGenerator.writeStringField("title", object.getTitle());
    }
    // vibes is a primitive with no null case, so it is always written, false included.
    jsonGenerator.writeBooleanField("vibes", object.isVibes());
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
