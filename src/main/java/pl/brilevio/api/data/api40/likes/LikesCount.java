/*
 * Holds a single like count. The JSON mapper creates it empty and fills count through setCount,
 * while Gson sets the annotated field.
 */
package pl.brilevio.api.data.api40.likes;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.google.gson.annotations.SerializedName;

/**
 * Answer of GET {qpon,leaflet,folder}/{id}/likes: how many users liked the element.
 */
@JsonObject
public class LikesCount {

    @JsonField(name = "count")
    @SerializedName("count")
    int count;

    /**
     * The JSON mapper needs this constructor; count stays 0 until set.
     */
    public LikesCount() {
    }

    public LikesCount(int count) {
        this.count = count;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
