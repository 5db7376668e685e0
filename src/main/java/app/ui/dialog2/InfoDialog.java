/*
 * Shows a non-cancelable dialog with a fixed title and message: its positive button turns
 * notifications on in SettingsStorage, and its negative button closes it with no change. The view
 * is built in onCreateDialog, and the button colors and the dim are applied in onStart, once the
 * dialog exists.
 */
package app.ui.dialog2;

import pl.brilevio.brilevio.R;
import pl.brilevio.brilevio.storage.SettingsStorage;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.fragment.app.FragmentActivity;

public class InfoDialog extends AppCompatDialogFragment {
    public static String TAG = "q";
    private TextView messageView;
    private TextView titleView;

    /**
     * Needs the views found in onCreateDialog, so it must run after those lookups.
     */
    private void setTexts() {
        this.titleView.setText(R.string.info_dialog_text_4);
        this.messageView.setText(R.string.info_dialog_text_2);
    }

    public static InfoDialog newInstance() {
        return new InfoDialog();
    }

    public static void show(FragmentActivity activity) {
        DialogUtils.showDialog(activity, TAG, InfoDialog.class, InfoDialog::newInstance);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.InfoDialogTheme);
        // Inflated with no parent because the AlertDialog attaches it through setView.
        View rootView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_info_dialog, null);
        this.titleView = (TextView) rootView.findViewById(R.id.title_view_3);
        this.messageView = (TextView) rootView.findViewById(R.id.message_view);
        setTexts();
        builder.setView(rootView).setPositiveButton(R.string.info_dialog_text_3, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                SettingsStorage.getInstance(InfoDialog.this.getContext()).setNotificationsEnabled(true);
            }
        }).setNegativeButton(R.string.info_dialog_text, null);
        // Back presses and taps outside do not close it; only the two buttons do.
        setCancelable(false);
        return builder.create();
    }

    @Override
    public void onStart() {
        super.onStart();
        // super.onStart has shown the dialog, so from here getButton returns real buttons.
        AlertDialog dialog = (AlertDialog) getDialog();
        DialogUtils.setButtonTextColor(dialog, -1, R.color.color_info_dialog);
        DialogUtils.setButtonTextColor(dialog, -2, R.color.color_rating_dialog_fragment);
        DialogUtils.setDefaultDimAmount(dialog);
    }
}
