/*
 * Builds a new InstallReferrerClient for the Application; the client is not connected here, so
 * callers must call startConnection before reading referrer details.
 */
package app.di3;

import android.app.Application;

import com.android.installreferrer.api.InstallReferrerClient;

public final class InstallReferrerModule {

    public final InstallReferrerClient provideInstallReferrerClient(
        Application application
    ) {
        InstallReferrerClient client = InstallReferrerClient.newBuilder(application).build();
        return client;
    }
}
