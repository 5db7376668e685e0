/*
 * Pushes the location access level into the user profile. It converts the level with
 * LocationStateParamsConverter and hands the resulting map to
 * CleverTapProfileUpdater.updateProfile.
 */
package app.location.permission;

import kotlin.jvm.internal.Intrinsics;
import app.analytics2.CleverTapProfileUpdater;

public final class UserParamsLocationUpdater {
    private final CleverTapProfileUpdater userParamsUpdater;
    private final LocationStateParamsConverter locationStateConverter;

    public UserParamsLocationUpdater(CleverTapProfileUpdater userParamsUpdater, LocationStateParamsConverter locationStateParamsConverter) {
        Intrinsics.checkNotNullParameter(userParamsUpdater, "userParamsUpdater");
        Intrinsics.checkNotNullParameter(locationStateParamsConverter, "locationStateParamsConverter");
        this.userParamsUpdater = userParamsUpdater;
        this.locationStateConverter = locationStateParamsConverter;
    }

    public final void update(LocationPrivilege state) {
        Intrinsics.checkNotNullParameter(state, "state");
        // Example: NONE is sent as {location_privilege=denied}. The map always holds exactly one
        // entry.
        userParamsUpdater.updateProfile(locationStateConverter.toParams(state));
    }
}
