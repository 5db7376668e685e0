/*
 * Four lists of numeric ids grouped as brands, folders, leaflets and qpons, bound to JSON keys
 * that drop the "favorite" prefix of the field names.
 */
package pl.brilevio.api.data.data;

import androidx.annotation.Keep;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

@Keep
@JsonObject
public class FavoriteElementsIds {

    /**
     * Each list starts empty, so an instance that was never parsed returns empty lists rather than
     * null; a parser can still set a list to null, so callers should allow for that too.
     */
    @JsonField(name = "qpons")
    @SerializedName("qpons")
    protected List<Long> favoriteQpons = new ArrayList<>();

    @JsonField(name = "leaflets")
    @SerializedName("leaflets")
    protected List<Long> favoriteLeaflets = new ArrayList<>();

    @JsonField(name = "folders")
    @SerializedName("folders")
    protected List<Long> favoriteFolders = new ArrayList<>();

    @JsonField(name = "brands")
    @SerializedName("brands")
    protected List<Long> favoriteBrands = new ArrayList<>();

    /**
     * Returns the stored list itself, so changes made through it alter this object.
     */
    public List<Long> getFavoriteBrands() {
        return favoriteBrands;
    }

    public List<Long> getFavoriteFolders() {
        return favoriteFolders;
    }

    public List<Long> getFavoriteLeaflets() {
        return favoriteLeaflets;
    }

    public List<Long> getFavoriteQpons() {
        return favoriteQpons;
    }

}
