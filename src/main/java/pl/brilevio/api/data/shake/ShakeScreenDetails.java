/*
 * Describes the images and background gradient of one screen in the shake flow; any of its six
 * members may be null. The JSON mappers assign the protected fields directly, and the class itself
 * exposes only getters. As a Parcelable it writes the six nested objects in a fixed order,
 * gradient, background, header, middle, main, close, and the Parcel constructor reads them back in
 * exactly that order.
 */
package pl.brilevio.api.data.shake;

import android.os.Parcel;
import android.os.Parcelable;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.google.gson.annotations.SerializedName;

import pl.brilevio.api.data.Image;

/**
 * API model describing details of the screen used to display before user shake details of the beacon.
 */
@JsonObject
public class ShakeScreenDetails implements Parcelable {

    /**
     * URL for background image.<br>
     * Nullable
     */
    @SerializedName("bgImage")
    @JsonField(name = "bgImage")
    protected Image backgroundImageUrl;

    /**
     * Gradient definition.<br>
     * Nullable
     */
    @SerializedName("bgGradient")
    @JsonField(name = "bgGradient")
    protected Gradient gradient;

    /**
     * URL for close button image.<br>
     * Nullable
     */
    @SerializedName("closeImage")
    @JsonField(name = "closeImage")
    protected Image closeImageUrl;

    /**
     * URL for header image.<br>
     * Nullable
     */
    @SerializedName("headerImage")
    @JsonField(name = "headerImage")
    protected Image headerImageUrl;

    /**
     * URL for image in the middle of the screen.<br>
     * Nullable
     */
    @SerializedName("middleImage")
    @JsonField(name = "middleImage")
    protected Image middleImageUrl;

    /**
     * URL for main image.<br>
     * Nullable
     */
    @SerializedName("mainImage")
    @JsonField(name = "mainImage")
    protected Image mainImageUrl;

    /**
     * Lets the JSON mappers create an empty instance before assigning its fields.
     */
    public ShakeScreenDetails() {

    }

    public Image getBackgroundImageUrl() {
        return backgroundImageUrl;
    }

    public Image getMiddleImageUrl() {
        return middleImageUrl;
    }

    public Image getMainImageUrl() {

        return mainImageUrl;
    }

    public Gradient getGradient() {
        return gradient;
    }

    public Image getHeaderImageUrl() {
        return headerImageUrl;
    }

    public Image getCloseImageUrl() {
        return closeImageUrl;
    }

    /**
     * Zero means no special contents such as file descriptors are flagged for this object.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order differs from the declaration order and must stay identical to the reads in
        // the Parcel constructor, because a Parcel has no keys and values are matched by position.
        dest.writeParcelable(this.gradient, flags);
        dest.writeParcelable(this.backgroundImageUrl, flags);
        dest.writeParcelable(this.headerImageUrl, flags);
        dest.writeParcelable(this.middleImageUrl, flags);
        dest.writeParcelable(this.mainImageUrl, flags);
        dest.writeParcelable(this.closeImageUrl, flags);
    }

    protected ShakeScreenDetails(Parcel in) {
        // Each read passes the field type's class loader; a slot written from a null field reads
        // back as null.
        this.gradient = in.readParcelable(Gradient.class.getClassLoader());
        this.backgroundImageUrl = in.readParcelable(Image.class.getClassLoader());
        this.headerImageUrl = in.readParcelable(Image.class.getClassLoader());
        this.middleImageUrl = in.readParcelable(Image.class.getClassLoader());
        this.mainImageUrl = in.readParcelable(Image.class.getClassLoader());
        this.closeImageUrl = in.readParcelable(Image.class.getClassLoader());
    }

    /**
     * Android uses this static field to unparcel a ShakeScreenDetails, including when ScreensInfo
     * reads its prepareScreen.
     */
    public static final Parcelable.Creator<ShakeScreenDetails> CREATOR = new Parcelable.Creator<ShakeScreenDetails>() {
        @Override
        public ShakeScreenDetails createFromParcel(Parcel source) {
            return new ShakeScreenDetails(source);
        }

        @Override
        public ShakeScreenDetails[] newArray(int size) {
            return new ShakeScreenDetails[size];
        }
    };
}
