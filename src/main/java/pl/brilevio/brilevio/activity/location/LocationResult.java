/*
 * Represents the outcome of one location attempt as one of two nested final types: LocationFailed
 * with an int error code, or LocationResolved with a Location. LocationFragment keeps either in
 * one field and puts it in a saved-instance Bundle. Each type has value equality and a
 * Parcelable.Creator that reads fields back in the order writeToParcel wrote them.
 */
package pl.brilevio.brilevio.activity.location;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import android.location.Location;
import android.os.Parcel;
import android.os.Parcelable;

public abstract class LocationResult implements Parcelable {

    /**
     * The private constructor does the work; the public marker constructor forwards to it and is
     * the one both nested types call, passing null.
     */
    private LocationResult() {
    }

    public LocationResult(DefaultConstructorMarker constructorMarker) {
        this();
    }

    public static final class LocationFailed extends LocationResult {
        public static final Parcelable.Creator<LocationFailed> CREATOR = new LocationFailedCreator();
        /**
         * LocationFragment produces 2 and 3 here.
         */
        private final int errorCode;

        public final int getErrorCode() {
            return this.errorCode;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public String toString() {
            return "LocationFailed(errorCode=" + this.errorCode + ')';
        }

        @Override
        public void writeToParcel(Parcel parcel, int i) {
            Intrinsics.checkNotNullParameter(parcel, "out");
            parcel.writeInt(this.errorCode);
        }

        public LocationFailed(int errorCode) {
            super(null);
            this.errorCode = errorCode;
        }

        @Override
        public int hashCode() {
            // Equal codes give equal hashes, matching equals: two LocationFailed(3) are equal and
            // hash alike.
            return Integer.hashCode(this.errorCode);
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof LocationFailed)) {
                return false;
            }
            return this.errorCode == ((LocationFailed) obj).errorCode;
        }

        public static final class LocationFailedCreator implements Parcelable.Creator<LocationFailed> {
            @Override
            public LocationFailed createFromParcel(Parcel parcel) {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // Reads back the single int that writeToParcel wrote.
                return new LocationFailed(parcel.readInt());
            }

            @Override
            public LocationFailed[] newArray(int size) {
                return new LocationFailed[size];
            }
        }
    }

    public static final class LocationResolved extends LocationResult {
        public static final Parcelable.Creator<LocationResolved> CREATOR = new LocationResolvedCreator();
        private final Location location;

        public final Location getLocation() {
            return this.location;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public String toString() {
            return "LocationResolved(location=" + this.location + ')';
        }

        @Override
        public void writeToParcel(Parcel parcel, int i) {
            Intrinsics.checkNotNullParameter(parcel, "out");
            // Writes the Location as a nested parcelable with the same flags.
            parcel.writeParcelable(this.location, i);
        }

        @Override
        public int hashCode() {
            return this.location.hashCode();
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof LocationResolved)) {
                return false;
            }
            // areEqual compares null-safely and uses Location.equals for non-null values.
            if (!Intrinsics.areEqual(this.location, ((LocationResolved) obj).location)) {
                return false;
            }
            return true;
        }

        public LocationResolved(Location location) {
            super(null);
            // A null location throws a NullPointerException, so a parcel whose Location reads back
            // null cannot become a LocationResolved.
            Intrinsics.checkNotNullParameter(location, "location");
            this.location = location;
        }

        public static final class LocationResolvedCreator implements Parcelable.Creator<LocationResolved> {
            @Override
            public LocationResolved createFromParcel(Parcel parcel) {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // This class's class loader is used to read the nested Location.
                return new LocationResolved((Location) parcel.readParcelable(LocationResolved.class.getClassLoader()));
            }

            @Override
            public LocationResolved[] newArray(int size) {
                return new LocationResolved[size];
            }
        }
    }
}
