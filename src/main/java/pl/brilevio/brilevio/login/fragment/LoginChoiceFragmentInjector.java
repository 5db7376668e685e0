/*
 * Static setter that writes LoginChoiceFragment's package-private dataStore field from within the
 * same package.
 */
package pl.brilevio.brilevio.login.fragment;

import pl.brilevio.brilevio.storage.GdprState;

public abstract class LoginChoiceFragmentInjector {

    public static void injectDataStore(LoginChoiceFragment instance, GdprState dataStore) {
        instance.dataStore = dataStore;
    }

}
