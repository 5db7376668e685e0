package app.ui.dialog2;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialogFragment;

/**
 * Base for title-and-message dialogs. titleView and messageView are already set when buildDialog
 * runs.
 */
public abstract class TwoButtonDialog extends AppCompatDialogFragment {
    protected TextView titleView;
    protected TextView messageView;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext());
        View rootView = LayoutInflater.from(getActivity()).inflate(2131558484, null);
        this.titleView = (TextView) rootView.findViewById(2131362804);
        this.messageView = (TextView) rootView.findViewById(2131362803);
        builder.setView(rootView);
        return buildDialog(builder);
    }

    @Override
    public void onResume() {
        super.onResume();
        AlertDialog dialog = (AlertDialog) getDialog();
        DialogUtils.setButtonTextColor(dialog, -1, 2131099678);
        DialogUtils.setButtonTextColor(dialog, -2, 2131099867);
        DialogUtils.setDefaultDimAmount(dialog);
    }

    protected abstract Dialog buildDialog(AlertDialog.Builder builder);
}
