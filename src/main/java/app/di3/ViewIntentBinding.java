/*
 * Static, null-checked access to NavigationModule.provideDeepLinkIntentFactory, which builds an
 * ActivityIntentFactory using the custom DEEP_LINK action string over the given resolver.
 */
package app.di3;

import app.intent.ActivityResolver;
import app.intent.IntentFactory;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class ViewIntentBinding implements Factory<IntentFactory> {
    public static IntentFactory provideViewIntentBinding(NavigationModule navigationModule,
        ActivityResolver packageManagerWrapper) {
        return Preconditions.checkNotNullFromProvides(navigationModule.provideDeepLinkIntentFactory(packageManagerWrapper));
    }
}
