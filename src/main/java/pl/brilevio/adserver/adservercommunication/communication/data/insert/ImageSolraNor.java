/*
 * An insert that carries a single image on top of the shared BaseSolraNor fields. It is built
 * either from a SolraNor, copying the shared fields and taking its media as the image, or from a
 * Parcel through CREATOR. The parcel layout is the four base fields followed by the image.
 */
package pl.brilevio.adserver.adservercommunication.communication.data.insert;

import kotlin.jvm.internal.DefaultConstructorMarker;

import android.os.Parcel;
import android.os.Parcelable;

import pl.brilevio.adserver.adservercommunication.communication.data.SolraNor;
import pl.brilevio.adserver.adservercommunication.communication.data.Image;

public final class ImageSolraNor extends BaseSolraNor implements Parcelable {
    /**
     * Android looks up this static CREATOR field to rebuild parcelled instances, and
     * createFromParcel delegates to the Parcel constructor.
     */
    public static final CREATOR CREATOR = new CREATOR(null);
    private final Image adImage;

    public static final class CREATOR implements Parcelable.Creator<ImageSolraNor> {
        private CREATOR() {
        }

        public /* synthetic */ CREATOR(DefaultConstructorMarker marker) {
            this();
        }

        @Override // android.os.Parcelable.Creator
        public ImageSolraNor createFromParcel(Parcel parcel) {
            return new ImageSolraNor(parcel);
        }

        @Override // android.os.Parcelable.Creator
        public ImageSolraNor[] newArray(int i) {
            return new ImageSolraNor[i];
        }
    }

    public ImageSolraNor(Parcel parcel) {
        // The super call consumes the four base fields first, so the image read next lines up with
        // what writeToParcel appends after them.
        super(parcel);
        Parcelable readParcelable = parcel.readParcelable(Image.class.getClassLoader());
        this.adImage = (Image) readParcelable;
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    public final Image getAdImage() {
        return this.adImage;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int i) {
        super.writeToParcel(parcel, i);
        parcel.writeParcelable(this.adImage, i);
    }

    public ImageSolraNor(SolraNor solraNor) {
        // SolraNor's getClickUrl feeds the base clickUri field.
        super(solraNor.getId(), solraNor.getTrackingUrls(), solraNor.getAfterPage(), solraNor.getClickUrl());
        this.adImage = solraNor.getMedia();
    }
}
