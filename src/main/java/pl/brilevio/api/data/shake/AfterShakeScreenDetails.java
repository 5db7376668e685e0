/*
 * Extends ShakeScreenDetails with a visibility flag, which LoganSquare or Gson read from the JSON
 * field "on" and which is carried across Android parcels after the parent's fields.
 */
package pl.brilevio.api.data.shake;

import android.os.Parcel;
import android.os.Parcelable;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.google.gson.annotations.SerializedName;

@JsonObject
public class AfterShakeScreenDetails extends ShakeScreenDetails {
    public static final Parcelable.Creator<AfterShakeScreenDetails> CREATOR = new Parcelable.Creator<AfterShakeScreenDetails>() {
        @Override
        public AfterShakeScreenDetails createFromParcel(Parcel source) {
            return new AfterShakeScreenDetails(source);
        }

        @Override
        public AfterShakeScreenDetails[] newArray(int size) {
            return new AfterShakeScreenDetails[size];
        }
    };

    @SerializedName("on")
    @JsonField(name = "on")
    private boolean visible;

    public AfterShakeScreenDetails() {
    }

    /**
     * Reads the parent's fields first, then one byte; the order must mirror writeToParcel, or
     * every value after the mismatch is read wrong.
     */
    protected AfterShakeScreenDetails(Parcel in) {
        super(in);
        this.visible = in.readByte() != 0;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Stored as one byte, 1 for true and 0 for false; the parcel constructor treats any
        // non-zero byte as true.
        dest.writeByte(this.visible ? (byte) 1 : (byte) 0);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
