/*
 * Holds the image read from the JSON key allImage; it stays null when the key is absent or its
 * value is not an object.
 */
package pl.brilevio.api.data.settings;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.google.gson.annotations.SerializedName;

import pl.brilevio.api.data.Image;

@JsonObject
public class CategoriesSettings
{
    @SerializedName("allImage")
    @JsonField(name = "allImage")
    protected Image allCategoriesImage;

    public CategoriesSettings() {
    }

    public Image getAllCategoriesImage() {
        return allCategoriesImage;
    }
}
