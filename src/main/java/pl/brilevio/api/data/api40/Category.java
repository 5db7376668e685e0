/*
 * A category with icon text, an image, an id, a name and a rank, whose id is exposed through the
 * ID interface. Each @JsonField fixes its JSON key, which for imageIcon is image.
 */
package pl.brilevio.api.data.api40;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.google.gson.annotations.SerializedName;

import pl.brilevio.api.data.Image;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class Category implements ID {

    @JsonField(name = "icon")
    @SerializedName("icon")
    public String icon;

    @JsonField(name = "image")
    @SerializedName("image")
    public Image imageIcon;

    @JsonField(name = "id")
    @SerializedName("id")
    public long id;

    @JsonField(name = "name")
    @SerializedName("name")
    public String name;

    @JsonField(name = "rank")
    @SerializedName("rank")
    public int rank;

    @Override
    public long getId() {
        return id;
    }
}
