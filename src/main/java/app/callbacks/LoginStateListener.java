package app.callbacks;

/** A screen that shows different content for logged-in and logged-out users. */
public interface LoginStateListener {
}
