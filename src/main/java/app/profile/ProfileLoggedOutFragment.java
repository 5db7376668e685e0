/*
 * Profile menu variant shown when no user is signed in. It inherits the balance display and the
 * menu actions from ProfileMenuFragment. onCreateView inflates a share-dialog binding, shows the
 * footer and sets a login-needed title and message. It reveals the confirm button, which opens the
 * login dialog, and wires sharing to an AppShareListener. Login requests received through
 * RegistrationView are forwarded to a listener that PresenterFactory creates in onAttach.
 */
package app.profile;

import app.feed2.LoginDialogFragment;

import ui.PresenterFactory;
import views.ViewUtils;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.login.RegistrationView;

import app.ui.binding.ShareDialogBinding;

import pl.brilevio.brilevio.R;
import pl.brilevio.brilevio.fragment.main.profile.share.AppShareListener;

public class ProfileLoggedOutFragment extends ProfileMenuFragment implements RegistrationView {
  private ShareDialogBinding binding;
  private RegistrationView loginListener;

  private void onLoginClick(View v) {
    // Passes this fragment to the login dialog, which can then reach it as a RegistrationView.
    LoginDialogFragment.showLoginDialog(this);
  }

  public static ProfileLoggedOutFragment newInstance() {
    return new ProfileLoggedOutFragment();
  }

  @Override public void onLoginRequested() {
    loginListener.onLoginRequested();
  }

  @Override public void onAttach(Context context) {
    super.onAttach(context);
    // Created in onAttach, the earliest lifecycle step, so it is ready before any view or click
    // can trigger onLoginRequested.
    loginListener = (RegistrationView) PresenterFactory.create(this, RegistrationView.class);
  }

  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    binding = ShareDialogBinding.inflate(inflater, container, false);

    ViewUtils.show(binding.footerPanel.getRoot());

    bindTexts();
    // Called from onCreateView, after the base onCreate has injected eventBus, which
    // setupListeners passes to the share listener.
    setupListeners();

    return binding.getRoot();
  }

  private void bindTexts() {
    binding.headerPanel.titleText.setText(R.string.logInNeeded);
    binding.headerPanel.messageText.setText(R.string.register);

    ViewUtils.show(binding.headerPanel.confirmButton);
  }

  private void setupListeners() {
    binding.shareView.setShareButtonListener(new AppShareListener(getActivity(), eventBus));
    binding.headerPanel.confirmButton.setOnClickListener(this::onLoginClick);
  }

  @Override public void onDestroyView() {
    super.onDestroyView();
    binding = null;
  }
}
