/*
 * Carries the server's answer when a beacon shake is being prepared: whether the player may shake,
 * whether prizes are available, and a ScreensInfo with the screen shown before shaking and the one
 * shown after. The JSON mappers build an empty instance and fill it through the setters. As a
 * Parcelable it writes both flags as single bytes followed by ScreensInfo, which in turn writes
 * its two screens; the Parcel constructors read everything back in the same order.
 */
package pl.brilevio.api.data.shake;

import android.os.Parcel;
import android.os.Parcelable;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.google.gson.annotations.SerializedName;

/**
 * API model for storing info about screen details needed to display before and/or after shaking on the beacon.
 */
@JsonObject
public class ShakePrepareResponse implements Parcelable {

    /**
     * Flag indicating that player can shake on beacon.
     */
    @SerializedName("canShake")
    @JsonField(name = "canShake")
    private boolean canShake;

    /**
     * Set from "havePrizes"; stays false when the key is absent or JSON null.
     */
    @SerializedName("havePrizes")
    @JsonField(name = "havePrizes")
    private boolean havePrizes;

    /**
     * Structure that contains informations about screens prepare, and after shaking.
     */
    @SerializedName("screen")
    @JsonField(name = "screen")
    private ScreensInfo screensInfo;

    /**
     * Needed by the JSON mappers, which create the instance before calling the setters.
     */
    public ShakePrepareResponse() {

    }

    public ScreensInfo getScreensInfo() {
        return screensInfo;
    }

    public boolean isCanShake() {
        return canShake;
    }

    public boolean isHavePrizes() {
        return havePrizes;
    }

    public void setCanShake(boolean canShake) {
        this.canShake = canShake;
    }

    public void setHavePrizes(boolean havePrizes) {
        this.havePrizes = havePrizes;
    }

    public void setScreensInfo(ScreensInfo screensInfo) {
        this.screensInfo = screensInfo;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each boolean is stored as one byte, 1 for true and 0 for false; the sequence canShake,
        // havePrizes, screensInfo must match the Parcel constructor exactly, since a Parcel is
        // read by position.
        dest.writeByte(this.canShake ? (byte) 1 : (byte) 0);
        dest.writeByte(this.havePrizes ? (byte) 1 : (byte) 0);
        dest.writeParcelable(this.screensInfo, flags);
    }

    protected ShakePrepareResponse(Parcel in) {
        // Any nonzero byte reads as true, matching the 1 or 0 written above.
        this.canShake = in.readByte() != 0;
        this.havePrizes = in.readByte() != 0;
        // A screensInfo that was null when written comes back as null.
        this.screensInfo = in.readParcelable(ScreensInfo.class.getClassLoader());
    }

    /**
     * Android uses this static field to recreate the object from a Parcel.
     */
    public static final Parcelable.Creator<ShakePrepareResponse> CREATOR = new Parcelable.Creator<ShakePrepareResponse>() {
        @Override
        public ShakePrepareResponse createFromParcel(Parcel source) {
            return new ShakePrepareResponse(source);
        }

        @Override
        public ShakePrepareResponse[] newArray(int size) {
            return new ShakePrepareResponse[size];
        }
    };

    /**
     * Structure describes details for screens: before and after shaking on the beacon.
     */
    @JsonObject
    public static class ScreensInfo implements Parcelable {

        /**
         * Screen shown before shaking, from the "prepare" key.
         */
        @SerializedName("prepare")
        @JsonField(name = "prepare")
        private ShakeScreenDetails prepareScreen;

        /**
         * Screen shown after shaking, from "afterShake"; it uses its own AfterShakeScreenDetails
         * type.
         */
        @SerializedName("afterShake")
        @JsonField(name = "afterShake")
        private AfterShakeScreenDetails afterShakeScreen;

        public ScreensInfo() {
        }

        public ShakeScreenDetails getPrepareScreen() {
            return prepareScreen;
        }

        public void setPrepareScreen(ShakeScreenDetails prepareScreen) {
            this.prepareScreen = prepareScreen;
        }

        public AfterShakeScreenDetails getAfterShakeScreen() {
            return afterShakeScreen;
        }

        public void setAfterShakeScreen(AfterShakeScreenDetails afterShakeScreen) {
            this.afterShakeScreen = afterShakeScreen;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // prepareScreen goes first and afterShakeScreen second; the constructor below reads
            // them in that order, and swapping one side would hand each field the other's object.
            dest.writeParcelable(this.prepareScreen, flags);
            dest.writeParcelable(this.afterShakeScreen, flags);
        }

        protected ScreensInfo(Parcel in) {
            this.prepareScreen = in.readParcelable(ShakeScreenDetails.class.getClassLoader());
            this.afterShakeScreen = in.readParcelable(AfterShakeScreenDetails.class.getClassLoader());
        }

        public static final Parcelable.Creator<ScreensInfo> CREATOR = new Parcelable.Creator<ScreensInfo>() {
            @Override
            public ScreensInfo createFromParcel(Parcel source) {
                return new ScreensInfo(source);
            }

            @Override
            public ScreensInfo[] newArray(int size) {
                return new ScreensInfo[size];
            }
        };
    }
}
