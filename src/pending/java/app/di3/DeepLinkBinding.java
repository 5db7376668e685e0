package app.di3;

import app.intent.ActivityResolver;
import app.intent.IntentFactory;
import N5.c_2;
import N5.e_2;

/**
 * Abstract; only its static method is usable, and it delegates to NavigationModule.
 */
public abstract class DeepLinkBinding implements c_2<IntentFactory> {
    public static IntentFactory provideDeepLinkBinding(NavigationModule navigationModule,
        ActivityResolver packageManagerWrapper) {
        return e_2.f(navigationModule.provideWwwIntentFactory(packageManagerWrapper));
    }
}
