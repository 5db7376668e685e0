/*
 * Runs the Facebook SDK login in a fragment with no view and turns a successful login into a
 * FacebookAccountData for its listener. startLogin asks LoginManager for profile and email
 * permissions. The SDK's result comes back through onActivityResult to the CallbackManager
 * registered in onCreate, which calls onSuccess, onCancel or onError. onSuccess keeps the access
 * token in a field and fires an asynchronous Graph "me" request. onCompleted parses the raw body
 * with Gson, stores the id and token in UserPreferences and submits through the listener taken
 * from PresenterFactory. Every failure path except a Graph response exception ends in a warning
 * dialog.
 */
package pl.brilevio.brilevio.login.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Keep;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import auth.FacebookLoginListener;
import app.core.UserSession;
import app.pin.PinDialogBuilder;
import logging.AppLogger;
import login.FacebookAccountData;
import login.UserParams;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import ui.PresenterFactory;
import app.util2.StringUtils;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookAuthorizationException;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookGraphResponseException;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

import pl.brilevio.brilevio.R;
import pl.brilevio.brilevio.storage.UserPreferences;

public class FacebookFragment extends Fragment implements FacebookCallback, GraphRequest.GraphJSONObjectCallback  {

    /**
     * Email is asked for because onCompleted stops when the Graph reply has none.
     */
    private final static List<String> READ_PERMISSIONS = Arrays.asList("public_profile", "email");
    /**
     * Used by both addTo and findIn; they must agree for a restored parent to find this child.
     */
    private final static String FRAGMENT_TAG = "FacebookFragment";

    private FacebookLoginListener listener;
    private CallbackManager callbackManager;
    /**
     * Set in requestUserInfo and read later in onCompleted by saveFacebookUser and toLoginRequest.
     */
    private String token;

    public static FacebookFragment addTo(FragmentManager transaction) {
        final FacebookFragment facebookFragment = new FacebookFragment();
        // Added with a tag and no container, so the fragment has no view and only handles results
        // and callbacks.
        transaction.beginTransaction().add(facebookFragment, FRAGMENT_TAG).commit();
        return facebookFragment;
    }

    public static FacebookFragment findIn(FragmentManager fragmentManager) {
        return (FacebookFragment) fragmentManager.findFragmentByTag(FRAGMENT_TAG);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Hands the SDK result to the CallbackManager, which routes it to onSuccess, onCancel or
        // onError.
        callbackManager.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Cast to FacebookLoginListener; onCompleted submits the account data through it.
        listener = (FacebookLoginListener) PresenterFactory.getPresenter(this, FacebookLoginListener.class);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        callbackManager = CallbackManager.Factory.create();
        // Registers this fragment as the callback for every login result passing through
        // callbackManager.
        LoginManager.getInstance().registerCallback(callbackManager, this);
    }

    @Override
    public void onSuccess(Object o) {
        // The callback type is raw, so the result arrives as Object and is cast here.
        LoginResult result = (LoginResult) o;
        requestUserInfo(result);
    }

    @Override
    public void onCancel() {
        // Do nothing
    }

    @Override
    public void onError(FacebookException e) {
        e.printStackTrace();
        // An authorization error logs the session out and shows the generic dialog. A Graph
        // response error goes to resolveError and returns without the dialog. Any other error is
        // logged to AppLogger, then the dialog is shown.
        if (e instanceof FacebookAuthorizationException) {
            LoginManager.getInstance().logOut();
        } else if (e instanceof FacebookGraphResponseException) {
            FacebookGraphResponseException exception = (FacebookGraphResponseException) e;
            LoginManager.getInstance().resolveError(this, exception.getGraphResponse());
            return;
        } else {
            AppLogger.logException(e);
        }
        showGenericError();
    }

    public void startLogin() {
        LoginManager.getInstance().logIn(this, READ_PERMISSIONS);
    }

    public void requestUserInfo(LoginResult result) {
        AccessToken accessToken = result.getAccessToken();
        // Kept in a field because the Graph callback receives only the user data, not the token.
        token = accessToken.getToken();
        GraphRequest graphRequest = GraphRequest.newMeRequest(accessToken, this);
        Bundle parameters = new Bundle();
        // The requested fields match the SerializedName keys that Gson fills in FacebookData.
        parameters.putString("fields", "id,first_name,last_name,email,age_range,gender");
        graphRequest.setParameters(parameters);
        graphRequest.executeAsync();
    }

    @Override
    public void onCompleted(JSONObject object, GraphResponse response) {
        Gson gson = new Gson();
        // Parses the raw body rather than the JSONObject argument; a null parse result goes to
        // handleGraphError.
        FacebookData facebookData = gson.fromJson(response.getRawResponse(), FacebookData.class);
        if(facebookData == null) {
            handleGraphError(response);
            return;
        }

        // An account without an email cannot continue: the session is logged out and a specific
        // dialog is shown instead of the generic one.
        if(facebookData.getEmail() == null) {
            showNoEmailError();
            return;
        }

        saveFacebookUser(facebookData);

        final FacebookAccountData loginRequest = toLoginRequest(facebookData);
        listener.submitFacebookLogin(loginRequest);
    }

    private void handleGraphError(GraphResponse response) {
        LoginManager.getInstance().logOut();
        // Logs which of three cases applied: an empty body, a body with an error object, or
        // neither.
        if (StringUtils.isEmpty(response.getRawResponse())) {
            AppLogger.log("Graph response - raw response is empty");
        } else if (response.getError() != null) {
            AppLogger.log("Graph response - response with error: %s", response.getError().toString());
        } else {
            AppLogger.log("Graph response - other problem - response not empty and without error");
        }

        showGenericError();
    }

    private void showNoEmailError() {
        LoginManager.getInstance().logOut();
        PinDialogBuilder.create(getActivity())
                .setTitleRes(R.string.warningTitle)
                .setMessageRes(R.string.login_and_privacy_facebook_no_email)
                .showSafely();
    }

    private void saveFacebookUser(FacebookData facebookData) {
        final Context appContext = getContext();
        // Stores the Facebook id and the token captured in requestUserInfo.
        final UserPreferences instance = UserPreferences.getInstance(appContext);
        instance.setFbId(facebookData.getId());
        instance.setFbToken(this.token);
        UserSession.getInstance().setReferralCode(String.format("https://graph.facebook.com/%s/picture?type=large", facebookData.getId()));
    }


    /**
     * Returns an approximate birth time in seconds: the current year minus the age, on 1 February
     * at the current time of day. For an age of 25 that is 1 February, 25 years before the current
     * year.
     */
    private long birthTimestamp(FacebookData facebookData) {
        int age = 18; // default age when not available
        if (facebookData.getAgeRange() != null) {
            age = facebookData.getAgeRange().getAge();
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());
        calendar.set(Calendar.YEAR, calendar.get(Calendar.YEAR) - age); // subtracting real age of user to get approximate birth year
        calendar.set(Calendar.MONTH, 1); // February
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        return TimeUnit.MILLISECONDS.toSeconds(calendar.getTimeInMillis());
    }

    private boolean isMale(FacebookData facebookData) {
        // True only for the exact string "male"; any other value or null gives false.
        return "male".equals(facebookData.getGender());
    }

    private void showGenericError() {
        PinDialogBuilder.create(getActivity())
                .setTitleRes(R.string.warningTitle)
                .setMessageRes(R.string.error_with_login)
                .showSafely();
    }

    private FacebookAccountData toLoginRequest(FacebookData facebookData) {
        // Bundles the names, the estimated birth timestamp and the gender flag as extra data
        // alongside the email, id and token.
        UserParams extraData = new UserParams(facebookData.getFirstName(), facebookData.getLastName(),
                birthTimestamp(facebookData), isMale(facebookData));
        return new FacebookAccountData(facebookData.getEmail(),
                facebookData.getId(), token, extraData);
    }

    @Keep
    private static class FacebookData {
        @SerializedName("first_name")
        private String firstName;
        @SerializedName("last_name")
        private String lastName;
        @SerializedName("age_range")
        private AgeRange ageRange;
        @SerializedName("gender")
        private String gender;
        @SerializedName("id")
        private String id;
        @SerializedName("email")
        private String email;

        String getFirstName() {
            return firstName;
        }

        String getLastName() {
            return lastName;
        }

        AgeRange getAgeRange() {
            return ageRange;
        }

        String getGender() {
            return gender;
        }

        public String getId() {
            return id;
        }

        public String getEmail() {
            return email;
        }

        private static class AgeRange {
            @SerializedName("age_range")
            private int age;

            public int getAge() {
                return age;
            }
        }
    }

}
