/*
 * Page model holding one optional text string that can be sent through a Parcel. The no-argument
 * constructor leaves text null, and the writeString/readString pair carries that null across a
 * round trip.
 */
package pl.brilevio.brilevio.activity.newspaper.model;

import android.os.Parcel;
import android.os.Parcelable;

import app.newspaper.Labeled;

public class EndPage implements Labeled, Parcelable {

    /**
     * Leaves text null, so getText returns null for pages built this way.
     */
    public EndPage(){
    }

    public EndPage(String text){
        this.text = text;
    }

    private String text;

    public String getText() {
        return text;
    }

    protected EndPage(Parcel in) {
        this.text = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Must stay the only write, matching the single readString in the Parcel constructor.
        dest.writeString(this.text);
    }

    public static final Parcelable.Creator<EndPage> CREATOR = new Parcelable.Creator<EndPage>() {
        @Override
        public EndPage createFromParcel(Parcel source) {
            return new EndPage(source);
        }

        @Override
        public EndPage[] newArray(int size) {
            return new EndPage[size];
        }
    };
}
