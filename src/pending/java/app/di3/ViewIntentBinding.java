package app.di3;

import app.intent.ActivityResolver;
import app.intent.IntentFactory;
import N5.c_2;
import N5.e_2;

/**
 * Abstract; its static method delegates to NavigationModule with the given resolver.
 */
public abstract class ViewIntentBinding implements c_2<IntentFactory> {
    public static IntentFactory provideViewIntentBinding(NavigationModule navigationModule,
        ActivityResolver packageManagerWrapper) {
        return e_2.f(navigationModule.provideDeepLinkIntentFactory(packageManagerWrapper));
    }
}
