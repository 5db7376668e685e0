package app.pin;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import dialog.MessageDialog;

public class PinDialogBuilder {
	private FragmentActivity activity;

	private String tag;
	private MessageDialog.Builder builder;

	/**
	 * A null activity is never usable. Otherwise the activity must not be finishing and the
	 * fragment manager check must be false.
	 */
	public static boolean isActivityUsable(FragmentActivity activity) {
		if (activity==null) {
			return false;
		}
		return !activity.isFinishing() && !activity.getSupportFragmentManager().isStateSaved();
	}

	@NonNull
	public static PinDialogBuilder create(FragmentActivity activity) {
		PinDialogBuilder builder = new PinDialogBuilder();
		builder.builder = new MessageDialog.Builder(activity);
		builder.activity = activity;
		return builder;
	}

	private PinDialogBuilder() { /* private constructor */ }

	public PinDialogBuilder setTitleRes(@StringRes int titleId) {
		builder.setTitleRes(titleId);
		return this;
	}

	public PinDialogBuilder setMessageRes(@StringRes int pinMessageId) {
		builder.setMessageRes(pinMessageId);
		return this;
	}

	public PinDialogBuilder setMessage(String message) {
		builder.setMessage(message);
		return this;
	}

	public PinDialogBuilder setButtonRes(@StringRes int buttonId) {
		builder.setButtonRes(buttonId);
		return this;
	}

	public PinDialogBuilder setTag(String tag) {
		builder.setTag(tag);
		return this;
	}

	@Nullable
	public DialogFragment show() {

		// Skip showing when a dialog with the same tag is already present
		if (tag != null) {
			if (activity.getSupportFragmentManager().findFragmentByTag(tag) != null) {
				return null;
			}
		}

		DialogFragment dialog = builder.build();
		dialog.show(activity.getSupportFragmentManager(), tag);

		return dialog;
	}

	/**
	 * Showing a dialog commits a fragment transaction, which throws IllegalStateException after
	 * the activity has saved its state. In that case this returns null instead of crashing.
	 */
	public DialogFragment showSafely() {
		try {
			return show();
		} catch (IllegalStateException e) {
			e.printStackTrace();
			return null;
		}
	}
}
