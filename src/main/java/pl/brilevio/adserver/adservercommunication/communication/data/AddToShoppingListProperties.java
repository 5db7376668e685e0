/*
 * Search result properties for the add-to-shopping-list kind, holding one image that Gson reads
 * from the "image" key. Parcelling writes and reads back only the image, and the superclass
 * receives null both when built and when restored.
 */
package pl.brilevio.adserver.adservercommunication.communication.data;

import android.os.Parcel;

import com.google.gson.annotations.SerializedName;

/**
 * Properties of an add-to-shopping-list search result (type 6): its image.
 */
public final class AddToShoppingListProperties extends AdSearchResultProperties {

    public static final Creator<AddToShoppingListProperties> CREATOR = new Creator<AddToShoppingListProperties>() {
        @Override
        public AddToShoppingListProperties createFromParcel(Parcel in) {
            // Restoring goes through the public constructor, so the single image read here matches
            // the single value writeToParcel writes.
            return new AddToShoppingListProperties(in.readParcelable(Image.class.getClassLoader()));
        }

        @Override
        public AddToShoppingListProperties[] newArray(int size) {
            return new AddToShoppingListProperties[size];
        }
    };

    @SerializedName("image")
    private final Image image;

    public AddToShoppingListProperties(Image image) {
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
