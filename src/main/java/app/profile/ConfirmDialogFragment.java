/*
 * Shows a logout confirmation dialog and reports a positive answer to a listener. onCreateDialog
 * obtains the listener from PresenterFactory and builds an AlertDialog with a title, a message and
 * two buttons. The positive button calls onConfirm on that listener. The negative button has no
 * listener, so it only closes the dialog. onResume recolours both buttons and applies a theme once
 * the dialog exists.
 */
package app.profile;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialogFragment;

import ui.PresenterFactory;

import app.ui.dialog2.DialogUtils;

import pl.brilevio.brilevio.R;

public class ConfirmDialogFragment extends AppCompatDialogFragment {
  private ConfirmListener confirmListener;

  private void onPositiveClick(DialogInterface dialog, int which) {
    confirmListener.onConfirm();
  }

  public static ConfirmDialogFragment newInstance() {
    return new ConfirmDialogFragment();
  }

  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState) {
    AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity());
    // Assigned here rather than in a field initializer, so onPositiveClick depends on
    // onCreateDialog having run first.
    confirmListener = (ConfirmListener) PresenterFactory.create(this, ConfirmListener.class);

    builder.setTitle(R.string.name_logout);
    builder.setMessage(R.string.are_you_sure);
    builder.setPositiveButton(R.string.app_exit, this::onPositiveClick);
    // A null listener makes this button only close the dialog, with nothing reported.
    builder.setNegativeButton(R.string.caution_no, null);

    return builder.create();
  }

  @Override public void onResume() {
    super.onResume();

    // By onResume the dialog fragment has already shown the dialog, so its buttons exist and can
    // be restyled.
    AlertDialog alertDialog = (AlertDialog) getDialog();
    DialogUtils.setButtonColor(alertDialog, DialogInterface.BUTTON_POSITIVE, R.color.text_orange);
    DialogUtils.setButtonColor(alertDialog, DialogInterface.BUTTON_NEGATIVE, R.color.text_secondary);
    DialogUtils.applyTheme(alertDialog);
  }

  public interface ConfirmListener {

    void onConfirm();
  }
}
