/*
 * Shows a consent screen whose texts and switch state come from an injected PromoPresenter through
 * the PromoView setters, and finishes with a boolean result once the presenter calls showAccepted
 * or showDeclined. Callers open it through a start overload with a logging-mode flag, which
 * onCreate passes to GdprModule when it builds the injection component. Button taps go to the
 * presenter, and the presenter's state is saved and restored through the instance-state bundle.
 */
package pl.brilevio.brilevio.activity.gdpr;

import app.promo.PromoPresenter;
import app.promo.PromoView;
import base.BaseActivity;
import ui.ToolbarHelper;
import views.ViewUtils;
import app.ui.binding.ArticleBinding;
import gdpr.GdprComponent;
import gdpr.GdprModule;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.fragment.app.Fragment;

import javax.inject.Inject;

import pl.brilevio.brilevio.BrilevioApplication;

public class GdprActivity extends BaseActivity implements PromoView {

	/**
	 * Assigned by the component's inject call in onCreate, so nothing may call the presenter
	 * before that.
	 */
	@Inject PromoPresenter presenter;

	private ArticleBinding binding;

	@Override public void setTitle(int titleRes) {
		ToolbarHelper.setupToolbar(this, getString(titleRes), false);
	}

	@Override public void setDescription(int buttonTextRes) {
		binding.firstButton.setText(buttonTextRes);
	}

	@Override public void setStatusLabel(int statusTextRes) {
		binding.secondButton.setText(statusTextRes);
	}

	@Override public void setSwitchChecked(boolean registered) {
		ViewUtils.setChecked(binding.thirdButton, registered);
	}

	@Override public void setButtonLabel(int buttonTextRes) {
		binding.htmlText.setHtml(buttonTextRes);
	}

	@Override public void showAccepted() {
		finishWithResult(true);
	}

	@Override public void showDeclined() {
		finishWithResult(false);
	}

	private void onManageClicked(View v) {
		presenter.decline();
	}

	private void onDeclineClicked(View v) {
		presenter.toggleAccepted();
	}

	/**
	 * The result code is always RESULT_OK; the outcome travels only in the RESULT_GDPR_ACCEPTED
	 * extra, so callers must read that extra, not the code.
	 */
	private void finishWithResult(boolean accepted) {
		Intent data = new Intent();
		data.putExtra(RESULT_GDPR_ACCEPTED, accepted);
		setResult(RESULT_OK, data);
		finish();
	}

	private void onAcceptClicked(View v) {
		presenter.accept();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		binding = ArticleBinding.inflate(getLayoutInflater());
		setContentView(binding.getRoot());

		boolean loggingMode = getIntent().getBooleanExtra(KEY_LOGGING_MODE, false);
		BrilevioApplication app = (BrilevioApplication) getApplication();
		GdprComponent.builder()
				.appComponent(app.getComponent())
				.module(new GdprModule(loggingMode))
				.build().inject(this);

		// Header height is zero until the first layout pass, so the footer's bottom padding is
		// copied from it in a global-layout callback that unregisters itself and so runs once.
		binding.footerLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
			@Override public void onGlobalLayout() {
				binding.footerLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
				binding.footerLayout.setPadding(0, 0, 0, binding.headerLayout.getHeight());
			}
		});

		binding.firstButton.setOnClickListener(this::onAcceptClicked);

		binding.thirdButton.setOnClickListener(this::onManageClicked);

		binding.secondButton.setOnClickListener(this::onDeclineClicked);

		// Saved presenter state is restored only on recreation, and before attach, so attach
		// already sees it.
		if (savedInstanceState != null) {
			presenter.onCreate(savedInstanceState);
		}
		presenter.attach(this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The view setters dereference binding, so the presenter is detached before binding is
		// cleared.
		presenter.detach();
		binding = null;
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		presenter.onSaveInstanceState(outState);
	}

	private static final String KEY_LOGGING_MODE = "loggingMode";
	private static final int KEY_CODE = 8623;
	public static final String RESULT_GDPR_ACCEPTED = "result_gdpr_accepted";

	public static void start(Activity parent, boolean loggingMode) {
		Intent intent = new Intent(parent, GdprActivity.class);
		intent.putExtra(KEY_LOGGING_MODE, loggingMode);
		// KEY_CODE is the request code the caller's onActivityResult receives; the Fragment
		// overload sends the result to that fragment instead.
		parent.startActivityForResult(intent, KEY_CODE);
	}

	public static void start(Fragment fragment, boolean loggingMode) {
		Intent intent = new Intent(fragment.getActivity(), GdprActivity.class);
		intent.putExtra(KEY_LOGGING_MODE, loggingMode);
		fragment.startActivityForResult(intent, KEY_CODE);
	}
}
