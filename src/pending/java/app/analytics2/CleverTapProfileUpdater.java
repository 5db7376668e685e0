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
        Intrinsics.f(wrapper, "wrapper");
        this.wrapper = wrapper;
    }

    public final void updateProfile(Map params) {
        Intrinsics.f(params, "params");
        com.clevertap.android.sdk.h_2 api = this.wrapper.getApi();
        // A session built without an API holds null, so updates are silently dropped instead of
        // failing.
        if (api != null) {
            api.f0(params);
        }
    }
}
