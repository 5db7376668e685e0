/*
 * Describes one block of search output: the kind of content it holds, a total count, how many
 * entries may be shown, and the list of SearchElement entries itself. LoganSquare and Gson
 * exchange all four values under the same JSON names, and the setters store whatever they are
 * given.
 */
package pl.brilevio.api.data.api50.search;

import androidx.annotation.IntDef;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.google.gson.annotations.SerializedName;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;

@JsonObject
public class SearchResultProperties {

    /**
     * Content type codes 0 to 3, the values accepted by the ContentType annotation.
     */
    public static final int QPONS = 0;
    public static final int LEAFLETS = 1;
    public static final int FOLDER = 2;
    public static final int BRANDS = 3;

    @SerializedName("contentType")
    @JsonField(name = "contentType")
    protected int contentType;

    @SerializedName("count")
    @JsonField(name = "count")
    protected int count;

    @SerializedName("maxShowCount")
    @JsonField(name = "maxShowCount")
    protected int maxShowCount;

    /**
     * May be null when the JSON had no array under "elements"; setElements stores the given list
     * by reference rather than copying it.
     */
    @SerializedName("elements")
    @JsonField(name = "elements")
    protected List<SearchElement> elements;

    @ContentType
    public int getContentType() {
        return contentType;
    }

    public void setContentType(@ContentType int contentType) {
        this.contentType = contentType;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public List<SearchElement> getElements() {
        return elements;
    }

    public void setElements(List<SearchElement> elements) {
        this.elements = elements;
    }

    public int getMaxShowCount() {
        return maxShowCount;
    }

    public void setMaxShowCount(int maxShowCount) {
        this.maxShowCount = maxShowCount;
    }

    /**
     * Source-only, so only lint sees it; JSON parsing assigns contentType directly and keeps any
     * int.
     */
    @IntDef({QPONS, LEAFLETS, FOLDER, BRANDS})
    @Retention(RetentionPolicy.SOURCE)
    public @interface ContentType {
    }

}
