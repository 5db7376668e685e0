/*
 * Profile menu variant for a signed-in user. It inherits the balance display and the menu actions
 * from ProfileMenuFragment. onCreateView inflates a share-page binding. onActivityCreated fills
 * the header from the current UserSession and wires the share button to an AppShareListener that
 * uses the inherited event bus. onCreate also adds a GoogleLoginFragment to the child fragment
 * manager.
 */
package app.profile;

import views.ViewUtils;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.util2.StringUtils;

import app.ui.binding.SharePageBinding;
import app.core.UserSession;

import pl.brilevio.brilevio.fragment.main.profile.share.AppShareListener;
import pl.brilevio.brilevio.login.fragment.GoogleLoginFragment;

public class ProfileLoggedFragment extends ProfileMenuFragment {
  private SharePageBinding binding;

  public static ProfileLoggedFragment newInstance() {
    return new ProfileLoggedFragment();
  }

  private void setupShareButton() {
    binding.shareView.setShareButtonListener(new AppShareListener(getActivity(), eventBus));
  }

  private void bindProfile(UserSession sessionData) {
    binding.headerPanel.titleText.setText(sessionData.getPreferredEmail());

    String lastName = sessionData.getLastName();
    binding.headerPanel.messageText.setText(lastName);

    ViewUtils.loadImage(StringUtils.orEmpty(lastName), binding.headerPanel.messageText);
  }

  @Override public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);

    // Runs after onCreateView, so the binding is set. It also runs after the base onCreate, so
    // eventBus is injected before setupShareButton reads it.
    bindProfile(UserSession.getInstance());
    setupShareButton();
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Placed after super.onCreate, so the base class injection has already happened when the login
    // fragment is added.
    GoogleLoginFragment.addTo(getChildFragmentManager());
  }

  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    binding = SharePageBinding.inflate(inflater, container, false);
    return binding.getRoot();
  }

  @Override public void onDestroyView() {
    super.onDestroyView();
    // Cleared because the fragment can outlive its view; the binding must not be used between
    // onDestroyView and the next onCreateView.
    binding = null;
  }
}
