package pl.brilevio.api.data.data;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;

import com.bluelinelabs.logansquare.JsonMapper;

import java.io.IOException;

/**
 * This mapper has no nested mappers because every field is a list of Long.
 */
public final class FavoriteElementsIds$$JsonObjectMapper extends JsonMapper<FavoriteElementsIds> {

  @Override
  public FavoriteElementsIds parse(JsonParser jsonParser) throws IOException {
    new FavoriteElementsIds();
    throw null;
  }

  @Override
  public void parseField(FavoriteElementsIds instance, String fieldName, JsonParser jsonParser) throws IOException {
    // Branches test distinct keys, so their order does not matter. A key matching none of them is
    // ignored.
    if ("brands".equals(fieldName)) {
      throw null;
    }
    if ("folders".equals(fieldName)) {
      throw null;
    }
    if ("leaflets".equals(fieldName)) {
      throw null;
    }
    if ("qpons".equals(fieldName)) {
      throw null;
    }
  }

  @Override
  public void serialize(FavoriteElementsIds object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      throw null;
    }
    if (object.getFavoriteBrands() != null) {
      throw null;
    }
    if (object.getFavoriteFolders() != null) {
      throw null;
    }
    if (object.getFavoriteLeaflets() != null) {
      throw null;
    }
    if (object.getFavoriteQpons() != null) {
      throw null;
    }
    if (writeStartAndEnd) {
      throw null;
    }
  }
}
