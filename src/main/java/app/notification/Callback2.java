/*
 * Single-method callback run when some operation finishes, carrying no result.
 */
package app.notification;

public interface Callback2 {
	void onComplete();
}
