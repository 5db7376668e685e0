/*
 * Describes one page of a search load: the search parameters, a location, a numeric offset, a
 * cursor string and a list of category ids, plus the refresh flag inherited from LoadParams.
 * Instances built with the public constructor start with refresh set to false. The Parcel form
 * stores that flag as its first byte, followed by the fields in the order writeToParcel writes
 * them.
 */
package pl.brilevio.brilevio.model.provider.async.specific.base.params;

import common.CollectionFormatter;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import params.LoadParams;

import pl.brilevio.brilevio.activity.search.filters.SearchParameters;
import pl.brilevio.brilevio.model.data.Location;

public class SearchLoadParams extends LoadParams implements Parcelable {
    private SearchParameters searchParameters;
    private Location location;
    private int offset;
    private String cursor;
    private List categoryIds = new ArrayList<>();

    public SearchLoadParams(SearchParameters searchParameters, Location location, int offset, String cursor) {
        super(false);
        this.searchParameters = searchParameters;
        this.location = location;
        this.offset = offset;
        this.cursor = cursor;
    }

    protected SearchLoadParams(Parcel in) {
        super(in.readByte() != 0);
        searchParameters = in.readParcelable(SearchParameters.class.getClassLoader());
        location = in.readParcelable(Location.class.getClassLoader());
        offset = in.readInt();
        cursor = in.readString();
        // The list is replaced with a fresh one before readList fills it, so unparceled objects
        // keep a non-null list.
        categoryIds = new ArrayList<>();
        in.readList(categoryIds, Integer.class.getClassLoader());
    }

    public static final Creator<SearchLoadParams> CREATOR = new Creator<SearchLoadParams>() {
        @Override
        public SearchLoadParams createFromParcel(Parcel in) {
            return new SearchLoadParams(in);
        }

        @Override
        public SearchLoadParams[] newArray(int size) {
            return new SearchLoadParams[size];
        }
    };

    /**
     * Skips ids that are already present, so adding 5, 3 and then 5 leaves [5, 3] in insertion
     * order.
     */
    public void addCategoryId(int id) {
        if (!categoryIds.contains(id)) {
            categoryIds.add(id);
        }
    }

    public String getCategoryIdsString() {
        // Joins the ids in insertion order using CollectionFormatter.
        return CollectionFormatter.join(categoryIds);
    }

    @Override
    public int describeContents() {
        return 0;
    }



    public Location getLocation() {
        return location;
    }

    public SearchParameters getSearchParameters() {
        return searchParameters;
    }

    public int getOffset() {
        return offset;
    }

    public String getCursor() {
        return cursor;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The refresh byte must stay first, because the Parcel constructor reads it before
        // anything else to call the super constructor.
        dest.writeByte((byte) (refresh ? 1 : 0));
        dest.writeParcelable(searchParameters, flags);
        dest.writeParcelable(location, flags);
        dest.writeInt(offset);
        dest.writeString(cursor);
        dest.writeList(categoryIds);
    }
}
