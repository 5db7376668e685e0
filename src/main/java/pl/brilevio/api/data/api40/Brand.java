/*
 * Holds a brand's numeric id and its image, bound to the keys brandId and image; the fields are
 * package-private, so the mapper beside it sets them without setters.
 */
package pl.brilevio.api.data.api40;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.google.gson.annotations.SerializedName;

import pl.brilevio.api.data.Image;

@JsonObject
public class Brand {

    @JsonField(name = "brandId")
    @SerializedName("brandId")
    long brandId;

    @JsonField(name = "image")
    @SerializedName("image")
    Image image;

    public long getBrandId() {
        return brandId;
    }

    public Image getImage() {
        return image;
    }
}
