/*
 * Plain data holder for a ribbon with an id and three strings; its JSON mapper fills the public
 * fields directly.
 */
package pl.brilevio.api.data.api40;

import androidx.annotation.Keep;

import com.bluelinelabs.logansquare.annotation.JsonObject;

@Keep
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class Ribbon implements ID {
    public long id;
    public String text;
    public String color;
    public String border;

    @Override
    public long getId() {
        return id;
    }

    @SuppressWarnings("unused")
    public Ribbon() {
    }

    /**
     * Builds a ribbon in one step; text is stored as given, while color and border are assigned
     * only when they are non-null.
     */
    public Ribbon(long id, String text, String color, String border) {
        this.id = id;
        this.text = text;
        if(color != null) {
            this.color = color;
        }
        if(border != null) {
            this.border = border;
        }
    }

}
