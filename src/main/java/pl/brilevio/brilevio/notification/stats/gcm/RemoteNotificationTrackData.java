/*
 * Holds the title, message and link of a remote notification as a Parcelable for Intent transport.
 * The public constructor runs the link through StringEncoder before storing it. The Parcel
 * constructor restores the stored value as written. As a result the link is encoded once, at
 * creation, and then carried unchanged through parcelling. The three strings are written and read
 * in title, message, link order.
 */
package pl.brilevio.brilevio.notification.stats.gcm;

import android.os.Parcel;
import android.os.Parcelable;

import encoding.StringEncoder;

public class RemoteNotificationTrackData implements Parcelable {
    public static final Parcelable.Creator<RemoteNotificationTrackData> CREATOR = new Parcelable.Creator<RemoteNotificationTrackData>() {
        @Override
        public RemoteNotificationTrackData createFromParcel(Parcel input) {
            return new RemoteNotificationTrackData(input);
        }

        @Override
        public RemoteNotificationTrackData[] newArray(int size) {
            return new RemoteNotificationTrackData[size];
        }
    };

    private String title;
    private String message;
    private String link;

    public RemoteNotificationTrackData(String title, String message, String link) {
        this.title = title;
        this.message = message;
        // A null link stays null instead of being passed to the encoder.
        this.link = link != null ? StringEncoder.encode(link) : null;
    }

    /**
     * Only CREATOR calls this constructor. It must read the three strings in the exact order
     * writeToParcel writes them.
     */
    private RemoteNotificationTrackData(Parcel input) {
        this.title = input.readString();
        this.message = input.readString();
        this.link = input.readString();
    }

    String getLink() {
        return link;
    }

    String getMessage() {
        return message;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel output, int flags) {
        output.writeString(title);
        output.writeString(message);
        output.writeString(link);
    }
}
