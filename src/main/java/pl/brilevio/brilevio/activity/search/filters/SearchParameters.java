/*
 * Carries a search query plus optional type and brand id lists through intents as a Parcelable.
 * Helpers test for or remove single type ids 0 to 4 and join the lists into strings. The
 * constructor keeps copies of non-empty collections only and leaves empty or null ones as null.
 * After a parcel round trip both lists exist, possibly empty.
 */
package pl.brilevio.brilevio.activity.search.filters;

import common.CollectionFormatter;
import util.ListUtils;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class SearchParameters implements Parcelable {

    private String query;

    private ArrayList typeIds;

    private ArrayList brandIds;

    /**
     * False for a null or empty list. value is autoboxed, so contains compares against Integer
     * ids.
     */
    private boolean containsValue(List actionIds, int value) {
        return ListUtils.isNotEmpty(actionIds) && actionIds.contains(value);
    }

    /**
     * Takes an Integer so that List.remove(Object) removes that id, not the element at that index.
     * For example, removeValue(3) on [1, 3] leaves [1].
     */
    private void removeValue(Integer value) {
        if (typeIds != null) {
            typeIds.remove(value);
        }
    }

    public ArrayList getBrandIds() {
        return brandIds;
    }

    /**
     * brandIds is null when the constructor got no brands.
     */
    public String getBrandIdsString() {
        return CollectionFormatter.join(brandIds);
    }

    List getTypeIds() {
        return typeIds;
    }

    public static final Parcelable.Creator<SearchParameters> CREATOR = new Parcelable.Creator<SearchParameters>() {
        public SearchParameters createFromParcel(Parcel in) {
            return new SearchParameters(in);
        }

        public SearchParameters[] newArray(int size) {
            return new SearchParameters[size];
        }
    };

    public SearchParameters(String query, Collection typeIds, Collection brandIds) {
        this.query = query;
        if (ListUtils.isNotEmpty(typeIds)) {
            this.typeIds = new ArrayList(typeIds);
        }
        if (ListUtils.isNotEmpty(brandIds)) {
            this.brandIds = new ArrayList(brandIds);
        }

    }

    protected SearchParameters(Parcel in) {
        query = in.readString();
        // Both lists are created before readList fills them, so a list written as null comes back
        // empty, not null.
        typeIds = new ArrayList<Integer>();
        in.readList(typeIds, Integer.class.getClassLoader());
        brandIds = new ArrayList<Integer>();
        in.readList(brandIds, Integer.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getTypeIdsString() {
        return CollectionFormatter.join(typeIds);
    }

    public String getQuery() {
        return query;
    }

    public void clearOption1() {
        removeValue(1);
    }

    public void clearOption3() {
        removeValue(3);
    }

    public void clearOption2() {
        removeValue(2);
    }


    public void clearOption0() {
        removeValue(0);
    }

    public void clearOption4() {
        removeValue(4);
    }

    public boolean hasOption1() {
        return containsValue(getTypeIds(), 1);
    }

    public boolean hasOption3() {
        return containsValue(getTypeIds(), 3);
    }

    public boolean hasOption2() {
        return containsValue(getTypeIds(), 2);
    }


    public boolean hasOption0() {
        return containsValue(getTypeIds(), 0);
    }

    public boolean hasOption4() {
        return containsValue(getTypeIds(), 4);
    }

    public void setQuery(String query) {
        this.query = query;
    }

    /**
     * Write order must match the Parcel constructor: query, type ids, then brand ids.
     */
    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(query);
        out.writeList(typeIds);
        out.writeList(brandIds);
    }


}
