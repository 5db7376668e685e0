/*
 * Holds one progress threshold with its list of URLs and copies it between Android components as a
 * Parcel. Gson fills the fields from the "progress" and "urls" keys, and CREATOR rebuilds the
 * object through the Parcel constructor. getUrls never returns null: a missing list comes back as
 * a new empty list on every call.
 */
package pl.brilevio.adserver.adservercommunication.communication.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * URLs to call once video playback reaches the given progress (percent).
 */
public final class ProgressTrackingUrls implements Parcelable {

    public static final Creator<ProgressTrackingUrls> CREATOR = new Creator<ProgressTrackingUrls>() {
        @Override
        public ProgressTrackingUrls createFromParcel(Parcel in) {
            return new ProgressTrackingUrls(in);
        }

        @Override
        public ProgressTrackingUrls[] newArray(int size) {
            return new ProgressTrackingUrls[size];
        }
    };

    @SerializedName("progress")
    private final int progress;
    @SerializedName("urls")
    private final List<String> urls;

    public ProgressTrackingUrls(int progress, List<String> urls) {
        this.progress = progress;
        this.urls = urls;
    }

    /**
     * Reads progress, then urls: the order writeToParcel writes them.
     */
    ProgressTrackingUrls(Parcel in) {
        // createStringArrayList returns null when writeStringList was given null, so a missing
        // list stays null through the copy and getUrls still turns it into an empty list.
        this(in.readInt(), in.createStringArrayList());
    }

    public int getProgress() {
        return progress;
    }

    public List<String> getUrls() {
        // The fallback list is new on each call and is not stored, so adding URLs to it changes
        // nothing in this object.
        return urls != null ? urls : new ArrayList<>();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(progress);
        dest.writeStringList(urls);
    }
}
