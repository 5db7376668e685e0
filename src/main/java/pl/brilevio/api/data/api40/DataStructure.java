/*
 * Holds one feed delta: newly added items, updated items and deleted ids, with the JSON key new
 * bound to newFeed.
 */
package pl.brilevio.api.data.api40;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.google.gson.annotations.SerializedName;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class DataStructure {

    public Deleted deleted;

    @JsonField(name = "new")
    @SerializedName("new")
    public Data newFeed;

    public Data updated;

    /**
     * Creates any missing part, then runs makeItSafe on all three, so afterwards every list in
     * newFeed, updated and deleted is non-null; it returns this.
     */
    public DataStructure makeItSafe() {

        if (newFeed == null) {
            newFeed = new Data();
        }
        newFeed.makeItSafe();

        if (updated == null) {
            updated = new Data();
        }

        updated.makeItSafe();

        if (deleted == null) {
            deleted = new Deleted();
        }
        deleted.makeItSafe();

        return this;
    }
}
