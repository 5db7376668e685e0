/*
 * Abstract base for runnable actions: the constructor stores a context, a numeric id, an untyped
 * payload and a text, which subclasses read through the getters while implementing run.
 */
package app.notification;

import android.content.Context;

public abstract class ActionBase {
	private long id;
	private Context context;
	private Object payload;
	private String text;

	public ActionBase(Context context, long id, Object payload, String text) {
		this.context = context;
		this.id = id;
		this.payload = payload;
		this.text = text;
	}

	protected Context getContext() {
		return context;
	}

	protected String getText() {
		return text;
	}

	public long getId() {
		return id;
	}

	protected Object getPayload() {
		return payload;
	}

	public abstract void run();
}
