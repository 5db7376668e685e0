package pl.brilevio.api.data.api40;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import java.io.IOException;

import pl.brilevio.api.data.api40.uvp.Uvp;

/**
 * Nested UseType, Uvp and Link values go through mappers that are looked up once when this class
 * loads. Every other field is a plain value or a collection of plain values.
 */
public final class Qpon$$JsonObjectMapper extends JsonMapper<Qpon> {
    private static final JsonMapper<UseType> PL_BRILEVIO_API_DATA_API40_USETYPE__JSONOBJECTMAPPER = LoganSquare.mapperFor(UseType.class);
    private static final JsonMapper<Uvp> PL_BRILEVIO_API_DATA_API40_UVP_UVP__JSONOBJECTMAPPER = LoganSquare.mapperFor(Uvp.class);
    private static final JsonMapper<Link> PL_BRILEVIO_API_DATA_API40_LINK__JSONOBJECTMAPPER = LoganSquare.mapperFor(Link.class);

    @Override
    public Qpon parse(JsonParser jsonParser) throws IOException {
        new Qpon();
        throw null;
    }

    @Override
    public void parseField(Qpon instance, String fieldName, JsonParser jsonParser) throws IOException {
        if ("brandId".equals(fieldName)) {
            throw null;
        }
        else if ("bulletPoints".equals(fieldName)) {
            throw null;
        }
        else if ("categories".equals(fieldName)) {
            throw null;
        }
        else if ("cityIds".equals(fieldName)) {
            throw null;
        }
        else if ("cover".equals(fieldName)) {
            throw null;
        }
        else if ("description".equals(fieldName)) {
            throw null;
        }
        else if ("endDate".equals(fieldName)) {
            throw null;
        }
        else if ("endDateText".equals(fieldName)) {
            throw null;
        }
        else if ("endDateVisible".equals(fieldName)) {
            throw null;
        }
        else if ("id".equals(fieldName)) {
            throw null;
        }
        else if ("ltMinAgeQponId".equals(fieldName)) {
            throw null;
        }
        else if ("minAge".equals(fieldName)) {
            throw null;
        }
        else if ("parentFolders".equals(fieldName)) {
            throw null;
        }
        else if ("price".equals(fieldName)) {
            throw null;
        }
        else if ("restrictions".equals(fieldName)) {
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
        else if ("useType".equals(fieldName)) {
            // useType and uvp are single nested objects. The nested mapper reads the whole
            // sub-object from jsonParser, and its result replaces any earlier value.
            instance.useType = PL_BRILEVIO_API_DATA_API40_USETYPE__JSONOBJECTMAPPER.parse(jsonParser);
        }
        else if ("userCapping".equals(fieldName)) {
            throw null;
        }
        else if ("uvp".equals(fieldName)) {
            instance.uvp = PL_BRILEVIO_API_DATA_API40_UVP_UVP__JSONOBJECTMAPPER.parse(jsonParser);
        }
    }

    @Override
    public void serialize(Qpon object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        if (writeStartAndEnd) {
            throw null;
        }
        throw null;
    }
}
