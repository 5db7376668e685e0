/*
 * Holds a numeric id and an int type, bound to the keys id and type for both LoganSquare and Gson;
 * the mapper in this package assigns the protected fields directly.
 */
package pl.brilevio.api.data.api40;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.google.gson.annotations.SerializedName;

@JsonObject
public class BasicElementInfo {

    @JsonField(name = "id")
    @SerializedName("id")
    protected long id;

    @JsonField(name = "type")
    @SerializedName("type")
    protected int type;

    public long getId() {
        return id;
    }

    public int getType() {
        return type;
    }

}
