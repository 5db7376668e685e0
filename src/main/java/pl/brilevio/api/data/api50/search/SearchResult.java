/*
 * Data holder for one block of search output: a presentation type, LIST or SLIDER, and the nested
 * properties describing its content and elements.
 */
package pl.brilevio.api.data.api50.search;

import androidx.annotation.IntDef;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.google.gson.annotations.SerializedName;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@JsonObject
public class SearchResult {

    public static final int LIST = 0;
    public static final int SLIDER = 1;

    @SerializedName("properties")
    @JsonField(name = "properties")
    protected SearchResultProperties properties;

    @SerializedName("type")
    @JsonField(name = "type")
    protected int type;

    public SearchResultProperties getProperties() {
        return properties;
    }

    public void setProperties(SearchResultProperties properties) {
        this.properties = properties;
    }

    @Type
    public int getType() {
        return type;
    }

    public void setType(@Type int type) {
        this.type = type;
    }

    /**
     * Source-only IntDef for lint checks on getType and setType; JSON parsing writes the field
     * directly, so values other than LIST and SLIDER can still be stored.
     */
    @IntDef({LIST, SLIDER})
    @Retention(RetentionPolicy.SOURCE)
    public @interface Type {
    }

}
