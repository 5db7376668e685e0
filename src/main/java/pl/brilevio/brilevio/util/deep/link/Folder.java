/*
 * Represents a folder as a Parcelable tree node: an optional folder id, two lists of
 * DeepLinkElement and a list of child Folder objects, so a whole folder hierarchy can pass through
 * a Parcel at once. writeToParcel and the Parcel constructor must handle the four fields in the
 * same order, because a Parcel is read by position.
 */
package pl.brilevio.brilevio.util.deep.link;

import android.os.Parcel;
import android.os.Parcelable;

import util.ListUtils;

import java.util.ArrayList;
import java.util.List;

public class Folder implements Parcelable {
    public static final Parcelable.Creator<Folder> CREATOR = new Parcelable.Creator() {
        @Override
        public Folder createFromParcel(Parcel parcel) {
            return new Folder(parcel);
        }

        @Override
        public Folder[] newArray(int size) {
            return new Folder[size];
        }
    };
    public List<DeepLinkElement> elements = new ArrayList();
    public Long folderId;
    public List<DeepLinkElement> secondaryElements = new ArrayList();
    public List<Folder> tertiaryElements = new ArrayList();

    public Folder(long folderId) {
        this.folderId = folderId;
    }

    protected Folder(Parcel parcel) {
        // folderId is a boxed Long written with writeValue, so a null id survives the round trip,
        // which writeLong could not carry.
        this.folderId = (Long) parcel.readValue(Long.class.getClassLoader());
        this.elements = parcel.createTypedArrayList(DeepLinkElement.CREATOR);
        this.secondaryElements = parcel.createTypedArrayList(DeepLinkElement.CREATOR);
        // Child folders are rebuilt with this class's own CREATOR, which recurses through every
        // nested level.
        this.tertiaryElements = parcel.createTypedArrayList(CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public int size() {
        // Counts direct entries only: each nested folder adds one entry through tertiaryElements,
        // and the entries inside it are not counted.
        return ListUtils.size(this.elements) + ListUtils.size(this.secondaryElements) + ListUtils.size(this.tertiaryElements);
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeValue(this.folderId);
        parcel.writeTypedList(this.elements);
        parcel.writeTypedList(this.secondaryElements);
        parcel.writeTypedList(this.tertiaryElements);
    }
}
