package app.analytics2;

import kotlin.jvm.internal.Intrinsics;

/**
 * Holds the CleverTap API instance, set up
 * with the base profile params.
 *
 */
public final class ProfileSession {
    private final com.clevertap.android.sdk.h_2 api;

    public ProfileSession() {
        // Session with no API: getApi() returns null and CleverTapProfileUpdater skips every
        // update.
        this.api = null;
    }

    public ProfileSession(com.clevertap.android.sdk.h_2 api, ProfileParams baseParams, ProfileParamsConverter userParamsConverter) {
        Intrinsics.f(api, "api");
        Intrinsics.f(baseParams, "baseParams");
        Intrinsics.f(userParamsConverter, "userParamsConverter");
        // Both calls run before the field is assigned, so if either throws, no session is built.
        api.p(baseParams.getConsent());
        api.f0(userParamsConverter.buildProfileMap(baseParams));
        this.api = api;
    }

    public final com.clevertap.android.sdk.h_2 getApi() {
        return api;
    }
}
