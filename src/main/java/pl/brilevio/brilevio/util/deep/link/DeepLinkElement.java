/*
 * Wraps a single long element id as a Parcelable, so it can travel in Intents and Bundles and sit
 * inside Folder's typed lists. The parcel carries only that one long, written by writeToParcel and
 * read back from the same position by the Parcel constructor that CREATOR calls.
 */
package pl.brilevio.brilevio.util.deep.link;

import android.os.Parcel;
import android.os.Parcelable;

public class DeepLinkElement implements Parcelable {
    public static final Parcelable.Creator<DeepLinkElement> CREATOR = new Parcelable.Creator() {
        @Override
        public DeepLinkElement createFromParcel(Parcel parcel) {
            return new DeepLinkElement(parcel);
        }

        @Override
        public DeepLinkElement[] newArray(int size) {
            return new DeepLinkElement[size];
        }
    };
    private long elementId;

    public DeepLinkElement(long elementId) {
        this.elementId = elementId;
    }

    protected DeepLinkElement(Parcel parcel) {
        this.elementId = parcel.readLong();
    }

    public long getElementId() {
        return this.elementId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeLong(this.elementId);
    }
}
