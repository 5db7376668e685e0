/*
 * Static setter that writes the GDPR state store into the login dialog.
 */
package app.feed2;

import pl.brilevio.brilevio.storage.GdprState;

public abstract class LoginDialogInjector {
    public static void injectStorage(LoginDialogFragment instance, GdprState storage) {
        instance.userStorage = storage;
    }
}
