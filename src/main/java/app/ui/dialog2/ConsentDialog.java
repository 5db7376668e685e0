/*
 * Asks the user a yes-or-no question and stores the answer as the sound setting in
 * SettingsStorage. The dialog is shown through DialogUtils, which skips it while one with the same
 * tag is visible.
 */
package app.ui.dialog2;

import pl.brilevio.brilevio.R;
import pl.brilevio.brilevio.storage.SettingsStorage;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.fragment.app.FragmentActivity;

public class ConsentDialog extends AppCompatDialogFragment {
    private static final String TAG = "l";

    public static ConsentDialog newInstance() {
        return new ConsentDialog();
    }

    /**
     * Writes straight to the shared settings; closing the dialog without pressing a button leaves
     * the setting unchanged.
     */
    private void saveChoice(boolean accepted) {
        SettingsStorage.getInstance(getContext()).setSoundEnabled(accepted);
    }

    public static void show(FragmentActivity activity) {
        // The method reference is the factory, so a new fragment is built only when DialogUtils
        // decides to show one.
        DialogUtils.showDialog(activity, TAG, ConsentDialog.class, ConsentDialog::newInstance);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage(getActivity().getString(R.string.consent_dialog_text)).setPositiveButton(getActivity().getString(R.string.consent_dialog_text_3), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                ConsentDialog.this.saveChoice(true);
            }
        }).setNegativeButton(getActivity().getString(R.string.consent_dialog_text_2), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                ConsentDialog.this.saveChoice(false);
            }
        });
        return builder.create();
    }
}
