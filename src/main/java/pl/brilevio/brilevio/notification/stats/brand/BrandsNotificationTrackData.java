/*
 * Wraps a list of brand names as a Parcelable so it can be placed in an Intent extra.
 * writeToParcel stores the list as strings. The Parcel constructor, reached through CREATOR,
 * rebuilds it as a string ArrayList. The field is a raw List, so its elements are expected to be
 * Strings.
 */
package pl.brilevio.brilevio.notification.stats.brand;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class BrandsNotificationTrackData implements Parcelable {
    public static final Parcelable.Creator<BrandsNotificationTrackData> CREATOR = new Parcelable.Creator<BrandsNotificationTrackData>() {
        @Override
        public BrandsNotificationTrackData createFromParcel(Parcel input) {
            return new BrandsNotificationTrackData(input);
        }

        @Override
        public BrandsNotificationTrackData[] newArray(int size) {
            return new BrandsNotificationTrackData[size];
        }
    };

    private List brands;

    public BrandsNotificationTrackData(List brands) {
        this.brands = brands;
    }

    protected BrandsNotificationTrackData(Parcel input) {
        // createStringArrayList builds a new list rather than reusing the sender's. A list written
        // as null is read back as null.
        this.brands = input.createStringArrayList();
    }

    List getBrands() {
        return brands;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel output, int flags) {
        output.writeStringList(brands);
    }
}
