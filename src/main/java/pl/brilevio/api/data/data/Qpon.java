/*
 * Model of a single qpon record that travels in two ways: as JSON, through field annotations used
 * by its LoganSquare mapper or by Gson, and between Android components as a Parcelable. A Parcel
 * carries no field names, so the Parcel constructor and writeToParcel must handle the fields in
 * the same order with matching read and write calls. Boxed fields such as endDate, minAge,
 * ltMinAgeQponId and price stay null when absent, while id is a primitive that defaults to 0.
 */
package pl.brilevio.api.data.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import pl.brilevio.api.data.api40.uvp.Uvp;

@JsonObject
public class Qpon implements Parcelable {
    @JsonField(name = "id")
    @SerializedName("id")
    protected long id;

    @JsonField(name = "cover")
    @SerializedName("cover")
    protected String cover;

    @JsonField(name = "brand")
    @SerializedName("brand")
    protected Brand brand;

    @JsonField(name = "title")
    @SerializedName("title")
    protected String title;

    @JsonField(name = "endDate")
    @SerializedName("endDate")
    protected Long endDate;

    @JsonField(name = "description")
    @SerializedName("description")
    protected String description;

    @JsonField(name = "restrictions")
    @SerializedName("restrictions")
    protected String restrictions;

    @JsonField(name = "useType")
    @SerializedName("useType")
    protected UseType useType;

    @JsonField(name = "minAge")
    @SerializedName("minAge")
    protected Integer minAge;

    @JsonField(name = "ltMinAgeQponId")
    @SerializedName("ltMinAgeQponId")
    protected Long ltMinAgeQponId;

    @JsonField(name = "price")
    @SerializedName("price")
    protected Integer price;

    @JsonField(name = "uvp")
    @SerializedName("uvp")
    protected Uvp uvp;

    @JsonField(name = "bulletPoints")
    @SerializedName("bulletPoints")
    protected List<String> bulletPoints;

    /**
     * No-argument constructor used by the JSON mapper, which then fills the fields through the
     * setters.
     */
    public Qpon() {

    }

    /**
     * Reads in exactly the order writeToParcel writes; adding, removing or moving a field here
     * without the same change there shifts every later read onto the wrong data.
     */
    protected Qpon(Parcel in) {
        id = in.readLong();
        cover = in.readString();
        // readParcelable gives back null when a null brand was written, so a missing brand stays
        // missing.
        brand = in.readParcelable(Brand.class.getClassLoader());
        title = in.readString();
        // readValue restores the boxed value or null as written by writeValue, keeping a missing
        // end date distinct from 0.
        endDate = (Long) in.readValue(Long.class.getClassLoader());
        description = in.readString();
        restrictions = in.readString();
        useType = in.readParcelable(UseType.class.getClassLoader());
        minAge = (Integer) in.readValue(Integer.class.getClassLoader());
        ltMinAgeQponId = (Long) in.readValue(Long.class.getClassLoader());
        price = (Integer) in.readValue(Integer.class.getClassLoader());
        uvp = in.readParcelable(Uvp.class.getClassLoader());
        // createStringArrayList returns null when a null list was written, so an absent
        // bulletPoints list stays null after the round trip.
        bulletPoints = in.createStringArrayList();
    }

    /**
     * Required by the Parcelable contract; Android calls it to rebuild a Qpon from a Parcel or to
     * allocate a Qpon array of a given size.
     */
    public static final Creator<Qpon> CREATOR = new Creator<Qpon>() {
        @Override
        public Qpon createFromParcel(Parcel in) {
            return new Qpon(in);
        }

        @Override
        public Qpon[] newArray(int size) {
            return new Qpon[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 means the flattened form holds no special objects such as file descriptors.
        return 0;
    }

    public Brand getBrand() {
        return brand;
    }

    public List<String> getBulletPoints() {
        return bulletPoints;
    }

    public String getCover() {
        return cover;
    }

    public String getDescription() {
        return description;
    }

    public Long getEndDate() {
        return endDate;
    }

    /**
     * Returns 0 when no id was parsed or set.
     */
    public long getId() {
        return id;
    }

    public Long getLtMinAgeQponId() {
        return ltMinAgeQponId;
    }

    public Integer getMinAge() {
        return minAge;
    }

    public Integer getPrice() {
        return price;
    }

    public String getRestrictions() {
        return restrictions;
    }

    public String getTitle() {
        return title;
    }

    public UseType getUseType() {
        return useType;
    }

    public Uvp getUvp() {
        return uvp;
    }

    public void setBrand(Brand brand) {
        this.brand = brand;
    }

    public void setBulletPoints(List<String> bulletPoints) {
        this.bulletPoints = bulletPoints;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setEndDate(Long endDate) {
        this.endDate = endDate;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setLtMinAgeQponId(Long ltMinAgeQponId) {
        this.ltMinAgeQponId = ltMinAgeQponId;
    }

    public void setMinAge(Integer minAge) {
        this.minAge = minAge;
    }

    public void setPrice(Integer price) {
        this.price = price;
    }

    public void setRestrictions(String restrictions) {
        this.restrictions = restrictions;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUseType(UseType useType) {
        this.useType = useType;
    }

    public void setUvp(Uvp uvp) {
        this.uvp = uvp;
    }

    /**
     * Defines the Parcel layout read by Qpon(Parcel); brand, useType and uvp are written as
     * Parcelables along with their class names, so readParcelable can recreate them.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(cover);
        dest.writeParcelable(brand, flags);
        dest.writeString(title);
        // writeValue tags the value's type, so a null Long comes back as null instead of 0.
        dest.writeValue(endDate);
        dest.writeString(description);
        dest.writeString(restrictions);
        dest.writeParcelable(useType, flags);
        dest.writeValue(minAge);
        dest.writeValue(ltMinAgeQponId);
        dest.writeValue(price);
        dest.writeParcelable(uvp, flags);
        // Pairs with createStringArrayList in the reading constructor, and a null list is
        // preserved.
        dest.writeStringList(bulletPoints);
    }
}
