/*
 * Holds a prize's display data: an int type, a gradient, three images and four strings. The JSON
 * names are declared for both LoganSquare and Gson. It also implements Parcelable, so the Parcel
 * constructor must read fields in exactly the order writeToParcel writes them.
 */
package pl.brilevio.api.data.shake;

import android.os.Parcel;
import android.os.Parcelable;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.google.gson.annotations.SerializedName;

import pl.brilevio.api.data.Image;

/**
 * With NONPRIVATE_FIELDS_AND_ACCESSORS, the private fields are reached through their public getter
 * and setter pairs, which is why each field has both.
 */
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class WonPrizeDetails implements Parcelable{


    @JsonField(name = "type")
    @SerializedName("type")
    private int type;

    @JsonField(name = "bgGradient")
    @SerializedName("bgGradient")
    private Gradient gradient;

    /**
     * Despite the name, this holds an Image object, not a string.
     */
    @JsonField(name = "bgImage")
    @SerializedName("bgImage")
    private Image bgImageUrl;


    @JsonField(name = "headerImage")
    @SerializedName("headerImage")
    private Image headerImageUrl;



    @JsonField(name = "mainImage")
    @SerializedName("mainImage")
    private Image mainImage;

    @JsonField(name = "code")
    @SerializedName("code")
    private String code;

    @JsonField(name = "codeInstruction")
    @SerializedName("codeInstruction")
    private String codeInstruction;

    @JsonField(name = "footerText")
    @SerializedName("footerText")
    private String footerText;

    @JsonField(name = "footerClick")
    @SerializedName("footerClick")
    private String footerClick;


    /**
     * The no-argument constructor is what the JSON mapper calls before filling fields through
     * setters.
     */
    public WonPrizeDetails(){

    }

    /**
     * Reads in the same order writeToParcel writes: type, gradient, three images, then four
     * strings. Swapping any two reads would put values into the wrong fields.
     */
    protected WonPrizeDetails(Parcel in) {
        type = in.readInt();
        // The Gradient class loader lets the parcel rebuild the nested type, and a null written by
        // writeParcelable comes back as null.
        gradient = in.readParcelable(Gradient.class.getClassLoader());
        bgImageUrl = in.readParcelable(Image.class.getClassLoader());
        headerImageUrl = in.readParcelable(Image.class.getClassLoader());
        mainImage = in.readParcelable(Image.class.getClassLoader());
        code = in.readString();
        codeInstruction = in.readString();
        footerText = in.readString();
        footerClick = in.readString();
    }

    @Override
    public int describeContents() {
        // 0 declares no special contents such as file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(type);
        // The caller's flags are passed on to each nested parcelable.
        dest.writeParcelable(gradient, flags);
        dest.writeParcelable(bgImageUrl, flags);
        dest.writeParcelable(headerImageUrl, flags);
        dest.writeParcelable(mainImage, flags);
        dest.writeString(code);
        dest.writeString(codeInstruction);
        dest.writeString(footerText);
        dest.writeString(footerClick);
    }

    /**
     * Android looks up this static CREATOR to rebuild instances and arrays from a Parcel.
     */
    public static final Creator<WonPrizeDetails> CREATOR = new Creator<WonPrizeDetails>() {
        @Override
        public WonPrizeDetails createFromParcel(Parcel in) {
            return new WonPrizeDetails(in);
        }

        @Override
        public WonPrizeDetails[] newArray(int size) {
            return new WonPrizeDetails[size];
        }
    };

    public Image getBgImageUrl() {
        return bgImageUrl;
    }

    public String getCode() {
        return code;
    }

    public String getCodeInstruction() {
        return codeInstruction;
    }

    public String getFooterClick() {
        return footerClick;
    }

    public String getFooterText() {
        return footerText;
    }

    public Gradient getGradient() {
        return gradient;
    }

    public Image getHeaderImageUrl() {
        return headerImageUrl;
    }

    public Image getMainImage() {
        return mainImage;
    }

    public int getType() {
        return type;
    }

    public void setBgImageUrl(Image bgImageUrl) {
        this.bgImageUrl = bgImageUrl;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setCodeInstruction(String codeInstruction) {
        this.codeInstruction = codeInstruction;
    }

    public void setFooterClick(String footerClick) {
        this.footerClick = footerClick;
    }

    public void setFooterText(String footerText) {
        this.footerText = footerText;
    }

    public void setGradient(Gradient gradient) {
        this.gradient = gradient;
    }

    public void setHeaderImageUrl(Image headerImageUrl) {
        this.headerImageUrl = headerImageUrl;
    }

    public void setMainImage(Image mainImage) {
        this.mainImage = mainImage;
    }

    public void setType(int type) {
        this.type = type;
    }
}
