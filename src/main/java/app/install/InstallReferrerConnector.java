/*
 * Connects to the install referrer service and, once setup finishes, forwards the referrer details
 * to an InstallReferrerHandler.
 */
package app.install;

import android.os.RemoteException;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;
import com.android.installreferrer.api.ReferrerDetails;

public final class InstallReferrerConnector {
    private final InstallReferrerHandler handler;
    private final InstallReferrerClient referrerClient;

    public InstallReferrerConnector(InstallReferrerClient referrerClient, InstallReferrerHandler installReferrerHandler) {
        this.referrerClient = referrerClient;
        this.handler = installReferrerHandler;
    }

    public final void connect() {
        this.referrerClient.startConnection(new InstallReferrerStateListener() {
            @Override
            public void onInstallReferrerSetupFinished(int responseCode) {
                // Code 0 is the library's OK response; any other code skips reading the referrer.
                // A RemoteException while reading is swallowed, so the handler is not called and
                // the referrer is never marked handled.
                if (responseCode == 0) {
                    try {
                        InstallReferrerHandler installReferrerHandler = InstallReferrerConnector.this.handler;
                        ReferrerDetails details = InstallReferrerConnector.this.referrerClient.getInstallReferrer();
                        installReferrerHandler.handleReferrerDetails(details);
                    } catch (RemoteException ignored) {
                    }
                }
                // The connection is ended after every setup result, successful or not.
                try {
                    InstallReferrerConnector.this.referrerClient.endConnection();
                } catch (Exception ignored) {
                }
            }

            // A disconnect is ignored and no reconnection is attempted.
            @Override
            public void onInstallReferrerServiceDisconnected() {
            }
        });
    }
}
