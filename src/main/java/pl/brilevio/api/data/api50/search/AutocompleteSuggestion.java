/*
 * Data holder for one autocomplete entry: a type code, PHRASE or BRAND, plus nested properties
 * carrying its count, id and text.
 */
package pl.brilevio.api.data.api50.search;

import androidx.annotation.IntDef;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.google.gson.annotations.SerializedName;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@JsonObject
public class AutocompleteSuggestion {

    @Type
    public static final int PHRASE = 0;
    public static final int BRAND = 1;

    @SerializedName("properties")
    @JsonField(name = "properties")
    protected AutocompleteProperties properties;

    @SerializedName("type")
    @JsonField(name = "type")
    protected int type;

    public AutocompleteProperties getProperties() {
        return properties;
    }

    public void setProperties(AutocompleteProperties properties) {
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
     * Source-retained IntDef: lint can flag int values other than PHRASE and BRAND passed to
     * setType or returned from getType. Nothing is checked at run time, so parsed JSON may hold
     * any int.
     */
    @IntDef({PHRASE, BRAND})
    @Retention(RetentionPolicy.SOURCE)
    public @interface Type {
    }

}
