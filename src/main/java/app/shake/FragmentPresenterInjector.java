/*
 * Sets a prize fragment's package-private presenter field from outside the fragment class.
 */
package app.shake;

import events.EventBus;

public abstract class FragmentPresenterInjector {

    public static void injectPresenter(PrizeBaseFragment fragment, EventBus presenter) {
        fragment.presenter = presenter;
    }

}
