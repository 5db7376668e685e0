/*
 * Holds an immutable snapshot of player state (playing flag, position, window index and
 * restore-position flag) that can be written to an Android Parcel and rebuilt from one.
 * writeToParcel and the Parcel constructor have to use the same field order, which is byte, long,
 * int, byte. The public CREATOR field is what the Parcelable mechanism looks up to rebuild
 * instances. equals and hashCode cover all four fields, so two snapshots with equal values count
 * as equal keys.
 */
package pl.brilevio.adserver.adinsertview.video.player;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import android.os.Parcel;
import android.os.Parcelable;

public final class PlayerCurrentState implements Parcelable {

    public static final Creator CREATOR = new Creator(null);

    private final boolean playing;

    private final long playerPosition;

    private final int windowIndex;

    private final boolean restorePosition;

    public PlayerCurrentState(boolean playing, long playerPosition, int windowIndex, boolean restorePosition) {
        this.playing = playing;
        this.playerPosition = playerPosition;
        this.windowIndex = windowIndex;
        this.restorePosition = restorePosition;
    }

    public PlayerCurrentState(Parcel parcel) {
        // Reads in exactly the order writeToParcel writes, and any nonzero byte counts as true.
        this(parcel.readByte() != 0, parcel.readLong(), parcel.readInt(), parcel.readByte() != 0);
    }

    public final long getPlayerPosition() {
        return this.playerPosition;
    }

    public final boolean isPlaying() {
        return this.playing;
    }

    public final boolean isRestorePosition() {
        return this.restorePosition;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    public final int getWindowIndex() {
        return this.windowIndex;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (!(other instanceof PlayerCurrentState)) {
            return false;
        }

        PlayerCurrentState that = (PlayerCurrentState) other;
        if (this.playing != that.playing) {
            return false;
        }
        if (this.playerPosition != that.playerPosition) {
            return false;
        }
        if (this.windowIndex != that.windowIndex) {
            return false;
        }

        return this.restorePosition == that.restorePosition;
    }

    public int hashCode() {
        // Uses the usual multiply-by-31 combination; with all fields false or zero it gives
        // ((1237*31+0)*31+0)*31+1237 = 36852704.
        int result = Boolean.hashCode(this.playing);
        result = result * 31 + Long.hashCode(this.playerPosition);
        result = result * 31 + Integer.hashCode(this.windowIndex);
        result = result * 31 + Boolean.hashCode(this.restorePosition);
        return result;
    }

    public String toString() {
        return "PlayerCurrentState(playing=" + this.playing + ", playerPosition=" + this.playerPosition + ", windowIndex=" + this.windowIndex + ", restorePosition=" + this.restorePosition + ")";
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        // Each boolean is stored as a single byte, 1 or 0, which the reader turns back by testing
        // for nonzero.
        parcel.writeByte(this.playing ? (byte) 1 : (byte) 0);
        parcel.writeLong(this.playerPosition);
        parcel.writeInt(this.windowIndex);
        parcel.writeByte(this.restorePosition ? (byte) 1 : (byte) 0);
    }

    public static final class Creator implements Parcelable.Creator {
        /**
         * Only this marker-taking constructor is public, and it delegates to the private
         * no-argument one, which is how CREATOR is built with a null argument.
         */
        public Creator(DefaultConstructorMarker constructorMarker) {
            this();
        }

        @Override
        public PlayerCurrentState createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            return new PlayerCurrentState(parcel);
        }

        @Override
        public PlayerCurrentState[] newArray(int size) {
            // Returns an array of nulls of the requested length for the Parcel machinery to fill.
            return new PlayerCurrentState[size];
        }

        private Creator() {
        }
    }
}
