/*
 * Holds a status number, a code number and an optional message read from JSON by LoganSquare or
 * Gson, and carries them between Android components as a Parcelable.
 */
package pl.brilevio.api.data.shake;

import android.os.Parcel;
import android.os.Parcelable;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@JsonObject
public class PrizeRemoveResponse implements Parcelable {
    public static final Parcelable.Creator<PrizeRemoveResponse> CREATOR = new Parcelable.Creator<PrizeRemoveResponse>() {
        @Override
        public PrizeRemoveResponse createFromParcel(Parcel source) {
            return new PrizeRemoveResponse(source);
        }

        @Override
        public PrizeRemoveResponse[] newArray(int size) {
            return new PrizeRemoveResponse[size];
        }
    };

    @Expose
    @SerializedName("status")
    @JsonField(name = "status")
    private int status;

    @Expose
    @SerializedName("code")
    @JsonField(name = "code")
    private int code;

    @Expose
    @SerializedName("message")
    @JsonField(name = "message")
    private String message;

    public PrizeRemoveResponse() {
    }

    /**
     * Reads status, code and message in the order writeToParcel writes them, which differs from
     * the alphabetical order the JSON mapper uses; only the parcel order has to match.
     */
    protected PrizeRemoveResponse(Parcel in) {
        this.status = in.readInt();
        this.code = in.readInt();
        this.message = in.readString();
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public int getStatus() {
        return status;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.status);
        dest.writeInt(this.code);
        // writeString accepts null, so a missing message survives the parcel round trip as null.
        dest.writeString(this.message);
    }
}
