/*
 * Asks about notifications with the choice starting at yes: pressing the positive button sets the
 * stored choice to no, while the negative button keeps yes. The choice is sent out in onPause to
 * the listener, to SettingsStorage and to the analytics component, and then the dialog dismisses
 * itself.
 */
package app.ui.dialog2;

import pl.brilevio.brilevio.R;
import ui.PresenterFactory;

import pl.brilevio.brilevio.BrilevioApplication;
import pl.brilevio.brilevio.storage.SettingsStorage;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

public class OptInDialog extends TwoButtonDialog {
    public static String TAG = "o";
    private OptInListener listener;
    /**
     * Starts true, so leaving through the negative button records opt-in.
     */
    private boolean optIn = true;

    public interface OptInListener {
        void onOptInChanged(boolean z);
    }

    private void setMessages() {
        this.titleView.setText(R.string.opt_in_dialog_text);
        this.messageView.setText(R.string.opt_in_dialog_text_3);
    }

    private void onButtonClicked(DialogInterface dialog, int which) {
        this.optIn = false;
    }

    public static OptInDialog newInstance() {
        return new OptInDialog();
    }

    public static void show(FragmentActivity activity) {
        DialogUtils.showDialog(activity, TAG, OptInDialog.class, OptInDialog::newInstance);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.listener = (OptInListener) PresenterFactory.create(this, OptInListener.class);
    }

    @Override
    public void onPause() {
        // The choice is stored whenever the dialog leaves the foreground.
        this.listener.onOptInChanged(this.optIn);
        SettingsStorage.getInstance(getContext()).setNotificationsEnabled(this.optIn);
        ((BrilevioApplication) requireActivity().getApplication()).getComponent().getAnalytics().setOptIn(this.optIn);
        // Dismisses on every pause, so the dialog does not return when the screen comes back.
        dismiss();
        super.onPause();
    }

    @Override
    protected Dialog buildDialog(AlertDialog.Builder builder) {
        // titleView and messageView are already assigned by TwoButtonDialog when buildDialog runs.
        setMessages();
        builder.setPositiveButton(R.string.opt_in_dialog_text_2, (dialog, which) -> onButtonClicked(dialog, which)).setNegativeButton(R.string.info_dialog_text, null);
        setCancelable(false);
        return builder.create();
    }
}
