/*
 * Wraps one ImageSolraNor as a page model that can travel through a Parcel. writeToParcel stores
 * only that object, and the Parcel constructor, reached through CREATOR, reads it back as the
 * single entry.
 */
package pl.brilevio.brilevio.activity.newspaper.model;

import android.os.Parcel;
import android.os.Parcelable;

import app.newspaper.Labeled;

import pl.brilevio.adserver.adservercommunication.communication.data.insert.ImageSolraNor;

public class AdPage implements Labeled, Parcelable {

    public AdPage(ImageSolraNor imageSolraNor) {
        this.imageSolraNor = imageSolraNor;
    }

    private ImageSolraNor imageSolraNor;

    public ImageSolraNor getImageSolraNor() {
        return imageSolraNor;
    }

    /**
     * Package-private, so code outside this package rebuilds a page from a Parcel through CREATOR.
     */
    AdPage(Parcel in) {
        // Uses ImageSolraNor's class loader so the nested Parcelable can be recreated.
        imageSolraNor = in.readParcelable(ImageSolraNor.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        // Reports no special content flags for this object itself.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Must stay the only write so that it matches the constructor's single readParcelable. The
        // flags are passed on to the nested object.
        dest.writeParcelable(imageSolraNor, flags);
    }

    /**
     * Android uses this creator to rebuild AdPage instances and arrays from a Parcel.
     */
    public static final Parcelable.Creator<AdPage> CREATOR = new Parcelable.Creator<AdPage>() {
        @Override
        public AdPage createFromParcel(Parcel source) {
            return new AdPage(source);
        }

        @Override
        public AdPage[] newArray(int size) {
            return new AdPage[size];
        }
    };

}
