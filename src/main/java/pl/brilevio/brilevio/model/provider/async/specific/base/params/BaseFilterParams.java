/*
 * Carries search filters (a location, a text query and a list of integer category ids) and copies
 * them into intent extras with applyToIntent. New instances come from Builder.build, which passes
 * each builder field through the private setters, or from a Parcel. Category ids are stored as
 * Integers, which is what getFirstCategory casts to and putIntegerArrayListExtra expects.
 */
package pl.brilevio.brilevio.model.provider.async.specific.base.params;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import util.ListUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import pl.brilevio.brilevio.model.data.Location;

public class BaseFilterParams implements Parcelable {
    private Location location;
    private String query = "";
    private ArrayList categories;

    private BaseFilterParams() {
    }

    protected BaseFilterParams(Parcel in) {
        location = in.readParcelable(Location.class.getClassLoader());
        query = in.readString();
        // A new list is created before readList fills it, so categories is never null after
        // unparceling.
        categories = new ArrayList();
        in.readList(categories, Integer.class.getClassLoader());
    }

    public static final Creator<BaseFilterParams> CREATOR = new Creator<BaseFilterParams>() {
        @Override
        public BaseFilterParams createFromParcel(Parcel in) {
            return new BaseFilterParams(in);
        }

        @Override
        public BaseFilterParams[] newArray(int size) {
            return new BaseFilterParams[size];
        }
    };

    /**
     * The location and category extras are skipped when those fields are null, but the query is
     * always put, even as null when the Builder never had setQuery called.
     */
    public void applyToIntent(Intent intent) {
        if (location != null)
            intent.putExtra("locationFilter", location);
        intent.putExtra("filterQuery", query);
        if (categories != null)
            intent.putIntegerArrayListExtra("filterCategories", categories);
    }

    public List getCategories() {
        return categories;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public Location getLocation() {
        return location;
    }

    public String getQuery() {
        return query;
    }

    /**
     * Returns the first id, for example 7 for [7, 3], or null when ListUtils reports the list as
     * empty.
     */
    public Integer getFirstCategory() {
        if (ListUtils.isNotEmpty(categories)) {
            return (Integer) categories.get(0);
        }
        return null;
    }

    public Long getFirstCategoryId() {
        Integer category = getFirstCategory();
        return category != null ? category.longValue() : null;
    }

    public static class Builder {
        private Location location;
        private String query;
        private Collection categories;

        public Builder setLocation(Location location) {
            this.location = location;
            return this;
        }

        public Builder setQuery(String query) {
            this.query = query;
            return this;
        }

        public BaseFilterParams build() {
            BaseFilterParams params = new BaseFilterParams();
            params.setLocation(location);
            // This replaces the field's default empty query with the builder's query, which is
            // null unless setQuery was called.
            params.setQuery(query);
            // Categories are copied only when set, because setCategories passes them to the
            // ArrayList copy constructor, which throws on null.
            if (categories != null)
                params.setCategories(categories);
            return params;
        }

        /**
         * Replaces any categories set earlier with a one-element list holding the boxed id.
         */
        public Builder setCategory(int categoryId) {
            List list = new ArrayList<>();
            list.add(categoryId);
            this.categories = list;
            return this;
        }

        public Builder setCategories(Collection categories) {
            this.categories = categories;
            return this;
        }
    }

    private void setLocation(Location location) {
        this.location = location;
    }

    private void setQuery(String query) {
        this.query = query;
    }

    public void setCategories(Collection categories) {
        this.categories = new ArrayList<>(categories);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(location, flags);
        dest.writeString(query);
        dest.writeList(categories);
    }
}
