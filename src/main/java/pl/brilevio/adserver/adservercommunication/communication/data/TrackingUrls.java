/*
 * Keeps an ad's view and click tracking URL lists. Gson fills them from the "view" and "click"
 * keys, and they are copied through a Parcel as two string lists in that order. Callers can loop
 * over either getter's result without a null check.
 */
package pl.brilevio.adserver.adservercommunication.communication.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * URLs the app calls when an ad is viewed and when it is clicked. A missing list reads as empty.
 */
public final class TrackingUrls implements Parcelable {

    public static final Creator<TrackingUrls> CREATOR = new Creator<TrackingUrls>() {
        @Override
        public TrackingUrls createFromParcel(Parcel in) {
            return new TrackingUrls(in);
        }

        @Override
        public TrackingUrls[] newArray(int size) {
            return new TrackingUrls[size];
        }
    };

    @SerializedName("view")
    private final List<String> view;
    @SerializedName("click")
    private final List<String> click;

    public TrackingUrls(List<String> view, List<String> click) {
        this.view = view;
        this.click = click;
    }

    /**
     * Reads view, then click: the order writeToParcel writes them.
     */
    TrackingUrls(Parcel in) {
        // Java evaluates the arguments left to right, so the first list read is view and the
        // second is click. A list written as null comes back as null.
        this(in.createStringArrayList(), in.createStringArrayList());
    }

    public List<String> getView() {
        // The empty fallback is a new list on each call and is not kept, so adding URLs to it does
        // not change this object.
        return view != null ? view : new ArrayList<>();
    }

    public List<String> getClick() {
        return click != null ? click : new ArrayList<>();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeStringList(view);
        dest.writeStringList(click);
    }
}
