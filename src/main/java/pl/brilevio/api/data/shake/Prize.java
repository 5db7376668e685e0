/*
 * Holds one prize received through JSON and carries it between Android components as a Parcelable.
 * It has ids, two images, a brand, text fields, a code and two long date values. Setters are
 * package-private, so only code in this package, such as the JSON mapper, fills the object;
 * everything else reads through getters. The brand helpers expose selected Brand fields and return
 * null when no brand is set.
 */
package pl.brilevio.api.data.shake;

import android.os.Parcel;
import android.os.Parcelable;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.google.gson.annotations.SerializedName;

import pl.brilevio.api.data.Image;
import pl.brilevio.api.data.data.Brand;

@JsonObject
public class Prize implements Parcelable {
    public static final Parcelable.Creator<Prize> CREATOR = new Parcelable.Creator<Prize>() {
        @Override
        public Prize createFromParcel(Parcel source) {
            return new Prize(source);
        }

        @Override
        public Prize[] newArray(int size) {
            return new Prize[size];
        }
    };

    @SerializedName("id")
    @JsonField(name = "id")
    private long id;

    @SerializedName("prize_id")
    @JsonField(name = "prize_id")
    private int prizeId;

    @SerializedName("image")
    @JsonField(name = "image")
    private Image image;

    @SerializedName("brandImage")
    @JsonField(name = "brandImage")
    private Image brandImage;

    @SerializedName("brand")
    @JsonField(name = "brand")
    private Brand brand;

    @SerializedName("title")
    @JsonField(name = "title")
    private String title;

    /**
     * Boxed so a missing or JSON null value stays null, unlike wonDate, which defaults to 0.
     */
    @SerializedName("validUntilDate")
    @JsonField(name = "validUntilDate")
    private Long validUntilDate;

    @SerializedName("wonDate")
    @JsonField(name = "wonDate")
    private long wonDate;

    @SerializedName("description")
    @JsonField(name = "description")
    private String description;

    @SerializedName("restrictions")
    @JsonField(name = "restrictions")
    private String restrictions;

    @SerializedName("code")
    @JsonField(name = "code")
    private String code;

    @SerializedName("codeInstruction")
    @JsonField(name = "codeInstruction")
    private String codeInstruction;

    public Prize() {
    }

    /**
     * Must read in exactly the order writeToParcel writes: id, prizeId, image, brandImage, brand,
     * title, validUntilDate, wonDate, then the four strings. A change to one side without the
     * other shifts every later field.
     */
    protected Prize(Parcel in) {
        this.id = in.readLong();
        this.prizeId = in.readInt();
        // Uses Image's class loader so the parceled Image type can be found; a null written by
        // writeParcelable comes back as null.
        this.image = in.readParcelable(Image.class.getClassLoader());
        this.brandImage = in.readParcelable(Image.class.getClassLoader());
        this.brand = in.readParcelable(Brand.class.getClassLoader());
        this.title = in.readString();
        // readValue pairs with writeValue, which records a type tag, so a null Long survives the
        // round trip; the cast expects the value to have been written as a Long.
        this.validUntilDate = (Long) in.readValue(Long.class.getClassLoader());
        this.wonDate = in.readLong();
        this.description = in.readString();
        this.restrictions = in.readString();
        this.code = in.readString();
        this.codeInstruction = in.readString();
    }

    public Brand getBrand() {
        return brand;
    }

    /**
     * Null when no brand is attached; otherwise whatever Brand reports.
     */
    public String getBrandBackgroundColor() {
        return brand != null ? brand.getBackgroundColorHex() : null;
    }

    public Long getBrandId() {
        return brand != null ? brand.getId() : null;
    }

    public Image getBrandImage() {
        return brandImage;
    }

    public Image getBrandLogo() {
        return brand != null ? brand.getLogo() : null;
    }

    public String getBrandName() {
        return brand != null ? brand.getName() : null;
    }

    public String getCode() {
        return code;
    }

    public String getCodeInstruction() {
        return codeInstruction;
    }

    public String getDescription() {
        return description;
    }

    public long getId() {
        return id;
    }

    public Image getImage() {
        return image;
    }

    public int getPrizeId() {
        return prizeId;
    }

    public String getRestrictions() {
        return restrictions;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Null means no value was given, so callers must check before unboxing.
     */
    public Long getValidUntilDate() {
        return validUntilDate;
    }

    public long getWonDate() {
        return wonDate;
    }

    /**
     * Package-private, like all setters here, so the mapper in this package can set fields while
     * other packages cannot change a prize.
     */
    void setBrand(Brand brand) {
        this.brand = brand;
    }

    void setBrandImage(Image brandImage) {
        this.brandImage = brandImage;
    }

    void setCode(String code) {
        this.code = code;
    }

    void setCodeInstruction(String codeInstruction) {
        this.codeInstruction = codeInstruction;
    }

    void setDescription(String description) {
        this.description = description;
    }

    void setId(long id) {
        this.id = id;
    }

    void setImage(Image image) {
        this.image = image;
    }

    void setPrizeId(int prizeId) {
        this.prizeId = prizeId;
    }

    void setRestrictions(String restrictions) {
        this.restrictions = restrictions;
    }

    void setTitle(String title) {
        this.title = title;
    }

    void setValidUntilDate(Long validUntilDate) {
        this.validUntilDate = validUntilDate;
    }

    void setWonDate(long wonDate) {
        this.wonDate = wonDate;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.id);
        dest.writeInt(this.prizeId);
        // The flags are passed on so nested Parcelables see the same write context.
        dest.writeParcelable(this.image, flags);
        dest.writeParcelable(this.brandImage, flags);
        dest.writeParcelable(this.brand, flags);
        dest.writeString(this.title);
        // writeValue rather than writeLong because validUntilDate may be null.
        dest.writeValue(this.validUntilDate);
        dest.writeLong(this.wonDate);
        dest.writeString(this.description);
        dest.writeString(this.restrictions);
        dest.writeString(this.code);
        dest.writeString(this.codeInstruction);
    }
}
