/*
 * Static, null-checked access to NavigationModule.provideViewIntentFactory, an
 * ActivityIntentFactory using the standard android.intent.action.VIEW action.
 */
package app.di3;

import app.intent.ActivityResolver;
import app.intent.IntentFactory;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class IntentBinding implements Factory<IntentFactory> {
    public static IntentFactory provideIntentBinding(NavigationModule navigationModule,
        ActivityResolver packageManagerWrapper) {
        return Preconditions.checkNotNullFromProvides(navigationModule.provideViewIntentFactory(packageManagerWrapper));
    }
}
