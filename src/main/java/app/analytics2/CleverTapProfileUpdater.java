/*
 * Pushes a params map to CleverTap through the API that a ProfileSession holds; if the session
 * holds no API, the update is dropped.
 */
package app.analytics2;

import kotlin.jvm.internal.Intrinsics;

import java.util.Map;

/**
 * Pushes profile params to CleverTap when the session
 * holds an API instance.
 */
public final class CleverTapProfileUpdater {

    private final ProfileSession wrapper;

    public CleverTapProfileUpdater(ProfileSession wrapper) {
        Intrinsics.checkNotNullParameter(wrapper, "wrapper");
        this.wrapper = wrapper;
    }

    public final void updateProfile(Map params) {
        Intrinsics.checkNotNullParameter(params, "params");
        com.clevertap.android.sdk.CleverTapAPI api = this.wrapper.getApi();
        // A ProfileSession built with its no-arg constructor holds null here.
        if (api != null) {
            api.pushProfile(params);
        }
    }
}
