/*
 * Transparent dialog that prepares a shake session on the server and then hands off to
 * ShakeActivity. On creation it reads the action id and shake type, binds a progress layout and a
 * content layout with a retry button, and checks connectivity. When online it shows progress; if
 * the session has no user id yet, it first registers anonymously and stores the returned id, then
 * asks the server to prepare the shake. A successful prepare response starts ShakeActivity, and
 * any prepare response dismisses the dialog, while failures, being offline and rejected
 * registrations show the retry layout.
 */
package app.shake;

import util.LinkOpener;
import utils.NetworkUtils;
import validation.PasswordValidator;
import ui.PresenterFactory;
import app.core.UserSession;
import app.ui.dialog2.DialogFactory;
import app.ui.dialog2.DialogUtils;
import network.ApiClientProvider;
import network.callback.RetrofitCallback;
import app.host.HostContext;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialogFragment;

import pl.brilevio.api.data.shake.ShakePrepareResponse;
import pl.brilevio.brilevio.R;
import pl.brilevio.brilevio.activity.shake.ShakeActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ShakeDialogFragment extends AppCompatDialogFragment implements View.OnClickListener {

    /**
     * Tag under which show() hands the dialog to DialogUtils.
     */
    public static String TAG = "i";

    private LinearLayout progressLayout;
    private LinearLayout contentLayout;
    private Button retryButton;

    private int actionId;
    private int shakeType;

    /**
     * Only the prepare request is kept in a field, so onPause can cancel it.
     */
    private Call prepareCall;

    private Callback prepareCallback = new Callback() {
        @Override
        public void onFailure(Call call, Throwable t) {
            showError();
        }

        @Override
        public void onResponse(Call call, Response response) {

            // A non-successful HTTP response starts nothing but still dismisses the dialog, since
            // dismiss() runs in both cases.
            if (response.isSuccessful()) {
                ShakeActivity.startShake(getActivity(), actionId, shakeType, (ShakePrepareResponse) response.body());
            }

            dismiss();
        }
    };

    private void checkNetworkAndLoad() {
        // When offline, no request is made and the retry layout appears at once.
        if (!NetworkUtils.isOnline(getActivity())) {
            showError();
        } else {
            showLoading();
            loadShakeData();
        }
    }

    public static ShakeDialogFragment newInstance(int actionId, int shakeType) {
        Bundle args = new Bundle();
        args.putInt("SHAKE_ACTION_ID", actionId);
        args.putInt("SHAKE_TYPE", shakeType);

        ShakeDialogFragment fragment = new ShakeDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Passes the tag, the class and a factory that builds the fragment with these arguments to
     * DialogUtils.
     */
    public static void show(HostContext fm, final int actionId, final int shakeType) {
        DialogUtils.show(fm, TAG, ShakeDialogFragment.class, new DialogFactory() {
            @Override
            public ShakeDialogFragment create() {
                ShakeDialogFragment fragment = ShakeDialogFragment.newInstance(actionId, shakeType);
                return fragment;
            }

        });
    }

    private void showLoading() {
        progressLayout.setVisibility(View.VISIBLE);
        contentLayout.setVisibility(View.GONE);
    }

    private Callback registerCallback = new Callback() {
        @Override
        public void onFailure(Call call, Throwable t) {
            showError();
        }

        @Override
        public void onResponse(Call call, Response response) {
            // The body must pass PasswordValidator before it is stored as the user id; an
            // unsuccessful response or a rejected body shows the retry layout.
            if (response.isSuccessful() && PasswordValidator.isValid((String) response.body())) {
                UserSession.getInstance().setUserId((String) response.body());
                prepareShake2();
            } else {
                showError();
            }
        }
    };

    private void prepareShake2() {
        // Tells the server whether this device can use its sensors for the shake.
        boolean useSensors = LinkOpener.canUseSensors(getActivity()) ? true : false;

        Call<ShakePrepareResponse> call = ApiClientProvider.getInstance()
                .getApiCallFactory()
                .getClient()
                .prepareShake(UserSession.getInstance().getUserId(),
                        actionId,
                        useSensors,
                        shakeType);

        prepareCall = call;
        // Stored before enqueueing, so a pause while the request is in flight can cancel it.
        prepareCall.enqueue(new RetrofitCallback(prepareCallback));
    }

    /**
     * Registers with the session token; registerCallback continues with prepareShake2 on success.
     */
    private void registerAnonymous2() {
        Call<String> registerCall = ApiClientProvider.getInstance()
                .getApiCallFactory()
                .getClient()
                .registerAnonymous(UserSession.getInstance().getToken());

        registerCall.enqueue(new RetrofitCallback(registerCallback));
    }

    private void showError() {
        // Hides progress and shows the content layout, which holds the retry button.
        progressLayout.setVisibility(View.GONE);
        contentLayout.setVisibility(View.VISIBLE);
    }

    private void readArguments() {
        this.actionId = getArguments().getInt("SHAKE_ACTION_ID");
        this.shakeType = getArguments().getInt("SHAKE_TYPE");
    }

    private void bindViews(View view) {
        progressLayout = (LinearLayout) view.findViewById(R.id.progressLayout);
        contentLayout = (LinearLayout) view.findViewById(R.id.contentLayout);
        retryButton = (Button) view.findViewById(R.id.retryButton);
        retryButton.setOnClickListener(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart runs after onCreateDialog has built the dialog, so getDialog() returns it here.
        makeDialogTransparent();
    }

    private void makeDialogTransparent() {
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.shake_dialog_layout, null);
        builder.setView(view);

        // Arguments and views must be ready before checkNetworkAndLoad, which reads actionId and
        // toggles the layouts; the request may start before the dialog is shown.
        readArguments();
        bindViews(view);
        checkNetworkAndLoad();

        return builder.create();
    }

    private void loadShakeData() {

        // Without a user id, anonymous registration runs first, and its callback then calls
        // prepareShake2.
        if (UserSession.getInstance().getUserId() == null) {
            registerAnonymous2();
        } else {
            prepareShake2();
        }

    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);

        // After the fragment's own handling, any dismiss listener that PresenterFactory finds is
        // told about the dismissal.
        DialogInterface.OnDismissListener dismissListener = (DialogInterface.OnDismissListener) PresenterFactory
                .findListener(this, DialogInterface.OnDismissListener.class);
        if (dismissListener != null) {
            dismissListener.onDismiss(dialog);
        }
    }

    @Override
    public void onClick(View v) {

        // Retry repeats the whole load without a new connectivity check, including registration
        // while there is still no user id.
        if (v == retryButton) {
            showLoading();
            loadShakeData();
        }

    }

    @Override
    public void onPause() {
        super.onPause();

        // prepareCall stays null until prepareShake2 runs, so there may be nothing to cancel.
        if (prepareCall != null) {
            prepareCall.cancel();
        }
    }
}
