/*
 * Immutable video ad that Gson fills from the ad server's JSON and that can be passed as a
 * Parcelable. The JSON key "media" fills the video field. writeToParcel writes the id, tracking
 * URLs, click URI, video and properties in that fixed order. The Parcel constructor reads them
 * back in the same order and passes them to the public constructor.
 */
package pl.brilevio.adserver.adservercommunication.communication.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * Answer of ad/video: one video ad for a screen. The video file comes under "media", as in
 * leaflet inserts.
 */
public final class AdVideo implements VideoUnit, Parcelable {

    /**
     * Rebuilds instances through the package-private Parcel constructor; newArray only allocates
     * an empty typed array of the given size.
     */
    public static final Creator<AdVideo> CREATOR = new Creator<AdVideo>() {
        @Override
        public AdVideo createFromParcel(Parcel in) {
            return new AdVideo(in);
        }

        @Override
        public AdVideo[] newArray(int size) {
            return new AdVideo[size];
        }
    };

    @SerializedName("id")
    private final String id;
    @SerializedName("trackingUrls")
    private final TrackingUrls trackingUrls;
    @SerializedName("clickUri")
    private final String clickUri;
    @SerializedName("media")
    private final Image video;
    @SerializedName("properties")
    private final Properties properties;

    public AdVideo(String id, TrackingUrls trackingUrls, String clickUri, Image video, Properties properties) {
        this.id = id;
        this.trackingUrls = trackingUrls;
        this.clickUri = clickUri;
        this.video = video;
        this.properties = properties;
    }

    /**
     * Reads the fields in the order writeToParcel writes them.
     */
    AdVideo(Parcel in) {
        // Each nested object is read with its own class's loader. The argument order must match
        // both this constructor's parameters and the write order.
        this(in.readString(),
                in.readParcelable(TrackingUrls.class.getClassLoader()),
                in.readString(),
                in.readParcelable(Image.class.getClassLoader()),
                in.readParcelable(Properties.class.getClassLoader()));
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public TrackingUrls getTrackingUrls() {
        return trackingUrls;
    }

    @Override
    public String getClickUri() {
        return clickUri;
    }

    @Override
    public Image getVideo() {
        return video;
    }

    @Override
    public Properties getProperties() {
        return properties;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Any change to this sequence must also be made in the Parcel constructor, or the read
        // values shift into the wrong fields.
        dest.writeString(id);
        dest.writeParcelable(trackingUrls, flags);
        dest.writeString(clickUri);
        dest.writeParcelable(video, flags);
        dest.writeParcelable(properties, flags);
    }
}
