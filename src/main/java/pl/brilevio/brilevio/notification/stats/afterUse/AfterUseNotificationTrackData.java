/*
 * Carries a single notification id through Android's Parcel mechanism so it can travel inside an
 * Intent or Bundle. The public constructor builds an instance in code. CREATOR rebuilds it from a
 * parcel through the protected constructor, which reads back the one long that writeToParcel
 * writes.
 */
package pl.brilevio.brilevio.notification.stats.afterUse;

import android.os.Parcel;
import android.os.Parcelable;

public class AfterUseNotificationTrackData implements Parcelable {
    public static final Parcelable.Creator<AfterUseNotificationTrackData> CREATOR = new Parcelable.Creator<AfterUseNotificationTrackData>() {
        @Override
        public AfterUseNotificationTrackData createFromParcel(Parcel input) {
            return new AfterUseNotificationTrackData(input);
        }

        @Override
        public AfterUseNotificationTrackData[] newArray(int size) {
            return new AfterUseNotificationTrackData[size];
        }
    };

    private long notificationId;

    public AfterUseNotificationTrackData(long notificationId) {
        this.notificationId = notificationId;
    }

    protected AfterUseNotificationTrackData(Parcel input) {
        // Reads the long from the position where writeToParcel wrote it. A new field needs a
        // matching read here and a write there, in the same order.
        this.notificationId = input.readLong();
    }

    public long getNotificationId() {
        return notificationId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel output, int flags) {
        output.writeLong(notificationId);
    }
}
