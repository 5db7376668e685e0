package dialog;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

/**
 * A plain message dialog: a title, a message and one button that closes it. Built with Builder
 * (used by app.pin.PinDialogBuilder); its texts live in the arguments, so it survives
 * recreation.
 */
public class MessageDialog extends DialogFragment {
    private static final String KEY_TITLE_RES = "title_res";
    private static final String KEY_MESSAGE_RES = "message_res";
    private static final String KEY_MESSAGE = "message";
    private static final String KEY_BUTTON_RES = "button_res";

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle args = requireArguments();
        AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity());
        int titleRes = args.getInt(KEY_TITLE_RES);
        if (titleRes != 0) {
            builder.setTitle(titleRes);
        }
        String message = args.getString(KEY_MESSAGE);
        int messageRes = args.getInt(KEY_MESSAGE_RES);
        if (message != null) {
            builder.setMessage(message);
        } else if (messageRes != 0) {
            builder.setMessage(messageRes);
        }
        int buttonRes = args.getInt(KEY_BUTTON_RES);
        builder.setPositiveButton(buttonRes != 0 ? buttonRes : android.R.string.ok, (dialog, which) -> dismiss());
        return builder.create();
    }

    public static class Builder {
        private final Bundle args = new Bundle();

        /** The activity the dialog will be shown in (PinDialogBuilder shows it). */
        public Builder(FragmentActivity activity) {
        }

        public Builder setTitleRes(@StringRes int titleRes) {
            args.putInt(KEY_TITLE_RES, titleRes);
            return this;
        }

        public Builder setMessageRes(@StringRes int messageRes) {
            args.putInt(KEY_MESSAGE_RES, messageRes);
            return this;
        }

        /** Takes precedence over setMessageRes. */
        public Builder setMessage(String message) {
            args.putString(KEY_MESSAGE, message);
            return this;
        }

        public Builder setButtonRes(@StringRes int buttonRes) {
            args.putInt(KEY_BUTTON_RES, buttonRes);
            return this;
        }

        /** PinDialogBuilder shows the dialog under its own tag. */
        public Builder setTag(String tag) {
            return this;
        }

        public DialogFragment build() {
            MessageDialog dialog = new MessageDialog();
            dialog.setArguments(new Bundle(args));
            return dialog;
        }
    }
}
