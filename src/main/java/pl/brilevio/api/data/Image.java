/*
 * Plain image value shared by JSON parsing and Android parcels. The JSON mapper uses the no-arg
 * constructor and the setters, Gson uses the annotated fields, and the Parcel constructor and
 * writeToParcel copy all three fields. The fields are package-private, so code in this package can
 * also set them directly.
 */
package pl.brilevio.api.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.google.gson.annotations.SerializedName;

/**
 * Image as the API sends it: a URL with its size in pixels. A missing size stays 0.
 */
@JsonObject
public class Image implements Parcelable {

    public static final Creator<Image> CREATOR = new Creator<Image>() {
        @Override
        public Image createFromParcel(Parcel in) {
            return new Image(in);
        }

        @Override
        public Image[] newArray(int size) {
            return new Image[size];
        }
    };

    @JsonField(name = "url")
    @SerializedName("url")
    String url;

    @JsonField(name = "width")
    @SerializedName("width")
    int width;

    @JsonField(name = "height")
    @SerializedName("height")
    int height;

    /**
     * The JSON mapper creates an empty Image here and sets fields as keys arrive. Keys that never
     * come leave url null and both sizes 0.
     */
    public Image() {
    }

    public Image(String url, int width, int height) {
        this.url = url;
        this.width = width;
        this.height = height;
    }

    /**
     * Reads url, width, height: the order writeToParcel writes them.
     */
    protected Image(Parcel in) {
        // readString returns null when writeString was given null, so a missing url survives the
        // copy.
        url = in.readString();
        width = in.readInt();
        height = in.readInt();
    }

    public String getUrl() {
        return url;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order must stay url, width, height to match the Parcel constructor. Changing one
        // side alone would shift every value read after it.
        dest.writeString(url);
        dest.writeInt(width);
        dest.writeInt(height);
    }
}
