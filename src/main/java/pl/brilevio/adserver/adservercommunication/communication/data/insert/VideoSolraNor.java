/*
 * An insert carrying a video image and Properties on top of the shared BaseSolraNor fields,
 * exposed through VideoUnit. It is built either from a SolraNor or from a Parcel through CREATOR.
 * The parcel layout is the four base fields, then the video, then the properties. Its Properties
 * can be passed to PropertiesKt.getClickArea to resolve where clicks register.
 */
package pl.brilevio.adserver.adservercommunication.communication.data.insert;

import kotlin.jvm.internal.DefaultConstructorMarker;

import android.os.Parcel;
import android.os.Parcelable;

import pl.brilevio.adserver.adservercommunication.communication.data.SolraNor;
import pl.brilevio.adserver.adservercommunication.communication.data.Image;
import pl.brilevio.adserver.adservercommunication.communication.data.Properties;
import pl.brilevio.adserver.adservercommunication.communication.data.VideoUnit;

public final class VideoSolraNor extends BaseSolraNor implements VideoUnit, Parcelable {
    /**
     * Android uses this static field to recreate VideoSolraNor from a parcel, delegating to the
     * Parcel constructor.
     */
    public static final CREATOR CREATOR = new CREATOR(null);
    private final Properties properties;
    private final Image video;

    public static final class CREATOR implements Parcelable.Creator<VideoSolraNor> {
        private CREATOR() {
        }

        public /* synthetic */ CREATOR(DefaultConstructorMarker marker) {
            this();
        }

        @Override // android.os.Parcelable.Creator
        public VideoSolraNor createFromParcel(Parcel parcel) {
            return new VideoSolraNor(parcel);
        }

        @Override // android.os.Parcelable.Creator
        public VideoSolraNor[] newArray(int i) {
            return new VideoSolraNor[i];
        }
    }

    public VideoSolraNor(Parcel parcel) {
        // The base fields are read first, then the video, then the properties, mirroring
        // writeToParcel.
        super(parcel);
        Parcelable readParcelable = parcel.readParcelable(Image.class.getClassLoader());
        this.video = (Image) readParcelable;
        this.properties = (Properties) parcel.readParcelable(Properties.class.getClassLoader());
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // pl.brilevio.adserver.adservercommunication.communication.data.VideoUnit
    public Properties getProperties() {
        return this.properties;
    }

    @Override // pl.brilevio.adserver.adservercommunication.communication.data.VideoUnit
    public Image getVideo() {
        return this.video;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int i) {
        super.writeToParcel(parcel, i);
        // The video must be written before the properties, because the Parcel constructor reads
        // them in that order.
        parcel.writeParcelable(getVideo(), i);
        parcel.writeParcelable(getProperties(), i);
    }

    public VideoSolraNor(SolraNor solraNor) {
        // The shared fields go to the base constructor, with SolraNor's getClickUrl supplying
        // clickUri.
        super(solraNor.getId(), solraNor.getTrackingUrls(), solraNor.getAfterPage(), solraNor.getClickUrl());
        // The insert's media becomes the video, the same source ImageSolraNor uses for its image.
        // Properties come from the insert.
        this.video = solraNor.getMedia();
        this.properties = solraNor.getProperties();
    }
}
