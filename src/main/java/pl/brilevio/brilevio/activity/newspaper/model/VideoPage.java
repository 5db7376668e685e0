/*
 * Wraps one VideoSolraNor as a page model that can be sent through a Parcel. writeToParcel stores
 * only that object, and the Parcel constructor, reached through CREATOR, reads it back as the
 * single entry.
 */
package pl.brilevio.brilevio.activity.newspaper.model;

import android.os.Parcel;
import android.os.Parcelable;

import app.newspaper.Labeled;

import pl.brilevio.adserver.adservercommunication.communication.data.insert.VideoSolraNor;

public class VideoPage implements Labeled, Parcelable {

    public VideoPage(VideoSolraNor videoSolraNor) {
        this.videoSolraNor = videoSolraNor;
    }

    /**
     * Package-private field, so classes in the same package can read or replace it without going
     * through the getter.
     */
    VideoSolraNor videoSolraNor;

    public VideoSolraNor getVideoSolraNor() {
        return videoSolraNor;
    }

    VideoPage(Parcel in) {
        // Uses VideoSolraNor's class loader so the nested Parcelable can be recreated.
        videoSolraNor = in.readParcelable(VideoSolraNor.class.getClassLoader());
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Must stay the only write so that it matches the constructor's single readParcelable. The
        // flags are forwarded to the nested object.
        dest.writeParcelable(videoSolraNor, flags);
    }

    /**
     * Android uses this creator to rebuild VideoPage instances and arrays from a Parcel.
     */
    public static final Parcelable.Creator<VideoPage> CREATOR = new Parcelable.Creator<VideoPage>() {
        @Override
        public VideoPage createFromParcel(Parcel source) {
            return new VideoPage(source);
        }

        @Override
        public VideoPage[] newArray(int size) {
            return new VideoPage[size];
        }
    };
}
