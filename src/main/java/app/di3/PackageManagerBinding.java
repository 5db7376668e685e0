/*
 * Static, null-checked access to NavigationModule.providePackageManagerWrapper, which wraps the
 * context's PackageManager in a new ActivityResolver on each call.
 */
package app.di3;

import android.content.Context;

import app.intent.ActivityResolver;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class PackageManagerBinding implements Factory<ActivityResolver> {
    public static ActivityResolver providePackageManagerBinding(NavigationModule navigationModule,
        Context context) {
        return Preconditions.checkNotNullFromProvides(navigationModule.providePackageManagerWrapper(context));
    }
}
