/*
 * Groups a video ad's optional settings. Gson fills them from the JSON keys, and writeToParcel and
 * the Parcel constructor copy them in the same five-step order. The boxed Integer and Boolean keep
 * "absent" apart from 0 or false, so the getters can return null and callers pick the default. The
 * nested Image and ProgressTrackingUrls values travel as their own Parcelables.
 */
package pl.brilevio.adserver.adservercommunication.communication.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Settings of a video ad: which area takes clicks (ClickArea code), background and thumbnail
 * images, whether it plays by itself, and the progress tracking URLs. Every value may be missing.
 */
public final class Properties implements Parcelable {

    public static final Creator<Properties> CREATOR = new Creator<Properties>() {
        @Override
        public Properties createFromParcel(Parcel in) {
            return new Properties(in);
        }

        @Override
        public Properties[] newArray(int size) {
            return new Properties[size];
        }
    };

    @SerializedName("clickArea")
    private final Integer clickAreaInt;
    @SerializedName("background")
    private final Image background;
    @SerializedName("thumbnail")
    private final Image thumbnail;
    @SerializedName("autoPlay")
    private final Boolean autoPlay;
    @SerializedName("progressTrackingUrls")
    private final List<ProgressTrackingUrls> progressTrackingUrls;

    public Properties(Integer clickAreaInt, Image background, Image thumbnail, Boolean autoPlay,
                      List<ProgressTrackingUrls> progressTrackingUrls) {
        this.clickAreaInt = clickAreaInt;
        this.background = background;
        this.thumbnail = thumbnail;
        this.autoPlay = autoPlay;
        this.progressTrackingUrls = progressTrackingUrls;
    }

    /**
     * Reads the fields in the order writeToParcel writes them.
     */
    Properties(Parcel in) {
        // readValue is paired with writeValue for the boxed fields because writeValue records a
        // type tag that can stand for null. The two Image reads come back in background, thumbnail
        // order, the order they were written.
        this((Integer) in.readValue(Integer.class.getClassLoader()),
                in.readParcelable(Image.class.getClassLoader()),
                in.readParcelable(Image.class.getClassLoader()),
                (Boolean) in.readValue(Boolean.class.getClassLoader()),
                in.createTypedArrayList(ProgressTrackingUrls.CREATOR));
    }

    public Integer getClickAreaInt() {
        return clickAreaInt;
    }

    public Image getBackground() {
        return background;
    }

    public Image getThumbnail() {
        return thumbnail;
    }

    public Boolean getAutoPlay() {
        return autoPlay;
    }

    public List<ProgressTrackingUrls> getProgressTrackingUrls() {
        return progressTrackingUrls;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes clickAreaInt with its type tag, so a null click area reads back as null rather
        // than 0.
        dest.writeValue(clickAreaInt);
        dest.writeParcelable(background, flags);
        dest.writeParcelable(thumbnail, flags);
        dest.writeValue(autoPlay);
        // writeTypedList records a null list as null, and createTypedArrayList in the Parcel
        // constructor returns null for it, so an absent tracking list stays absent.
        dest.writeTypedList(progressTrackingUrls);
    }
}
