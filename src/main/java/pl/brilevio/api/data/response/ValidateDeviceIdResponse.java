/*
 * Holds the result of a device id check: whether it was correct and the device id the response
 * says to use. The Gson and LoganSquare annotations map the deviceId field to the JSON key
 * deviceIdToUse. Parcelable lets Android pass an instance between components by flattening it to a
 * byte, then a string.
 */
package pl.brilevio.api.data.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.google.gson.annotations.SerializedName;

@JsonObject public class ValidateDeviceIdResponse implements Parcelable
{
    @JsonField(name = "correct")
    @SerializedName("correct")
    protected boolean correct;

    @JsonField(name = "deviceIdToUse")
    @SerializedName("deviceIdToUse")
    protected String deviceId;

    /**
     * Reads in exactly the order writeToParcel writes, byte first and string second; changing one
     * order without the other corrupts both values.
     */
    protected ValidateDeviceIdResponse(Parcel in) {
        // Any non-zero byte reads as true, matching the 1 or 0 that writeToParcel stores.
        correct = in.readByte() != 0;
        deviceId = in.readString();
    }

    public ValidateDeviceIdResponse() {
    }

    public String getDeviceId() {
        return deviceId;
    }

    @Override public int describeContents()
    {
        return 0;
    }

    @Override public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeByte((byte) (correct ? 1 : 0));
        dest.writeString(deviceId);
    }

    /**
     * Android finds this static CREATOR field by name when rebuilding instances from a Parcel, so
     * it is used even though no code here refers to it.
     */
    @SuppressWarnings("unused") public static final Parcelable.Creator<ValidateDeviceIdResponse> CREATOR = new Parcelable.Creator<ValidateDeviceIdResponse>()
    {
        @Override public ValidateDeviceIdResponse createFromParcel(Parcel in)
        {
            return new ValidateDeviceIdResponse(in);
        }

        @Override public ValidateDeviceIdResponse[] newArray(int size)
        {
            return new ValidateDeviceIdResponse[size];
        }
    };

    public boolean isCorrect()
    {
        return correct;
    }

    public void setCorrect(boolean correct)
    {
        this.correct = correct;
    }

    public void setDeviceId(String deviceId)
    {
        this.deviceId = deviceId;
    }
}
