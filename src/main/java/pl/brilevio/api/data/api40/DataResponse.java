/*
 * Flattens a delta of feed data into one response: the deleted ids plus, for each item kind, the
 * new items followed by the updated ones. It is also a JSON object in its own right, with a
 * private withClearedTimestamp flag that only the setter changes. @Keep retains it through code
 * shrinking.
 */
package pl.brilevio.api.data.api40;

import androidx.annotation.Keep;

import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.util.ArrayList;

@Keep
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class DataResponse {

    public Deleted deleted;
    public ArrayList<Qpon> qpons;
    public ArrayList<Company> brands;
    public ArrayList<Folder> folders;
    public ArrayList<Category> categories;
    public ArrayList<Newspaper> newspapers;
    public ArrayList<Ribbon> ribbons;
    private boolean withClearedTimestamp;

    /**
     * Leaves every field null and the flag false; the mapper creates instances this way before
     * filling them.
     */
    public DataResponse() {
    }

    /**
     * data must be non-null; makeItSafe gives every part empty lists where it had none, so no
     * addAll call meets null. The flag stays false.
     */
    public DataResponse(DataStructure data) {
        data = data.makeItSafe();
        this.deleted = data.deleted;
        // The list from newFeed is assigned, not copied, so appending the updated items also grows
        // data.newFeed.qpons. Example: two new and three updated qpons leave five in both
        // this.qpons and data.newFeed.qpons, new ones first.
        this.qpons = data.newFeed.qpons;
        qpons.addAll(data.updated.qpons);
        this.brands = data.newFeed.brands;
        brands.addAll(data.updated.brands);
        this.folders = data.newFeed.folders;
        folders.addAll(data.updated.folders);
        this.categories = data.newFeed.categories;
        categories.addAll(data.updated.categories);
        this.newspapers = data.newFeed.newspapers;
        newspapers.addAll(data.updated.newspapers);
        this.ribbons = data.newFeed.ribbons;
        ribbons.addAll(data.updated.ribbons);
    }

    public boolean isWithClearedTimestamp() {
        return withClearedTimestamp;
    }

    public void setWithClearedTimestamp(boolean withClearedTimestamp) {
        this.withClearedTimestamp = withClearedTimestamp;
    }
}
