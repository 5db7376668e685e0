/*
 * Static setters that write EmailLoginFragment's package-private dataStore and analytics fields;
 * sharing the package is what lets them reach those fields.
 */
package pl.brilevio.brilevio.login.fragment;

import events.EventBus;

import pl.brilevio.brilevio.storage.GdprState;

public abstract class EmailLoginFragmentInjector {

    public static void injectDataStore(EmailLoginFragment instance, GdprState dataStore) {
        instance.dataStore = dataStore;
    }

    public static void injectAnalytics(EmailLoginFragment instance, EventBus analytics) {
        instance.analytics = analytics;
    }

}
