/*
 * Runs Google Sign-In in a fragment with no view and hands the signed-in account to a
 * GoogleLoginListener. onCreate builds a GoogleApiClient that requests id, email and a server auth
 * code; the client connects in onResume and disconnects in onPause. startSignIn launches the
 * sign-in intent with RC_SIGN_IN. onActivityResult turns the returned intent into an account and
 * checks that the email, auth code and id are present. It then saves the id and code in
 * UserPreferences and submits a GoogleAccountData with UserParams. A non-OK result code or an
 * incomplete account shows a warning dialog.
 */
package pl.brilevio.brilevio.login.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import auth.GoogleLoginListener;
import app.core.UserSession;
import app.pin.PinDialogBuilder;
import logging.AppLogger;
import login.GoogleAccountData;
import login.UserParams;
import ui.PresenterFactory;
import app.util2.StringUtils;

import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.ResultCallback;

import java.util.Calendar;
import java.util.concurrent.TimeUnit;

import pl.brilevio.brilevio.R;
import pl.brilevio.brilevio.storage.UserPreferences;

public class GoogleLoginFragment extends Fragment {

    /**
     * Shared by addTo and findIn so a restored parent finds the same child.
     */
    private static final String TAG = "b";
    /**
     * Sent with the sign-in intent and matched in onActivityResult.
     */
    private static final int RC_SIGN_IN = 21065;

    private GoogleApiClient googleApiClient;
    private GoogleLoginListener listener;

    public static GoogleLoginFragment addTo(FragmentManager fm) {
        final GoogleLoginFragment googleLoginFragment = new GoogleLoginFragment();
        fm.beginTransaction().add(googleLoginFragment, TAG).commit();
        return googleLoginFragment;
    }

    /**
     * Returns the current year minus 18, on 1 February at the current time of day, in seconds; no
     * account field is read, so every account gets the value for the current moment.
     */
    private long birthTimestamp() {
        Calendar calender = Calendar.getInstance();
        calender.setTimeInMillis(System.currentTimeMillis());
        calender.set(Calendar.YEAR, calender.get(Calendar.YEAR) - 18); // subtracting 18 years to get birth year
        calender.set(Calendar.MONTH, 1); // February
        calender.set(Calendar.DAY_OF_MONTH, 1);
        return TimeUnit.MILLISECONDS.toSeconds(calender.getTimeInMillis());
    }

    public static GoogleLoginFragment findIn(FragmentManager fm) {
        return (GoogleLoginFragment) fm.findFragmentByTag(TAG);
    }

    /**
     * Built once in onCreate with the sign-in options below.
     */
    private GoogleApiClient buildClient() {
        return new GoogleApiClient.Builder(
                getActivity().getApplicationContext())
                .addApi(Auth.GOOGLE_SIGN_IN_API, buildSignInOptions()).build();
    }

    private GoogleSignInOptions buildSignInOptions() {
        // The server auth code is requested for this client id; isValidAccount rejects accounts
        // that come back without it.
        final String clientId = getString(R.string.google_client_id);
        return new GoogleSignInOptions
                .Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestId()
                .requestEmail()
                .requestServerAuthCode(clientId)
                .build();
    }

    private String photoUrlOf(GoogleSignInAccount googleSignInAccount) {
        Uri photo = googleSignInAccount.getPhotoUrl();
        // Null when the account has no photo.
        return (photo != null) ? photo.toString() : null;
    }

    private void handleSignInResult(Intent data) {
        GoogleSignInResult result = Auth.GoogleSignInApi
                .getSignInResultFromIntent(data);
        // A null result or a non-success status ends here with no dialog; only success moves on to
        // the account check.
        if (result != null && result.getStatus().isSuccess()) {
            GoogleSignInAccount acct = result.getSignInAccount();
            if (isValidAccount(acct)) {
                saveAccount(acct);
                final UserParams extraData = new UserParams(acct.getGivenName(), acct.getFamilyName(),
                        birthTimestamp(), true);
                GoogleAccountData accountData = new GoogleAccountData(acct,
                        extraData);
                // If onAttach found no listener, the account is still saved but nothing is
                // submitted.
                if (this.listener != null) {
                    this.listener.submitGoogleLogin(accountData);
                }
            } else {
                showSignInError();
            }
        }
    }

    /**
     * Requires a non-null account whose email, server auth code and id all pass
     * StringUtils.isNotEmpty.
     */
    private boolean isValidAccount(GoogleSignInAccount account) {
        return account != null
                && StringUtils.isNotEmpty(account.getEmail())
                && StringUtils.isNotEmpty(account.getServerAuthCode())
                && StringUtils.isNotEmpty(account.getId());
    }

    private void saveAccount(GoogleSignInAccount account) {
        final Context appContext = getContext();
        final UserPreferences instance = UserPreferences.getInstance(appContext);
        instance.setGPlusId(account.getId());
        // The server auth code is what gets stored as the Google token.
        instance.setGPlusToken(account.getServerAuthCode());
        UserSession.getInstance().setReferralCode(this.photoUrlOf(account));
    }

    private void showSignInError() {
        PinDialogBuilder.create(getActivity())
                .setMessageRes(R.string.google_plus_error)
                .setTitleRes(R.string.warningTitle)
                .showSafely();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes are ignored; for this one, any result other than RESULT_OK,
        // including a user cancel, shows the error dialog.
        if (requestCode == RC_SIGN_IN) {
            if (resultCode == Activity.RESULT_OK) {
                handleSignInResult(data);
            } else {
                showSignInError();
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.listener = (GoogleLoginListener) PresenterFactory.findPresenter(this, GoogleLoginListener.class);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created here, before onResume connects it and before startSignIn can use it.
        this.googleApiClient = buildClient();
    }

    public void startSignIn() {
        final Intent signInIntent = Auth.GoogleSignInApi.getSignInIntent(googleApiClient);
        startActivityForResult(signInIntent, RC_SIGN_IN);
    }

    @Override
    public void onPause() {
        super.onPause();
        googleApiClient.disconnect();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (googleApiClient != null) {
            googleApiClient.connect();
        }
    }

    /**
     * Signs out through the client and reports to callback; without a client it only logs and
     * never calls callback.
     */
    public void signOut(ResultCallback callback) {
        if (googleApiClient != null) {
            Auth.GoogleSignInApi.signOut(googleApiClient).setResultCallback(callback);
        } else {
            AppLogger.log("Failed Google logout");
        }
    }

}
