package app.di3;

import app.intent.ActivityResolver;
import app.intent.IntentFactory;
import N5.c_2;
import N5.e_2;

/**
 * Abstract; its static method returns the VIEW-action intent factory.
 */
public abstract class IntentBinding implements c_2<IntentFactory> {
    public static IntentFactory provideIntentBinding(NavigationModule navigationModule,
        ActivityResolver packageManagerWrapper) {
        return e_2.f(navigationModule.provideViewIntentFactory(packageManagerWrapper));
    }
}
