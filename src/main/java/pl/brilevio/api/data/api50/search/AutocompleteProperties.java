/*
 * Data holder for the details of one autocomplete entry: a result count, an id and a text, each
 * nullable and exposed through plain getters and setters.
 */
package pl.brilevio.api.data.api50.search;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.google.gson.annotations.SerializedName;

@JsonObject
public class AutocompleteProperties {

    /**
     * Stored as count but named "resultCount" in JSON for both LoganSquare and Gson.
     */
    @SerializedName("resultCount")
    @JsonField(name = "resultCount")
    protected Integer count;

    @SerializedName("id")
    @JsonField(name = "id")
    protected Long id;

    @SerializedName("text")
    @JsonField(name = "text")
    protected String text;

    public Integer getCount() {
        return count;
    }

    public void setCount(Integer count) {
        this.count = count;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
