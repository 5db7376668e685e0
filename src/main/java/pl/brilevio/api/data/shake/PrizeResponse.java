/*
 * Holds the answer for a won prize as two levels: PrizeResponse wraps one PrizeInfo, which wraps
 * one WonPrizeDetails. JSON mappers fill each level through its setter, and as a Parcelable each
 * level writes and reads its single child with writeParcelable and readParcelable. getPrize
 * reaches through both levels to the details.
 */
package pl.brilevio.api.data.shake;

import android.os.Parcel;
import android.os.Parcelable;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.google.gson.annotations.SerializedName;

/**
 * API model used for storing info about won prize and information how to display this to the user.
 */
@JsonObject
public class PrizeResponse implements Parcelable {

    /**
     * Both the Gson and the LoganSquare annotation name the key "screen", so either library maps
     * the same payload.
     */
    @SerializedName("screen")
    @JsonField(name = "screen")
    private PrizeInfo   prizeInfo;

    public PrizeResponse() {
    }

    protected PrizeResponse(Parcel source) {
        // Reads back the one value writeToParcel wrote; a null prizeInfo returns as null.
        prizeInfo = source.readParcelable(PrizeInfo.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public WonPrizeDetails getPrize() {
        // Requires prizeInfo to have been set, by JSON or parcel, before this is called.
        return prizeInfo.getPrize();
    }

    public PrizeInfo getPrizeInfo() {
        return prizeInfo;
    }

    public void setPrizeInfo(PrizeInfo prizeInfo) {
        this.prizeInfo = prizeInfo;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeParcelable(prizeInfo, i);
    }

    /**
     * Android uses this static field to rebuild a PrizeResponse from a Parcel.
     */
    public static final Creator<PrizeResponse> CREATOR = new Creator<PrizeResponse>() {

        @Override
        public PrizeResponse createFromParcel(Parcel in) {
            return new PrizeResponse(in);
        }

        @Override
        public PrizeResponse[] newArray(int size) {
            return new PrizeResponse[size];
        }
    };

    @JsonObject
    public static class PrizeInfo implements Parcelable {

        @SerializedName("prize")
        @JsonField(name = "prize")
        private WonPrizeDetails prize;

        public PrizeInfo() {
        }

        protected PrizeInfo(Parcel source) {
            // Mirrors writeToParcel below, which writes only the prize.
            prize = source.readParcelable(Prize.class.getClassLoader());
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public WonPrizeDetails getPrize() {
            return prize;
        }

        public void setPrize(WonPrizeDetails prize) {
            this.prize = prize;
        }

        @Override
        public void writeToParcel(Parcel parcel, int i) {
            parcel.writeParcelable(prize, i);
        }

        public static final Creator<PrizeInfo> CREATOR = new Creator<PrizeInfo>() {

            @Override
            public PrizeInfo createFromParcel(Parcel in) {
                return new PrizeInfo(in);
            }

            @Override
            public PrizeInfo[] newArray(int size) {
                return new PrizeInfo[size];
            }
        };
    }
}
