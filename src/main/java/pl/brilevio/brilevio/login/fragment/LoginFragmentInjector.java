/*
 * Sets the fragment's package-visible presenter field directly, without the app component.
 */
package pl.brilevio.brilevio.login.fragment;

import events.EventBus;

public abstract class LoginFragmentInjector {
    public static void injectPresenter(LoginFragment fragment, EventBus presenter) {
        fragment.presenter = presenter;
    }
}
