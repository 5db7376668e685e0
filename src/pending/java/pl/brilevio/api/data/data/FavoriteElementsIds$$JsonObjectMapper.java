package pl.brilevio.api.data.data;

import Z2.a_2;
import Z2.c_2;

import com.bluelinelabs.logansquare.JsonMapper;

import java.io.IOException;

/**
 * This mapper has no nested mappers because every field is a list of Long.
 */
public final class FavoriteElementsIds$$JsonObjectMapper extends JsonMapper<FavoriteElementsIds> {

  @Override
  public FavoriteElementsIds parse(c_2 jsonParser) throws IOException {
    new FavoriteElementsIds();
    throw null;
  }

  @Override
  public void parseField(FavoriteElementsIds instance, String fieldName, c_2 jsonParser) throws IOException {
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
  public void serialize(FavoriteElementsIds object, a_2 jsonGenerator, boolean writeStartAndEnd) throws IOException {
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
