/*
 * Walks a new user's account flows through MainActivity and the login screens under Robolectric,
 * and each test starts from the pager page that profileTab() selects. The code under test opens
 * screens for result. The test pops each intent from the activity's shadow, builds the target from
 * it, taps through it, and hands its result code and intent back with receiveResult. settle()
 * follows most steps so that work from other threads can post to the main looper and run. The
 * session singleton, the stored preferences and the city live beyond any one activity, so screens
 * built later read what earlier steps saved.
 */
package pl.brilevio.brilevio.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import app.core.UserSession;
import app.feed2.LoginDialogFragment;
import app.profile.ProfileLoggedFragment;
import app.profile.ProfileLoggedOutFragment;
import pl.brilevio.brilevio.R;
import pl.brilevio.brilevio.activity.MainActivity;
import pl.brilevio.brilevio.activity.gdpr.GdprActivity;
import pl.brilevio.brilevio.activity.location.models.City;
import pl.brilevio.brilevio.activity.settings.SettingsActivity;
import pl.brilevio.brilevio.login.activity.EmailLoginActivity;
import pl.brilevio.brilevio.login.activity.RegistrationActivity;
import pl.brilevio.brilevio.storage.DataStorage;
import pl.brilevio.brilevio.storage.UserPreferences;

/**
 * The account as a new user meets it on the profile tab: the login dialog's e-mail path, the
 * registration form, the e-mail login after the GDPR consent, Facebook's and Google's sign-in
 * screens, and logout from the settings.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    @Test
    public void registeringByEmailLogsInAndTheProfileTabShowsTheUser() throws Exception {
        // The toolbar text view on the e-mail login screen opens registration for result; its
        // result is never fed back here, and the test checks the registration activity's own
        // result code instead.
        FragmentActivity emailLogin = openEmailLogin(profileTab());
        emailLogin.findViewById(R.id.id_toolbar_text_binding_2).performClick();
        ShadowActivity.IntentForResult toRegistration = shadowOf(emailLogin).getNextStartedActivityForResult();
        Activity registration = Robolectric.buildActivity(RegistrationActivity.class, toRegistration.intent).setup().get();
        settle();
        // Every field of the form has room on the screen.
        for (int field : new int[] {R.id.fragment_login_field_email, R.id.fragment_login_field_password,
                R.id.fragment_login_field_last_name, R.id.fragment_login_birth_date, R.id.fragment_login_submit}) {
            assertTrue(registration.findViewById(field).getHeight() > 0);
        }

        type(registration, R.id.fragment_login_field_email, "new.user@example.com");
        type(registration, R.id.fragment_login_field_password, "secret123");
        type(registration, R.id.fragment_login_field_last_name, "Nowak");
        registration.findViewById(R.id.fragment_login_birth_date).performClick();
        settle();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months count from zero, so month 6 is July; the stored birthday below reads
        // 23/7/2010 with the month written as 7.
        picker.updateDate(2010, 6, 23);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        ((CheckBox) registration.findViewById(R.id.fragment_login_checkbox_terms)).setChecked(true);
        // The terms box is ticked with setChecked instead of a click, right before the form is
        // submitted.
        registration.findViewById(R.id.fragment_login_submit).performClick();
        settle();

        // Success means the registration screen finishes itself with RESULT_OK and the session
        // singleton holds the typed e-mail.
        assertTrue(registration.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(registration).getResultCode());
        assertEquals("new.user@example.com", UserSession.getInstance().getEmail());
        // The profile's title is the user's name, as the form sent it, else the e-mail.
        ProfileLoggedFragment profile = (ProfileLoggedFragment) profileContent(profileTab());
        assertEquals("Nowak",
                ((TextView) profile.requireView().findViewById(R.id.id_action_dialog_binding_2)).getText().toString());
        // The birth date comes back from the backend as typed, so for this 16-year-old the feed
        // keeps the 18+ coupon locked (its title hidden) while the others show.
        assertEquals("23/7/2010", UserPreferences.getInstance(RuntimeEnvironment.getApplication()).getUserBirthday());
        // feed() builds a new MainActivity, so its tiles come from a fresh load that sees the
        // birthday stored above.
        RecyclerView feed = feed();
        // titleOf finds a title even when it is hidden, so isShown is what tells the unlocked tile
        // from the locked one.
        assertTrue(titleOf(feed, "Fresh fruit -20%").isShown());
        assertFalse(titleOf(feed, "Headphones 50 PLN off").isShown());
    }

    @Test
    public void facebookAndGoogleLoginsReachTheirOwnScreensAfterGdprConsent() throws Exception {
        MainActivity main = profileTab();
        // startSocialLogin pops the GDPR intent off the for-result queue, so the next intent on
        // that queue is the sign-in screen itself.
        startSocialLogin(main, R.id.fb_login_view);
        assertEquals("com.facebook.FacebookActivity",
                shadowOf(main).getNextStartedActivityForResult().intent.getComponent().getClassName());

        startSocialLogin(main, R.id.gg_login_view);
        assertEquals("com.google.android.gms.auth.api.signin.internal.SignInHubActivity",
                shadowOf(main).getNextStartedActivityForResult().intent.getComponent().getClassName());
    }

    /** Taps a social login of the login dialog and accepts the GDPR screen that opens first. */
    private static void startSocialLogin(MainActivity main, int button) throws Exception {
        // The login dialog is a DialogFragment searched for anywhere in the fragment tree, and its
        // buttons are looked up on its Dialog, not among the activity's views.
        main.findViewById(R.id.id_action_dialog_binding).performClick();
        settle();
        DialogFragment dialog = (DialogFragment) find(main.getSupportFragmentManager().getFragments(), LoginDialogFragment.class);
        dialog.getDialog().findViewById(button).performClick();
        ShadowActivity.IntentForResult toGdpr = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(GdprActivity.class.getName(), toGdpr.intent.getComponent().getClassName());
        Activity gdpr = Robolectric.buildActivity(GdprActivity.class, toGdpr.intent).setup().get();
        // first_button is the accepting answer here; its result is handed back to MainActivity as
        // GDPR's reply, and settle() then lets the social sign-in start.
        gdpr.findViewById(R.id.first_button).performClick();
        shadowOf(main).receiveResult(toGdpr.intent, shadowOf(gdpr).getResultCode(), shadowOf(gdpr).getResultIntent());
        settle();
    }

    @Test
    public void emailLoginAfterGdprConsentRefusesAWrongPassword() throws Exception {
        FragmentActivity emailLogin = openEmailLogin(profileTab());
        // The GDPR screen is accepted, so the refusal that follows is caused by the wrong password
        // alone.
        signInAndAnswerTheGdprScreen(emailLogin, "demo@brilevio.example", "wrong-password", R.id.first_button);

        // A refused login leaves the screen open and the session empty, with an AlertDialog on
        // show.
        assertFalse(emailLogin.isFinishing());
        assertNull(UserSession.getInstance().getEmail());
        assertTrue(ShadowDialog.getLatestDialog() instanceof AlertDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void decliningTheGdprConsentAsksForItAndLogsNobodyIn() throws Exception {
        FragmentActivity emailLogin = openEmailLogin(profileTab());
        // third_button is the declining answer; the returned GDPR activity is kept so its button
        // text can be checked.
        Activity gdpr = signInAndAnswerTheGdprScreen(emailLogin, "demo@brilevio.example", "demo1234", R.id.third_button);

        // The button that declines says so.
        assertEquals(gdpr.getString(R.string.gdpr_decline),
                ((TextView) gdpr.findViewById(R.id.third_button)).getText().toString());
        assertFalse(emailLogin.isFinishing());
        assertNull(UserSession.getInstance().getEmail());
        // ShadowToast gives the text of the latest toast, which must be the request to accept.
        assertEquals(emailLogin.getString(R.string.gdpr_please_accept), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void loggingOutInTheSettingsReturnsToTheLoggedOutProfile() throws Exception {
        FragmentActivity emailLogin = openEmailLogin(profileTab());
        // Correct credentials with consent accepted finish the login screen; profileTab() then
        // builds a new MainActivity, whose profile must be the logged-in fragment.
        signInAndAnswerTheGdprScreen(emailLogin, "demo@brilevio.example", "demo1234", R.id.first_button);
        assertTrue(emailLogin.isFinishing());
        MainActivity main = profileTab();
        assertTrue(profileContent(main) instanceof ProfileLoggedFragment);

        main.findViewById(R.id.settingsLayout).performClick();
        // The settings screen is built from the intent MainActivity started for the settings row.
        FragmentActivity settings = Robolectric.buildActivity(SettingsActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        settings.findViewById(R.id.logout_button).performClick();
        settle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Logout asks in an AlertDialog, and only after its positive button must settings finish
        // and the session empty.
        settle();

        assertTrue(settings.isFinishing());
        assertNull(UserSession.getInstance().getEmail());
        assertTrue(profileContent(profileTab()) instanceof ProfileLoggedOutFragment);
    }

    /** Types the credentials, signs in, taps the answer on the GDPR screen that opens and hands it back. */
    private static Activity signInAndAnswerTheGdprScreen(FragmentActivity emailLogin, String email, String password, int answer) throws Exception {
        // type() sets the text directly; the sign-in click must then open the GDPR screen for
        // result before any login outcome shows.
        type(emailLogin, R.id.email_field, email);
        type(emailLogin, R.id.password_field, password);
        emailLogin.findViewById(R.id.sign_in_button).performClick();
        ShadowActivity.IntentForResult toGdpr = shadowOf(emailLogin).getNextStartedActivityForResult();
        assertEquals(GdprActivity.class.getName(), toGdpr.intent.getComponent().getClassName());
        Activity gdpr = Robolectric.buildActivity(GdprActivity.class, toGdpr.intent).setup().get();
        gdpr.findViewById(answer).performClick();
        // Whatever the answer, the GDPR screen must finish itself before its result is handed
        // back.
        assertTrue(gdpr.isFinishing());
        // receiveResult delivers the code and data to emailLogin's onActivityResult, since no real
        // activity stack links the two separately built instances.
        shadowOf(emailLogin).receiveResult(toGdpr.intent, shadowOf(gdpr).getResultCode(), shadowOf(gdpr).getResultIntent());
        settle();
        return gdpr;
    }

    private static FragmentActivity openEmailLogin(MainActivity main) throws Exception {
        main.findViewById(R.id.id_action_dialog_binding).performClick();
        settle();
        DialogFragment dialog = (DialogFragment) find(main.getSupportFragmentManager().getFragments(), LoginDialogFragment.class);
        // This entry of the dialog starts EmailLoginActivity with a plain start, so its intent
        // sits on the getNextStartedActivity queue, not the for-result one.
        dialog.getDialog().findViewById(R.id.email_login_view).performClick();
        Intent toEmailLogin = shadowOf(main).getNextStartedActivity();
        FragmentActivity emailLogin = Robolectric.buildActivity(EmailLoginActivity.class, toEmailLogin).setup().get();
        settle();
        return emailLogin;
    }

    private static MainActivity profileTab() throws Exception {
        // A city is stored before MainActivity starts; then the pager is moved to index 3, the
        // fourth page, and settle() lets it load.
        DataStorage.getInstance(RuntimeEnvironment.getApplication()).setCity(new City(1, "Warszawa", 52.2297, 21.0122));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ViewPager) main.findViewById(R.id.view_pager)).setCurrentItem(3);
        settle();
        return main;
    }

    private static RecyclerView feed() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        // The list is looked up under the pager's first child view.
        return ((ViewPager) main.findViewById(R.id.view_pager)).getChildAt(0).findViewById(R.id.list);
    }

    /** The title of the feed's tile for the offer, shown or not, scrolling the feed down to it. */
    private static View titleOf(RecyclerView feed, String title) throws Exception {
        // Up to ten passes, each scrolling by half the list's height, so about five screens of
        // feed are searched before the AssertionError.
        for (int page = 0; page < 10; page++) {
            for (int i = 0; i < feed.getChildCount(); i++) {
                View found = withText(feed.getChildAt(i), title);
                if (found != null) {
                    return found;
                }
            }
            feed.scrollBy(0, feed.getHeight() / 2);
            settle();
        }
        throw new AssertionError("no tile for " + title);
    }

    private static View withText(View view, String text) {
        // contentEquals compares the characters of any CharSequence, so styled text still matches;
        // the search is depth first and returns the first match.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        // null lets the caller go on to the next sibling, or to the next scroll in titleOf.
        return null;
    }

    private static Fragment profileContent(MainActivity main) {
        Fragment host = find(main.getSupportFragmentManager().getFragments(), app.profile.ProfileHostFragment.class);
        // The fragment in the main panel is looked up in the host's child manager, and it is null
        // if that container holds none.
        return host.getChildFragmentManager().findFragmentById(R.id.containerMainPanel);
    }

    /**
     * Depth first over each fragment and then its child fragments; the first instance of the type
     * in that order wins, and null comes back if there is none.
     */
    private static Fragment find(List<Fragment> fragments, Class<?> type) {
        for (Fragment fragment : fragments) {
            if (type.isInstance(fragment)) {
                return fragment;
            }
            Fragment inner = find(fragment.getChildFragmentManager().getFragments(), type);
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }

    private static void type(Activity activity, int field, String text) {
        ((EditText) activity.findViewById(field)).setText(text);
    }

    private static void settle() throws InterruptedException {
        // Twenty rounds of a 100 ms sleep followed by a main-looper idle, about two seconds, so
        // work finishing on other threads can post to the main looper and be run.
        for (int i = 0; i < 20; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
