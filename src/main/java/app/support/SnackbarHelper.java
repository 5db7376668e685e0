package app.support;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.snackbar.Snackbar;

import pl.brilevio.brilevio.R;

public class SnackbarHelper {

    /**
     * Shows the generic error text with a refresh action label inside the given container.
     */
    public void showError(Context context, ViewGroup viewGroup) {
        String message = context.getString(R.string.on_error_toast);
        String action = context.getString(R.string.refresh_button);
        make(viewGroup, message, action, -1).show();
    }

    /**
     * A snackbar with the message and an action label that dismisses it; duration as in
     * Snackbar (-1 short, 0 long, -2 until dismissed).
     */
    public static Snackbar make(View anchor, String message, String action, int duration) {
        final Snackbar snackbar = Snackbar.make(anchor, message, duration);
        snackbar.setAction(action, v -> snackbar.dismiss());
        return snackbar;
    }
}
