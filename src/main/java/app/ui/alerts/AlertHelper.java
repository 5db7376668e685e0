/*
 * Shows dialogs built by PinDialogBuilder on a fragment activity. Each method logs first and then
 * returns without showing anything when the activity is null.
 */
package app.ui.alerts;

import pl.brilevio.brilevio.R;
import androidx.fragment.app.FragmentActivity;

import logging.AppLogger;
import app.pin.PinDialogBuilder;

public abstract class AlertHelper {
    public static void showMessage(FragmentActivity activity, String tag, String msg) {
        // The logged text is fixed and includes neither the tag nor the message.
        AppLogger.log("Fuckup");
        if (activity == null) {
            return;
        }
        PinDialogBuilder.create(activity)
                .setTitleRes(R.string.login_attempt_limiter_text_2)
                .setTag(tag)
                .setMessage(msg)
                .show();
    }

    public static void showErrorMessage(String msg, FragmentActivity activity) {
        // The message is only logged. The dialog uses fixed message, title and button resources,
        // so msg never appears on screen.
        AppLogger.log(msg);
        if (activity == null) {
            return;
        }
        PinDialogBuilder.create(activity)
                .setMessageRes(R.string.alert_helper_text)
                .setTitleRes(R.string.login_attempt_limiter_text_2)
                .setButtonRes(R.string.alert_helper_text_2)
                .show();
    }
}
