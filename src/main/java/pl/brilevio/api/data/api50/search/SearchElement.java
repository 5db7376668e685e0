/*
 * Data holder for one search hit: a numeric id and an int type code meant to be one of the TYPE_
 * constants. LoganSquare and Gson read and write both under the same JSON names.
 */
package pl.brilevio.api.data.api50.search;

import androidx.annotation.IntDef;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.google.gson.annotations.SerializedName;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@JsonObject
public class SearchElement {

    @SerializedName("id")
    @JsonField(name = "id")
    protected long id;

    @SerializedName("type")
    @JsonField(name = "type")
    protected int type;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Type
    public static final int TYPE_QPON = 0;
    public static final int TYPE_LEAFLET = 1;
    public static final int TYPE_FOLDER = 2;
    public static final int TYPE_BRAND = 3;

    /**
     * Source-retained and package-private: this IntDef guides lint within this package only and
     * does not restrict values at run time.
     */
    @IntDef({TYPE_QPON, TYPE_LEAFLET, TYPE_FOLDER, TYPE_BRAND})
    @Retention(RetentionPolicy.SOURCE)
    @interface Type {

    }

}
