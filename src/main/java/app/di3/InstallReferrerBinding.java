/*
 * Static, null-checked access to InstallReferrerModule.provideInstallReferrerClient, which builds
 * a new InstallReferrerClient for the application on each call.
 */
package app.di3;

import android.app.Application;

import com.android.installreferrer.api.InstallReferrerClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class InstallReferrerBinding implements Factory<InstallReferrerClient> {
    public static InstallReferrerClient provideInstallReferrerBinding(
        InstallReferrerModule installReferrerModule, Application application) {
        return Preconditions.checkNotNullFromProvides(installReferrerModule.provideInstallReferrerClient(application));
    }
}
