/*
 * Gathers static helpers for AlertDialog buttons and dimming and for showing DialogFragments under
 * a tag. The tag-based show methods take a fragment manager from an activity, from a fragment's
 * child manager or from a HostContext, check PinDialogBuilder.isActivityUsable, and only then
 * create the dialog through its DialogFactory. Duplicates are avoided by looking up the tag first,
 * and a show that throws IllegalStateException is dropped.
 */
package app.ui.dialog2;

import app.fragments.FragmentUtils;
import app.host.HostContext;
import app.pin.PinDialogBuilder;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

public abstract class DialogUtils {
    /**
     * Resolves the color resource against the dialog's own context; getButton returns null until
     * the dialog has been shown, so call this only after show.
     */
    public static void setButtonTextColor(AlertDialog dialog, int which, int colorRes) {
        dialog.getButton(which).setTextColor(ContextCompat.getColor(dialog.getContext(), colorRes));
    }

    public static void hideButton(AlertDialog dialog, int which) {
        dialog.getButton(which).setVisibility(4);
    }

    public static void setButtonColor(AlertDialog dialog, int which, int colorRes) {
        setButtonTextColor(dialog, which, colorRes);
    }

    public static void disableButton(AlertDialog dialog, int which) {
        // Does nothing for a null dialog or a button that does not exist yet.
        if (dialog != null && dialog.getButton(which) != null) {
            dialog.getButton(which).setEnabled(false);
        }
    }

    /** The app's dialog look: the default dim behind it. */
    public static void applyTheme(AlertDialog dialog) {
        setDefaultDimAmount(dialog);
    }

    public static void applyStyle(AlertDialog dialog) {
        applyTheme(dialog);
    }

    public static void applyDialogStyle(AlertDialog dialog) {
        applyTheme(dialog);
    }

    /** Asks whether to write to the address; yes opens the mail app with it. */
    public static void showMailDialog(final Activity activity, String title, String message, final String mailAddress) {
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    // fromParts encodes the address as given, and ACTION_SENDTO with a mailto URI
                    // opens a mail app with it as recipient.
                    Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", mailAddress, null));
                    try {
                        activity.startActivity(intent);
                    } catch (ActivityNotFoundException ignored) {
                        // No mail app: nothing to open.
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    public static void show(FragmentActivity activity, String tag, Class cls, DialogFactory factory) {
        showDialog(activity, tag, cls, factory);
    }

    public static void show(HostContext hostContext, String tag, Class cls, DialogFactory factory) {
        showDialog(hostContext, tag, cls, factory);
    }

    /** Replaces a dialog already shown under the tag with a new one. */
    public static void showNew(Fragment fragment, String tag, Class cls, DialogFactory factory) {
        // Uses the fragment's child manager, so the dialog belongs to that fragment rather than to
        // the activity.
        FragmentManager manager = fragment.getChildFragmentManager();
        DialogFragment old = (DialogFragment) FragmentUtils.castIfInstance(cls, manager.findFragmentByTag(tag));
        // When the manager has already saved state, the old dialog is left in place and the new
        // show below is still attempted.
        if (old != null && !manager.isStateSaved()) {
            old.dismissAllowingStateLoss();
        }
        if (PinDialogBuilder.isActivityUsable(fragment.getActivity())) {
            try {
                ((DialogFragment) factory.create()).show(manager, tag);
            } catch (IllegalStateException ignored) {
            }
        }
    }

    /** Shows the dialog only if none is under the tag yet, visible or not. */
    public static void showOnce(Fragment fragment, String tag, Class cls, DialogFactory factory) {
        FragmentManager manager = fragment.getChildFragmentManager();
        if (manager.findFragmentByTag(tag) == null) {
            showIfUsable(tag, cls, factory, manager, fragment.getActivity());
        }
    }

    public static void setDefaultDimAmount(AlertDialog dialog) {
        // Fixed dim level, shared by applyTheme and by the dialogs' start and resume hooks.
        setDimAmount(dialog, 0.85f);
    }

    public static void setDimAmount(AlertDialog dialog, float dimAmount) {
        // A dialog without a window is left unchanged.
        if (dialog.getWindow() != null) {
            dialog.getWindow().setDimAmount(dimAmount);
        }
    }

    public static void showDialog(HostContext hostContext, String tag, Class cls, DialogFactory factory) {
        // The manager and the activity both come from the host.
        showIfUsable(tag, cls, factory, hostContext.getFragmentManager(), hostContext.getActivity());
    }

    public static void showDialog(Fragment fragment, String tag, Class cls, DialogFactory factory) {
        showIfUsable(tag, cls, factory, fragment.getChildFragmentManager(), fragment.getActivity());
    }

    public static void showDialog(FragmentActivity activity, String tag, Class cls, DialogFactory factory) {
        showIfUsable(tag, cls, factory, activity.getSupportFragmentManager(), activity);
    }

    private static void showIfNotVisible(String tag, Class cls, DialogFactory factory, FragmentManager manager) {
        DialogFragment dialog = (DialogFragment) FragmentUtils.castIfInstance(cls, manager.findFragmentByTag(tag));
        // A new instance is created only when the lookup gives null or a dialog that is not
        // visible; a visible one makes the request a no-op.
        if (dialog == null || !dialog.isVisible()) {
            // show commits a fragment transaction, which throws IllegalStateException once the
            // manager has saved its state; the request is then dropped.
            try {
                ((DialogFragment) factory.create()).show(manager, tag);
            } catch (IllegalStateException ignored) {
            }
        }
    }

    private static void showIfUsable(String tag, Class cls, DialogFactory factory, FragmentManager manager, FragmentActivity activity) {
        if (PinDialogBuilder.isActivityUsable(activity)) {
            showIfNotVisible(tag, cls, factory, manager);
        }
    }
}
