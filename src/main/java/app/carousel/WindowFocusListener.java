/*
 * Callback for a window's focus change, with the new focus flag.
 */
package app.carousel;

public interface WindowFocusListener {
    void onWindowFocusChanged(boolean hasFocus);
}
