package app.notification;

import android.content.Context;

import actions.PendingAction;

/**
 * An action that also carries a PendingAction; the qpon id becomes the base id.
 */
public abstract class NotificationAction extends ActionBase {
	private PendingAction pendingAction;

	public NotificationAction(Context context, PendingAction pending, long qponId, Object payload, String action) {
		super(context, qponId, payload, action);
		pendingAction = pending;
	}

	public PendingAction getPendingAction() {
		return pendingAction;
	}
}
