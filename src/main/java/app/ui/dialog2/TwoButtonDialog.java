/*
 * Base for dialogs built on the info layout: it inflates the view, finds the title and message
 * views, and leaves texts and buttons to the subclass's buildDialog. On each resume it recolors
 * both buttons and sets the default dim.
 */
package app.ui.dialog2;

import pl.brilevio.brilevio.R;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialogFragment;

public abstract class TwoButtonDialog extends AppCompatDialogFragment {
    protected TextView titleView;
    protected TextView messageView;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext());
        View rootView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_info_dialog, null);
        this.titleView = (TextView) rootView.findViewById(R.id.title_view_3);
        this.messageView = (TextView) rootView.findViewById(R.id.message_view);
        builder.setView(rootView);
        // The views are assigned before this call, so subclasses can fill them inside buildDialog.
        return buildDialog(builder);
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume runs after the dialog was shown in onStart, so the buttons exist here.
        AlertDialog dialog = (AlertDialog) getDialog();
        DialogUtils.setButtonTextColor(dialog, -1, R.color.color_info_dialog);
        DialogUtils.setButtonTextColor(dialog, -2, R.color.color_two_button_dialog);
        DialogUtils.setDefaultDimAmount(dialog);
    }

    protected abstract Dialog buildDialog(AlertDialog.Builder builder);
}
