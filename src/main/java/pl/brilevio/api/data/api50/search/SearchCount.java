/*
 * Holds a single total count as a long, read from and written to the JSON key "count" by both
 * LoganSquare and Gson.
 */
package pl.brilevio.api.data.api50.search;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.google.gson.annotations.SerializedName;

@JsonObject
public class SearchCount {

    @SerializedName("count")
    @JsonField(name = "count")
    protected long count;

    public long getCount() {
        return count;
    }

    public void setCount(long count) {
        this.count = count;
    }
}
