/*
 * Holds one newspaper as received from the API, binding each field to its JSON key for LoganSquare
 * and Gson. The three date fields read the keys startDate, endDate and publishDate despite their
 * longer Java names, and endDateVisible starts true so it stays true when the key is missing.
 */
package pl.brilevio.api.data.api40;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.HashSet;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class Newspaper implements ID {
    @JsonField(name = "id")
    @SerializedName("id")
    public long id;

    @JsonField(name = "brandId")
    @SerializedName("brandId")
    public long brandId;

    @JsonField(name = "sortName")
    @SerializedName("sortName")
    public String sortName;

    /**
     * Boxed so an absent date stays null; the mapper does not check the unit in the name and
     * copies the number as is.
     */
    @JsonField(name = "startDate")
    @SerializedName("startDate")
    public Long startDateTimestampInSeconds;

    @JsonField(name = "endDate")
    @SerializedName("endDate")
    public Long endDateTimestampInSeconds;

    @JsonField(name = "publishDate")
    @SerializedName("publishDate")
    public Long publishDateTimestampInSeconds;

    @JsonField(name = "title")
    @SerializedName("title")
    public String title;

    @JsonField(name = "pages")
    @SerializedName("pages")
    public ArrayList<Page> pages;

    @JsonField(name = "cover")
    @SerializedName("cover")
    public String cover;

    /**
     * A set, so repeated category ids are kept only once.
     */
    @JsonField(name = "categories")
    @SerializedName("categories")
    public HashSet<Long> categories;

    @JsonField(name = "url")
    @SerializedName("url")
    public String url;

    @JsonField(name = "parentFolders")
    @SerializedName("parentFolders")
    public ArrayList<Link> parentFolders;

    @JsonField(name = "endDateText")
    @SerializedName("endDateText")
    public String endDateText;

    /**
     * The default true applies only when the key is absent; the mapper turns JSON null into false.
     */
    @JsonField(name = "endDateVisible")
    @SerializedName("endDateVisible")
    public boolean endDateVisible = true;

    public long getBrandId() {
        return brandId;
    }

    @Override
    public long getId() {
        return id;
    }
}
