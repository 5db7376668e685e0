/*
 * Shows a progress dialog with one message and hides it again by its tag in the activity's
 * fragment manager. The message travels in the fragment arguments, so it survives re-creation, and
 * it is read back in onCreateDialog before the view is built.
 */
package app.ui.dialog2;

import pl.brilevio.brilevio.R;
import app.fragments.FragmentUtils;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.fragment.app.FragmentActivity;

public class LoadingDialog extends AppCompatDialogFragment {
    private static final String TAG = "j";
    private String message;

    /**
     * A null activity, or no dialog under the tag, makes this a no-op.
     */
    public static void hide(FragmentActivity activity) {
        if (activity != null) {
            LoadingDialog dialog = (LoadingDialog) FragmentUtils.castIfInstance(LoadingDialog.class, activity.getSupportFragmentManager().findFragmentByTag(TAG));
            if (dialog != null) {
                dialog.dismiss();
            }
        }
    }

    private View buildLoadingView() {
        View rootView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_loading_dialog, null);
        ((TextView) rootView.findViewById(R.id.id_loading_dialog)).setText(this.message);
        return rootView;
    }

    public static LoadingDialog newInstance(String message) {
        Bundle args = new Bundle();
        args.putString("KEY_LOADING_MESSAGE", message);
        LoadingDialog loadingDialog = new LoadingDialog();
        loadingDialog.setArguments(args);
        return loadingDialog;
    }

    public static void show(String message, FragmentActivity activity) {
        // While a loading dialog is visible, another call does not show a new message until hide
        // has run.
        DialogUtils.showDialog(activity, TAG, LoadingDialog.class, () -> newInstance(message));
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity(), R.style.LoadingDialogTheme);
        // Must be set before buildLoadingView, which copies it into the text view.
        this.message = getArguments().getString("KEY_LOADING_MESSAGE");
        builder.setView(buildLoadingView());
        return builder.create();
    }
}
