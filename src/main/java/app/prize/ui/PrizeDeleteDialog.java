/*
 * Confirmation dialog that deletes one user prize, identified by the shake action id in its
 * arguments. Pressing yes sends the delete request, swaps the buttons for a progress view and
 * disables both buttons. On success the callback removes the prize from DataStore and reports
 * success; on failure it logs, shows an error dialog and reports failure. The listener comes from
 * PresenterFactory in onAttach, and pressing no dismisses the dialog and also reports failure.
 */
package app.prize.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialogFragment;

import network.callback.RetrofitCallback;
import app.core.UserSession;
import app.ui.dialog2.DialogFactory;
import app.ui.dialog2.DialogUtils;
import logging.ErrorLogger;
import app.history.DataStore;
import logging.AppLogger;
import network.ApiClientProvider;
import network.ConnectionErrorDialogs;
import app.pin.PinDialogBuilder;
import pl.brilevio.brilevio.R;
import ui.PresenterFactory;
import app.host.HostContext;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PrizeDeleteDialog extends AppCompatDialogFragment implements View.OnClickListener {
    private View buttonsView;
    private long shakeActionId;
    private View progressView;
    private PrizeDeleteListener listener;

    private void createProgress(){
        buttonsView.setVisibility(View.GONE);
        progressView.setVisibility(View.VISIBLE);
    }

    private AlertDialog.Builder createDialogBuilder() {
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        final View view = inflater.inflate(R.layout.dialog_prize_delete, null);

        progressView = view.findViewById(R.id.progress_view);
        buttonsView = view.findViewById(R.id.buttons);

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setView(view);
        // The listeners are null because AlertDialog's own handler would dismiss on click; the
        // real handlers are attached in onShow so the dialog stays open during the request.
        builder.setPositiveButton(R.string.yes, null);
        builder.setNegativeButton(R.string.no, null);

        return builder;
    }

    private void deletePrize() {
        // Sends the session's user id; the reply arrives later on DeleteCallback.
        ApiClientProvider.getInstance().getApiCallFactory().getClient().deleteUserPrize(UserSession.getInstance().getUserId(), shakeActionId)
                         .enqueue(new RetrofitCallback(new DeleteCallback()));
    }

    /**
     * The id travels in the arguments bundle so it survives fragment recreation; onCreate reads it
     * back.
     */
    private static PrizeDeleteDialog buildInstance(long shakeActionId) {
        Bundle bundle = new Bundle();
        bundle.putLong(KEY_SHAKE_ACTION_ID, shakeActionId);

        PrizeDeleteDialog prizeDeleteDialog = new PrizeDeleteDialog();
        prizeDeleteDialog.setArguments(bundle);

        return prizeDeleteDialog;
    }

    private class DeleteCallback implements Callback {
        @Override
        public void onResponse(Call call, Response response) {
            // Any non-2xx reply counts as a failure.
            if (response.isSuccessful()) {
                handleDeleteSuccess();
            } else {
                ErrorLogger.logError(response);
                reportDeleteError();
                listener.onPrizeDeleteFailed();
            }
        }

        @Override
        public void onFailure(Call call, Throwable t) {
            ErrorLogger.logError(t);
            reportDeleteError();
            listener.onPrizeDeleteFailed();
        }

        private void handleDeleteSuccess() {
            // Dismissal, removal from DataStore and the success callback all happen only when
            // canShowDialog allows it for the current activity; otherwise none of them run.
            if (ConnectionErrorDialogs.canShowDialog(getActivity())){
                dismiss();
                DataStore.getInstance().deletePrize(shakeActionId);
                listener.onPrizeDeleted();
            }
        }
    }

    public static void show(HostContext fragmentManager, final long shakeActionId) {
        DialogUtils.show(fragmentManager, TAG, PrizeDeleteDialog.class, new DialogFactory<PrizeDeleteDialog>() {
            @Override
            public PrizeDeleteDialog create() {
                // Building through buildInstance makes sure the id always arrives through the
                // arguments.
                return buildInstance(shakeActionId);
            }
        });
    }

    /**
     * Always logs; the error dialog appears, after this one is dismissed, only when canShowDialog
     * allows it.
     */
    private void reportDeleteError() {
        AppLogger.logError("Error removing prize");

        if (!ConnectionErrorDialogs.canShowDialog(getActivity())) {
            return;
        }

        dismiss();

        PinDialogBuilder dialogBuilder = PinDialogBuilder.create(getActivity());
        dialogBuilder.setMessageRes(R.string.delete_prize_failure);
        dialogBuilder.setTitleRes(R.string.delete_prize_failure_title);
        dialogBuilder.show();
    }

    public interface PrizeDeleteListener {
        void onPrizeDeleted();

        void onPrizeDeleteFailed();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        listener = (PrizeDeleteListener) PresenterFactory.create(this, PrizeDeleteListener.class);
    }

    /**
     * Disabling both buttons right after sending stops repeat taps from sending another delete or
     * cancelling mid-request.
     */
    @Override
    public void onClick(View v) {
        deletePrize();
        createProgress();
        DialogUtils.disableButton((AlertDialog) getDialog(), Dialog.BUTTON_POSITIVE);
        DialogUtils.disableButton((AlertDialog) getDialog(), Dialog.BUTTON_NEGATIVE);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The arguments exist when the dialog was created through buildInstance.
        shakeActionId = getArguments().getLong(KEY_SHAKE_ACTION_ID);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        final AlertDialog dialog = createDialogBuilder().create();
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {
                // Attached once the dialog is shown, because getButton returns null before the
                // dialog is created.
                dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(PrizeDeleteDialog.this);
                dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismiss();

                        // Cancelling also calls onPrizeDeleteFailed, so the listener cannot tell a
                        // cancel from an error.
                        listener.onPrizeDeleteFailed();
                    }
                });
            }
        });
        return dialog;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Styled in onResume, when the dialog and its buttons already exist.
        AlertDialog dialog = (AlertDialog) getDialog();
        DialogUtils.setButtonColor(dialog, Dialog.BUTTON_POSITIVE, R.color.theme_primary_color);
        DialogUtils.setButtonColor(dialog, Dialog.BUTTON_NEGATIVE, R.color.grey);
        DialogUtils.applyDialogStyle(dialog);
    }

    private static final String KEY_SHAKE_ACTION_ID = "SHAKE_ACTION_ID";

    public static String TAG = "a";
}
