/*
 * Sets the fragment's package-private analytics bus from outside the fragment.
 */
package app.photo;

import events.EventBus;

public abstract class PhotoFragmentHelper {
    public static void setPresenter(PhotoFragment target, EventBus presenter) {
        target.analytics = presenter;
    }
}
