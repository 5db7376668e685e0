/*
 * Holds the single image of a graphical-format highlight and moves it between components as a
 * Parcel. Gson fills image from the "image" key. writeToParcel writes only that Image, and CREATOR
 * reads it back into the public constructor, so both sides must change together if a field is
 * added.
 */
package pl.brilevio.adserver.adservercommunication.communication.data.highlights;

import android.os.Parcel;

import com.google.gson.annotations.SerializedName;

import pl.brilevio.adserver.adservercommunication.communication.data.Image;

/**
 * Properties of a graphical-format highlight (type 9): its image.
 */
public final class GraphicalFormatProperties extends AdHighlightProperties {

    public static final Creator<GraphicalFormatProperties> CREATOR = new Creator<GraphicalFormatProperties>() {
        @Override
        public GraphicalFormatProperties createFromParcel(Parcel in) {
            // Reads exactly what writeToParcel writes. An image written as null comes back as
            // null.
            return new GraphicalFormatProperties(in.readParcelable(Image.class.getClassLoader()));
        }

        @Override
        public GraphicalFormatProperties[] newArray(int size) {
            return new GraphicalFormatProperties[size];
        }
    };

    @SerializedName("image")
    private final Image image;

    public GraphicalFormatProperties(Image image) {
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
        // The flags are passed on so the Image is written with the same options as this object.
        dest.writeParcelable(image, flags);
    }
}
