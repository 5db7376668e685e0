/*
 * A pair of callbacks for an operation: one call when it finishes and one to pass on a text
 * message.
 */
package app.listener;

public interface StatusListener {
    void onCompleted();

    void onMessage(String message);

}
