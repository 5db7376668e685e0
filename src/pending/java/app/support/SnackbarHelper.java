package app.support;

import app.widget.ActionSnackbar;

import android.content.Context;
import android.view.ViewGroup;

import pl.brilevio.brilevio.R;

public class SnackbarHelper {

    /**
     * Shows the generic error text with a refresh action label inside the given container.
     */
    public void showError(Context context, ViewGroup viewGroup) {
        String message = context.getString(R.string.on_error_toast);
        String action = context.getString(R.string.refresh_button);
        ActionSnackbar.make(viewGroup, message, action, -1).show();
    }
}
