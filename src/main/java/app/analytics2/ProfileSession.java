/*
 * Holds an optional CleverTap API; the full constructor sets network-info reporting from consent
 * and pushes the base profile before storing the API, so it is configured before getApi can return
 * it.
 */
package app.analytics2;

import kotlin.jvm.internal.Intrinsics;

/**
 * Holds the CleverTap API instance, set up
 * with the base profile params.
 *
 */
public final class ProfileSession {
    private final com.clevertap.android.sdk.CleverTapAPI api;

    public ProfileSession() {
        // A null API here makes CleverTapProfileUpdater skip its pushes.
        this.api = null;
    }

    public ProfileSession(com.clevertap.android.sdk.CleverTapAPI api, ProfileParams baseParams, ProfileParamsConverter userParamsConverter) {
        Intrinsics.checkNotNullParameter(api, "api");
        Intrinsics.checkNotNullParameter(baseParams, "baseParams");
        Intrinsics.checkNotNullParameter(userParamsConverter, "userParamsConverter");
        api.enableDeviceNetworkInfoReporting(baseParams.getConsent());
        api.pushProfile(userParamsConverter.buildProfileMap(baseParams));
        this.api = api;
    }

    public final com.clevertap.android.sdk.CleverTapAPI getApi() {
        return api;
    }
}
