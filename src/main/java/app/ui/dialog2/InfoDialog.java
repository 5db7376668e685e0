package app.ui.dialog2;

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

/**
 * Prompt whose positive button turns notifications on. The negative button leaves the setting as
 * it is.
 */
public class InfoDialog extends AppCompatDialogFragment {
    public static String TAG = "q";
    private TextView messageView;
    private TextView titleView;

    private void setTexts() {
        this.titleView.setText(2131886853);
        this.messageView.setText(2131886304);
    }

    public static InfoDialog newInstance() {
        return new InfoDialog();
    }

    public static void show(FragmentActivity activity) {
        DialogUtils.showDialog(activity, TAG, InfoDialog.class, InfoDialog::newInstance);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), 2131951940);
        View rootView = LayoutInflater.from(getActivity()).inflate(2131558484, null);
        this.titleView = (TextView) rootView.findViewById(2131362804);
        this.messageView = (TextView) rootView.findViewById(2131362803);
        setTexts();
        builder.setView(rootView).setPositiveButton(2131886851, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                SettingsStorage.getInstance(InfoDialog.this.getContext()).setNotificationsEnabled(true);
            }
        }).setNegativeButton(2131886167, null);
        // Not cancelable, so the user has to press one of the two buttons.
        setCancelable(false);
        return builder.create();
    }

    @Override
    public void onStart() {
        super.onStart();
        AlertDialog dialog = (AlertDialog) getDialog();
        DialogUtils.setButtonTextColor(dialog, -1, 2131099678);
        DialogUtils.setButtonTextColor(dialog, -2, 2131099874);
        DialogUtils.setDefaultDimAmount(dialog);
    }
}
