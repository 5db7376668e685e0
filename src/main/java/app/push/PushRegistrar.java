/*
 * Sends a push id to the server as part of the device profile and, on a successful response,
 * clears the stored flag saying the FCM token still needs sending. The call runs synchronously, so
 * it blocks the calling thread until the server answers or the network fails.
 */
package app.push;

import java.io.IOException;

import pl.brilevio.api.data.api40.DeviceProfileParams;
import pl.brilevio.api.services.MiscellaneousService;
import pl.brilevio.brilevio.storage.UserPreferences;

import retrofit2.Response;

import app.core.UserSession;

import logging.ErrorLogger;

public class PushRegistrar {
    private final MiscellaneousService miscService;
    private final UserPreferences storage;
    private final UserSession deviceIdProvider;

    public PushRegistrar(MiscellaneousService miscService, UserPreferences storage, UserSession deviceIdProvider) {
        this.miscService = miscService;
        this.storage = storage;
        this.deviceIdProvider = deviceIdProvider;
    }

    private DeviceProfileParams buildProfileParams(String pushId) {
        DeviceProfileParams params = new DeviceProfileParams();
        params.setPushId(pushId);
        return params;
    }

    private Response sendDeviceProfile(String deviceId, DeviceProfileParams params) throws IOException {
        return this.miscService.updateDeviceProfile(deviceId, "A", String.valueOf(1863), "6.21.2", params).execute();
    }

    private void uploadProfile(DeviceProfileParams params) {
        String deviceId = deviceIdProvider.getToken();

        try {
            Response response = sendDeviceProfile(deviceId, params);
            // A non-successful HTTP response leaves the flag set, so the token stays pending.
            if (response.isSuccessful())
                this.storage.setShouldSendFcmToken(false);
        } catch (IOException e) {
            // Network failures are only logged and the flag stays set; other exceptions propagate
            // to the caller.
            ErrorLogger.log(e);
        }
    }

    public void registerPushId(String pushId) {
        uploadProfile(buildProfileParams(pushId));
    }
}
