/*
 * ActionBase that also carries a DialogContract; the constructor passes qponId as the action id
 * and action as the text.
 */
package app.notification;

import android.content.Context;

import app.ui.dialog.DialogContract;

public abstract class NotificationAction extends ActionBase {
	private DialogContract pendingAction;

	public NotificationAction(Context context, DialogContract pending, long qponId, Object payload, String action) {
		super(context, qponId, payload, action);
		pendingAction = pending;
	}

	public DialogContract getPendingAction() {
		return pendingAction;
	}
}
