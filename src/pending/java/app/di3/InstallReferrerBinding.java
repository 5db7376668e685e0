package app.di3;

import android.app.Application;

import com.android.installreferrer.api.InstallReferrerClient;

import N5.c_2;
import N5.e_2;

/**
 * Abstract; each call of its static method builds a separate, unconnected referrer client.
 */
public abstract class InstallReferrerBinding implements c_2<InstallReferrerClient> {
    public static InstallReferrerClient provideInstallReferrerBinding(
        InstallReferrerModule installReferrerModule, Application application) {
        return e_2.f(installReferrerModule.provideInstallReferrerClient(application));
    }
}
