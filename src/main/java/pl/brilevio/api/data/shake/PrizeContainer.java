/*
 * Groups a list of prizes with an id, an image, a title, a brand and an optional validity value,
 * as delivered in JSON, and passes them between Android components as a Parcelable. The mapper
 * fills it through the setters. The parcel constructor restores it in the same field order that
 * writeToParcel uses. Brand helpers read through to the nested Brand and return null when there is
 * none.
 */
package pl.brilevio.api.data.shake;

import android.os.Parcel;
import android.os.Parcelable;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import pl.brilevio.api.data.Image;
import pl.brilevio.api.data.data.Brand;

@JsonObject
public class PrizeContainer implements Parcelable {
    public static final Parcelable.Creator<PrizeContainer> CREATOR = new Parcelable.Creator<PrizeContainer>() {
        @Override
        public PrizeContainer createFromParcel(Parcel source) {
            return new PrizeContainer(source);
        }

        @Override
        public PrizeContainer[] newArray(int size) {
            return new PrizeContainer[size];
        }
    };

    @SerializedName("id")
    @JsonField(name = "id")
    private long id;

    @SerializedName("image")
    @JsonField(name = "image")
    private Image image;

    /**
     * Named title in Java but mapped to the JSON key "insideTitle" by both LoganSquare and Gson.
     */
    @SerializedName("insideTitle")
    @JsonField(name = "insideTitle")
    private String title;

    @SerializedName("brand")
    @JsonField(name = "brand")
    private Brand brand;

    @SerializedName("validUntilDate")
    @JsonField(name = "validUntilDate")
    private Long validUntilDate;

    /**
     * May be null when the JSON value was missing or not an array, and may hold null entries from
     * elements that were not objects.
     */
    @SerializedName("prizes")
    @JsonField(name = "prizes")
    private List<Prize> prizes;

    public PrizeContainer() {
    }

    /**
     * Field order here must match writeToParcel exactly; a mismatch would misread every later
     * value.
     */
    protected PrizeContainer(Parcel in) {
        this.id = in.readLong();
        this.image = in.readParcelable(Image.class.getClassLoader());
        this.title = in.readString();
        this.brand = in.readParcelable(Brand.class.getClassLoader());
        this.validUntilDate = (Long) in.readValue(Long.class.getClassLoader());
        // Pairs with writeTypedList: a null list written there reads back as null, and a list is
        // rebuilt as an ArrayList of Prize objects through Prize.CREATOR.
        this.prizes = in.createTypedArrayList(Prize.CREATOR);
    }

    public Brand getBrand() {
        return brand;
    }

    public String getBrandBackgroundColor() {
        return brand != null ? brand.getBackgroundColorHex() : null;
    }

    public Long getBrandId() {
        return brand != null ? brand.getId() : null;
    }

    public Image getBrandLogo() {
        return brand != null ? brand.getLogo() : null;
    }

    public String getBrandName() {
        return brand != null ? brand.getName() : null;
    }

    public long getId() {
        return id;
    }

    public Image getImage() {
        return image;
    }

    public List<Prize> getPrizes() {
        return prizes;
    }

    public String getTitle() {
        return title;
    }

    public Long getValidUntilDate() {
        return validUntilDate;
    }

    /**
     * Package-private, unlike the other setters, so only this package can replace the brand.
     */
    void setBrand(Brand brand) {
        this.brand = brand;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setImage(Image image) {
        this.image = image;
    }

    public void setPrizes(List<Prize> prizes) {
        this.prizes = prizes;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setValidUntilDate(Long validUntilDate) {
        this.validUntilDate = validUntilDate;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.id);
        dest.writeParcelable(this.image, flags);
        dest.writeString(this.title);
        dest.writeParcelable(this.brand, flags);
        dest.writeValue(this.validUntilDate);
        dest.writeTypedList(this.prizes);
    }
}
