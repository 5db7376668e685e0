/*
 * Lists, per item kind, the numeric ids of removed items: qpons, brands, folders, categories,
 * newspapers and ribbons.
 */
package pl.brilevio.api.data.api40;

import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.util.ArrayList;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class Deleted {

    public ArrayList<Long> qpons;

    public ArrayList<Long> brands;

    public ArrayList<Long> folders;

    public ArrayList<Long> categories;

    public ArrayList<Long> newspapers;

    public ArrayList<Long> ribbons;

    /**
     * Swaps each null list for an empty one and keeps existing lists as they are, so afterwards
     * every list can be iterated or extended directly; it returns this for chaining.
     */
    public Deleted makeItSafe() {

        if (qpons == null) {
            qpons = new ArrayList<>(0);
        }

        if (brands == null) {
            brands = new ArrayList<>(0);
        }

        if (folders == null) {
            folders = new ArrayList<>(0);
        }

        if (categories == null) {
            categories = new ArrayList<>(0);
        }

        if (newspapers == null) {
            newspapers = new ArrayList<>(0);
        }

        if (ribbons == null) {
            ribbons = new ArrayList<>(0);
        }

        return this;
    }
}
