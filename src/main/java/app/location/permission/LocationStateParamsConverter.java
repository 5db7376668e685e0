/*
 * Converts a LocationPrivilege into a one-entry map under the key "location_privilege" whose value
 * is a fixed label for each level. convert() is the untyped Converter entry point and delegates to
 * toParams().
 */
package app.location.permission;

import java.util.Map;

import app.feed.convert.Converter;
import kotlin.NoWhenBranchMatchedException;
import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class LocationStateParamsConverter implements Converter {
    private static final Companion Companion = new Companion(null);

    private final Object stateToString(LocationPrivilege state) {
        // Example: FOREGROUND becomes "foreground_granted", so toParams returns
        // {location_privilege=foreground_granted}.
        return switch (state) {
            case FOREGROUND_AND_BACKGROUND -> "foreground_and_background_granted";
            case FOREGROUND -> "foreground_granted";
            case NONE -> "denied";
            default -> throw new NoWhenBranchMatchedException();
        };
    }

    public Map toParams(LocationPrivilege state) {
        Intrinsics.checkNotNullParameter(state, "state");
        return MapsKt.mapOf(TuplesKt.to("location_privilege", stateToString(state)));
    }

    @Override
    public Object convert(Object stateObj) {
        // A non-LocationPrivilege argument fails here with ClassCastException. A null passes the
        // cast but is rejected by the null check in toParams.
        LocationPrivilege state = (LocationPrivilege) stateObj;
        return toParams(state);
    }

    private static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }
    }
}
