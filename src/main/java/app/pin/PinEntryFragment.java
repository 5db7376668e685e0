/*
 * Four-box PIN entry screen for a qpon. onCreate reads the qpon id from the arguments, and
 * onCreateView inflates the layout and calls setupInputs. setupInputs gives each digit box a
 * watcher that moves focus forward on input and back on deletion, masks the digits and loads the
 * qpon title. A PIN is submitted either when the fourth box receives a digit or on that box's
 * keyboard action. Both paths join the boxes through collectPin and pass a complete PIN to the
 * subclass's onPinComplete.
 */
package app.pin;

import ui.ToolbarHelper;

import util.LinkOpener;

import app.util.SimpleTextWatcher;

import app.util.view.MaskTransformation;

import app.util2.StringUtils;

import logging.AppLogger;

import app.listener.StatusListener;

import app.folder.data.FolderRepository;

import items.FullItem;

import ui.PresenterFactory;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

import pl.brilevio.api.exception.MissingDataException;
import pl.brilevio.brilevio.R;

public abstract class PinEntryFragment extends Fragment implements TextView.OnEditorActionListener {
	/**
	 * Holds the four digit boxes in on-screen order; collectPin and clearInputs depend on this
	 * order.
	 */
	private final List digitFields = new ArrayList(4);

	/**
	 * Bundle key under which the qpon id must be placed in the fragment arguments.
	 */
	protected static String ARG_QPON_ID = "ARG_QPON_ID";

	protected long qponId;
	protected EditText digit1;
	protected EditText digit2;
	protected EditText digit3;
	protected EditText digit4;
	protected TextView headerText;
	protected TextView errorText;
	protected StatusListener presenter;
	protected FullItem qpon;
	protected TextView titleText;

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		// Resolved at attach time, so it is available before onCreate and onCreateView run.
		presenter = (StatusListener) PresenterFactory.findPresenter(this, StatusListener.class);
	}

	/**
	 * Receives exactly four characters, and is called only while the fragment is added.
	 */
	protected abstract void onPinComplete(String pin);

	@Override
	public void onCreate(Bundle savedState) {
		super.onCreate(savedState);

		Bundle args = getArguments();
		// getArguments must not be null here; when the key is absent, getLong yields 0.
		qponId = args.getLong(ARG_QPON_ID);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedState) {
		View root = inflater.inflate(R.layout.fragment_pin_entry, container, false);

		headerText = (TextView) root.findViewById(R.id.qpon_pin_header);
		titleText = (TextView) root.findViewById(R.id.qpon_pin_title);
		errorText = (TextView) root.findViewById(R.id.qpon_pin_error);
		digit1 = (EditText) root.findViewById(R.id.digit1);
		digit2 = (EditText) root.findViewById(R.id.digit2);
		digit3 = (EditText) root.findViewById(R.id.digit3);
		digit4 = (EditText) root.findViewById(R.id.digit4);

		ToolbarHelper.setupToolbar((AppCompatActivity) getActivity(), root, getString(R.string.qpon_header_title));

		setupInputs();

		return root;
	}

	private void setupInputs() {
		// Cleared first because onCreateView can run again for the same instance, and the list
		// must hold only the current views.
		digitFields.clear();
		digitFields.add(digit1);
		digitFields.add(digit2);
		digitFields.add(digit3);
		digitFields.add(digit4);

		digit1.addTextChangedListener(new Digit1Watcher());
		digit2.addTextChangedListener(new Digit2Watcher());
		digit3.addTextChangedListener(new Digit3Watcher());
		digit4.addTextChangedListener(new Digit4Watcher());

		MaskTransformation maskTransformation = new MaskTransformation();
		for (EditText inputField : (List<EditText>) digitFields) {
			inputField.setTransformationMethod(maskTransformation);
		}

		digit1.requestFocus();
		// Only the last box reacts to the keyboard action key.
		digit4.setOnEditorActionListener(this);

		// If the qpon cannot be found, the error is logged with the id, qpon stays null and the
		// title is left unset.
		try {
			FolderRepository repository = FolderRepository.getInstance();
			qpon = repository.getQponItem(qponId);
			titleText.setText(qpon.getTitle());
		} catch (MissingDataException e) {
			AppLogger.logErrorWithInfo(e, String.valueOf(qponId));
		}
	}

	@Override
	public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {

		// Partial input yields null, so pressing the action key early shows the no_code error in
		// red.
		String pin = collectPin();
		if (StringUtils.isNotEmpty(pin)) {
			onPinEntered(pin);
		} else {
			setError(R.string.no_code, true);
		}

		// Returning true consumes the action whatever the outcome.
		return true;
	}

	@Override
	public void onPause() {
		LinkOpener.onActivityPause(getActivity(), true);
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
		LinkOpener.onActivityResume(getActivity());
	}

	protected void clearInputs() {
		// Each setText fires that box's watcher, which can move focus to an earlier box, so focus
		// is forced back to the first box afterwards.
		for (EditText digit : (List<EditText>) digitFields) digit.setText("");
		digit1.requestFocus();
	}

	protected void setError(int message, boolean isError) {

		// errorText is still null before onCreateView, so calls made earlier do nothing.
		if (errorText != null) {
			@ColorInt
			int color = ContextCompat.getColor(requireContext(),
					isError ? R.color.colorPandaRed : R.color.colorTextVoucherEnabled
			);

			errorText.setTextColor(color);
			errorText.setText(message);
		}
	}

	// Returns the four digits joined, or null when any field is empty
	private String collectPin() {
		// With boxes 1, 2, 3 and 4 the builder holds 1234 and its length of 4 passes; with one box
		// empty the length is 3 and the check fails.
		StringBuilder textToCheckBuilder = new StringBuilder(4);
		for (EditText digit : (List<EditText>) digitFields) {
			Editable chunk = digit.getText();
			textToCheckBuilder.append(chunk);
		}

		if (textToCheckBuilder.length() == 4) {
			return textToCheckBuilder.toString();
		}
		return null;
	}

	private void onPinEntered(String pin) {
		// Skipped once detached; after the subclass handles the PIN, the message view switches to
		// the non-error pin_entry_fragment_text.
		if (isAdded()) {
			onPinComplete(pin);
			setError(R.string.pin_entry_fragment_text, false);
		}
	}

	/**
	 * Every watcher first restores the pin_hint message, so any edit clears an earlier error.
	 */
	private class Digit1Watcher extends SimpleTextWatcher {
		@Override
		public void afterTextChanged(Editable editable) {
			setError(R.string.pin_hint, false);
			// One digit moves focus to the next box; the first box has no previous box, so
			// clearing it leaves focus in place.
			if (editable.length() == 1) {
				digit2.requestFocus();
			}
		}
	}

	private class Digit2Watcher extends SimpleTextWatcher {
		@Override
		public void afterTextChanged(Editable editable) {
			setError(R.string.pin_hint, false);
			if (editable.length() == 1) {
				digit3.requestFocus();
			} else {
				// Any length other than 1, such as a deletion, returns focus to the previous box.
				digit1.requestFocus();
			}
		}
	}

	private class Digit3Watcher extends SimpleTextWatcher {
		@Override
		public void afterTextChanged(Editable editable) {
			setError(R.string.pin_hint, false);
			if (editable.length() == 1) {
				digit4.requestFocus();
			} else {
				digit2.requestFocus();
			}
		}
	}

	private class Digit4Watcher extends SimpleTextWatcher {
		@Override
		public void afterTextChanged(Editable editable) {
			setError(R.string.pin_hint, false);
			// A digit in the last box submits at once, taking the same path as the keyboard
			// action.
			if (editable.length() == 1) {
				String pin = PinEntryFragment.this.collectPin();
				if (StringUtils.isNotEmpty(pin)) {
					PinEntryFragment.this.onPinEntered(pin);
				} else {
					setError(R.string.no_code, true);
				}
			} else {
				// Clearing the last box steps focus back to the third.
				digit3.requestFocus();
			}
		}
	}
}
