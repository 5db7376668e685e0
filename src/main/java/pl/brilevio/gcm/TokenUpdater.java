/*
 * Sends a new FCM token to the CleverTap SDK and clears the matching pending flag in user
 * preferences.
 */
package pl.brilevio.gcm;

import com.clevertap.android.sdk.CleverTapAPI;

import pl.brilevio.brilevio.storage.ToggleSource;
import pl.brilevio.brilevio.storage.UserPreferences;

import app.analytics2.ProfileSession;

public class TokenUpdater {

    private final CleverTapAPI clevertapApi;
    private final UserPreferences settings;
    private final ToggleSource connectivity;

    public TokenUpdater(
            ProfileSession cleverTapService,
            UserPreferences settings,
            ToggleSource connectivity
    ) {
        // getApi may yield null; updateToken checks for that on each call.
        this.clevertapApi = cleverTapService.getApi();
        this.settings = settings;
        this.connectivity = connectivity;
    }

    void updateToken(String fcmToken) {
        // When the API is missing or the toggle is disabled nothing is sent, and the pending flag
        // stays set.
        if (clevertapApi != null && connectivity.isEnabled()) {
            clevertapApi.pushFcmRegistrationId(fcmToken, true);
            settings.setShouldSendFcmTokenToCleverTap(false);
        }
    }
}
