package app.di3;

import android.content.Context;

import app.intent.ActivityResolver;
import N5.c_2;
import N5.e_2;

/**
 * Abstract; each static call wraps the context's PackageManager in a new ActivityResolver.
 */
public abstract class PackageManagerBinding implements c_2<ActivityResolver> {
    public static ActivityResolver providePackageManagerBinding(NavigationModule navigationModule,
        Context context) {
        return e_2.f(navigationModule.providePackageManagerWrapper(context));
    }
}
