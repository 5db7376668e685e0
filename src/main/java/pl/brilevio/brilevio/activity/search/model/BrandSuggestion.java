/*
 * Holds a brand suggestion's id, name, image, product count and rank, exposed through getters
 * only, and carries it through a Parcel.
 */
package pl.brilevio.brilevio.activity.search.model;

import android.os.Parcel;
import android.os.Parcelable;

import pl.brilevio.brilevio.model.data.Image;

public class BrandSuggestion implements Parcelable{

  private long id;

  private String name;

  private Image image;

  private long productCount;

  private int rank;

  public BrandSuggestion(long id, String name, Image image, long productCount, int rank) {
    this.id = id;
    this.name = name;
    this.image = image;
    this.productCount = productCount;
    this.rank = rank;
  }

  /**
   * Reads fields in the exact order writeToParcel writes them (long, string, parcelable, long,
   * int); changing one side alone shifts every later field.
   */
  protected BrandSuggestion(Parcel parcel) {
    id = parcel.readLong();
    name = parcel.readString();
    image = parcel.readParcelable(Image.class.getClassLoader());
    productCount = parcel.readLong();
    rank = parcel.readInt();
  }

  public int getRank() {
    return rank;
  }

  public long getProductCount() {
    return productCount;
  }

  public long getId() {
    return id;
  }

  public Image getImage() {
    return image;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public String getName() {
    return name;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;

    BrandSuggestion that = (BrandSuggestion) o;

    // Only id and rank are compared, so suggestions with the same id and rank are equal even when
    // their name, image or product count differ.
    return id == that.id && rank == that.rank;

  }

  @Override
  public int hashCode() {
    // Folds the 64-bit id into 32 bits by xoring its two halves, then mixes in rank, using the
    // same fields as equals.
    int result = (int) (id ^ (id >>> 32));
    result = 31 * result + rank;
    return result;
  }

  public static final Creator<BrandSuggestion> CREATOR = new Creator<BrandSuggestion>() {
    @Override
    public BrandSuggestion createFromParcel(Parcel source) {
      return new BrandSuggestion(source);
    }

    @Override
    public BrandSuggestion[] newArray(int size) {
      return new BrandSuggestion[size];
    }
  };



  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeLong(this.id);
    dest.writeString(this.name);
    dest.writeParcelable(this.image, flags);
    dest.writeLong(this.productCount);
    dest.writeInt(this.rank);
  }
}
