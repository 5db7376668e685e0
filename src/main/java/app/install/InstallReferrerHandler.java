/*
 * Records what the install referrer reports. It stores the install begin time in seconds, lets the
 * deep-link handler act on the referrer string, and only then marks the referrer as handled.
 */
package app.install;

import com.android.installreferrer.api.ReferrerDetails;

import pl.brilevio.brilevio.storage.TimeStorage;
import pl.brilevio.brilevio.storage.UserPreferences;

public final class InstallReferrerHandler {
    private final InstallReferrerDeeplinkHandler deeplinkHandler;
    private final TimeStorage timePrefs;
    private final UserPreferences userPrefs;

    public InstallReferrerHandler(TimeStorage timePrefs, UserPreferences userPrefs, InstallReferrerDeeplinkHandler deeplinkHandler) {
        this.timePrefs = timePrefs;
        this.userPrefs = userPrefs;
        this.deeplinkHandler = deeplinkHandler;
    }

    public final void handleReferrerDetails(ReferrerDetails referrerDetails) {
        this.timePrefs.setInstallTime(referrerDetails.getInstallBeginTimestampSeconds());
        InstallReferrerDeeplinkHandler installReferrerDeeplinkHandler = this.deeplinkHandler;
        String installReferrer = referrerDetails.getInstallReferrer();
        // If handleReferrer throws, the handled flag below is not set.
        installReferrerDeeplinkHandler.handleReferrer(installReferrer);
        this.userPrefs.markInstallReferrerHandled();
    }
}
