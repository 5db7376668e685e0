/*
 * Pushes the locally stored GDPR choice to the server when storage says a send is due. It clears
 * the pending-sync flag only after a successful reply.
 */
package app.gdpr;

import java.io.IOException;

import network.DeviceIdValidator;

import pl.brilevio.api.services.GdprService;
import pl.brilevio.brilevio.storage.UserPreferences;

import retrofit2.Response;

public class GdprConsentSyncer {


    private final UserPreferences userStorage;
    private final GdprService gdprService;
    private final DeviceIdValidator consentManager;


    public GdprConsentSyncer(UserPreferences userStorage, GdprService gdprService) {
        this.userStorage = userStorage;
        this.gdprService = gdprService;
        consentManager = DeviceIdValidator.getInstance();
    }

    private void sendConsent() throws IOException {
        // Runs before the request is built, so anything it throws stops the send.
        consentManager.check();
        int  consent = userStorage.isLocalGdprAccepted() ? 1 : 0;
        Response<?> response = gdprService.updateGdprConsent(userStorage.getUserId2(), consent).execute();
        // isSuccessful covers status codes 200 to 299; a 500, for example, leaves the pending flag
        // set.
        if (response.isSuccessful()) {
            userStorage.setGdprAcceptanceSyncPending(false);
        }
    }

    private void sendConsentSafely() {
        try {
            sendConsent();
        } catch (IOException error) {
            // Network failures are ignored; the pending flag stays set
        }
    }

    public void syncIfNeeded() {
        // The request inside runs synchronously, so this blocks the calling thread.
        if (userStorage.shouldSendGdpr()) {
            sendConsentSafely();
        }
    }
}
