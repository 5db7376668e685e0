/*
 * Static helpers that log an error and, if the activity can still show dialogs, hide any loading
 * dialog and show an error dialog under a shared title.
 */
package network;

import androidx.fragment.app.FragmentActivity;

import app.pin.PinDialogBuilder;

import app.ui.dialog2.LoadingDialog;

import logging.ErrorLogger;

import logging.AppLogger;

import pl.brilevio.api.exception.ConnectionException;
import pl.brilevio.brilevio.R;

public abstract class ConnectionErrorDialogs {

    /**
     * Has a side effect: when the activity is usable, it also hides the loading dialog before
     * returning true.
     */
    public static boolean canShowDialog(final FragmentActivity activity) {
        final boolean activityUsable = PinDialogBuilder.isActivityUsable(activity);
        if (activityUsable) {
            LoadingDialog.hide(activity);
        }
        return activityUsable;
    }

    public static void showConnectionError(final FragmentActivity activity, final ConnectionException e) {
        // Logging happens even when no dialog can be shown.
        ErrorLogger.log(e);
        if (!ConnectionErrorDialogs.canShowDialog(activity)) {
            return;
        }
        // Client errors get the error_client message and all others get the general connection
        // text; the chosen value is used as the message, while the title is fixed.
        int title = e.isClientError() ? R.string.error_client : R.string.connection_error_dialogs_text;
        PinDialogBuilder.create(activity).setMessageRes(title).setTitleRes(R.string.error_process_title).showSafely();
    }

    public static void showError(final FragmentActivity activity, final Exception e, final int error) {
        AppLogger.log(e);
        if (!ConnectionErrorDialogs.canShowDialog(activity)) {
            return;
        }
        // The caller chooses the message resource, and the title is the same as in
        // showConnectionError.
        PinDialogBuilder.create(activity).setMessageRes(error).setTitleRes(R.string.error_process_title).showSafely();
    }
}
