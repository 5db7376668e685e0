package app.ui.util;

import android.app.Dialog;
import android.view.ViewGroup;
import android.view.Window;

/**
 * Sizing of a dialog's window once it exists (from onStart): full screen width, height of its
 * content.
 */
public final class DialogWindow {

    private DialogWindow() {
    }

    /**
     * Does nothing for a missing dialog or window (e.g. a dialog fragment shown as an embedded
     * view).
     */
    public static void fitToScreen(Dialog dialog) {
        if (dialog == null) {
            return;
        }
        Window window = dialog.getWindow();
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }
}
