/*
 * Search result properties for a product insert, holding one image that Gson reads from the
 * "image" key. Only that image is written to and read back from a parcel, and the superclass is
 * given null on every construction, including on restore.
 */
package pl.brilevio.adserver.adservercommunication.communication.data;

import android.os.Parcel;

import com.google.gson.annotations.SerializedName;

/**
 * Properties of a product insert among search results (type 7): its image.
 */
public final class ProductInsertProperties extends AdSearchResultProperties {

    public static final Creator<ProductInsertProperties> CREATOR = new Creator<ProductInsertProperties>() {
        @Override
        public ProductInsertProperties createFromParcel(Parcel in) {
            // Reads exactly the one parcelable that writeToParcel writes, using the image class's
            // loader.
            return new ProductInsertProperties(in.readParcelable(Image.class.getClassLoader()));
        }

        @Override
        public ProductInsertProperties[] newArray(int size) {
            return new ProductInsertProperties[size];
        }
    };

    @SerializedName("image")
    private final Image image;

    public ProductInsertProperties(Image image) {
        super(null);
        this.image = image;
    }

    public Image getImage() {
        return image;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(image, flags);
    }
}
