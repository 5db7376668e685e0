/*
 * Groups six lists of feed items, qpons, categories, brands as Company objects, folders,
 * newspapers and ribbons, under JSON keys matching the field names.
 */
package pl.brilevio.api.data.api40;

import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.util.ArrayList;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class Data {

    public ArrayList<Qpon> qpons;

    public ArrayList<Category> categories;

    public ArrayList<Company> brands;

    public ArrayList<Folder> folders;

    public ArrayList<Newspaper> newspapers;

    public ArrayList<Ribbon> ribbons;

    /**
     * Replaces each null list with an empty one and leaves existing lists and their contents
     * untouched; it returns this for chaining, and a second call changes nothing further.
     */
    public Data makeItSafe() {
        if (qpons == null) {
            qpons = new ArrayList<>(0);
        }
        if (categories == null) {
            categories = new ArrayList<>(0);
        }
        if (brands == null) {
            brands = new ArrayList<>(0);
        }
        if (folders == null) {
            folders = new ArrayList<>(0);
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
