/*
 * Abstract Parcelable base holding the fields shared by inserts: id, tracking URLs, an afterPage
 * position and a click URI. writeToParcel writes these four values in a fixed order, and the
 * Parcel constructor reads them back in that same order. Subclasses call super first and then add
 * their own fields, so the shared prefix always sits at the start of the parcel.
 */
package pl.brilevio.adserver.adservercommunication.communication.data.insert;

import android.os.Parcel;
import android.os.Parcelable;

import pl.brilevio.adserver.adservercommunication.communication.data.TrackingUrls;

public abstract class BaseSolraNor implements Parcelable {
    private final int afterPage;
    private final String clickUri;
    private final String id;
    private final TrackingUrls trackingUrls;

    public BaseSolraNor(String id, TrackingUrls trackingUrls, int afterPage, String clickUri) {
        this.id = id;
        this.trackingUrls = trackingUrls;
        this.afterPage = afterPage;
        this.clickUri = clickUri;
    }

    private static String readId(Parcel parcel) {
        return parcel.readString();
    }

    private static TrackingUrls readTrackingUrls(Parcel parcel) {
        // The TrackingUrls class loader lets the Parcel find that class when it rebuilds the
        // nested object.
        Parcelable readParcelable = parcel.readParcelable(TrackingUrls.class.getClassLoader());
        return (TrackingUrls) readParcelable;
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    public final int getAfterPage() {
        return this.afterPage;
    }

    public final String getClickUri() {
        return this.clickUri;
    }

    public final String getId() {
        return this.id;
    }

    public final TrackingUrls getTrackingUrls() {
        return this.trackingUrls;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int i) {
        // This order must match the Parcel constructor exactly, because subclasses write their
        // extra fields straight after these four values.
        parcel.writeString(this.id);
        parcel.writeParcelable(this.trackingUrls, i);
        parcel.writeInt(this.afterPage);
        parcel.writeString(this.clickUri);
    }

    // Reads the fields in the order written by writeToParcel
    public BaseSolraNor(Parcel parcel) {
        // Java evaluates arguments left to right, so readId, readTrackingUrls, readInt and
        // readString take id, trackingUrls, afterPage and clickUri off the parcel in write order.
        this(readId(parcel), readTrackingUrls(parcel), parcel.readInt(), parcel.readString());
    }
}
