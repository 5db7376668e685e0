/*
 * Holds a search's category id, query, sort mode and page, and carries them through a Parcel.
 */
package pl.brilevio.brilevio.activity.search.model;

import android.os.Parcel;
import android.os.Parcelable;

public class SearchParams implements Parcelable {

  private Long categoryId;

  private String query;

  private int sortMode;

  private int page;

  public SearchParams(Long categoryId, String query, int sortMode, Integer page) {
    this.categoryId = categoryId;
    this.query = query;
    this.sortMode = sortMode;
    // A null page becomes 0.
    this.page = page !=null ? page : 0;
  }

  protected SearchParams(Parcel in) {
    // readValue and writeValue keep a null category id across the parcel, which readLong could
    // not; fields are read in the same order writeToParcel writes them.
    categoryId = (Long) in.readValue(Long.class.getClassLoader());
    query = in.readString();
    sortMode = in.readInt();
    page = in.readInt();
  }

  public Long getCategoryId() {
    return categoryId;
  }

  public String getQuery() {
    return query;
  }

  public int getSortMode() {
    return sortMode;
  }

  public int getPage() {
    return page;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeValue(categoryId);
    dest.writeString(query);
    dest.writeInt(sortMode);
    dest.writeInt(page);
  }

  @SuppressWarnings("unused")
  public static final Creator<SearchParams> CREATOR = new Creator<SearchParams>() {
    @Override
    public SearchParams createFromParcel(Parcel in) {
      return new SearchParams(in);
    }

    @Override
    public SearchParams[] newArray(int size) {
      return new SearchParams[size];
    }
  };



}
