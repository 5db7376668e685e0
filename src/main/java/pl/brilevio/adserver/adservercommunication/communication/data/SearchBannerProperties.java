/*
 * Carries a search banner suggestion's image between components. Gson fills it from the "image"
 * key, writeToParcel writes only that Image, and CREATOR reads it back into the public
 * constructor.
 */
package pl.brilevio.adserver.adservercommunication.communication.data;

import android.os.Parcel;

import com.google.gson.annotations.SerializedName;

/**
 * Properties of a search banner suggestion (type 8): its image.
 */
public final class SearchBannerProperties extends AdSearchSuggestionProperties {

    public static final Creator<SearchBannerProperties> CREATOR = new Creator<SearchBannerProperties>() {
        @Override
        public SearchBannerProperties createFromParcel(Parcel in) {
            // This read must match writeToParcel, which writes the image and nothing else. An
            // image written as null reads back as null.
            return new SearchBannerProperties(in.readParcelable(Image.class.getClassLoader()));
        }

        @Override
        public SearchBannerProperties[] newArray(int size) {
            return new SearchBannerProperties[size];
        }
    };

    @SerializedName("image")
    private final Image image;

    public SearchBannerProperties(Image image) {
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
