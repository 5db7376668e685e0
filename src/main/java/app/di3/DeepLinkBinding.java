/*
 * Static, null-checked access to NavigationModule.provideWwwIntentFactory, which builds an
 * ActivityIntentFactory for the custom WWW action string over the given resolver.
 */
package app.di3;

import app.intent.ActivityResolver;
import app.intent.IntentFactory;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class DeepLinkBinding implements Factory<IntentFactory> {
    public static IntentFactory provideDeepLinkBinding(NavigationModule navigationModule,
        ActivityResolver packageManagerWrapper) {
        return Preconditions.checkNotNullFromProvides(navigationModule.provideWwwIntentFactory(packageManagerWrapper));
    }
}
