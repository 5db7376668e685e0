/*
 * Shows a one-button information dialog whose message links can be tapped, and skips the dialog
 * when the activity cannot host one.
 */
package common;

import android.text.method.LinkMovementMethod;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import app.pin.PinDialogBuilder;

/** A simple information dialog (title, message with clickable links, OK). */
public final class DialogHelper {

    private DialogHelper() {
    }

    public static void show(FragmentActivity activity, String title, String message) {
        if (!PinDialogBuilder.isActivityUsable(activity)) {
            return;
        }
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, null)
                .show();
        // The message view exists only after show() builds the dialog, so the movement method is
        // set afterwards; without it, links in the message would not respond to taps.
        TextView messageView = dialog.findViewById(android.R.id.message);
        if (messageView != null) {
            messageView.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }
}
