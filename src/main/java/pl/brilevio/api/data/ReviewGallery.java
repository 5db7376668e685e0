/*
 * Holds a review's photo gallery: a photo count and a list of images. Both are bound to the JSON
 * keys count and images for LoganSquare and for Gson.
 */
package pl.brilevio.api.data;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.google.gson.annotations.SerializedName;

import java.util.List;

@JsonObject
public class ReviewGallery {

    /**
     * Stored on its own and never derived from the size of photos, so the two can disagree.
     */
    @JsonField(name = "count")
    @SerializedName("count")
    protected int numberOfPhotos;

    @JsonField(name = "images")
    @SerializedName("images")
    protected List<Image> photos;

    public int getNumberOfPhotos() {
        return numberOfPhotos;
    }

    public List<Image> getPhotos() {
        return photos;
    }

    public void setNumberOfPhotos(int numberOfPhotos) {
        this.numberOfPhotos = numberOfPhotos;
    }

    public void setPhotos(List<Image> photos) {
        this.photos = photos;
    }
}
