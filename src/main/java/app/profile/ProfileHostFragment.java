/*
 * Hosts either the logged-in or the logged-out profile screen as a child fragment, chosen from the
 * session's login state. refreshContent reads that state, records it in loggedIn and replaces the
 * child in the main panel. Login and logout callbacks call refreshContent. onResume calls it only
 * when the recorded state no longer matches the session. The recorded flag survives recreation
 * through the saved instance state, so the host knows which child it last attached.
 */
package app.profile;

import app.fragments.FragmentUtils;

import app.callbacks.LoginStateListener;
import app.session.SessionManager2;

import app.login.LogoutListener;
import app.login.RegistrationView;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import pl.brilevio.brilevio.R;

public class ProfileHostFragment extends Fragment implements LoginStateListener, LogoutListener, RegistrationView {
  /**
   * Holds the login state used for the child fragment currently attached, not the live session
   * state.
   */
  private boolean loggedIn;

  private Fragment createContentFragment() {
    if (loggedIn) {
      return ProfileLoggedFragment.newInstance();
    } else {
      return ProfileLoggedOutFragment.newInstance();
    }
  }

  public static ProfileHostFragment newInstance() {
    return new ProfileHostFragment();
  }

  private void refreshContent() {
    loggedIn = SessionManager2.isGoogleLoggedIn();
    FragmentUtils.replace(getChildFragmentManager(), R.id.containerMainPanel, createContentFragment());
  }

  @Override public void onLoginRequested() {
    refreshContent();
  }

  @Override public void onLogoutStateChanged() {
    refreshContent();
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // On recreation the child fragment manager restores the previous child itself, so only the
    // flag is restored and no new replace is issued.
    if (savedInstanceState != null) {
      loggedIn = savedInstanceState.getBoolean("EXTRA_IS_PROFILE_LOGGED_FRAGMENT_ATTACHED");
    } else {
      refreshContent();
    }
  }

  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container,
    Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fragment_main_profile, container, false);
  }

  @Override public void onResume() {
    super.onResume();

    // Catches logins or logouts that happened while this fragment was not resumed. For example, a
    // flag of false with the session now logged in swaps in the logged-in screen.
    if (loggedIn != SessionManager2.isGoogleLoggedIn()) {
      refreshContent();
    }
  }

  @Override public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    outState.putBoolean("EXTRA_IS_PROFILE_LOGGED_FRAGMENT_ATTACHED", loggedIn);
  }
}
