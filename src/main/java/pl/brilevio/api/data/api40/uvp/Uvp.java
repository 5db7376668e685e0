/*
 * Holds three related strings, current, previous and enhanced. They can be read from JSON through
 * both LoganSquare and Gson names and passed between Android components as a Parcelable. The
 * Parcel constructor and writeToParcel must stay in step, since the values are stored by position.
 */
package pl.brilevio.api.data.api40.uvp;

import android.os.Parcel;
import android.os.Parcelable;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.google.gson.annotations.SerializedName;

@JsonObject
public class Uvp implements Parcelable {

    @SerializedName("current")
    @JsonField(name = "current")
    protected String current = null;

    @SerializedName("before")
    @JsonField(name = "before")
    protected String previous = null;

    @SerializedName("enhanced")
    @JsonField(name = "enhanced")
    protected String enhancedUvp;
    public Uvp() {
    }

    public String getCurrent() {
        return current;
    }

    public void setCurrent(String current) {
        this.current = current;
    }

    public String getPrevious() {
        return previous;
    }

    public void setPrevious(String previous) {
        this.previous = previous;
    }

    public String getEnhancedUvp() {
        return enhancedUvp;
    }

    public void setEnhancedUvp(String enhancedUvp) {
        this.enhancedUvp = enhancedUvp;
    }

    /* Parcelable */
    protected Uvp(Parcel in) {
        // Reads the strings in the exact order writeToParcel writes them; adding a field or
        // swapping two lines on only one side would shift every later value into the wrong field.
        current = in.readString();
        previous = in.readString();
        enhancedUvp = in.readString();
    }

    /**
     * Returns 0 because the parcel holds only strings and no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes current, previous and enhancedUvp in that order; a null string comes back as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(current);
        dest.writeString(previous);
        dest.writeString(enhancedUvp);
    }

    /**
     * Lets Android rebuild a Uvp from a parcel and create typed arrays of them.
     */
    public static final Creator<Uvp> CREATOR = new Creator<Uvp>() {
        @Override
        public Uvp createFromParcel(Parcel in) {
            return new Uvp(in);
        }

        @Override
        public Uvp[] newArray(int size) {
            return new Uvp[size];
        }
    };
}
