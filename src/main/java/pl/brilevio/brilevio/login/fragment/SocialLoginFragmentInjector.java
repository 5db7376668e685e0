/*
 * Static setter that writes SocialLoginFragment's package-private analytics field from within the
 * same package.
 */
package pl.brilevio.brilevio.login.fragment;

import events.EventBus;

public abstract class SocialLoginFragmentInjector {

    public static void injectAnalytics(SocialLoginFragment instance, EventBus analytics) {
        instance.analytics = analytics;
    }

}
