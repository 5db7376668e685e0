/*
 * Offers two actions in a dialog: a Facebook login that first goes through PendingLoginHandler's
 * GDPR flow, and a birthday picker whose chosen date is stored in UserSession. A child
 * SocialLoginFragment performs the Facebook login when the handler calls back onFacebookLogin.
 * Setup follows the lifecycle: the dismiss listener in onAttach, injection and the child fragment
 * in onCreate, the handler in onActivityCreated; activity results are passed on to the handler.
 */
package app.ui.dialog2;

import pl.brilevio.brilevio.R;
import app.core.UserSession;
import ui.PresenterFactory;
import pl.brilevio.brilevio.BrilevioApplication;
import pl.brilevio.brilevio.login.fragment.PendingLoginHandler;
import pl.brilevio.brilevio.login.fragment.SocialLoginFragment;
import pl.brilevio.brilevio.storage.GdprState;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.codetroopers.betterpickers.calendardatepicker.MonthAdapter;
import com.codetroopers.betterpickers.calendardatepicker.CalendarDatePickerDialogFragment;

public class LoginDialogFragment extends AppCompatDialogFragment implements CalendarDatePickerDialogFragment.OnDateSetListener, PendingLoginHandler.Listener {
    public static final String TAG = "d";
    /**
     * Package-private so LoginDialogBinder can set it; it must be set before onActivityCreated
     * passes it to the handler.
     */
    GdprState gdprState;
    private DismissListener dismissListener;
    private PendingLoginHandler pendingLoginHandler;
    private SocialLoginFragment socialLoginFragment;

    public interface DismissListener {
        void onDismissed();
    }

    private void onFacebookClick(View v) {
        // Relies on pendingLoginHandler, which exists only from onActivityCreated on.
        this.pendingLoginHandler.startGdprFlow(this, "pending_login_facebook");
    }

    private void onBirthdayClick(View v) {
        CalendarDatePickerDialogFragment datePickerDialog = new CalendarDatePickerDialogFragment();
        datePickerDialog.setThemeCustom(R.style.DatePickerTheme).setOnDateSetListener(this);
        // A null start and the current day as the end limit the picker to dates up to today.
        datePickerDialog.setDateRange(null, new MonthAdapter.CalendarDay());
        // Shown in the activity's manager, not in this dialog's child manager.
        datePickerDialog.show(requireActivity().getSupportFragmentManager(), "DATE_PICKER_TAG");
    }

    public static LoginDialogFragment newInstance() {
        return new LoginDialogFragment();
    }

    public static void show(FragmentActivity activity) {
        DialogUtils.showDialog(activity, TAG, LoginDialogFragment.class, LoginDialogFragment::newInstance);
    }

    @Override
    public void onDateSet(CalendarDatePickerDialogFragment dialog, int year, int monthOfYear, int dayOfMonth) {
        // Stored as day/month/year with no padding and monthOfYear passed through as received,
        // e.g. day 5, month 2, year 1990 gives 5/2/1990.
        UserSession.getInstance().setBirthDateText(dayOfMonth + "/" + monthOfYear + "/" + year);
        // Picking a date also closes the login dialog, which runs onDismiss and its listener.
        dismiss();
    }

    @Override
    public void onGoogleLogin() {
    }

    @Override
    public void onFacebookLogin() {
        // Called by PendingLoginHandler, which got this fragment as its listener in
        // onActivityCreated.
        this.socialLoginFragment.loginWithFacebook();
    }

    @Override
    public void onNormalLogin() {
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        this.pendingLoginHandler = new PendingLoginHandler(getActivity(), this.gdprState, this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Lets the handler receive the results of what it started through startGdprFlow with this
        // fragment.
        this.pendingLoginHandler.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.dismissListener = (DismissListener) PresenterFactory.create(this, DismissListener.class);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((BrilevioApplication) requireActivity().getApplication()).getComponent().inject(this);
        // On a fresh start the child fragment is added; after re-creation the manager has restored
        // it, so it is only looked up, which avoids adding a second one.
        if (savedInstanceState == null) {
            this.socialLoginFragment = SocialLoginFragment.addTo(getChildFragmentManager());
        } else {
            this.socialLoginFragment = SocialLoginFragment.findIn(getChildFragmentManager());
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity());
        View rootView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_login_dialog_fragment, null);
        builder.setView(rootView);
        rootView.findViewById(R.id.id_login_dialog_fragment).setOnClickListener(v -> onFacebookClick(v));
        rootView.findViewById(R.id.id_login_dialog_fragment_2).setOnClickListener(v -> onBirthdayClick(v));
        return builder.create();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        this.dismissListener.onDismissed();
        super.onDismiss(dialog);
    }
}
