package pl.brilevio.brilevio.login.fragment;

import dispatcher.EventDispatcher;

public abstract class LoginFragmentInjector {
    public static void injectPresenter(LoginFragment fragment, EventDispatcher presenter) {
        fragment.presenter = presenter;
    }
}
