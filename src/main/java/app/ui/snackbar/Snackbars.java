package app.ui.snackbar;

import android.view.View;
import android.widget.TextView;

import com.google.android.material.snackbar.Snackbar;

/**
 * The app's snackbars: a message with an action button, optionally an icon before the message
 * and an action to run (a plain action button only closes the bar). Duration -1 is
 * Snackbar.LENGTH_SHORT.
 */
public final class Snackbars {
    private final Snackbar snackbar;

    private Snackbars(Snackbar snackbar) {
        this.snackbar = snackbar;
    }

    public static Snackbars make(View anchor, String message, String actionText, int duration) {
        Snackbar snackbar = Snackbar.make(anchor, message, duration);
        snackbar.setAction(actionText, v -> snackbar.dismiss());
        return new Snackbars(snackbar);
    }

    /** image is the brand's Image; only the icon resource is drawn before the message. */
    public static Snackbars make(View anchor, Object image, int iconRes, String actionText, String message, int duration) {
        Snackbars result = make(anchor, message, actionText, duration);
        TextView text = result.snackbar.getView().findViewById(com.google.android.material.R.id.snackbar_text);
        if (text != null && iconRes != 0) {
            text.setCompoundDrawablesRelativeWithIntrinsicBounds(iconRes, 0, 0, 0);
        }
        return result;
    }

    public static Snackbars makeAction(View anchor, Object image, int iconRes, String actionText, String message, int duration, Runnable action) {
        Snackbars result = make(anchor, image, iconRes, actionText, message, duration);
        result.snackbar.setAction(actionText, v -> action.run());
        return result;
    }

    public void show() {
        snackbar.show();
    }
}
