/*
 * Converts Qpon objects to and from JSON with Jackson's streaming API, using the field names
 * themselves as JSON keys. parse creates a Qpon, steps through its fields and lets parseField fill
 * each known one; collections are built element by element, and the useType, uvp and parentFolders
 * values are handed to the UseType, Uvp and Link mappers held in static fields. serialize writes
 * non-null fields in alphabetical key order and always writes the primitives brandId,
 * endDateVisible and id.
 */
package pl.brilevio.api.data.api40;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import java.io.IOException;
import java.util.HashSet;
import java.util.ArrayList;

import pl.brilevio.api.data.api40.uvp.Uvp;

public final class Qpon$$JsonObjectMapper extends JsonMapper<Qpon> {
    /**
     * Fetched once through LoganSquare and reused for every nested useType, uvp and parentFolders
     * value.
     */
    private static final JsonMapper<UseType> PL_BRILEVIO_API_DATA_API40_USETYPE__JSONOBJECTMAPPER = LoganSquare.mapperFor(UseType.class);
    private static final JsonMapper<Uvp> PL_BRILEVIO_API_DATA_API40_UVP_UVP__JSONOBJECTMAPPER = LoganSquare.mapperFor(Uvp.class);
    private static final JsonMapper<Link> PL_BRILEVIO_API_DATA_API40_LINK__JSONOBJECTMAPPER = LoganSquare.mapperFor(Link.class);

    @Override
    public Qpon parse(JsonParser jsonParser) throws IOException {
        Qpon instance = new Qpon();
        // Advances a fresh parser onto its first token before checking for an object.
        if (jsonParser.getCurrentToken() == null) {
            jsonParser.nextToken();
        }
        // JSON null, an array or a scalar where a Qpon is expected gives null; skipChildren
        // consumes an array so the caller's parser stays aligned.
        if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
            jsonParser.skipChildren();
            return null;
        }
        while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
            String fieldName = jsonParser.getCurrentName();
            // Moves from the field name onto its value so parseField sees the value token.
            jsonParser.nextToken();
            parseField(instance, fieldName, jsonParser);
            // After parseField, a value it ignored that is an object or array is skipped whole;
            // for nested mappers and array loops the parser is already on the closing token, so
            // this is a no-op.
            jsonParser.skipChildren();
        }
        return instance;
    }

    @Override
    public void parseField(Qpon instance, String fieldName, JsonParser jsonParser) throws IOException {
        if ("brandId".equals(fieldName)) {
            // brandId is a primitive, so JSON null or non-numeric text stores 0.
            instance.brandId = jsonParser.getValueAsLong();
        }
        else if ("bulletPoints".equals(fieldName)) {
            if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
                // Elements are read as text, so [1, "a"] becomes ["1", "a"]; JSON null elements
                // stay as null entries.
                ArrayList<String> collection1 = new ArrayList<String>();
                while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
                    String value1;
                    value1 = jsonParser.getValueAsString(null);
                    collection1.add(value1);
                }
                instance.bulletPoints = collection1;
            } else {
                // Any non-array value, JSON null included, leaves bulletPoints null rather than
                // empty.
                instance.bulletPoints = null;
            }
        }
        else if ("categories".equals(fieldName)) {
            if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
                // Duplicates collapse in the HashSet, so [3, 3, 8] becomes {3, 8}.
                HashSet<Long> collection1 = new HashSet<Long>();
                while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
                    Long value1;
                    value1 = jsonParser.getCurrentToken() == JsonToken.VALUE_NULL ? null : Long.valueOf(jsonParser.getValueAsLong());
                    collection1.add(value1);
                }
                instance.categories = collection1;
            } else {
                instance.categories = null;
            }
        }
        else if ("cityIds".equals(fieldName)) {
            if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
                // Same element handling as categories: null elements kept, duplicates collapsed,
                // order lost.
                HashSet<Long> collection1 = new HashSet<Long>();
                while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
                    Long value1;
                    value1 = jsonParser.getCurrentToken() == JsonToken.VALUE_NULL ? null : Long.valueOf(jsonParser.getValueAsLong());
                    collection1.add(value1);
                }
                instance.cityIds = collection1;
            } else {
                instance.cityIds = null;
            }
        }
        else if ("cover".equals(fieldName)) {
            instance.cover = jsonParser.getValueAsString(null);
        }
        else if ("description".equals(fieldName)) {
            instance.description = jsonParser.getValueAsString(null);
        }
        else if ("endDate".equals(fieldName)) {
            // JSON null stores null; any other value is read with getValueAsLong, where
            // non-numeric text gives 0.
            instance.endDate = jsonParser.getCurrentToken() == JsonToken.VALUE_NULL ? null : Long.valueOf(jsonParser.getValueAsLong());
        }
        else if ("endDateText".equals(fieldName)) {
            instance.endDateText = jsonParser.getValueAsString(null);
        }
        else if ("endDateVisible".equals(fieldName)) {
            // The field starts true in Qpon, so a missing key keeps true, JSON null gives false,
            // and an integer is true only when non-zero, so 0 gives false.
            instance.endDateVisible = jsonParser.getValueAsBoolean();
        }
        else if ("id".equals(fieldName)) {
            // A missing id stays 0 from the field default.
            instance.id = jsonParser.getValueAsLong();
        }
        else if ("ltMinAgeQponId".equals(fieldName)) {
            // Boxed Long: JSON null keeps it null instead of 0.
            instance.ltMinAgeQponId = jsonParser.getCurrentToken() == JsonToken.VALUE_NULL ? null : Long.valueOf(jsonParser.getValueAsLong());
        }
        else if ("minAge".equals(fieldName)) {
            // A decimal such as 17.9 is truncated by getValueAsInt to 17; JSON null keeps minAge
            // null.
            instance.minAge = jsonParser.getCurrentToken() == JsonToken.VALUE_NULL ? null : Integer.valueOf(jsonParser.getValueAsInt());
        }
        else if ("parentFolders".equals(fieldName)) {
            if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
                ArrayList<Link> collection1 = new ArrayList<Link>();
                while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
                    Link value1;
                    // Each element goes to the Link mapper, which builds it with unpack defaulting
                    // to TYPE_CAN_UNPACK; non-object elements are added as null.
                    value1 = PL_BRILEVIO_API_DATA_API40_LINK__JSONOBJECTMAPPER.parse(jsonParser);
                    collection1.add(value1);
                }
                instance.parentFolders = collection1;
            } else {
                instance.parentFolders = null;
            }
        }
        else if ("price".equals(fieldName)) {
            // JSON null keeps price null; a number is read as an int, so 12.5 becomes 12.
            instance.price = jsonParser.getCurrentToken() == JsonToken.VALUE_NULL ? null : Integer.valueOf(jsonParser.getValueAsInt());
        }
        else if ("restrictions".equals(fieldName)) {
            instance.restrictions = jsonParser.getValueAsString(null);
        }
        else if ("sortName".equals(fieldName)) {
            instance.sortName = jsonParser.getValueAsString(null);
        }
        else if ("startDate".equals(fieldName)) {
            instance.startDate = jsonParser.getCurrentToken() == JsonToken.VALUE_NULL ? null : Long.valueOf(jsonParser.getValueAsLong());
        }
        else if ("title".equals(fieldName)) {
            instance.title = jsonParser.getValueAsString(null);
        }
        else if ("useType".equals(fieldName)) {
            // Delegated to the UseType mapper, whose result is stored as is.
            instance.useType = PL_BRILEVIO_API_DATA_API40_USETYPE__JSONOBJECTMAPPER.parse(jsonParser);
        }
        else if ("userCapping".equals(fieldName)) {
            // JSON null keeps userCapping null, keeping "no value" distinct from 0.
            instance.userCapping = jsonParser.getCurrentToken() == JsonToken.VALUE_NULL ? null : Integer.valueOf(jsonParser.getValueAsInt());
        }
        else if ("uvp".equals(fieldName)) {
            // Delegated to the Uvp mapper; the skipChildren call in the parse loop afterwards
            // covers any part of the value left unread.
            instance.uvp = PL_BRILEVIO_API_DATA_API40_UVP_UVP__JSONOBJECTMAPPER.parse(jsonParser);
        }
    }

    @Override
    public void serialize(Qpon object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        // Passing false for writeStartAndEnd lets the caller write these fields into an object it
        // opened itself.
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject();
        }
        // Primitive, so 0 is written when brandId was never set.
        jsonGenerator.writeNumberField("brandId", object.brandId);
        if (object.bulletPoints != null) {
            jsonGenerator.writeFieldName("bulletPoints");
            jsonGenerator.writeStartArray();
            // Null strings are skipped, so a list ["a", null] writes ["a"].
            for (String element1 : object.bulletPoints) {
                if (element1 != null) {
                    jsonGenerator.writeString(element1);
                }
            }
            jsonGenerator.writeEndArray();
        }
        if (object.categories != null) {
            jsonGenerator.writeFieldName("categories");
            jsonGenerator.writeStartArray();
            // Array order follows HashSet iteration, not the order in which the ids were parsed.
            for (Long element1 : object.categories) {
                if (element1 != null) {
                    jsonGenerator.writeNumber(element1);
                }
            }
            jsonGenerator.writeEndArray();
        }
        if (object.cityIds != null) {
            jsonGenerator.writeFieldName("cityIds");
            jsonGenerator.writeStartArray();
            for (Long element1 : object.cityIds) {
                if (element1 != null) {
                    jsonGenerator.writeNumber(element1);
                }
            }
            jsonGenerator.writeEndArray();
        }
        if (object.cover != null) {
            jsonGenerator.writeStringField("cover", object.cover);
        }
        if (object.description != null) {
            jsonGenerator.writeStringField("description", object.description);
        }
        if (object.endDate != null) {
            jsonGenerator.writeNumberField("endDate", object.endDate);
        }
        if (object.endDateText != null) {
            jsonGenerator.writeStringField("endDateText", object.endDateText);
        }
        // Always written; an object that never saw the key writes true.
        jsonGenerator.writeBooleanField("endDateVisible", object.endDateVisible);
        // id goes through getId, which returns the field unchanged.
        jsonGenerator.writeNumberField("id", object.getId());
        if (object.ltMinAgeQponId != null) {
            jsonGenerator.writeNumberField("ltMinAgeQponId", object.ltMinAgeQponId);
        }
        if (object.minAge != null) {
            jsonGenerator.writeNumberField("minAge", object.minAge);
        }
        if (object.parentFolders != null) {
            jsonGenerator.writeFieldName("parentFolders");
            jsonGenerator.writeStartArray();
            for (Link element1 : object.parentFolders) {
                if (element1 != null) {
                    // Each Link is written as a full object, including its always-present rank and
                    // unpack.
                    PL_BRILEVIO_API_DATA_API40_LINK__JSONOBJECTMAPPER.serialize(element1, jsonGenerator, true);
                }
            }
            jsonGenerator.writeEndArray();
        }
        if (object.price != null) {
            jsonGenerator.writeNumberField("price", object.price);
        }
        if (object.restrictions != null) {
            jsonGenerator.writeStringField("restrictions", object.restrictions);
        }
        if (object.sortName != null) {
            jsonGenerator.writeStringField("sortName", object.sortName);
        }
        if (object.startDate != null) {
            jsonGenerator.writeNumberField("startDate", object.startDate);
        }
        if (object.title != null) {
            jsonGenerator.writeStringField("title", object.title);
        }
        if (object.useType != null) {
            jsonGenerator.writeFieldName("useType");
            // Nested objects are written with their own braces, so writeFieldName must come first.
            PL_BRILEVIO_API_DATA_API40_USETYPE__JSONOBJECTMAPPER.serialize(object.useType, jsonGenerator, true);
        }
        if (object.userCapping != null) {
            jsonGenerator.writeNumberField("userCapping", object.userCapping);
        }
        if (object.uvp != null) {
            jsonGenerator.writeFieldName("uvp");
            PL_BRILEVIO_API_DATA_API40_UVP_UVP__JSONOBJECTMAPPER.serialize(object.uvp, jsonGenerator, true);
        }
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject();
        }
    }
}
