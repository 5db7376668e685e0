/*
 * Hands a GdprState to a login dialog by writing its package-private field directly.
 */
package app.ui.dialog2;

import pl.brilevio.brilevio.storage.GdprState;

public abstract class LoginDialogBinder {
    public static void bind(LoginDialogFragment dialog, GdprState gdprState) {
        dialog.gdprState = gdprState;
    }
}
